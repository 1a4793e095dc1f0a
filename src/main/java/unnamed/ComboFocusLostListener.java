/*
 * Clears the operand of the editor given at construction when an editor component inside a
 * JComboBox loses focus while the combo's selected item prints as empty text.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;

/**
 * FocusLost listener for OperandEditor's child components.
 *
 */

final class ComboFocusLostListener implements FocusListener {

    private OperandEditor editor;

    ComboFocusLostListener(OperandEditor initiatingEditor) {
        super();
        editor = initiatingEditor;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

    @Override
    public final void focusLost(FocusEvent e) {
        Component editorComponent = (Component) e.getSource();
        if (editorComponent != null) {
            Component editorParent = editorComponent.getParent();
            // Only sources whose direct parent is a combo box are handled. The selected item must
            // be non-null here, and an empty string is taken as a cleared field.
            if (editorParent instanceof JComboBox) {
                final String selected = ((JComboBox) editorParent).getSelectedItem().toString();
                if (selected.isEmpty()) {
                    editor.updateOperand(null);
                }
            }
        }
    }
}
