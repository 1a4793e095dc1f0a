/*
 * Cancels editing on the owning cell editor whenever the mouse is pressed in the check box panel;
 * the second constructor argument is not kept.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EditCancelMouseAdapter extends MouseAdapter {
    private CheckBoxPanel editor;

    EditCancelMouseAdapter(CheckBoxPanel editor, PanelCheckBoxCellEditor marker) {
        this.editor = editor;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        this.editor.owner.cancelCellEditing();
    }
}
