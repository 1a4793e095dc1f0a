/*
 * Provides one shared "Options" action that, each time it is performed, opens a new options dialog
 * owned by the main frame.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class OptionsAction extends BaseAction {
  private static OptionsAction instance = null;

  /**
   * Creates the instance on first call; synchronization keeps concurrent first calls from creating
   * two.
   */
  public static synchronized OptionsAction getInstance() {
    if (instance == null) {
      instance = new OptionsAction();
    }
    return instance;
  }

  protected OptionsAction() {
    super("Options");
  }

  @Override
  public final void perform(final ActionEvent variable) {
    final OptionsDialog dialog = new OptionsDialog(WindowUtils.getMainFrame());
    dialog.setVisible(true);
  }

}
