/*
 * Models one controller tag in the open project: its name, data type, per-type system id, initial,
 * current, edit and forced values, display format, forceable flags and Modbus address range.
 * Public setters wrap each change in an undoable edit, apply it, and post it to UndoRedoManager
 * only when apply reports a change. The static apply* methods reach private *Internal setters that
 * write the BasicTag fields directly and raise events on both the inherited property support and a
 * separate BeanChangeNotifier. ProjectState supplies shared state: the tag-name dictionary, the
 * project's Modbus address database and the per-type system id counters in AdcTagSystemId. The
 * data type must be set first, because format, forceable flags and Modbus size all derive from it.
 */
package com.renlalio.common.model.tag;

import com.renlalio.common.model.project.AdcProject;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import unnamed.BeanChangeNotifier;
import unnamed.ForceableTagEdit;
import unnamed.ProjectState;
import unnamed.ResourceUtil;
import unnamed.DataTypeChange;
import unnamed.DataTypeIndexChange;
import unnamed.ModbusLastAddrChange;
import unnamed.ModbusStartAddrChange;
import unnamed.NameValuePair;
import unnamed.RetentiveModeChange;
import unnamed.RunTimeEditChange;
import unnamed.SystemSettings;
import unnamed.TagCommentEdit;
import unnamed.TagColsEdit;
import unnamed.TagDisplayFormatEdit;
import unnamed.TagInitForcedEdit;
import unnamed.TagInitForceValueEdit;
import unnamed.TagInitValueEdit;
import unnamed.TagNameChange;
import unnamed.TagNameDictionary;
import unnamed.TagReplaceEdit;
import unnamed.TagRowsEdit;
import unnamed.TagSystemIdChange;
import unnamed.ProjectTagTableModel;
import unnamed.TagUtils;
import unnamed.TagValidator;
import unnamed.UndoableProjectEdit;
import unnamed.UndoRedoManager;
import unnamed.WiringLabelChange;

public class AdcTag extends BasicTag {
    /**
     * Read once from SystemSettings when the class loads, so a later change to that setting is not
     * seen until the class is loaded again.
     */
    public static final int MAX_RUNG_COMMENT_SIZE;

    /**
     * A second listener channel, separate from the inherited firePropertyChange support. Each
     * *Internal setter fires on both channels, and the class* listener methods below manage only
     * this one.
     */
    private BeanChangeNotifier changeNotifier = new BeanChangeNotifier(this);
    /**
     * Maps an integer data-type code to a localized label for display. Any code without an entry
     * shows as "Unknown" through getDisplayDataType.
     */
    private static Map DISPLAY_NAMES;

