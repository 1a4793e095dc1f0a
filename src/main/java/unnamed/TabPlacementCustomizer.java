/*
 * Places the tabs of each tabbed pane passed in by the docking manager along the top edge.
 */
package unnamed;

import com.jidesoft.docking.DockingManager;
import com.jidesoft.swing.JideTabbedPane;
import javax.swing.JTabbedPane;

final class TabPlacementCustomizer
  implements DockingManager.TabbedPaneCustomizer
{
  TabPlacementCustomizer(MainFrame mainFrame)
  {
  }

  public final void customize(JideTabbedPane tabs)
  {
    tabs.setTabPlacement(JTabbedPane.TOP);
  }
}
