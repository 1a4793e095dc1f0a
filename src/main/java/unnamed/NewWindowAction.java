package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Window > New Window: opens a window for the active editor's task (or creates a first task).
 * The work is done by the desktop's listener; enabled while a project is open.
 */
public final class NewWindowAction extends BaseAction {

    private static NewWindowAction instance = null;

    public static synchronized NewWindowAction getInstance() {
        if (instance == null) {
            instance = new NewWindowAction();
        }
        return instance;
    }

    private NewWindowAction() {
        super("New Window", new ImageIcon(ResourceUtil.loadImage("apps/images/window_new.png")));
        putValue("SHORTNAME", "New Window");
        ListenerRegistry.addListener(11, new EnableOnProjectListener(this));
        setEnabled(ProjectState.getProject() != null);
    }

    @Override
    public final void perform(ActionEvent event) {
    }
}
