/*
 * Sets the editor's flag to false on each typed key, for every component this adapter is
 * registered on.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyTyped listener for OperandEditor's child components.
 *
 */

final class ClearFlagKeyAdapter extends KeyAdapter {

    private OperandEditor editor;

    ClearFlagKeyAdapter(OperandEditor initiatingEditor) {
        editor = initiatingEditor;
    }

    @Override
    public final void keyTyped(KeyEvent keyEvent) {
        editor.setFlag(false);
    }
}
