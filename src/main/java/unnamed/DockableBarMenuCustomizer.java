/*
 * Adjusts a dockable bar's context menu. When the layout lock is on, it drops the hide, rearrange
 * and float items and a trailing separator, then moves the entry named after the clicked bar to
 * the top with a separator under it. When the lock is off, it empties the menu.
 */
package unnamed;

import com.jidesoft.action.DockableBar;
import com.jidesoft.action.DockableBarManager;
import com.jidesoft.action.DockableBarPopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

final class DockableBarMenuCustomizer
  implements DockableBarPopupMenuCustomizer
{
  DockableBarMenuCustomizer(MainFrame appFrame)
  {
  }

  public final void customizePopupMenu(JPopupMenu menu, DockableBarManager dockableBarManager, Component selectableComponent)
  {
    if (LockLayoutAction.getInstance().isLocked())
    {
      int count = menu.getComponentCount();
      Component[] items = menu.getComponents();
      // Walks backwards so removing an item does not shift the indices still to be visited.
      for (int i = count - 1; i >= 0; i--)
      {
        String name = items[i].getName();
        if (("DockableBar.hidable".equals(name)) || ("DockableBar.rearrangable".equals(name)) || ("DockableBar.floatable".equals(name)))
        {
          menu.remove(i);
        }
      }
      items = menu.getComponents();
      count = menu.getComponentCount();
      if ((items[(count - 1)] instanceof JPopupMenu.Separator))
      {
        menu.remove(count - 1);
      }
      if ((selectableComponent instanceof DockableBar))
      {
        items = menu.getComponents();
        count = menu.getComponentCount();
        String title = ((DockableBar)selectableComponent).getTitle();
        for (int i = count - 1; i >= 0; i--)
        {
          if (items[i].getName().equals(title))
          {
            menu.remove(i);
            // items is the snapshot taken before the removal, so items[i] is still the matched
            // entry.
            menu.insert(items[i], 0);
            menu.insert(new JPopupMenu.Separator(), 1);
            break;
          }
        }
      }
    }
    else
    {
      menu.removeAll();
    }
  }
}