    static {
        MAX_RUNG_COMMENT_SIZE = SystemSettings.getMaxRungCommentSize();
        DISPLAY_NAMES = new TreeMap();
        DISPLAY_NAMES.put(Integer.valueOf(14), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_BITS"));
        DISPLAY_NAMES.put(Integer.valueOf(11), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DISCRETE_INPUTS"));
        DISPLAY_NAMES.put(Integer.valueOf(12), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DISCRETE_OUTPUTS"));
        DISPLAY_NAMES.put(Integer.valueOf(15), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "1D_BIT_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(16), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "2D_BIT_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(180), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MODULE_STATUS_BIT"));
        DISPLAY_NAMES.put(Integer.valueOf(43), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_S32"));
        DISPLAY_NAMES.put(Integer.valueOf(41), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AI_S32"));
        DISPLAY_NAMES.put(Integer.valueOf(42), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AO_S32"));
        DISPLAY_NAMES.put(Integer.valueOf(45), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INT32_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(46), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INT32_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(63), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_F32"));
        DISPLAY_NAMES.put(Integer.valueOf(61), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AI_F32"));
        DISPLAY_NAMES.put(Integer.valueOf(62), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "AO_F32"));
        DISPLAY_NAMES.put(Integer.valueOf(65), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FLOAT32_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(66), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FLOAT32_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(23), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_S16"));
        DISPLAY_NAMES.put(Integer.valueOf(25), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INT16_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(26), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INT16_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(33), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_US16"));
        DISPLAY_NAMES.put(Integer.valueOf(35), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UINT16_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(36), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UINT16_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(173), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_US8"));
        DISPLAY_NAMES.put(Integer.valueOf(175), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "US8_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(176), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "US8_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(93), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_BCD16"));
        DISPLAY_NAMES.put(Integer.valueOf(95), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD16_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(96), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD16_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(103), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INTERNAL_BCD32"));
        DISPLAY_NAMES.put(Integer.valueOf(105), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD32_1D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(106), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD32_2D_ARRAY"));
        DISPLAY_NAMES.put(Integer.valueOf(113), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STRING"));
        DISPLAY_NAMES.put(Integer.valueOf(115), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STRING_1D_LBL"));
        DISPLAY_NAMES.put(Integer.valueOf(116), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STRING_2D_LBL"));
        DISPLAY_NAMES.put(Integer.valueOf(141), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_BIT_RO"));
        DISPLAY_NAMES.put(Integer.valueOf(142), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_BIT_RW"));
        DISPLAY_NAMES.put(Integer.valueOf(151), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_INT16_RO"));
        DISPLAY_NAMES.put(Integer.valueOf(152), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_INT16_RW"));
        DISPLAY_NAMES.put(Integer.valueOf(160), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_STRING"));
    }

    /**
     * Leaves every field at the BasicTag defaults; clone uses it as an empty copy target.
     */
    public AdcTag() {
    }

    public AdcTag(String name) {
        this(name, true);
    }

    /**
     * The name is cut to 32 characters only when truncate is true. No data type is set here, so
     * the format and forceable defaults are derived from whatever data type BasicTag starts with.
     * Super setters are called directly so that building a tag posts no undo edits.
     */
    public AdcTag(String name, boolean truncate) {
        this();
        super.setTagName(truncate ? truncateName(name, 32) : name);

        initDefaultFormatByType();

        updateForceable();
        updateInitForced();
    }

    /**
     * Reserves the next system id for dataType and records it in the per-type counter. No initial
     * value is set, so getNumRows, getNumCols and getStrLength return 1, 1 and 0, and the forced
     * value is built as a single element.
     */
    public AdcTag(String name, int dataType) {
        this();
        super.setTagName(truncateName(name, 32));
        super.setDataType(dataType);

        // NextSystemId proposes an id for this type, and SetNextSystemId records that number so
        // that the next tag of the same type does not receive it again.
        AdcTagSystemId id = new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType));
        super.setTagSystemId(id);
        AdcTagSystemId.SetNextSystemId(dataType, getTagSystemId().getNumber());

        initDefaultFormatByType();

        updateForceable();
        updateInitForced();
        updateInitForceValue(TagUtils.createTypedDataType(dataType, getNumRows(), getNumCols(), null, getStrLength()));
    }

    /**
     * A null id causes a fresh id to be reserved, as in the constructor above. The initial value
     * is stored before the forced value is built, so the forced value takes its rows, columns and
     * string length from that value.
     */
    public AdcTag(String name, int dataType, AdcTagSystemId id, AdcDataType value) {
        this();

        super.setTagName(truncateName(name, 32));
        super.setDataType(dataType);

        if (id != null)
            super.setTagSystemId(id);
        else {
            super.setTagSystemId(new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType)));
            AdcTagSystemId.SetNextSystemId(dataType, getTagSystemId().getNumber());
        }
        initDefaultFormatByType();

        updateForceable();
        updateInitForced();
        super.setInitValue(value);
        updateInitForceValue(TagUtils.createTypedDataType(dataType, getNumRows(), getNumCols(), null, getStrLength()));
    }

    /**
     * Same as the four-argument constructor, then stores the comment without an undo edit.
     */
    public AdcTag(String name, int dataType, AdcTagSystemId id, AdcDataType value, String comment) {
        this(name, dataType, id, value);
        super.setComment(comment);
    }

    /**
     * Builds the initial value from explicit dimensions, array type and string length, then claims
     * Modbus addresses from modbusStart. The claim must follow the initial value because the range
     * size is rows × cols × element size. If any of those addresses is taken, an
     * IllegalArgumentException escapes the constructor.
     */
    public AdcTag(String name, int dataType, int rows, int cols, String arrayType, int strLength, Boolean retentiveMode, int modbusStart) {
        this();

        super.setTagName(truncateName(name, 32));
        super.setDataType(dataType);
        super.setTagSystemId(new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType)));
        AdcTagSystemId.SetNextSystemId(dataType, getTagSystemId().getNumber());
        super.setRetentiveMode(retentiveMode);

        initDefaultFormatByType();

        updateForceable();
        AdcDataType v = TagUtils.createTypedDataType(dataType, rows, cols, arrayType, strLength);
        super.setInitValue(v);
        updateInitForced();

        allocateModbusRange(modbusStart);

        updateInitForceValue(TagUtils.createTypedDataType(dataType, rows, cols, null, strLength));
    }

    /**
     * Full constructor that rebuilds a tag from every stored field. Saved forceable, initForced
     * and initForceValue are applied only where the derived default is non-null, which is only for
     * forceable types. For a string tag, for example, the saved forceable flag is ignored and
     * stays null. tagname is trimmed, so it must not be null.
     */
    public AdcTag(boolean setModbusRange, String tagname, AdcTagSystemId id, int dataType, int numRows, int numCols, AdcDataType value, int strLength,
            boolean retentive, int modbusStartAddr, int modbusLastAddr, String wiringLabel, String comment, Boolean forceable, int formatID,
            Boolean initForced, AdcDataType initForceValue) {
        // Set first because the name-independent defaults below (format, forceable, forced value)
        // are all derived from the data type.
        super.setDataType(dataType);

        super.setTagName(truncateName(tagname.trim(), 32));

        if (id != null) {
            super.setTagSystemId(id);
        } else {
            AdcTagSystemId temp = new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType));
            super.setTagSystemId(temp);
            AdcTagSystemId.SetNextSystemId(dataType, getTagSystemId().getNumber());

            // Dimensions are pushed onto the existing values only when a new id was generated and
            // the tag is an array tag; with a given id they come from value alone.
            if (TagUtils.isArrayTag(this)) {
                basicSetNumCols(numCols);
                basicSetNumRows(numRows);
                basicSetStrLength(strLength);
            }
        }

        initDefaultFormatByType();
        updateForceable();
        super.setInitValue(value);
        updateInitForced();
        updateInitForceValue(TagUtils.createTypedDataType(dataType, numRows, numCols, null, strLength));

        // getInitForced is non-null only after updateInitForced ran for a forceable type, so this
        // keeps a saved flag off non-forceable tags.
        if (getInitForced() != null && initForced != null) {
            super.setInitForced(initForced);
        }

        super.setRetentiveMode(retentive);
        super.setWiringLabel(wiringLabel);
        super.setInitValue(value);
        super.setComment(comment);

        if (isForceable() != null && forceable != null) {
            super.setForceable(forceable);
        }

        if (getInitForceValue() != null && initForceValue != null) {
            super.setInitForceValue(initForceValue);
        }

        // With setModbusRange the addresses are checked and claimed in the project's address
        // database. Otherwise the stored start is trusted, the last address is recomputed from the
        // current size, and the database is not touched.
        if (setModbusRange)
            allocateModbusRange(modbusStartAddr);
        else {
            super.setModbusStartAddr(modbusStartAddr);
            super.setModbusLastAddr(CalculateModbusLastAddress());
        }
    }

    public AdcTag(AdcTag other) {
        super(other);
    }

    /**
     * Copies the tag's display format onto the new current value so it shows in the same format as
     * the tag.
     */
    @Override
    public void setCurnValue(AdcDataType curnValue) {
        super.setCurnValue(curnValue);
        if (curnValue != null) {
            curnValue.setDefaultFormat(getDefaultFormat());
        }
    }

    /**
     * Same format sync as setCurnValue, for the value being edited.
     */
    @Override
    public void setEditValue(AdcDataType editValue) {
        super.setEditValue(editValue);
        if (editValue != null) {
            editValue.setDefaultFormat(getDefaultFormat());
        }
    }

    /**
     * Not undoable. Both event channels report the old and new count.
     */
    @Override
    public void setUseCount(int i) {
        int oldUseCount = getUseCount();
        super.setUseCount(i);

        firePropertyChange("usecount", oldUseCount, i);
        fireIntChange("usecount", oldUseCount, i);
    }

    public void incrUseCount() {
        setUseCount(getUseCount() + 1);
    }

    /**
     * No lower bound is checked, so decrementing a count of 0 gives -1.
     */
    public void decrUseCount() {
        setUseCount(getUseCount() - 1);
    }

    /**
     * apply performs the change; the edit is posted only when apply returns true, so a change that
     * does nothing adds no undo step. Most public setters below follow this pattern.
     */
    @Override
    public void setTagSystemId(AdcTagSystemId id) {
        TagSystemIdChange tid = new TagSystemIdChange(this, id);
        if (tid.apply()) {
            UndoRedoManager.postEdit(tid);
        }
    }

    @Override
    public String getDisplayTagName() {
        return getTagName();
    }

    @Override
    public void setTagName(String tagname) {
        TagNameChange tnc = new TagNameChange(this, tagname);
        if (tnc.apply()) {
            UndoRedoManager.postEdit(tnc);
        }
    }

    /**
     * Membership and duplicate status are captured before the name changes, because the dictionary
     * entry to remove is keyed by the old display name. A duplicate name causes a full dictionary
     * reload instead of adding a single pair. Events fire only when there was a non-empty old
     * name, so the first naming of a tag raises no change event.
     */
    private void setTagNameInternal(String tagname) {
        TagNameDictionary dictionary = ProjectState.getTagDictionary();
        AdcProject project = ProjectState.getProject();
        boolean isDeleting = dictionary.containsValue(this);
        new TagValidator();
        boolean isDuplicate = TagValidator.isDuplicateTag(this);
        if (isDeleting) {
            dictionary.removeEntry(new NameValuePair(getDisplayTagName(), this));
        }

        String oldName = getTagName();
        super.setTagName(tagname);

        // Checked only when assertions are enabled, and only after the name has already been
        // stored.
        assert (tagname != null && tagname.length() > 0);

        if (isDuplicate) {
            project.reloadTagnameDictionary();
        } else {
            NameValuePair pair = new NameValuePair(getTagName(), this);
            dictionary.add(pair);
        }

        if (oldName != null && oldName.length() > 0) {
            firePropertyChange("tagname", oldName, tagname);
            fireChange("tagname", oldName, tagname);
        }
    }

    /**
     * Returns "Unknown" for any code without an entry in DISPLAY_NAMES.
     */
    public static String getDisplayDataType(int index) {
        String str = (String) DISPLAY_NAMES.get(Integer.valueOf(index));
        if (str == null)
            return "Unknown";
        return str;
    }

    public String getDisplayDataType() {
        return getDisplayDataType(getDataType());
    }

    /**
     * Re-derives the format, forceable flags and a fresh forced value for the new type, discarding
     * the previous forced value and flags. It neither changes the system id nor fires events.
     */
    @Override
    public void basicSetDataType(int dataType) {
        super.basicSetDataType(dataType);
        initDefaultFormatByType();
        updateForceable();
        updateInitForced();
        updateInitForceValue(TagUtils.createTypedDataType(dataType, getNumRows(), getNumCols(), null, getStrLength()));
    }

    /**
     * Groups the edit in an update block. A successful apply posts the edit and closes the block
     * with endUpdate. A no-op or an IllegalArgumentException (for example a Modbus range clash)
     * discards the block with flushUpdate, and the exception is rethrown.
     */
    @Override
    public void setDataType(int dataType) {
        UndoRedoManager.beginUpdate();

        UndoableProjectEdit edit = new DataTypeIndexChange(this, dataType);

        try {
            if (edit.apply()) {
                UndoRedoManager.postEdit(edit);
                UndoRedoManager.endUpdate();
            } else {
                UndoRedoManager.flushUpdate();
            }

        } catch (IllegalArgumentException e) {
            UndoRedoManager.flushUpdate();
            throw e;
        }
    }

    /**
     * Each type change reserves a new system id from the new type's counter. Existing forceable
     * and initForced flags are kept when the new type is forceable; only a null becomes false. The
     * Modbus range is then resized at the same start address and throws if the larger range
     * overlaps another tag.
     */
    private void setDataTypeInternal(int dataType) {
        int oldDataType = getDataType();

        super.setDataType(dataType);
        AdcTagSystemId id = new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType));
        super.setTagSystemId(id);
        AdcTagSystemId.SetNextSystemId(dataType, id.getNumber());

        // The default format follows the type: uint8 gives Hex, BCD gives no format, other
        // integral types give Decimal, and anything else gives none. The first matching test
        // decides.
        if (TagUtils.isUint8Type(getDataType()))
            setDefaultFormatInternal(AdcDataType.DisplayFormat.Hex);
        else if (TagUtils.isBcdType(getDataType()))
            setDefaultFormatInternal(null);
        else if (TagUtils.isIntegralType(getDataType()))
            setDefaultFormatInternal(AdcDataType.DisplayFormat.Decimal);
        else
            setDefaultFormatInternal(null);

        if (!isForceableType())
            super.setForceable(null);
        else if (isForceable() == null)
            super.setForceable(Boolean.valueOf(false));

        if (!isForceableType())
            super.setInitForced(null);
        else if (getInitForced() == null)
            super.setInitForced(Boolean.valueOf(false));

        // Must come after the type change, because the element size used for the range depends on
        // the new type.
        refreshModbusRange();

        firePropertyChange("tagdatatype", oldDataType, dataType);
        fireIntChange("tagdatatype", oldDataType, dataType);
    }

    /**
     * Does nothing when the type is unchanged. Unlike setDataType, the edit is posted inside the
     * update block before apply runs. A failed apply or an IllegalArgumentException discards the
     * block with flushUpdate.
     */
    public void castDataType(int dataType) {
        if (getDataType() != dataType) {
            UndoRedoManager.beginUpdate();

            UndoableProjectEdit edit = new DataTypeChange(this, dataType);

            try {
                UndoRedoManager.postEdit(edit);
                if (edit.apply())
                    UndoRedoManager.endUpdate();
                else
                    UndoRedoManager.flushUpdate();

            } catch (IllegalArgumentException e) {
                UndoRedoManager.flushUpdate();
                throw e;
            }
        }
    }

    /**
     * Converts the forced value to dataType in place, element by element for arrays, and stores it
     * through the event-firing setter. The array casts use the new type's shape, so the existing
     * forced value must already be a 1D or 2D array matching it. Conversion failures are rethrown
     * with a message naming the forced value.
     */
    private void convertInitForceValue(int dataType) {
        try {
            AdcDataType iForceValue = getInitForceValue();

            if (iForceValue != null) {
                AdcDataType adcZ;

                if (TagUtils.is1DType(dataType)) {
                    int numCols = ((AdcArray1D) iForceValue).getNumCols();
                    for (int i = 0; i < numCols; i++) {
                        adcZ = convertValue(dataType, ((AdcArray1D) iForceValue).get(i));
                        ((AdcArray1D) iForceValue).set(i, adcZ);
                    }
                } else if (TagUtils.is2DType(dataType)) {
                    int rows = ((AdcArray2D) iForceValue).getRows();
                    int cols = ((AdcArray2D) iForceValue).getCols();

                    for (int i = 0; i < rows; i++)
                        for (int j = 0; j < cols; j++) {
                            adcZ = convertValue(dataType, ((AdcArray2D) iForceValue).get(i, j));
                            ((AdcArray2D) iForceValue).set(i, j, adcZ);
                        }
                } else {
                    iForceValue = convertValue(dataType, iForceValue);
                }
            }

            setInitForceValueInternal(iForceValue);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Cannot convert Initial Force Value to new type", e);
        }
    }

    /**
     * For a float32 target the new value is the source's intBits() widened to double, not its
     * intValue(). Any other target is created with createTypedValue, then set from the decimal
     * text of intValue so that the target's own parsing applies. A RuntimeException from setValue
     * becomes an IllegalArgumentException; one from createTypedValue is not wrapped.
     */
    private static AdcDataType convertValue(int dataType, AdcDataType value) {
        if (TagUtils.isFloat32Type(dataType))
            return new AdcFloat32((double) value.intBits());
        AdcDataType adcX = TagUtils.createTypedValue(dataType, value.intValue());
        try {
            adcX.setValue(String.valueOf(value.intValue()));
            return adcX;
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Cannot convert value to new type.", e);
        }
    }

    /**
     * Returns 0 for non-string tags. For string arrays only element (0,0) is read, which relies on
     * basicSetStrLength giving every element the same length.
     */
    public int getStrLength() {
        int strLength = 0;
        AdcDataType adcDataType = getInitValue();

        if (adcDataType instanceof AdcString)
            strLength = ((AdcString) adcDataType).getStrLength();
        else if (adcDataType instanceof AdcArray) {
            if (((AdcArray) adcDataType).getElement(0, 0) instanceof AdcString) {
                strLength = ((AdcString) ((AdcArray) adcDataType).getElement(0, 0)).getStrLength();
            }
        }
        return strLength;
    }

    public void setStrLength(AdcInteger strLength) {
        setStrLength(strLength.intValue());
    }

    /**
     * Posted to the update block before apply. A false apply or an IllegalArgumentException
     * discards the block.
     */
    public void setStrLength(int strLength) {
        UndoRedoManager.beginUpdate();

        UndoableProjectEdit edit = new RunTimeEditChange(this, strLength);

        try {
            UndoRedoManager.postEdit(edit);

            if (edit.apply()) {
                UndoRedoManager.endUpdate();
            } else {
                UndoRedoManager.flushUpdate();
            }

        } catch (IllegalArgumentException e) {
            UndoRedoManager.flushUpdate();
            throw e;
        }
    }

    /**
     * Applies the length to every string element; a 2D array's value is walked as a list of row
     * lists. The Modbus range is refreshed afterwards because a string's Modbus size depends on
     * its length, so a longer string can now clash with a neighbouring tag and throw.
     */
    public void basicSetStrLength(int strLength) {
        AdcDataType adcDataType = getInitValue();

        if (adcDataType instanceof AdcString) {
            ((AdcString) adcDataType).setStrLength(strLength);
        } else if (adcDataType instanceof AdcArray1D) {
            if (((AdcArray) adcDataType).getElement(0, 0) instanceof AdcString) {
                ArrayList adcD1 = ((AdcArray1D) adcDataType).getValue();
                for (Iterator i = adcD1.iterator(); i.hasNext();) {
                    AdcString adcString = (AdcString) i.next();
                    adcString.setStrLength(strLength);
                }
            }
        } else if (adcDataType instanceof AdcArray2D) {
            if (((AdcArray) adcDataType).getElement(0, 0) instanceof AdcString) {
                ArrayList adclist2 = ((AdcArray2D) adcDataType).getValue();

                for (Iterator i = adclist2.iterator(); i.hasNext();) {
                    ArrayList list = (ArrayList) i.next();

                    for (Iterator j = list.iterator(); j.hasNext();) {
                        AdcString adcString = (AdcString) j.next();
                        adcString.setStrLength(strLength);
                    }
                }
            }
        }
        refreshModbusRange();
    }

    /**
     * Not undoable; fires on both channels, using the boolean form on the notifier.
     */
    @Override
    public void setDeleted(boolean deleted) {
        boolean oldDeleted = isDeleted();
        super.setDeleted(deleted);

        firePropertyChange("deleted", oldDeleted, deleted);
        changeNotifier.fireBooleanChange("deleted", oldDeleted, deleted);
    }

    /**
     * Same apply-then-post pattern as setTagSystemId.
     */
    public void setRetentiveMode(Boolean retentiveMode) {
        RetentiveModeChange rmc = new RetentiveModeChange(this, retentiveMode);

        if (rmc.apply()) {
            UndoRedoManager.postEdit(rmc);
        }
    }

    private void setRetentiveModeInternal(Boolean retentiveMode) {
        // The old value is read as a primitive, so it is never null even when the new value is.
        Boolean oldRetentiveMode = Boolean.valueOf(isRetentiveMode());
        super.setRetentiveMode(retentiveMode);

        firePropertyChange("retentivemode", oldRetentiveMode, retentiveMode);
        fireChange("retentivemode", oldRetentiveMode, retentiveMode);
    }

    @Override
    public void setWiringLabel(String wiringLabel) {
        WiringLabelChange wlc = new WiringLabelChange(this, wiringLabel);
        if (wlc.apply()) {
            UndoRedoManager.postEdit(wlc);
        }
    }

    private void setWiringLabelInternal(String wiringLabel) {
        String oldWiringLabel = getWiringLabel();
        super.setWiringLabel(wiringLabel);

        firePropertyChange("wiringlabel", oldWiringLabel, wiringLabel);
        fireChange("wiringlabel", oldWiringLabel, wiringLabel);
    }

    /**
     * The result depends only on this tag's data type, mapped through DataType2AddressTypeCode.
     */
    public int modbusAddressType() {
        AdcModbusAddress modAddrType = ProjectState.getProject().getModbusAddrOption();
        return AdcModbusAddress.DataType2AddressTypeCode(getDataType());
    }

    /**
     * Maps the data type to an address type code, then to that type's base address.
     */
    public int modbusAddressBase() {
        AdcModbusAddress address = ProjectState.getProject().getModbusAddrOption();
        int type = AdcModbusAddress.DataType2AddressTypeCode(getDataType());

        return AdcModbusAddress.AddressTypeCode2AddressType(type);
    }

    /**
     * Asks the address database for the next free offset without reserving it. The requested count
     * is the string length for string types, otherwise rows × cols; a 3×4 array asks for 12.
     */
    public int modbusNextAvailOffset() {
        int prjtDataType = getDataType();
        int nextAvailOffset = 0;
        AdcModbusAddress adcModbusAddress = ProjectState.getProject().getModbusAddrOption();

        if (TagUtils.isStringType(prjtDataType)) {
            nextAvailOffset = adcModbusAddress.nextAvailOffsetNoAlloc(prjtDataType, getStrLength());
        } else {
            nextAvailOffset = adcModbusAddress.nextAvailOffsetNoAlloc(prjtDataType, getNumCols() * getNumRows());
        }

        return nextAvailOffset;
    }

    /**
     * Adds the type's base address to the free offset, giving an absolute address that has not yet
     * been reserved.
     */
    public Integer modbusNextAvailAddress() {
        return new Integer(modbusAddressBase() + modbusNextAvailOffset());
    }

    /**
     * Resizes the range at the current start after a change to type, dimensions or string length.
     */
    private void refreshModbusRange() {
        Integer oldStartAddr = Integer.valueOf(getModbusStartAddr());
        refreshModbusRange(oldStartAddr);
    }

    private void refreshModbusRange(Integer oldStartAddr) {
        AdjustModbusRange(oldStartAddr, ProjectState.getProject().getModbusAddrOption());
    }

    /**
     * Without a database only the start is stored and the last address is left as it was.
     * Otherwise the new range is checked while ignoring the tag's own old range, and a clash
     * throws with a message naming the addresses. The old range is then freed and the new one
     * reserved. Example: start 100, 2×3 array, element size 2 gives last 100 + 12 − 1 = 111 and
     * count 12, after freeing an old range of 100–105 (count 6).
     */
    public void AdjustModbusRange(Integer newModbusStartRange, AdcModbusAddress modbusRangeDb) {
        if (modbusRangeDb == null) {
            setModbusStartAddrInternal(newModbusStartRange);

        } else {
            if (isModbusRangeAvailable(newModbusStartRange.intValue(), modbusRangeDb) == false) {
                Integer newLastAddress = CalculateModbusLastAddress(newModbusStartRange.intValue());
                if (newModbusStartRange.intValue() == newLastAddress.intValue())
                    throw new IllegalArgumentException("This tag needs modbus address " + newModbusStartRange + ", but it is already in use.");
                throw new IllegalArgumentException("This tag needs modbus addresses " + newModbusStartRange + " through " + newLastAddress
                        + ", but some or all of these are already in use.");
            }

            int oldLow = getModbusStartAddr();
            int oldHigh = getModbusLastAddr();

            Integer newLow = newModbusStartRange;
            Integer newHigh = CalculateModbusLastAddress(newModbusStartRange.intValue());

            int oldCount = oldHigh - oldLow + 1;
            int newCount = newHigh.intValue() - newLow.intValue() + 1;
            modbusRangeDb.deallocateNum(getDataType(), oldLow, oldCount);
            modbusRangeDb.allocateNum(getDataType(), newLow, newCount);
            setModbusStartAddrInternal(newModbusStartRange);
            setModbusLastAddrInternal(newHigh.intValue());
        }
    }

    /**
     * The tag's own range is freed briefly so that an overlap with itself does not count, then
     * reserved again after the check. A start of 0 means no address and is always reported as
     * available.
     */
    private boolean isModbusRangeAvailable(int modbusStartAddr, AdcModbusAddress addr) {
        boolean available = true;

        if (modbusStartAddr != 0) {
            Integer lastAddress = CalculateModbusLastAddress(modbusStartAddr);
            int oldLow = getModbusStartAddr();
            int oldHigh = getModbusLastAddr();
            int newLow = modbusStartAddr;
            int newHigh = lastAddress.intValue();
            int oldCount = oldHigh - oldLow + 1;
            int newCount = newHigh - newLow + 1;
            addr.deallocateNum(getDataType(), oldLow, oldCount);
            available = addr.isAvailable(getDataType(), newLow, 0, newCount);
            addr.allocateNum(getDataType(), oldLow, oldCount);
        }
        return available;
    }

    /**
     * Throws when any address in the range is taken. The start is stored through
     * setModbusStartAddr, which posts an undo edit when a project is open, while the last address
     * is written directly on the base tag.
     */
    private void allocateModbusRange(int modbusStartAddr) {
        if (isModbusRangeAvailable(modbusStartAddr, ProjectState.getProject().getModbusAddrOption()) == false) {
            Integer lastAddress = CalculateModbusLastAddress(modbusStartAddr);
            if (modbusStartAddr == lastAddress.intValue()) {
                throw new IllegalArgumentException("This tag needs modbus address " + modbusStartAddr + ", but it is already in use.");
            }
            throw new IllegalArgumentException("This tag needs modbus addresses " + modbusStartAddr + " through " + lastAddress
                    + ", but some or all of these are already in use.");
        }
        int start = modbusStartAddr;
        int last = CalculateModbusLastAddress(start).intValue();
        int numToAllocate = last - start + 1;
        AdcModbusAddress db = ProjectState.getProject().getModbusAddrOption();
        db.allocateNum(getDataType(), start, numToAllocate);
        setModbusStartAddr(start);
        super.setModbusLastAddr(last);
    }

    /**
     * Clears the stored start before claiming the range again at the old address, so the
     * availability check computes the tag's own old range from a start of 0.
     */
    public void allocateModbusAddresses() {
        int oldModbusAddress = getModbusStartAddr();
        basicSetModbusStartAddr(0);
        allocateModbusRange(oldModbusAddress);
    }

    /**
     * Elements are laid out in row-major order. Example: a 2×3 array at start 100 with element
     * size 2, element (1,2) is element 1×3+2 = 5, at 100 + 10 = 110. Returns 0 when the tag has no
     * start address.
     */
    public Integer getModbusStartAddressForElement(int row, int col) {
        int addr = 0;
        if (getModbusStartAddr() != 0) {
            int whichElement = row * getNumCols() + col;
            int elementSize = modbusElementSize();
            int offsetForElementStart = whichElement * elementSize;
            addr = getModbusStartAddr() + offsetForElementStart;
        }
        return new Integer(addr);
    }

    /**
     * With no project open, the start is stored directly, without an undo edit or an availability
     * check.
     */
    public void setModbusStartAddr(Integer newValue) {
        if (ProjectState.getProject() == null) {
            setModbusStartAddrInternal(newValue);
            return;
        }
        ModbusStartAddrChange change = new ModbusStartAddrChange(this, newValue);
        if (change.apply()) {
            UndoRedoManager.postEdit(change);
        }
    }

    private void setModbusStartAddrInternal(Integer newModbusStartAddr) {
        int oldModbusStartAddr = getModbusStartAddr();
        // A null start is stored as 0, meaning no address.
        int newValue = (newModbusStartAddr == null) ? 0 : newModbusStartAddr.intValue();

        super.setModbusStartAddr(newValue);

        firePropertyChange("modbusstartaddr", oldModbusStartAddr, newValue);
        fireIntChange("modbusstartaddr", oldModbusStartAddr, newValue);
    }

    /**
     * Takes the start of the following column and subtracts 1, since the formula is linear even
     * past the last column. Example (as above): (1,3) starts at 100 + 6×2 = 112, so (1,2) ends at
     * 111. With no start address the result is -1.
     */
    public Integer getModbusLastAddressForElement(int row, int col) {
        Integer addr = getModbusStartAddressForElement(row, col + 1);
        return Integer.valueOf(addr.intValue() - 1);
    }

    /**
     * Same apply-then-post pattern; the address database is not updated here.
     */
    @Override
    public void setModbusLastAddr(int newLastAddress) {
        ModbusLastAddrChange change = new ModbusLastAddrChange(this, newLastAddress);
        if (change.apply()) {
            UndoRedoManager.postEdit(change);
        }
    }

    private void setModbusLastAddrInternal(int newModbusLastAddr) {
        int oldModbusLastAddr = getModbusLastAddr();

        super.setModbusLastAddr(newModbusLastAddr);
        firePropertyChange("modbuslastaddr", oldModbusLastAddr, newModbusLastAddr);
        fireIntChange("modbuslastaddr", oldModbusLastAddr, newModbusLastAddr);
    }

    /**
     * Returns 0 when the first address is 0 or no project is open. Otherwise last = first + rows ×
     * cols × element size − 1. Example: start 100, a single string whose ModbusSize is 8 gives
     * 107.
     */
    public Integer CalculateModbusLastAddress(int modbusFirstAddress) {
        int addr = 0;
        if ((modbusFirstAddress != 0) && (!(ProjectState.getProject() == null))) {
            int last;
            int elementSize = modbusElementSize();
            int numElements = getNumRows() * getNumCols();
            int size = numElements * elementSize;
            last = modbusFirstAddress + size - 1;
            addr = last;
        }
        return new Integer(addr);
    }

    public Integer CalculateModbusLastAddress() {
        return CalculateModbusLastAddress(getModbusStartAddr());
    }

    /**
     * Returns 0 without a project, which makes every computed range empty. String types take their
     * size from AdcString.ModbusSize of the current string length; other types take the per-type
     * size from the project's address database.
     */
    private int modbusElementSize() {
        int size = 0;
        AdcProject project = ProjectState.getProject();
        if (project != null) {
            AdcModbusAddress adcModbusAddress = project.getModbusAddrOption();
            int strLength = getStrLength();
            if (TagUtils.isStringType(getDataType()))
                size = AdcString.ModbusSize(strLength);
            else
                size = adcModbusAddress.getAddressSize(getDataType());
        }
        return size;
    }

    @Override
    public AdcDataType getInitValue() {
        return super.getInitValue();
    }

    /**
     * When the tag does not support an initial value, the call is silently ignored and no edit is
     * created.
     */
    @Override
    public void setInitValue(AdcDataType value) {
        if (!isInitValueSupported())
            return;
        TagInitValueEdit edit = new TagInitValueEdit(this, value);
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    /**
     * Syncs the new value to the tag's display format before firing, so listeners see it already
     * formatted.
     */
    private void setInitValueInternal(AdcDataType value) {
        AdcDataType oldValue = getInitValue();
        super.setInitValue(value);
        if (value != null) {
            value.setDefaultFormat(getDefaultFormat());
        }
        firePropertyChange("initvalue", oldValue, value);
        fireChange("initvalue", oldValue, value);
    }

    @Override
    public void setInitForceValue(AdcDataType forceValue) {
        TagInitForceValueEdit edit = new TagInitForceValueEdit(this, forceValue);
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    /**
     * Same format sync and event pair as setInitValueInternal, for the forced value.
     */
    private void setInitForceValueInternal(AdcDataType forceValue) {
        AdcDataType oldValue = getInitForceValue();
        super.setInitForceValue(forceValue);
        if (forceValue != null) {
            forceValue.setDefaultFormat(getDefaultFormat());
        }
        firePropertyChange("initforcevalue", oldValue, forceValue);
        fireChange("initforcevalue", oldValue, forceValue);
    }

    @Override
    public void setComment(String comment) {
        TagCommentEdit edit = new TagCommentEdit(this, comment);
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    private void setCommentInternal(String comment) {
        String oldComment = getComment();
        super.setComment(comment);
        firePropertyChange("comment", oldComment, comment);
        fireChange("comment", oldComment, comment);
    }

    /**
     * Unlike most setters there is no update block here. An IllegalArgumentException, such as the
     * forceable limit, still calls flushUpdate before being rethrown.
     */
    @Override
    public void setForceable(Boolean forceable) {
        UndoableProjectEdit edit = new ForceableTagEdit(this, forceable);
        try {
            if (edit.apply()) {
                UndoRedoManager.postEdit(edit);
            }
        } catch (IllegalArgumentException e) {
            UndoRedoManager.flushUpdate();
            throw e;
        }
    }

    /**
     * The limit is checked only on a change from false to true; changes to or from null skip it.
     * Example: with 64 forceable tags already in the table model, making one more forceable throws
     * and the stored flag stays false.
     */
    private void setForceableInternal(Boolean forceable) {
        Boolean oldForceable = isForceable();

        ProjectTagTableModel instance = ProjectTagTableModel.getInstance();
        if ((forceable != null) && (oldForceable != null)) {
            if ((forceable.booleanValue()) && (!oldForceable.booleanValue())) {
                int forceableCount = instance.countForceableTags();
                if (forceableCount >= 64)
                    throw new IllegalArgumentException("There cannot be more than " + 64 + " forceable tags");
            }
        }
        super.setForceable(forceable);

        firePropertyChange("forceable", oldForceable, forceable);
        fireChange("forceable", oldForceable, forceable);
    }

    /**
     * Resets the flag to false for forceable types, discarding any previous true; non-forceable
     * types get null.
     */
    private void updateForceable() {
        int dataType = getDataType();

        if (!isForceableType())
            super.setForceable(null);
        else
            super.setForceable(false);
    }

    @Override
    public void setInitForced(Boolean initForced) {
        TagInitForcedEdit edit = new TagInitForcedEdit(this, initForced);
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    private void setInitForcedInternal(Boolean initForced) {
        Boolean oldInitForced = getInitForced();
        super.setInitForced(initForced);
        firePropertyChange("initforced", oldInitForced, initForced);
        fireChange("initforced", oldInitForced, initForced);
    }

    /**
     * Same rule as updateForceable, for the initial forced flag.
     */
    private void updateInitForced() {
        int dataType = getDataType();

        if (!isForceableType())
            super.setInitForced(null);
        else
            super.setInitForced(false);
    }

    /**
     * Non-forceable types keep no forced value; forceable types take the given value.
     */
    private void updateInitForceValue(AdcDataType value) {
        int dataType = getDataType();

        if (!isForceableType())
            super.setInitForceValue(null);
        else
            super.setInitForceValue(value);
    }

    /**
     * System, array and string types are not forceable; every other type is.
     */
    private boolean isForceableType() {
        int dataType = getDataType();

        if ((TagUtils.isSystemType(dataType)) || (TagUtils.isArrayType(dataType)) || (TagUtils.isStringType(dataType))) {
            return false;
        }
        return true;
    }

    /**
     * Pushes the format onto all four held values, with no event and no undo edit; used while
     * constructing or re-typing.
     */
    public void initDefaultFormat(AdcDataType.DisplayFormat format) {
        super.setDefaultFormat(format);
        if (getInitValue() != null) {
            getInitValue().setDefaultFormat(format);
        }

        if (getCurnValue() != null) {
            getCurnValue().setDefaultFormat(format);
        }

        if (getEditValue() != null) {
            getEditValue().setDefaultFormat(format);
        }

        if (getInitForceValue() != null) {
            getInitForceValue().setDefaultFormat(format);
        }
    }

    /**
     * When there is no initial value, a temporary single value of the base type is built only to
     * ask which formats it offers.
     */
    public AdcDataType.DisplayFormat[] getAvailableDisplayFormats() {
        AdcDataType.DisplayFormat[] formats = null;
        if (getInitValue() != null) {
            formats = getInitValue().getAvailableDisplayFormats();
        } else {
            AdcDataType value = TagUtils.createDataType(TagUtils.toBaseDataType(getDataType()), null, 1);
            formats = value.getAvailableDisplayFormats();
        }
        return formats;
    }

    /**
     * Same apply-then-post pattern as setTagSystemId.
     */
    @Override
    public void setDefaultFormat(AdcDataType.DisplayFormat format) {
        TagDisplayFormatEdit edit = new TagDisplayFormatEdit(this, format);
        if (edit.apply()) {
            UndoRedoManager.postEdit(edit);
        }
    }

    /**
     * Same propagation as initDefaultFormat, plus events, so display code can react.
     */
    private void setDefaultFormatInternal(AdcDataType.DisplayFormat format) {
        AdcDataType.DisplayFormat oldValue = getDefaultFormat();
        super.setDefaultFormat(format);
        if (getInitValue() != null) {
            getInitValue().setDefaultFormat(format);
        }

        if (getCurnValue() != null) {
            getCurnValue().setDefaultFormat(format);
        }

        if (getEditValue() != null) {
            getEditValue().setDefaultFormat(format);
        }

        if (getInitForceValue() != null) {
            getInitForceValue().setDefaultFormat(format);
        }

        firePropertyChange("defaultformat", oldValue, format);
        fireChange("defaultformat", oldValue, format);
    }

    /**
     * Same type-to-format rule as setDataTypeInternal, applied silently.
     */
    private void initDefaultFormatByType() {
        int dataType = getDataType();
        if (TagUtils.isUint8Type(dataType))
            initDefaultFormat(AdcDataType.DisplayFormat.Hex);
        else if (TagUtils.isBcdType(dataType))
            initDefaultFormat(null);
        else if (TagUtils.isIntegralType(dataType))
            initDefaultFormat(AdcDataType.DisplayFormat.Decimal);
        else
            initDefaultFormat(null);
    }

    /**
     * Keeps the current format when the new type still offers it, comparing by reference.
     * Otherwise the type default is applied with events. A null current format is re-derived
     * unless null itself appears in the offered list.
     */
    private void ensureValidDefaultFormat() {
        int dataType = getDataType();
        boolean formatIsValid = false;

        AdcDataType.DisplayFormat format = getDefaultFormat();

        AdcDataType.DisplayFormat[] validFormats = getAvailableDisplayFormats();
        for (int i = 0; i < validFormats.length; i++) {
            AdcDataType.DisplayFormat valid = validFormats[i];
            if (valid == format) {
                formatIsValid = true;
                break;
            }
        }

        if (!formatIsValid) {
            if (TagUtils.isUint8Type(dataType))
                setDefaultFormatInternal(AdcDataType.DisplayFormat.Hex);
            else if (TagUtils.isBcdType(dataType))
                setDefaultFormatInternal(null);
            else if (TagUtils.isIntegralType(dataType))
                setDefaultFormatInternal(AdcDataType.DisplayFormat.Decimal);
            else
                setDefaultFormatInternal(null);
        }
    }

    /**
     * Counts dimensions from the initial value's class: 0 for a scalar or a missing value, 1 or 2
     * for arrays.
     */
    public int getNumDims() {
        int numDims = 0;

        AdcDataType value = getInitValue();

        if (value != null) {
            if ((value instanceof AdcArray1D))
                numDims = 1;
            else if ((value instanceof AdcArray2D)) {
                numDims = 2;
            }
        }
        return numDims;
    }

    /**
     * Pairs getRows and getCols; a 1D array gives rows 1.
     */
    public int[] getRowsCols() {
        int[] rowsCols = new int[2];
        rowsCols[0] = getRows();
        rowsCols[1] = getCols();
        return rowsCols;
    }

    /**
     * Returns 1 unless the initial value is 2D. getNumRows below reads getNumRows on the array
     * instead of getRows.
     */
    public int getRows() {
        int rows = 1;
        AdcDataType value = getInitValue();
        if ((value != null) && ((value instanceof AdcArray2D))) {
            AdcArray2D array = (AdcArray2D) value;
            rows = array.getRows();
        }
        return rows;
    }

    /**
     * Any array type, 1D or 2D, supplies its column count; scalars give 1.
     */
    public int getCols() {
        int cols = 1;
        AdcDataType value = getInitValue();
        if ((value != null) && ((value instanceof AdcArray))) {
            AdcArray array = (AdcArray) value;
            cols = array.getCols();
        }
        return cols;
    }

    public int getNumRows() {
        int numRows = 1;
        AdcDataType value = getInitValue();
        if ((value != null) && ((value instanceof AdcArray2D))) {
            AdcArray2D array = (AdcArray2D) value;
            numRows = array.getNumRows();
        }
        return numRows;
    }

    public void setNumRows(AdcInteger newNumRows) {
        setNumRows(newNumRows.intValue());
    }

    /**
     * Posted to the update block before apply. A false apply or an IllegalArgumentException
     * discards the whole block.
     */
    public void setNumRows(int newNumRows) {
        UndoRedoManager.beginUpdate();

        UndoableProjectEdit edit = new TagRowsEdit(this, newNumRows);


        try
        {
            UndoRedoManager.postEdit(edit);
            if (edit.apply()) {
                UndoRedoManager.endUpdate();
            } else {
                UndoRedoManager.flushUpdate();
            }

        } catch (IllegalArgumentException e) {
            UndoRedoManager.flushUpdate();
            throw e;
        }
    }

    /**
     * Resizes the forced, initial and edit values (the edit value is held in curn) but not the
     * current value. Neither the Modbus range nor events are updated here; callers do that, for
     * example applyNumRows and applyModbusRange.
     */
    public void basicSetNumRows(int newNumRows) {
        AdcDataType init = getInitValue();
        AdcDataType force = getInitForceValue();
        AdcDataType curn = getEditValue();

        if ((force != null) && ((force instanceof AdcArray2D))) {
            ((AdcArray2D) force).setNumRows(newNumRows);
        }
        if ((init != null) && ((init instanceof AdcArray2D))) {
            ((AdcArray2D) getInitValue()).setNumRows(newNumRows);
        }
        if ((curn != null) && ((curn instanceof AdcArray2D))) {
            ((AdcArray2D) getEditValue()).setNumRows(newNumRows);
        }
    }

    public int getNumCols() {
        int numCols = 1;
        AdcDataType value = getInitValue();
        if ((value != null) && ((value instanceof AdcArray))) {
            AdcArray array = (AdcArray) value;
            numCols = array.getNumCols();
        }
        return numCols;
    }

    public void setNumCols(AdcInteger newNumCols) {
        setNumCols(newNumCols.intValue());
    }

    /**
     * Same update-block handling as setNumRows.
     */
    public void setNumCols(int newNumCols) {
        UndoRedoManager.beginUpdate();

        UndoableProjectEdit edit = new TagColsEdit(this, newNumCols);

        try {
            UndoRedoManager.postEdit(edit);
            if (edit.apply()) {
                UndoRedoManager.endUpdate();
            } else {
                UndoRedoManager.flushUpdate();
            }
        } catch (IllegalArgumentException e) {
            UndoRedoManager.flushUpdate();
            throw e;
        }
    }

    /**
     * Same as basicSetNumRows but for any array, since 1D arrays also have columns.
     */
    public void basicSetNumCols(int newNumCols) {
        AdcDataType init = getInitValue();
        AdcDataType force = getInitForceValue();
        AdcDataType curn = getEditValue();

        if ((force != null) && ((force instanceof AdcArray))) {
            ((AdcArray) force).setNumCols(newNumCols);
        }
        if ((init != null) && ((init instanceof AdcArray))) {
            ((AdcArray) init).setNumCols(newNumCols);
        }
        if ((curn != null) && ((curn instanceof AdcArray))) {
            ((AdcArray) curn).setNumCols(newNumCols);
        }
    }

    /**
     * Replaces every field from newTag as one edit. On an IllegalArgumentException the edit's undo
     * is called before the exception is rethrown, and nothing is posted.
     */
    public void setAll(AdcTag newTag) {
        UndoableProjectEdit edit = new TagReplaceEdit(this, this, newTag);

        try {
            if (edit.apply()) {
                UndoRedoManager.postEdit(edit);
            }
        } catch (IllegalArgumentException e) {
            edit.undo();
            throw e;
        }
    }

    /**
     * Non-arrays report their whole data size; arrays report the size of one element.
     */
    public int getElementSize() {
        AdcDataType value = getInitValue();
        if ((value == null) || (!(value instanceof AdcArray))) {
            return getDataSize();
        }
        return ((AdcArray) value).elementSize();
    }

    /**
     * Without an initial value the size falls back by kind: 1 for bit tags, 15 for strings, 4 for
     * everything else.
     */
    public int getDataSize() {
        AdcDataType value = getInitValue();
        if (value == null) {
            if (TagUtils.isBitTag(this)) {
                return 1;
            }
            if (TagUtils.isStringTag(this)) {
                return 15;
            }
            return 4;
        }
        return value.dataSize();
    }

    /**
     * Returns true for any count.
     */
    public boolean Validate(int dupTagCount) {
        return true;
    }

    @Override
    public Object clone() {
        // Copies this tag's fields into a fresh no-argument instance through the base copy.
        return copy(new AdcTag());
    }

    @Override
    public Object copy(Object into) {
        return super.copy(into);
    }

    @Override
    public final int compareTo(Object o) {
        if ((o instanceof AdcTag)) {
            AdcTag other = (AdcTag) o;
            // a tag named in an operand but not yet defined has no system id: its name decides
            int value = (getSystemId() == null || other.getSystemId() == null) ? 0 : getSystemId().compareTo(other.getSystemId());
            // Ties, including tags without a system id, are broken by name.
            return value == 0 ? compareTagNames(other) : value;
        }
        // A non-AdcTag argument is compared by name only.
        return compareTagNames(o);
    }

    /**
     * A maxLength of 0 or less disables truncation; "ABCDEFGHIJ" with 4 gives "ABCD". A null name
     * throws NullPointerException.
     */
    private static String truncateName(String name, int maxLength) {
        if ((maxLength > 0) && (name.length() > maxLength)) {
            name = name.substring(0, maxLength);
        }
        return name;
    }

    /**
     * These class* methods act on changeNotifier only; listeners added through the inherited
     * property support are not affected.
     */
    public void classAddPropertyChangeListener(PropertyChangeListener listener) {
        changeNotifier.addListener(listener);
    }

    public void classAddPropertyChangeListener(String name, PropertyChangeListener listener) {
        changeNotifier.addNamedListener(name, listener);
    }

    private void fireIntChange(String name, int oldValue, int newValue) {
        changeNotifier.fireIntChange(name, oldValue, newValue);
    }

    private void fireChange(String name, Object oldValue, Object newValue) {
        changeNotifier.fireChange(name, oldValue, newValue);
    }

    public PropertyChangeListener[] classGetPropertyChangeListeners() {
        return changeNotifier.getListeners();
    }

    public PropertyChangeListener[] classGetPropertyChangeListeners(String name) {
        return changeNotifier.getNamedListeners(name);
    }

    public boolean classHasListeners(String name) {
        return changeNotifier.hasListeners2(name);
    }

    public void classRemovePropertyChangeListener(PropertyChangeListener listener) {
        changeNotifier.removeListener(listener);
    }

    public void classRemovePropertyChangeListener(String name, PropertyChangeListener listener) {
        changeNotifier.removeNamedListener(name, listener);
    }

    /**
     * The apply* methods are static entry points that perform a change without creating an undo
     * edit. Each one calls the matching private setter, which fires events but does not post to
     * UndoRedoManager.
     */
    public static void applyTagSystemId(AdcTag tag, AdcTagSystemId id) {
        tag.setTagSystemIdDirect(id);
    }

    public static void applyTagName(AdcTag tag, String tagname) {
        tag.setTagNameInternal(tagname);
    }

    public static void applyDataTypeIndex(AdcTag tag, int dataType) {
        tag.setDataTypeInternal(dataType);
    }

    /**
     * Casts the tag to another type and keeps its values. It reserves a new system id, converts
     * the initial value element by element, converts the forced value, keeps the format if the new
     * type still offers it, adjusts the forceable flag, and resizes the Modbus range. The same
     * type returns at once. A conversion failure is rethrown with a message, after the type and id
     * have already changed.
     */
    public static void applyDataType(AdcTag tag, int dataType) {
        int oldDataType = tag.getDataType();
        if (oldDataType == dataType)
            return;

        tag.setDataTypeDirect(dataType);
        AdcTagSystemId id = new AdcTagSystemId(AdcTagSystemId.NextSystemId(dataType));
        tag.setTagSystemIdDirect(id);
        AdcTagSystemId.SetNextSystemId(dataType, id.getNumber());

        try {
            AdcDataType initValue = tag.getInitValue();

            AdcDataType adcZ;

            // The array casts use the new type's shape, so the existing initial value must already
            // be a 1D or 2D array of that shape.
            if (TagUtils.is1DType(dataType)) {
                int numCols = ((AdcArray1D) initValue).getNumCols();
                for (int i = 0; i < numCols; i++) {
                    adcZ = convertValue(dataType, ((AdcArray1D) initValue).get(i));
                    ((AdcArray1D) initValue).set(i, adcZ);
                }
            } else if (TagUtils.is2DType(dataType)) {
                int rows = ((AdcArray2D) initValue).getRows();
                int cols = ((AdcArray2D) initValue).getCols();

                for (int i = 0; i < rows; i++)
                    for (int j = 0; j < cols; j++) {
                        adcZ = convertValue(dataType, ((AdcArray2D) initValue).get(i, j));
                        ((AdcArray2D) initValue).set(i, j, adcZ);
                    }
            } else {
                initValue = convertValue(dataType, initValue);
            }

            tag.setInitValueInternal(initValue);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Cannot convert Init Value to new type", e);
        }

        tag.convertInitForceValue(dataType);

        tag.ensureValidDefaultFormat();

        if (!tag.isForceableType())
            tag.setForceableInternal(null);
        else if (tag.isForceable() == null) {
            tag.setForceableInternal(Boolean.valueOf(false));
        }
        // Runs after all conversions, so the range is sized by the new type's element size.
        tag.refreshModbusRange();

        tag.firePropertyChange("tagdatatype", oldDataType, dataType);
        tag.fireIntChange("tagdatatype", oldDataType, dataType);
    }

    /**
     * Resizes every string element (basicSetStrLength also refreshes the range), refreshes the
     * Modbus range, then fires "strlength" with the old length read before the change.
     */
    public static void applyStrLength(AdcTag tag, int strLength) {
        int ln = strLength;

        int oldStrLength = tag.getStrLength();
        tag.basicSetStrLength(ln);
        tag.refreshModbusRange();

        tag.firePropertyChange("strlength", oldStrLength, ln);
        tag.fireIntChange("strlength", oldStrLength, ln);
    }

    public static void applyRetentiveMode(AdcTag tag, Boolean retentiveMode) {
        tag.setRetentiveModeInternal(retentiveMode);
    }

    public static void applyWiringLabel(AdcTag tag, String wiringLabel) {
        tag.setWiringLabelInternal(wiringLabel);
    }

    /**
     * Moves the range to the new start through AdjustModbusRange, so the availability check and
     * the reallocation both happen, not just storing the number.
     */
    public static void applyModbusStartAddr(AdcTag tag, Integer startAddr) {
        tag.refreshModbusRange(startAddr);
    }

    public static void applyModbusLastAddr(AdcTag tag, int lastAddr) {
        tag.setModbusLastAddrInternal(lastAddr);
    }

    public static void applyInitValue(AdcTag tag, AdcDataType value) {
        tag.setInitValueInternal(value);
    }

    public static void applyInitForceValue(AdcTag tag, AdcDataType forceValue) {
        tag.setInitForceValueInternal(forceValue);
    }

    /**
     * The tag argument is not used; only the name and length limit decide the result.
     */
    public static String truncateTagName(AdcTag tag, String name, int maxLength) {
        return truncateName(name, maxLength);
    }

    public static void applyComment(AdcTag tag, String comment) {
        tag.setCommentInternal(comment);
    }

    public static void applyForceable(AdcTag tag, Boolean forceable) {
        tag.setForceableInternal(forceable);
    }

    public static void applyInitForced(AdcTag tag, Boolean initForced) {
        tag.setInitForcedInternal(initForced);
    }

    public static void applyDefaultFormat(AdcTag tag, AdcDataType.DisplayFormat format) {
        tag.setDefaultFormatInternal(format);
    }

    /**
     * Requires a 2D initial value, because the cast fails for any other kind. The old row count is
     * read before resizing so the events carry both counts.
     */
    public static void applyNumRows(AdcTag tag, int rows) {
        int ln = rows;

        AdcArray2D initValue = (AdcArray2D) tag.getInitValue();

        int oldRows = initValue.getNumRows();
        tag.basicSetNumRows(ln);

        tag.firePropertyChange("numrows", oldRows, ln);
        tag.fireIntChange("numrows", oldRows, ln);
    }

    public static void applyModbusRange(AdcTag tag) {
        tag.refreshModbusRange();
    }

    /**
     * Requires an array initial value; the old column count is read before resizing.
     */
    public static void applyNumCols(AdcTag tag, int cols) {
        int ln = cols;

        AdcArray initValue = (AdcArray) tag.getInitValue();

        int oldCols = initValue.getNumCols();
        tag.basicSetNumCols(ln);

        tag.firePropertyChange("numcols", oldCols, ln);
        tag.fireIntChange("numcols", oldCols, ln);
    }

    /**
     * Order matters: setDataTypeInternal reserves a new id and resets the format, so the source's
     * system id and format are written afterwards to override them. The Modbus range is moved to
     * the source's start with an availability check, and the forceable limit applies when the flag
     * goes from false to true.
     */
    public static void copyFrom(AdcTag target, AdcTag source) {
        target.setDataTypeInternal(source.getDataType());
        target.setTagSystemIdDirect(source.getTagSystemId());
        target.setTagNameInternal(source.getTagName());
        target.setRetentiveModeInternal(Boolean.valueOf(source.isRetentiveMode()));
        target.setWiringLabelInternal(source.getWiringLabel());
        target.refreshModbusRange(Integer.valueOf(source.getModbusStartAddr()));

        target.setInitValueInternal(source.getInitValue());
        target.setCommentInternal(source.getComment());

        target.setForceableInternal(source.getForceable());
        target.setInitForcedInternal(source.getInitForced());
        target.setInitForceValueInternal(source.getInitForceValue());

        target.setDefaultFormatInternal(source.getDefaultFormat());
    }

    // Bypasses the undoable override and sets the system id on the base tag.
    private void setTagSystemIdDirect(AdcTagSystemId id) {
        super.setTagSystemId(id);
    }

    // Bypasses the undoable override and sets the data type on the base tag.
    private void setDataTypeDirect(int dataType) {
        super.setDataType(dataType);
    }
}
