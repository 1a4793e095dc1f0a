package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterKeyListener implements KeyListener {

    private ToolTreePanel treePanel;
    
    EnterKeyListener(ToolTreePanel treePanel) {
        this.treePanel = treePanel;
    }
    
    public final void keyReleased(KeyEvent ke) {
        // Fires the selected tool on Enter, when released rather than pressed. Other keys are ignored.
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
            ToolTreePanel.invokeSelectedAction(treePanel);
        }
    }

    public final void keyPressed(KeyEvent e) {
    }

    public final void keyTyped(KeyEvent e) {
    }
}
