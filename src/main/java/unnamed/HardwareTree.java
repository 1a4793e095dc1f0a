package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class HardwareTree extends JTree {

  // last mouse event, used to find the node under the cursor for cut/copy
  MouseEvent lastMouseEvent;
  
  public HardwareTree(HardwarePanel p_owner) {
    super(new DefaultMutableTreeNode());
    addMouseMotionListener(new MouseTrackingAdapter(this, p_owner));
    // Ctrl+X, Ctrl+C and Ctrl+V map to an empty action key, so the tree's default clipboard keys
    // do nothing.
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK), "");
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK), "");
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), "");
  }
  
  @Override
  public final TransferHandler getTransferHandler() {
    
    // don't allow cut or copy if no mouse event
    if (lastMouseEvent == null) {
      return null;
    }
    
    // don't allow cut or copy while the application state is 2
    if (PlcManager.getStateOrIdle() == 2) {
      return null;
    }
    
    // don't allow cut or copy if path isn't more than two levels
    TreePath path = getPathForLocation(lastMouseEvent.getX(), lastMouseEvent.getY());
    if (path == null) {
      return null;
    }
    // Path counts of 1 or 2 (the root and its direct children) are never cut or copied. Deeper
    // nodes must hold a ModuleType or the cast fails.
    if (path.getPathCount() <= 2) {
      return null;
    }
    
    DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) path.getLastPathComponent();
    ModuleType moduleType = (ModuleType) selectedNode.getUserObject();
    
    return TreeNodeTransferHandler.getInstance();
  }

}
