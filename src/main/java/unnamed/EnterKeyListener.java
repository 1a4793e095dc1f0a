package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterKeyListener implements KeyListener {

    private ToolTreePanel treePanel;
    
    EnterKeyListener(ToolTreePanel treePanel) {
        this.treePanel = treePanel;
    }
    
    public final void keyReleased(KeyEvent ke) {
        // Acts when Enter is released rather than pressed. All other keys are ignored.
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
            treePanel.buildTree();
        }
    }

    public final void keyPressed(KeyEvent e) {
    }

    public final void keyTyped(KeyEvent e) {
    }
}
