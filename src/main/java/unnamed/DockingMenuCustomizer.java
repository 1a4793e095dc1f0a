/*
 * Passes a docking frame's context menu to AbstractDockFrame.clearMenu when the frame is an
 * AbstractDockFrame; menus of other frames are left as the docking manager built them.
 */
package unnamed;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.PopupMenuCustomizer;

import javax.swing.JPopupMenu;

final class DockingMenuCustomizer
  implements PopupMenuCustomizer
{
  DockingMenuCustomizer(MainFrame appFrame)
  {
  }

  public final void customizePopupMenu(JPopupMenu menu, DockingManager dockingManager, DockableFrame dockableFrame, boolean checkBoxPressed)
  {
    if ((dockableFrame instanceof AbstractDockFrame))
    {
      AbstractDockFrame.clearMenu(menu);
    }
  }
}
