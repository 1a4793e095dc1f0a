/*
 * Builds and runs the application's single main window. The constructor adds the toolbars, the
 * status bar and the dockable frames, then applies the current layout-lock state. Lock and
 * desktop-mode actions report changes through propertyChange, which either fixes or frees the bars
 * and frames, or hides them and restores them from a layout saved as "NormalLayout". The
 * constructor is private, so code gets the window only through getInstance and can then load a
 * saved or default layout and refresh the title from a project.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.jidesoft.action.DefaultDockableBarDockableHolder;
import com.jidesoft.action.DockableBar;
import com.jidesoft.action.DockableBarManager;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.status.MemoryStatusBarItem;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDesktopPane;
import javax.swing.ToolTipManager;

public final class MainFrame
extends DefaultDockableBarDockableHolder
implements PropertyChangeListener {

    /**
     * The lazily created window that every getInstance caller shares.
     */
    private static MainFrame instance;
    /**
     * The desktop pane placed in the centre of the docking workspace; it is public, so other code
     * can reach it directly.
     */
    public TaskDesktopPane workspace;

    /**
     * The constructor registers this listener with ListenerRegistry under 11.
     */
    private RegistryChangeHandler dockListener = new ProjectStateListener(this);

    /**
     * Synchronized so that two threads calling at once cannot build two windows; the first call
     * runs the whole constructor.
     */
    public static synchronized MainFrame getInstance() {
        if (instance == null) {
            instance = new MainFrame();
        }
        return instance;
    }

    private MainFrame() {
        //set the title of the main frame
        setTitle(VersionInfo.getVersionName() + " " + VersionInfo.getFullVersionString());
        setIconImage(ResourceUtil.loadImage("apps/images/desktopandtitletaskbar_16x16.gif"));
        addWindowListener(FrameCloseHandler.INSTANCE);
        // The frame does nothing on close by itself, so only the window listener added above can
        // react to a close request.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // allow long tooltips to stay visible for several seconds
        ToolTipManager.sharedInstance().setInitialDelay(200);
        ToolTipManager.sharedInstance().setDismissDelay(7000);

        FrameCloseHandler.registerFrame(this);
        WindowUtils.setMainFrame(this);

        //initialize the dockable bars
        workspace = new TaskDesktopPane();
        getDockableBarManager().setDockableBarPopupMenuCustomizer(
                new DockableBarMenuCustomizer(this));
        // The second argument becomes each bar's init index through addBar.
        addBar(new MainMenuBar(), 1);
        addBar(new MainToolbar(), 2);
        addBar(new LayoutToolbar(), 2);
        addBar(new CompileTransferToolbar(), 2);
        addBar(new PacToolbar(), 2);
        addBar(new DebugToolbar(), 3);
        addBar(new SetupToolbar(), 5);
        addBar(new ProgramToolbar(), 5);
        addBar(new MonitorToolbar(), 5);

        // Add in the application status bar
        AppStatusBar appStatusBar = AppStatusBar.getInstance();
        // The memory indicator here, and several frames below, are added only when
        // SystemSettings.isInDev() returns true.
        if (SystemSettings.isInDev())
            appStatusBar.add(new MemoryStatusBarItem(), "flexible");

        this.add(appStatusBar, BorderLayout.SOUTH);

        // Register for property change on the layout lock action so we can
        // make the dockable bars and docking frames fixed or not
        // also register for property change on the desktop mode action
        LockLayoutAction.getInstance().addPropertyChangeListener(this);
        // Both actions notify propertyChange, which tells them apart by their source class.
        DesktopToggleAction.getInstance().addPropertyChangeListener(this);

        ListenerRegistry.addListener(11,
                dockListener);

        //initialize dockable frams
        MainFrame parent = this;
        DockingManager dm = getDockingManager();
        dm.setDoubleClickAction(-1);
        dm.setResizable(true);
        dm.setShowTitleBar(true);
        dm.setOutlineMode(2);
        dm.setSidebarRollover(false);
        dm.setAutohideAllTabs(false);
        dm.setGroupAllowedOnSidePane(false);
        dm.setStepDelay(10);
        dm.setSteps(10);
        dm.setTabbedPaneCustomizer(new TabPlacementCustomizer(parent));
        dm.setPopupMenuCustomizer(new DockingMenuCustomizer(parent));
        getDockingManager().addFrame(FindReplaceFrame.getInstance());
        getDockingManager().addFrame(ApplicationToolsFrame.getInstance());
        getDockingManager().addFrame(TaskManagementFrame.getInstance());
        getDockingManager().addFrame(InstructionsFrame.getInstance());
        getDockingManager().addFrame(HardwareConfigFrame.getInstance());
        getDockingManager().addFrame(IoOverviewFrame.getInstance());
        // Exactly one of DataView2Panel and ConnectButton is added, chosen by isInDev.
        if (SystemSettings.isInDev())
            getDockingManager()
                    .addFrame(DataView2Panel.getInstance());
        else
            getDockingManager().addFrame(ConnectButton.getInstance());
        getDockingManager().addFrame(UserAccountsFrame.getInstance());
        getDockingManager().addFrame(ErrorHistoryFrame.getInstance());
        getDockingManager().addFrame(EventHistoryFrame.getInstance());
        getDockingManager().addFrame(BitHistogramFrame.getInstance());
        getDockingManager().addFrame(WordHistogramWindow.getInstance());
        getDockingManager().addFrame(DataLoggerFrame.getInstance());
        getDockingManager().addFrame(PacClockFrame.getInstance());
        getDockingManager().addFrame(RungCommentsFrame.getInstance());
        getDockingManager().addFrame(TagDatabasePanel.getInstance());
        if (SystemSettings.isInDev())
            getDockingManager().addFrame(OldTagDbFrame.getInstance());
        getDockingManager().addFrame(PidTuningFrame.getInstance());

        if (SystemSettings.isShowIntest() == true)
            getDockingManager()
                    .addFrame(HighSpeedTestingFrame.getInstance());
        if (SystemSettings.isInDev()) {
            getDockingManager().addFrame(FunctionsFrame.getInstance());
            getDockingManager().addFrame(LibraryFrame.getInstance());
        }

        // set up the desktop
        getDockingManager().getWorkspace().setLayout(new BorderLayout());
        workspace.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);
        getDockingManager().getWorkspace().add(workspace, BorderLayout.CENTER);
        // Property changes arrive only on later toggles, so the lock state in force at startup is
        // applied once here, after all bars and frames are added.
        setLayoutLocked(LockLayoutAction.getInstance().isLocked());
    }

    private void addBar(DockableBar bar, int init) {
        bar.setInitIndex(init);
        getDockableBarManager().addDockableBar(bar);
    }

    public final void loadDefaultLayout() {
        // Loads the fixed "defaultLayout3" layout file with no availability check, unlike
        // loadSavedLayout.
        getLayoutPersistence().loadLayoutDataFromFile("defaultLayout3");
    }

    /**
     * Returns true only when the "adcp3k" layout exists and loads without a RuntimeException; a
     * thrown exception is printed and reported as false.
     */
    public final boolean loadSavedLayout() {
        boolean result = false;
        try {
            if (getLayoutPersistence().isLayoutAvailable("adcp3k")) {
                getLayoutPersistence().loadLayoutDataFrom("adcp3k");
                result = true;
            }
        } catch (RuntimeException t) {
            t.printStackTrace();
        }
        return result;
    }

    public final void updateTitle(AdcProject currentPrj) {
        StringBuffer title = new StringBuffer();
        // With a null project, an empty string goes to buildTitle.
        if (currentPrj != null) {
            title.append(currentPrj.getFileName());
        }
        setTitle(WindowUtils.buildTitle(title.toString()));
    }

    private void setLayoutLocked(boolean lockLayout) {
        // true lets the toolbars and docking frames be rearranged, false fixes them
        DockableBarManager dbm = getDockableBarManager();
        dbm.setRearrangable(lockLayout);
        dbm.setFloatable(lockLayout);
        dbm.setHidable(lockLayout);
        DockingManager dm = getDockingManager();
        // Unlike the other settings, this one receives the inverse, so a true argument turns off
        // state preservation while dragging.
        dm.setPreserveStateOnDragging(!lockLayout);
        dm.setTabReorderAllowed(lockLayout);
    }

    /**
     * Matches the event source by exact class, so subclasses of either action are ignored, and
     * only "selected" changes are acted on.
     */
    public final void propertyChange(PropertyChangeEvent e) {
        Class sourceClass= e.getSource().getClass();
        String propName = e.getPropertyName();
        if (sourceClass == LockLayoutAction.class) {
            if ("selected".equals(propName)) {
                // The new value must be a Boolean; any other type throws ClassCastException here.
                setLayoutLocked(((Boolean) e.getNewValue()).booleanValue());
            }
        } else if (sourceClass == DesktopToggleAction.class) {
            if ("selected".equals(propName)) {
                boolean newValue = ((Boolean) e.getNewValue()).booleanValue();
                if (newValue) {
                    // Saving before autohideAll keeps the visible arrangement, so turning desktop
                    // mode off later can bring it back.
                    getDockingManager().saveLayoutDataAs("NormalLayout");
                    getDockingManager().autohideAll();
                } else {
                    // If no "NormalLayout" was ever saved, switching off leaves the frames as they
                    // are.
                    if (getDockingManager().isLayoutAvailable("NormalLayout")) {
                        getDockingManager().loadLayoutDataFrom("NormalLayout");
                    }
                }
            }
        }
    }
}
