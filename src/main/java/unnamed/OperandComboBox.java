/*
 * Editable tag combo box that turns typed or picked text into an AdcDataOperand, parsed against a
 * tag dictionary and a data-type map, and reports changes to one CallbackListener. Text arrives
 * through three events: Enter in the text field (actionPerformed), a selection (itemStateChanged)
 * and a permanent focus loss (focusLost). Each path trims the text, compares it with lastValue and
 * notifies only for new, non-empty text. focusLost first rewrites parenthesised arguments into a
 * fixed form. The value set with setDefaultValue is the baseline that isEnabled3 compares the
 * current operand against.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.LinkedList;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A combo box for editing operands in the main document
 *
 */

public final class OperandComboBox extends TagComboBox
        implements ModuleView, ActionListener, FocusListener, ItemListener, KeyListener {

    /**
     * Tooltip label for the system id
     */
    private static final String SYSID_TOOLTIP =
            ResourceUtil.getText("apps/uilabels/AdcInstPropDialog", "SYSID_TOOLTIP");
    /**
     * Tooltip label for the Modbus address
     */
    private static final String MOD_TOOLTIP =
            ResourceUtil.getText("apps/uilabels/AdcInstPropDialog", "MOD_TOOLTIP");
    /**
     * Tooltip text used when the tag has no Modbus address.
     */
    private static final String NONE_TOOLTIP =
            ResourceUtil.getText("apps/uilabels/AdcInstPropDialog", "NONE_TOOLTIP");

    /**
     * Title returned by getTitle. setName writes only this field.
     */
    private String name;
    /**
     * Tag dictionary used for parsing, tooltip lookups and getModel2. setTagSource keeps it in
     * step with the superclass source.
     */
    private TagNameDictionary tagSource2;
    private TagDataTypeMap context;
    /**
     * Last text or value already handled. An event is reported only when its trimmed text differs
     * from this, so the same entry is not reported twice by different events.
     */
    private Object lastValue;
    /**
     * Receives this combo box on each reported change. When it is null, changes are tracked but
     * nobody is notified.
     */
    private CallbackListener changeListener;
    /**
     * Baseline set by setDefaultValue and compared against the current operand by isEnabled3.
     */
    private Object storedValue;

    public OperandComboBox() {
        super();
        // Enter in the text field triggers actionPerformed. The field's document is replaced with
        // a LengthLimitedDocument.
        textField.addActionListener(this);
        textField.setDocument(new LengthLimitedDocument());
        addFocusListener(this);
        addItemListener(this);
    }

    @Override
    public final String getTitle() {
        return name;
    }

    @Override
    public final void setName(String title) {
        name = title;
    }


    public final void setSources(TagNameDictionary tagSource, TagDataTypeMap context) {

        setTagSource(tagSource);

        tagSource2 = tagSource;
        this.context = context;
        // A null map means the listed tags are not filtered by data type.
        setTagFilter(this.context == null ? null : new TagDataTypeFilter(this.context));
    }

    /**
     * Sets the source collection of tags for this combo model
     */

    public final void setTagSource(TagNameDictionary tagSource) {
        this.tagSource2 = tagSource;
        super.setTagSource(tagSource2);
    }

    @Override
    public final TagNameDictionary getModel2() {
        return tagSource2;
    }

    @Override
    public final TagDataTypeMap getView() {
        return this.context;
    }

    public final boolean isEditAllowed() {
        // Requires a non-null map from setSources, otherwise this throws NullPointerException.
        return context.isFlag();
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final void actionPerformed(ActionEvent action) {

        // A null selection becomes empty text.
        String typed = String.valueOf(getSelectedItem() != null ? getSelectedItem() : "").trim();
        // A null item counts as empty text. Empty text still updates lastValue and the tooltip but
        // is never reported, so clearing the field does not notify the listener.
        if (lastValue == null || !lastValue.equals(typed)) {
            lastValue = typed;
            updateTooltip(toOperand(lastValue));
            if (changeListener != null && !lastValue.equals("")) {
                changeListener.handle(this);
            }
        }
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        // Selecting all text is deferred with invokeLater so that it runs after Swing has finished
        // handling the focus change.
        SwingUtilities.invokeLater(new EditorSelectAllTask(this));
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        // Ignore temporary loss of focus
        if (fe.isTemporary()) return;

        // Temporary losses, such as switching windows, returned above. Normalisation and
        // notification therefore happen only once the user really leaves the field.
        hidePopup();
        JTextField textField = (JTextField) getEditor().getEditorComponent();
        // The caret moves to the start so that a long entry shows its beginning after focus
        // leaves.
        textField.setCaretPosition(0);
        final String origValue = String.valueOf(textField.getText());

        String processedValue = origValue.trim();

        int firstClosedPar = processedValue.indexOf("(");
        // Text wrapped in double quotes is left as typed. Otherwise, from the first "(" on, the
        // content of each "(...)" group is trimmed and collected. The first two groups are rebuilt
        // as "(a),(b)" and any later groups are dropped.
        if (!(processedValue.indexOf('"') == 0 && processedValue.lastIndexOf('"') == (processedValue.length() - 1))) {
            if (firstClosedPar > -1) {
                String origString = processedValue.substring(firstClosedPar);
                LinkedList<String> extractedValues = new LinkedList<String>();
                String sub = origString;
                int firstOpenPar = sub.indexOf("(");

                // Each pass moves past the next "(" and takes the text up to the following ")". A
                // "(" without a later ")" adds nothing. For "T1 ( 3 ) ( 4 )(5)" the groups are 3,
                // 4 and 5, giving "T1(3),(4)".
                while (firstOpenPar > -1 ) {
                    sub = sub.substring((firstOpenPar + 1) <= sub.length() ? (firstOpenPar + 1) : sub.length());
                    int lastClosedPar = sub.indexOf(")");
                    if (lastClosedPar > -1) {
                        extractedValues.add(sub.substring(0, lastClosedPar).trim());
                    }
                    firstOpenPar = sub.indexOf("(");
                }

                if (extractedValues.size() > 0) {
                    origString = "";
                    int idx = 0;
                    for (String s : extractedValues) {
                        if (idx == 0) {
                            origString += "(" + s + ")";
                        } else if (idx == 1) {
                            origString += ",(" + s + ")";
                        }
                        idx++;
                    }
                }

                // Empty groups become "(1)" here: "T1()" yields one empty group, is rebuilt as
                // "()" and ends as "T1(1)". If no group was complete, the text from the first "("
                // on changes only by this step.
                String tempString = normalizeCall(origString);
                String preString = processedValue.substring(0, firstClosedPar).trim();
                processedValue = preString + tempString;
            }
        }

        // The field and selection are rewritten only when normalisation changed the text. If
        // setSelectedItem raises an item event, itemStateChanged records the text first, and the
        // check below then finds nothing new.
        if (!origValue.equals(processedValue)) {
            textField.setText(processedValue);
            setSelectedItem(processedValue);
        }

        Component oppositeComponent = fe.getOppositeComponent();

        // A null opposite component, as reported when focus moves to another application, skips
        // the notification.
        if (oppositeComponent != null) {
            if (lastValue == null || !lastValue.equals(processedValue)) {
                lastValue = processedValue;
                updateTooltip(toOperand(lastValue));
                if (changeListener != null && !lastValue.equals("")) {
                    changeListener.handle(this);
                }
            }
        }
    }

    /**
     * Replaces every "()" with "(1)" unless the text contains a double quote anywhere, so quoted
     * constants keep their parentheses.
     */
    private static String normalizeCall(String value) {
        if (value.contains("()") && !value.contains("\"")) {
            value = value.replace("()", "(1)");
        }
        return value;
    }

    /**
     * Parses the trimmed, normalised text of any value against the current dictionary and map.
     * Null counts as empty text.
     */
    private AdcDataOperand toOperand(Object value) {
        String str = (value == null ? "" : value.toString().trim());
        if (str instanceof String) {
            str = normalizeCall(str);
        }
        return TagUtils.parseOperand(str.toString(), tagSource2, context, false);

    }

    @Override
    public final void itemStateChanged(ItemEvent ie) {
        // Only SELECTED events count; the DESELECTED event for the old item is ignored. The change
        // test and the notification are the same as in actionPerformed.
        if (ie.getStateChange() == ItemEvent.SELECTED) {
            Object selItem = getSelectedItem();
            String typed = String.valueOf(selItem).trim();
            if (lastValue == null || !lastValue.equals(typed)) {
                lastValue = typed;
                updateTooltip(toOperand(lastValue));
                if (changeListener != null && !lastValue.equals("")) {
                    changeListener.handle(this);
                }
            }
        }
    }

    /**
     * Builds an HTML tooltip with the system id and the Modbus start address for a tag, for an
     * operand whose data is a tag, or for text that names an AdcTag in the dictionary. An address
     * of 0 or less shows the none label. Constant tags and other values clear the tooltip. Text
     * that does not name an AdcTag leaves the current tooltip unchanged.
     */
    private void updateTooltip(Object value) {
        StringBuffer sb = new StringBuffer();

        if (value instanceof AdcDataOperand) {
            value = ((AdcDataOperand) value).getData();
        }

        if (value instanceof AdcTag) {
            sb.append("<html>");
            sb.append(SYSID_TOOLTIP);
            sb.append(((AdcTag) value).getSystemId());
            sb.append("<br>");
            sb.append(MOD_TOOLTIP);
            int mbAddress = ((AdcTag) value).getModbusStartAddr();

            if (mbAddress > 0) {
                sb.append(AdcDataType.padZero(String.valueOf(mbAddress), 6));
            } else {
                sb.append(NONE_TOOLTIP);
            }
            sb.append("</html>");
            setToolTipText(sb.toString());

        } else if (value instanceof AdcConstTag) {
            setToolTipText(null);
        } else if (value instanceof String && tagSource2 != null) {
            AdcAbstractTag newTag = tagSource2.findTag(value.toString());
            if (newTag instanceof AdcTag) {
                sb.append("<html>");
                sb.append(SYSID_TOOLTIP);
                sb.append(((AdcTag) newTag).getSystemId());
                sb.append("<br>");
                sb.append(MOD_TOOLTIP);
                int mbAddress = ((AdcTag) newTag).getModbusStartAddr();
                if (mbAddress > 0) {
                    sb.append(AdcDataType.padZero(String.valueOf(mbAddress), 6));
                } else {
                    sb.append(NONE_TOOLTIP);
                }
                sb.append("</html>");
                setToolTipText(sb.toString());
            }

        } else {
            setToolTipText(null);
        }

    }

    @Override
    public final Object getValue() {
        // Parses the current selection on each call, so the result follows the text shown now, not
        // the last reported value.
        return toOperand(getSelectedItem());
    }

    @Override
    public final Object getDefaultValue() {
        return storedValue;
    }

    @Override
    public final void setDefaultValue(Object defaultValue) {
        // The baseline is also displayed, so right after this call isEnabled3 compares the value
        // with its own display.
        storedValue = defaultValue;
        this.setValue(storedValue);
    }

    @Override
    public final boolean isEnabled3() {

        // Reports whether the shown operand differs from the baseline. A null baseline differs
        // from any non-null operand, and the reverse holds too. An operand baseline is compared
        // with equals. A tag baseline is compared by tag name, then by system id. Any other
        // baseline compares its toString with the operand's tag name text.
        boolean hasChanged = false;

        AdcDataOperand opValue = (AdcDataOperand)this.getValue();

        if (storedValue == null) {
            if (opValue != null) {
                hasChanged = true;
            }
        } else {
            if (opValue == null) {
                hasChanged = true;
            } else if (storedValue instanceof AdcDataOperand) {
                if (!opValue.equals(storedValue)) {
                    hasChanged = true;
                }
            } else if (storedValue instanceof AdcAbstractTag) {
                if (!opValue.getTagNameData().
                        equals(((AdcAbstractTag) storedValue).getTagName())) {
                    hasChanged = true;
                } else if (!opValue.getTag().getSystemId().
                        equals(((AdcAbstractTag) storedValue).getSystemId())) {
                    hasChanged = true;
                }
            } else {
                if (!opValue.getTagNameData().
                        equals(storedValue.toString())) {
                    hasChanged = true;
                }
            }
        }

        return hasChanged;
    }

    @Override
    public final void setValue(Object value) {
        // lastValue is set before the selection changes. An item event for a String value that
        // equals its own trimmed text therefore finds nothing new and is not reported. Other
        // values are shown by their tag name or constant text. Null shows empty text and leaves
        // lastValue empty.
        lastValue = value;
        if (value instanceof AdcDataOperand) {
            setSelectedItem(((AdcDataOperand) value).getTagNameData());
        } else if (value instanceof AdcConstTag) {
            setSelectedItem(((AdcConstTag) value).getConstText());
        } else if (value instanceof AdcAbstractTag) {
            setSelectedItem(((AdcAbstractTag) value).getTagName());
        } else if (value != null) {
            setSelectedItem(value);
        } else {
            setSelectedItem("");
            lastValue = "";
        }

        updateTooltip(value);

    }

    public final void setChangeListener(CallbackListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public final void refresh() {
        // nop
    }

}
