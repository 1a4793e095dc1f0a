/*
 * Holds the project's tag list as a single shared table model. getInstance builds it once, loading
 * tags from ProjectState and registering for registry change type 11; after that, handleChange
 * clears or reloads the list as the project's load status changes. Cells are read, checked for
 * editability and written by row and by TagnameColumn ordinal, and sets of data-type codes decide
 * which cells hold values and which may be edited. Adds and deletes go through undoable edits,
 * which are posted to UndoRedoManager only when they apply. Listeners registered here are notified
 * through the fireTag methods.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcInteger;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;

public final class ProjectTagTableModel extends ObservableModel implements RegistryChangeHandler {
    private AdcProject project;
    /**
     * The table's rows, in index order. loadProject and clearProject replace this vector as a
     * whole, and each fires a "tags" property change with the old and new vectors.
     */
    private Vector tags;
    private EventListenerList listeners;
    /**
     * Set once by getInstance and never reset in this class.
     */
    private static ProjectTagTableModel instance;

    /**
     * Returns two index-aligned lists: element 0 holds the 27 data-type codes and element 1 their
     * display names in the same order, so typeNames.get(i) labels defaultTypes.get(i). The code
     * list comes from Arrays.asList, so it is fixed-size. These same 27 codes are the ones for
     * which the Retentive column is shown and editable.
     */
    public static List[] getDataTypeInfo() {

        List defaultTypes = Arrays.asList(new Integer[] {

                14, 15, 16, 173, 175, 176,

                23, 25, 26,

                33, 35, 36,

                43, 45, 46,

                63, 65, 66,

                93, 95, 96,

                103, 105, 106,

                113, 115, 116 });

        List typeNames = new Vector();
        for (Iterator iter = defaultTypes.iterator(); iter.hasNext();) {
            int dataType = ((Integer) iter.next()).intValue();
            typeNames.add(AdcTag.getDisplayDataType(dataType));
        }

        return new List[] { defaultTypes, typeNames };
    }

    /**
     * Creates the single model on first use. The method is synchronized so that concurrent first
     * calls cannot build two instances, each of which would register its own registry listener.
     */
    public static synchronized ProjectTagTableModel getInstance() {
        if (instance == null) {
            instance = new ProjectTagTableModel();
            return instance;
        } else {
            return instance;
        }
    }

    private ProjectTagTableModel() {
        listeners = new EventListenerList();
        loadProject();
        ListenerRegistry.addListener(11, this);

        // The int-type removal, word-type addition and sort happen only here; a later reload
        // through handleChange replaces tags without repeating them. They act on the vector
        // loadProject stored, which for a loaded project is the one project.getTags() returned.
        List intTypes = TagUtils.getIntTypes();
        tags.removeAll(intTypes);

        List wordTypes = TagUtils.getWordTypes();
        tags.addAll(wordTypes);

        // Row indexes used by getValueAt, setValueAt and deleteRow refer to this sorted order.
        Collections.sort(tags, new TagOrConstNameComparator());
    }

    public static int getColumnCount() {
        return TagnameColumn.values().length;
    }

    public final int getRowCount() {
        AppLogger.errorFlag = false;
        return tags.size();
    }

    /**
     * Columns map to TagnameColumn by ordinal; an index outside 0 to getColumnCount()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getColumnName(int i) {
        TagnameColumn col = TagnameColumn.values()[i];
        return col.getLabel();
    }

    public static Class getColumnClass(int i) {
        TagnameColumn col = TagnameColumn.values()[i];
        return col.getType();
    }

    public final Object getValueAt(int row, int col) {
        AppLogger.errorFlag = false;
        // With no tags, every cell reads as null whatever the row; otherwise a row out of range
        // throws from Vector.get.
        if (tags.isEmpty()) return null;
        AdcTag tag = (AdcTag) tags.get(row);
        int dataType = tag.getDataType();
        TagnameColumn tc = TagnameColumn.values()[col];
        Object val = null;
        
        switch (tc) {
        case Tagname:
            val = tag.getTagName();
            break;
        case TypeName:
            val = tag.getDataType();
            break;
        case Rows:
            // Scalar tags (zero dimensions) show blank row and column counts.
            if (tag.getNumDims() == 0) val = null;
            else val = new AdcInteger(tag.getNumRows());
            break;
        case Columns:
            if (tag.getNumDims() == 0) val = null;
            else val = new AdcInteger(tag.getNumCols());
            break;
        case SysId:
            val = tag.getSystemId();
            break;

        case ModBusStart:
            // An address of 0 is shown as a blank cell rather than as 0.
            if (tag.getModbusStartAddr() == 0) val = null;
            else val = new Integer(tag.getModbusStartAddr());
            break;
        case ModBusEnd:
            if (tag.getModbusLastAddr() == 0) val = null;
            else val = new Integer(tag.getModbusLastAddr());
            break;
        case StrLength:
            // String length is shown for codes 113, 115, 116 and 160, but isCellEditable allows
            // editing only for the first three.
            if (dataType != 113 && dataType != 115 && dataType != 116 && dataType != 160) val = null;
            else val = new AdcInteger(tag.getStrLength());
            break;
        case Retentive:
            // Shown only for the 27 codes listed in getDataTypeInfo; for any other code the cell
            // is null.
            if (dataType != 14 && dataType != 15 && dataType != 16 && dataType != 23 && dataType != 25 && dataType != 26 && dataType != 33 && dataType != 35 && dataType != 36
                    && dataType != 43 && dataType != 45 && dataType != 46 && dataType != 63 && dataType != 65 && dataType != 66 && dataType != 93 && dataType != 95 && dataType != 96
                    && dataType != 103 && dataType != 105 && dataType != 106 && dataType != 113 && dataType != 115 && dataType != 116 && dataType != 173 && dataType != 175
                    && dataType != 176) val = null;
            else val = new Boolean(tag.getRetentiveMode());
            break;
        case InitValue:
            // The initial value is hidden for these codes, which cover every simple and special
            // type plus 51 and 52.
            if (dataType == 11 || dataType == 12 || dataType == 21 || dataType == 22 || dataType == 31 || dataType == 32 || dataType == 41 || dataType == 42 || dataType == 51
                    || dataType == 52 || dataType == 141 || dataType == 142 || dataType == 151 || dataType == 152 || dataType == 61 || dataType == 62 || dataType == 160
                    || dataType == 180) val = null;
            else val = tag.getInitValue();
            break;
        case Comment:
            val = tag.getComment();
            break;
        case WiringLabel:
            val = tag.getWiringLabel();
            break;
            
        case Forceable:
            val = tag.isForceable();
            break;
        case InitForced:
            val = tag.getInitForced();
            break;
        case InitForceValue:
            val = tag.getInitForceValue();
            break;
        case DefaultFormat:
            val = tag.getDefaultFormat();
            break;
        case Used:
            val = tag.isUsed();
            break;
        }

        return val;
    }

    /**
     * Case-insensitive linear scan over all rows, including the tag being renamed. For example,
     * while a tag named Pump1 exists, "PUMP1" is reported as not unique.
     */
    private boolean isTagNameUnique(String tagname) {
        for (Iterator iter = tags.iterator(); iter.hasNext();) {
            AdcTag element = (AdcTag) iter.next();
            if (element.getTagName().equalsIgnoreCase(tagname)) return false;
        }
        return true;
    }

    /**
     * Collects tags whose isForceable is exactly Boolean.TRUE; null and false values are left out.
     */
    public final Vector getForceableTags() {
        Vector forcedTags = new Vector();
        for (Iterator iter = tags.iterator(); iter.hasNext();) {
            AdcTag element = (AdcTag) iter.next();
            if (Boolean.TRUE.equals(element.isForceable()))
                forcedTags.add(element);
        }
        return forcedTags;
    }

    /**
     * Counts the same tags getForceableTags would return, without building a vector; addTag relies
     * on it for its limit of 64.
     */
    public final int countForceableTags() {
        int numForcedTags = 0;
        for (Iterator iter = tags.iterator(); iter.hasNext();) {
            AdcTag element = (AdcTag) iter.next();
            if (Boolean.TRUE.equals(element.isForceable()))
                numForcedTags++;
        }
        return numForcedTags;
    }
    
    public final void setValueAt(Object value, int row, int col) {
        AdcTag tag = (AdcTag) tags.get(row);
        tag.getDataType();
        new HashMap();
        ProjectState.getProject().getModbusAddrOption();
        // The column decides which setter runs. Values are cast directly, so a value of the wrong
        // class throws ClassCastException, which is not caught here.
        TagnameColumn tc = TagnameColumn.values()[col];
        try {
                    switch (tc) {
                    case Tagname:
                        String tagname = tag.getTagName();
                        String newName = ((String) value).trim();
                        // Unchanged or blank names are dropped silently, with no dialog.
                        if (newName.equals(tagname)) return;
                        if (newName.length() == 0) return;
                        if (!TagUtils.isValidTagName(newName)) {
                            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_BAD_FORMAT_ERROR"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                            return;
                        }
                        if (!TagUtils.isUsableTagName(newName, tag.getSystemId())) {
                            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_SPOOFS_SYSID"), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                            return;
                        }
                        // The first test lets a case-only rename through. Renaming Motor1 to
                        // MOTOR1 would fail isTagNameUnique, since the scan finds Motor1 itself,
                        // but it passes because the tag's own name matches ignoring case.
                        if( tag.getTagName().equalsIgnoreCase(newName) || isTagNameUnique(newName) ) {
                            tag.setTagName(newName);
                            return;
                        }
                        // Reached only when another tag already holds the name, ignoring case; the
                        // tag keeps its old name.
                        MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "TAGNAME_EXISTS_ERROR", newName), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
                        break;
        
                    case TypeName:
                        tag.castDataType((Integer) value);
                        return;
        
                    case Rows:
                        tag.setNumRows((AdcInteger) value);
                        return;
                    case Columns:
                        tag.setNumCols((AdcInteger) value);
                        return;
        
                    // System id and Modbus end edits are ignored; isCellEditable reports both
                    // columns as read-only.
                    case SysId:
                        return;

                    case ModBusStart:
                        tag.setModbusStartAddr((Integer) value);
                        return;
        
                    case ModBusEnd:
                        return;
        
                    case StrLength:
                        tag.setStrLength((AdcInteger) value);
                        return;
        
                    case Retentive:
                        tag.setRetentiveMode((Boolean) value);
                        return;
        
                    case InitValue:
                        tag.setInitValue((AdcDataType) value);
                        return;

                    case WiringLabel:
                        tag.setWiringLabel((String) value );
                        return;
        
                    case Comment:
                        tag.setComment((String) value);
                        return;
                        
                    case Forceable :
                        tag.setForceable((Boolean)value);
                        return;
                    case InitForced :
                        tag.setInitForced((Boolean)value);
                        return;
                    case InitForceValue :
                        tag.setInitForceValue((AdcDataType)value);
                        return;
                    case DefaultFormat :
                        tag.setDefaultFormat((AdcDataType.DisplayFormat)value);
                        return;
                    case Used :
                        // cell isn't editable
                        return;
                    }
        } catch( IllegalArgumentException e ) {
            // When a setter rejects a value by throwing IllegalArgumentException, its message is
            // shown in a dialog and the edit ends without rethrowing.
            MessageDialog.showMessage(WindowUtils.getMainFrame(), e.getMessage(), ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR"));
        }

    }

    /**
     * Builds a new AdcTagList and adds every row to it on each call, so each lookup costs a full
     * pass over the rows.
     */
    public final AdcTag findTagByName(String tagname) {
        AdcTagList adcTagList = new AdcTagList();
        adcTagList.addTags( tags );
        return (AdcTag) adcTagList.findTag( tagname );
    }

    public final AdcTag findTagById(AdcTagSystemId def) {
        AdcTagList adcTagList = new AdcTagList();
        adcTagList.addTags( tags );
        return (AdcTag) adcTagList.findTag( def );
    }

    /**
     * A forceable tag is refused once 64 forceable tags already exist, so the 65th throws
     * IllegalArgumentException; tags whose forceable value is null or false are never limited. The
     * tag is added by AddTagUndoableEdit.apply, not here, and the edit is posted for undo only
     * when apply returns true.
     */
    public final void addTag(AdcTag tag) {
        Boolean forceable = tag.getForceable();
	if( ( forceable != null ) && forceable.booleanValue() ) {
	    if( countForceableTags() >= 64 ) {
	        throw new IllegalArgumentException( "There cannot be more than 64 forceable tags");
	    }
	}
	AddTagUndoableEdit tagEdit = new AddTagUndoableEdit( tag, null );
        if( tagEdit.apply() )
            UndoRedoManager.postEdit(tagEdit);
    }

    /**
     * Does nothing when canRemoveTag refuses the tag. Otherwise removal, like addTag, runs through
     * an undoable edit that is posted only on success.
     */
    public final void deleteRow(int row) {
        AdcTag tag = (AdcTag) tags.get(row);
        if( canRemoveTag(tag) ) {
            DeleteTagUndoableEdit delTagEdit = new DeleteTagUndoableEdit( tag, null );
            if( delTagEdit.apply() )
                UndoRedoManager.postEdit(delTagEdit);
        }
    }

    /**
     * The pair, simple and special code sets share no codes; canRemoveTag and isCellEditable use
     * them, and a code may fall in none of them.
     */
    private static boolean isPairType(AdcTag tag) {
        int dataType = tag.getDataType();
        return( dataType == 15 ||
                dataType == 16 ||
                dataType == 25 ||
                dataType == 26 ||
                dataType == 35 ||
                dataType == 36 ||
                dataType == 45 ||
                dataType == 46 ||
                dataType == 65 ||
                dataType == 66 ||
                dataType == 95 ||
                dataType == 96 ||
                dataType == 105 ||
                dataType == 106 ||
                dataType == 115 ||
                dataType == 116 ||
                dataType == 175 ||
                dataType == 176 );
    }

    private static boolean isSimpleType(AdcTag tag) {
	int dataType = tag.getDataType();
	return( dataType == 11 || dataType == 12 ||
		dataType == 21 || dataType == 22 ||
		dataType == 31 || dataType == 32 ||
		dataType == 41 || dataType == 42 ||
		dataType == 61 || dataType == 62 );
    }

    private static boolean isSpecialType(AdcTag tag) {
	int dataType = tag.getDataType();
	return( dataType == 141 ||
		dataType == 142 ||
		dataType == 151 ||
                dataType == 152 ||
		dataType == 160 ||
		dataType == 180 );
    }

    /**
     * Other types are always removable, special types never, and simple types only when the
     * duplicate count is above 1. The count runs over ProjectState's project tags, not this
     * model's rows, and includes the tag itself: one other tag with the same id gives 2 and allows
     * removal. With no project, the count stays 0.
     */
    public final boolean canRemoveTag(AdcTag tag) {
	new TagValidator();
	TagValidator.isDuplicateTag(tag);
	boolean isDuplicate = false;
	if( isSimpleType(tag) ) {
	    // a simple tag may only be removed when another project tag shares its system id
	    AdcProject proj = ProjectState.getProject();
	    int sameIdCount = 0;
	    if( proj != null ) {
	        Vector projectTags = proj.getTags();
	        for( int i = 0; i < projectTags.size(); i++ ) {
	            AdcTag other = (AdcTag) projectTags.elementAt(i);
	            if( tag.getSystemId().equals(other.getSystemId()) )
	                sameIdCount++;
	        }
	    }
	    isDuplicate = sameIdCount > 1;
	}
	return (!isSimpleType(tag) && !isSpecialType(tag)) || isDuplicate;
    }

    public final boolean isCellEditable(int row, int col) {
        TagnameColumn tc = TagnameColumn.values()[col];
        AdcTag tag = (AdcTag) tags.get(row);
        int dataType = tag.getDataType();

        switch (tc) {
        case Tagname:
            // Names of codes 141, 142, 151, 152 and 160 are fixed; every other type, including
            // 180, may be renamed.
            return dataType != 141 && dataType != 142 && dataType != 151 && dataType != 152 && dataType != 160;
            
        case TypeName:
            return !(dataType == 141 || dataType == 142 || dataType == 151 || dataType == 152 || dataType == 160
                     || dataType == 11 || dataType == 12 || dataType == 180 || dataType == 14 || dataType == 61
                     || dataType == 62 || dataType == 21 || dataType == 22 || dataType == 31 || dataType == 32
                     || dataType == 41 || dataType == 42); 

        // The row count is editable only for two-dimensional tags, and the column count for any
        // tag with dimensions.
        case Rows:
            return tag.getNumDims() == 2;
        case Columns:
            return tag.getNumDims() != 0;
        case SysId:
            return false;

        case ModBusStart:
            return true;
        case ModBusEnd:
            return false;
        case StrLength:
            return dataType == 113 || dataType == 115 || dataType == 116;
        case Retentive:
            return dataType == 14 || dataType == 15 || dataType == 16 || dataType == 23 || dataType == 25 || dataType == 26 || dataType == 33 || dataType == 35 || dataType == 36
                    || dataType == 43 || dataType == 45 || dataType == 46 || dataType == 63 || dataType == 65 || dataType == 66 || dataType == 93 || dataType == 95 || dataType == 96
                    || dataType == 103 || dataType == 105 || dataType == 106 || dataType == 113 || dataType == 115 || dataType == 116 || dataType == 173 || dataType == 175
                    || dataType == 176;

        case InitValue:
            // Requires an existing initial value and a type that is in none of the simple, special
            // or pair sets.
            return tag.getInitValue() != null && !isSimpleType(tag) && !isSpecialType(tag) && !isPairType(tag);
        case WiringLabel:
            return isSimpleType(tag);
        case Comment:
            return true;
        // These four columns are editable exactly when the tag has a non-null value for them;
        // InitForceValue is also closed to pair types.
        case Forceable :
            return tag.isForceable() != null;
        case InitForced :
            return tag.getInitForced() != null;
        case InitForceValue :
            return tag.getInitForceValue() != null && !isPairType(tag);
        case DefaultFormat :
            return tag.getDefaultFormat() != null;
        case Used :
            return false;
        }
        // Reached only for a column not handled by the switch.
        return true;
    }
    
    public final void addTableListener(ElementListener l) {
        listeners.add(ElementListener.class, l);
    }

    public final void removeTableListener(ElementListener l) {
        listeners.remove(ElementListener.class, l);
    }

    private ElementListener[] getTableListeners() {
        return listeners.getListeners(ElementListener.class);
    }

    /**
     * Each fire method calls the matching ElementListener callback on every registered listener,
     * in the order getListeners returns them.
     */
    public final void fireTagAdded(TagEvent ev) {
        ElementListener[] tagListener = getTableListeners();
        for (int i = 0; i < tagListener.length; i++)
            tagListener[i].onElementAdded(ev);
    }

    public final void fireTagRemoved(TagEvent ev) {
        ElementListener[] tagListener = getTableListeners();
        for (int i = 0; i < tagListener.length; i++)
            tagListener[i].onElementRemoved(ev);
    }

    public final void fireTagChanged(TagEvent ev) {
        ElementListener[] tagListener = getTableListeners();
        for (int i = 0; i < tagListener.length; i++)
            tagListener[i].onElementChanged(ev);
    }

    public final AdcTag getTag(int row) {
        return (AdcTag) tags.get(row);
    }

    @Override
    public final void handleChange(Object source, int type, Object oldV, Object newV) {
        // Only registry type 11, the type registered in the constructor, is acted on, and the load
        // status is read from oldV. Status -100 clears the model and 3 or 4 reloads it; any other
        // status, or an oldV that is not an Integer, is ignored.
        if (type == 11 && oldV instanceof Integer) {
            int loadStatus = ((Integer) oldV).intValue();
            if (loadStatus == -100) {
                clearProject();
                return;
            }
            if (loadStatus == 4 || loadStatus == 3) loadProject();
        }
    }

    /**
     * Drops the project reference and swaps in an empty row vector, so getRowCount becomes 0 and
     * getValueAt returns null.
     */
    private synchronized void clearProject() {
        TagNameDictionary tagDict = new TagNameDictionary(true);
        Vector oldV = null;
	project = null;
        oldV = this.tags;
        this.tags = new Vector();
        firePropertyChange("tags", oldV, this.tags);
    }

    /**
     * With no current project, the rows become an empty vector. Otherwise tags refers to the
     * vector project.getTags() returned, with no copy made here.
     */
    private synchronized void loadProject() {
        ProjectState.getTagDictionary();
        project = ProjectState.getProject();
        Vector oldV = this.tags;
        if (project == null)
            this.tags = new Vector();
        else
            this.tags = project.getTags();
        firePropertyChange("tags", oldV, this.tags);
    }
    
}
