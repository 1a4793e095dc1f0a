/*
 * Forwards every action event, together with the editor given at construction, to the static
 * OperandEditor.handleAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegateListener implements ActionListener {

    private OperandEditor editor;

    ActionDelegateListener(OperandEditor initiatingEditor) {
        editor = initiatingEditor;
    }

    @Override
    public final void actionPerformed(ActionEvent anEvent) {
        OperandEditor.handleAction(editor, anEvent);
    }
}
