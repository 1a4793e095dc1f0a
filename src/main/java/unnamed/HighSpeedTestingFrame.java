/*
 * Provides one dockable frame that holds a shared HsoModuleTabbedPane, which is created the first
 * time the frame is built. Showing the frame attaches the pane and reloads its tabs and monitor
 * state. Hiding detaches the pane and resets all tabs, while auto-hiding only resets the tabs.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;

public final class HighSpeedTestingFrame extends AbstractDockFrame {

    /**
     * Both static fields stay null until the first getInstance call; resetPanel and the event
     * handlers dereference panel, so they depend on that call having run.
     */
    private static AbstractDockFrame instance = null;
    private static HsoModuleTabbedPane panel = null;

    /**
     * Returns the shared frame instance, creating it on first use.
     *
     * @return the instance of this frame
     */
    public static synchronized AbstractDockFrame getInstance() {
        if (instance == null) {
            instance = new HighSpeedTestingFrame();
        }
        return instance;
    }

    private HighSpeedTestingFrame() {
        super("HS Testing", "High Speed Module Testing", "HS Module Testing");
        setInitMode(1);
        setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/hs_testing.png")));

        setDockable(false);
        setRearrangable(true);

        // Save the default size ..
        setPreferredSize(new Dimension(725, 360));
        setMinimumSize(new Dimension(725, 360));

        // The null check keeps one pane for the life of the class rather than building a new one
        // on each construction.
        if (panel == null) { panel = new HsoModuleTabbedPane(); }
        panel.setVisible(true);

    }

    public static String getDefaultTitle() {
        return "High Speed Module Testing";
    }

    protected static void resetPanel() {
        panel.deleteSelectedTab();
    }

    @Override
    public final void showAndActivate() {
        super.showAndActivate();
        panel.loadHsoModuleTabs();
        panel.refreshMonitorState();
    }

    @Override
    public final void dockableFrameAutohideShowing(DockableFrameEvent p) {
        super.dockableFrameAutohideShowing(p);
        panel.refreshMonitorState();
    }

    @Override
    public final void dockableFrameAutohidden(DockableFrameEvent p) {
        super.dockableFrameAutohidden(p);
        HsoModuleTabbedPane.resetAllTabs();
    }

    public static BaseAction getDataManager() {
        return HsTestingAction.getInstance();
    }


    @Override
    public final void dockableFrameShown(DockableFrameEvent p) {
        // Clearing first leaves the shared pane as the only child of the content pane each time
        // the frame is shown.
        getContentPane().removeAll();
        getContentPane().add(panel);
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent p) {
        getContentPane().removeAll();
        HsoModuleTabbedPane.resetAllTabs();
    }

}
