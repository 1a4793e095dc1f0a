/*
 * Constructing it shows a wait window over the main frame, then loads the saved docking layout, or
 * the default layout if that fails, and unlocks the layout.
 */
package unnamed;

public final class ProjectStartup {

   private MainFrame app = MainFrame.getInstance();
   WaitWindow statusPanel;
   public static ProjectStartup instance;

   /**
    * Constructs a project startup and loads the main frame layout.
    */
   public ProjectStartup() {
      statusPanel = WaitWindow.createAndShow(app, "Waiting for first command",  false);
      app.getDockingManager().beginLoadLayoutData();
      if (!app.loadSavedLayout()) {
         app.loadDefaultLayout();
      }
      LockLayoutAction.getInstance().setLocked(false);
   }
}
