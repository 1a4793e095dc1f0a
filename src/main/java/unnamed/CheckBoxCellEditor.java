/*
 * Table cell editor that shows a centered check box, reads Boolean, AdcBoolean or String cell
 * values into it and always returns its state as a Boolean.
 */
package unnamed;

import java.awt.Color;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import com.renlalio.common.model.tag.AdcBoolean;

/**
 * Boolean style editor with a centered checkbox and its own action delegate.
 */
public final class CheckBoxCellEditor extends DefaultCellEditor {

    public CheckBoxCellEditor() {
        this(new JCheckBox());
        JCheckBox checkBox = new JCheckBox();
        
        // The no-argument form also paints an opaque white background behind the box.
        editorComponent.setOpaque(true);
        editorComponent.setBackground(Color.white);
    }

    public CheckBoxCellEditor(JCheckBox checkBox) {
        super(checkBox);
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        // Swaps out the delegate installed by the superclass so only the custom delegate handles
        // the box's action events.
        checkBox.removeActionListener(delegate);
        delegate = new CheckBoxCellEditorDelegate(this, checkBox);
        checkBox.addActionListener(delegate);
    }

    final class CheckBoxCellEditorDelegate extends DefaultCellEditor.EditorDelegate

    {
        private JCheckBox checkBox;

        CheckBoxCellEditorDelegate(CheckBoxCellEditor checkBoxCellEditor,
                                   JCheckBox checkBox) {
            // Binds this inner delegate to the given editor instance.
            checkBoxCellEditor.super();
            this.checkBox = checkBox;
        } // end CheckBoxCellEditorDelegate

        @Override
        public final void setValue(Object astoria) {
            boolean selected = false;
            // Any other value, including null, leaves the box cleared; a String selects only if it
            // equals "true" ignoring case, so "TRUE" selects and "yes" does not.
            if (astoria instanceof Boolean) {
                selected = ( (Boolean) astoria).booleanValue();
            }
            else {
                if  (astoria instanceof AdcBoolean) {
                    selected = ( (AdcBoolean) astoria).getValue();
                }
                else {
                    if  (astoria instanceof String) {
                        selected = Boolean.valueOf( (String) astoria).booleanValue();
                    }
                }
            }

            checkBox.setSelected(selected);
        } // end setValue

        @Override
        public final Object getCellEditorValue() {
            return (checkBox.isSelected());
        } // end getCellEditorValue

    }
}
