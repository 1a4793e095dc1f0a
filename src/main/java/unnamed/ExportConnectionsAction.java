/*
 * Action that asks the user for a CSV path and, if one is chosen, saves the user link table's
 * connections to that file.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

public final class ExportConnectionsAction extends CsvFileChooserAction {

  /**
   * Created eagerly at class load; the public constructor still allows separate instances.
   */
  private static ExportConnectionsAction instance = new ExportConnectionsAction();
  public static ExportConnectionsAction getInstance() {
    return instance;
  }

  public ExportConnectionsAction() {
    super("Connections");
  }
  

  @Override
  public final void perform(ActionEvent e) {

    // Assumes the event source is a Component; it becomes the chooser's parent and is also passed
    // to the save.
    Component parent = (Component)e.getSource();

    openConnection(parent);
  }
  
  
  public final void openConnection(Component c) {
    String path = chooseCsvPath(c);
    
    // A null path means the chooser was dismissed, so nothing is written.
    if (path != null) {
        UserLinkTableModel.getInstance().saveConnections(
            new File(path), c);
    }
  }

}
