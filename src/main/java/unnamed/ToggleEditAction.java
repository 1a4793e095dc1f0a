/*
 * Flips the editor's check box, if there is one, then ends editing on the owning cell editor.
 * Editing stops even when no check box exists.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ToggleEditAction extends AbstractAction {
    private CheckBoxPanel editor;

    ToggleEditAction(CheckBoxPanel editor, PanelCheckBoxCellEditor marker) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (this.editor.checkBox != null) {
            this.editor.checkBox.setSelected(!this.editor.checkBox.isSelected());
        }

        this.editor.owner.stopCellEditing();
    }
}
