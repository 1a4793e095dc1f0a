package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Singleton dockable "I/O Overview" frame. Its content is the shared ModuleTabbedPane (I/O Modules
 * and GS Drives tabs).
 */
public final class IoOverviewFrame extends AbstractDockFrame {
    private static IoOverviewFrame instance = null;
    private static ModuleTabbedPane panel = null;

    public static synchronized IoOverviewFrame getInstance() {
        if (instance == null) {
            instance = new IoOverviewFrame();
        }
        return instance;
    }

    private IoOverviewFrame() {
        super("I/O Overview", "I/O Overview", "I/O");
        setInitMode(1);
        setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/io_config.png")));
        setPreferredSize(new Dimension(600, 400));
        setMinimumSize(new Dimension(300, 150));
        if (panel == null) {
            panel = new ModuleTabbedPane();
        }
    }

    /**
     * The action that opens this frame, for menus, toolbars and the tools tree.
     */
    public static BaseAction getIoModel() {
        return IoOverviewAction.getInstance();
    }

    @Override
    public final void dockableFrameShown(DockableFrameEvent e) {
        getContentPane().removeAll();
        getContentPane().add(panel);
        // The pane fills itself on the project-open message; a frame opened later fills it here.
        if (ProjectState.getProject() != null) {
            panel.populateTabs();
        }
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent e) {
        getContentPane().removeAll();
        clearLastFocusedComponent();
    }
}
