package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

/**
 * Sets the check box from a Boolean, an AdcBoolean or a String cell value. Any other value, null
 * included, clears it.
 */
final class CheckBoxCellEditorDelegate extends DefaultCellEditor.EditorDelegate

{
    private JCheckBox checkBox;

    CheckBoxCellEditorDelegate(CheckBoxCellEditor checkBoxCellEditor,
                               JCheckBox checkBox) {
        checkBoxCellEditor.super();
        this.checkBox = checkBox;
    } // end CheckBoxCellEditorDelegate

    @Override
    public final void setValue(Object astoria) {
        boolean selected = false;
        if (astoria instanceof Boolean) {
            selected = ( (Boolean) astoria).booleanValue();
        }
        else {
            if  (astoria instanceof AdcBoolean) {
                selected = ( (AdcBoolean) astoria).getValue();
            }
            else {
                if  (astoria instanceof String) {
                    // Only "true", ignoring case, selects the box.
                    selected = Boolean.valueOf( (String) astoria).booleanValue();
                }
            }
        }

        checkBox.setSelected(selected);
    } // end setValue

    @Override
    public final Object getCellEditorValue() {
        // Always hands back a Boolean, whatever type the cell value had.
        return (checkBox.isSelected());
    } // end getCellEditorValue

}
