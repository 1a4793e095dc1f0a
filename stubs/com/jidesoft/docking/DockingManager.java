/*
 * Stand-in for JIDE's commercial com.jidesoft.docking.DockingManager: places the DockableFrames
 * of a holder window around its workspace in plain Swing. Docked frames sit in tabbed groups on
 * the north/south/east/west sides (split panes around the workspace), floating frames in their
 * own dialogs, auto-hidden frames behind buttons in a side strip (shown over the window when
 * clicked). Layouts are saved as text in the user preferences or in a file.
 */
package com.jidesoft.docking;

import com.jidesoft.action.DockableBarManager;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * In JIDE, DockingManager is an interface and DefaultDockingManager is the concrete class. In this
 * stub it is a class with its own constructor, built directly on a JFrame, a dock panel and a bar
 * manager.
 */
public class DockingManager {

    /** Called for every tabbed pane the manager creates for a group of docked frames. */
    public interface TabbedPaneCustomizer {
        void customize(JideTabbedPane tabbedPane);
    }

    private final JFrame holder;
    private final JPanel dockArea;
    private final DockableBarManager barManager;
    private final JPanel workspace = new JPanel(new BorderLayout());
    private final JToolBar autohideStrip = new JToolBar(SwingConstants.VERTICAL);
    private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
    private final Map<DockableFrame, JDialog> dialogs = new HashMap<DockableFrame, JDialog>();
    private final Map<DockableFrame, JideTabbedPane> tabGroups = new HashMap<DockableFrame, JideTabbedPane>();
    private final Map<String, DockableFrame> selectedTab = new HashMap<String, DockableFrame>();
    private DockableFrame activeFrame;
    private DockableFrame autohideShowing;
    private boolean loading;

    private int doubleClickAction = 0;
    private boolean resizable = true;
    private boolean showTitleBar = true;
    private TabbedPaneCustomizer tabbedPaneCustomizer;
    private PopupMenuCustomizer popupMenuCustomizer;
    // Drag outline, slide animation, tab dragging and side-pane grouping settings of the
    // original; this stand-in neither drags nor animates frames, it only keeps the values.
    private int outlineMode;
    private boolean sidebarRollover;
    private boolean autohideAllTabs;
    private boolean groupAllowedOnSidePane;
    private int stepDelay;
    private int steps;
    private boolean preserveStateOnDragging;
    private boolean tabReorderAllowed = true;

    public DockingManager(JFrame holder, JPanel dockArea, DockableBarManager barManager) {
        this.holder = holder;
        this.dockArea = dockArea;
        this.barManager = barManager;
        autohideStrip.setFloatable(false);
        relayout();
    }

    public JPanel getWorkspace() {
        return workspace;
    }

    public void addFrame(DockableFrame frame) {
        frame.setDockingManager(this);
        frames.put(frame.getKey(), frame);
        frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_ADDED);
        applyInit(frame);
        relayout();
    }

    public List getAllFrameNames() {
        return new ArrayList<String>(frames.keySet());
    }

    private void applyInit(DockableFrame frame) {
        frame.side = frame.getInitSide();
        int mode = frame.getInitMode();
        if (mode != DockableFrame.STATE_HIDDEN && mode != DockableFrame.STATE_FLOATING
                && mode != DockableFrame.STATE_AUTOHIDE)
            mode = DockableFrame.STATE_DOCKED;
        setState(frame, mode);
    }

    /** Moves a frame to a state and tells its listeners. */
    private void setState(DockableFrame frame, int newState) {
        int old = frame.state;
        boolean first = !frame.stateSet;
        frame.stateSet = true;
        if (old == newState && (!first || newState == DockableFrame.STATE_HIDDEN))
            return;
        if (old == DockableFrame.STATE_FLOATING) {
            JDialog d = dialogs.remove(frame);
            if (d != null) {
                d.getContentPane().remove(frame);
                d.dispose();
            }
        }
        if (old == DockableFrame.STATE_AUTOHIDE_SHOWING && autohideShowing == frame) {
            holder.getLayeredPane().remove(frame);
            holder.getLayeredPane().repaint();
            autohideShowing = null;
        }
        frame.state = newState;
        frame.updateButtons();
        if (old == DockableFrame.STATE_HIDDEN && newState != DockableFrame.STATE_HIDDEN)
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_SHOWN);
        switch (newState) {
        case DockableFrame.STATE_HIDDEN:
            if (activeFrame == frame)
                activeFrame = null;
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_HIDDEN);
            break;
        case DockableFrame.STATE_FLOATING:
            floatFrame(frame);
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_FLOATING);
            break;
        case DockableFrame.STATE_AUTOHIDE:
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_AUTOHIDDEN);
            break;
        case DockableFrame.STATE_AUTOHIDE_SHOWING:
            slideOut(frame);
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_AUTOHIDE_SHOWING);
            break;
        default:
            // a frame that joins a docked group comes to the front of it
            selectedTab.put(groupName(frame), frame);
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_DOCKED);
            break;
        }
    }

    private void floatFrame(final DockableFrame frame) {
        JDialog d = new JDialog(holder, frame.getTitle(), false);
        d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        d.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (frame.getContext().isHidable())
                    hideFrame(frame.getKey());
            }
        });
        d.getContentPane().add(frame, BorderLayout.CENTER);
        frame.setTitleBarVisible(false);
        dialogs.put(frame, d);
        d.pack();
        if (holder.isShowing())
            d.setLocationRelativeTo(holder);
        d.setVisible(true);
    }

    /** Shows an auto-hidden frame over the window, beside the strip (placed by relayout). */
    private void slideOut(DockableFrame frame) {
        if (autohideShowing != null && autohideShowing != frame)
            setState(autohideShowing, DockableFrame.STATE_AUTOHIDE);
        frame.setTitleBarVisible(showTitleBar);
        holder.getLayeredPane().add(frame, JLayeredPane.PALETTE_LAYER);
        autohideShowing = frame;
    }

    private void placeSlideOut() {
        dockArea.validate();
        JLayeredPane lp = holder.getLayeredPane();
        Point p = SwingUtilities.convertPoint(dockArea, autohideStrip.getWidth(), 0, lp);
        Dimension pref = autohideShowing.getPreferredSize();
        autohideShowing.setBounds(new Rectangle(p.x, p.y, Math.max(pref.width, 150), dockArea.getHeight()));
        autohideShowing.revalidate();
        lp.repaint();
    }

    public void showFrame(String key) {
        DockableFrame frame = frames.get(key);
        if (frame == null)
            return;
        JideTabbedPane tabs = tabGroups.get(frame);
        if (tabs != null)
            tabs.setSelectedComponent(frame);
        if (frame.isHidden())
            setState(frame, DockableFrame.STATE_DOCKED);
        else if (frame.isAutohide())
            setState(frame, DockableFrame.STATE_AUTOHIDE_SHOWING);
        selectedTab.put(groupName(frame), frame);
        relayout();
        if (frame.isFloated())
            dialogs.get(frame).toFront();
    }

    public void hideFrame(String key) {
        DockableFrame frame = frames.get(key);
        if (frame == null || !frame.getContext().isHidable())
            return;
        setState(frame, DockableFrame.STATE_HIDDEN);
        relayout();
    }

    public void activateFrame(String key) {
        DockableFrame frame = frames.get(key);
        if (frame == null)
            return;
        if (frame.isHidden() || frame.isAutohide())
            showFrame(key);
        JideTabbedPane tabs = tabGroups.get(frame);
        if (tabs != null)
            tabs.setSelectedComponent(frame);
        if (activeFrame != frame) {
            DockableFrame old = activeFrame;
            activeFrame = frame;
            if (old != null)
                old.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED);
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED);
        }
        Component focus = frame.getLastFocusedComponent();
        if (focus != null && focus.isShowing())
            focus.requestFocusInWindow();
        else
            frame.getContentPane().requestFocusInWindow();
    }

    public void autohideAll() {
        for (DockableFrame frame : frames.values())
            if (frame.isDocked() || frame.isAutohideShowing())
                setState(frame, DockableFrame.STATE_AUTOHIDE);
        relayout();
    }

    void toggleAutohide(DockableFrame frame) {
        setState(frame, frame.isDocked() ? DockableFrame.STATE_AUTOHIDE : DockableFrame.STATE_DOCKED);
        relayout();
    }

    void toggleFloating(DockableFrame frame) {
        if (!frame.getContext().isDockable())
            return;
        setState(frame, frame.isFloated() ? DockableFrame.STATE_DOCKED : DockableFrame.STATE_FLOATING);
        relayout();
    }

    void doubleClicked(DockableFrame frame) {
        // This stub floats or docks the frame for every action value except -1, and it has no
        // maximize. So a value that makes JIDE maximize the frame on double-click still toggles
        // floating here.
        if (doubleClickAction != -1)
            toggleFloating(frame);
    }

    void frameTitleChanged(DockableFrame frame) {
        JideTabbedPane tabs = tabGroups.get(frame);
        if (tabs != null) {
            int i = tabs.indexOfComponent(frame);
            if (i >= 0)
                tabs.setTitleAt(i, frame.getTabTitle());
        }
        JDialog d = dialogs.get(frame);
        if (d != null)
            d.setTitle(frame.getTitle());
    }

    void showFramePopup(DockableFrame frame, Component invoker, int x, int y) {
        JPopupMenu menu = frame.createDefaultPopup();
        if (popupMenuCustomizer != null)
            popupMenuCustomizer.customizePopupMenu(menu, this, frame, false);
        if (menu.getComponentCount() > 0)
            menu.show(invoker, x, y);
    }

    /** Side a docked frame is shown on: north, east, west, or else south. */
    private static int dockSide(DockableFrame frame) {
        return frame.side == DockableFrame.SIDE_NORTH || frame.side == DockableFrame.SIDE_EAST
                || frame.side == DockableFrame.SIDE_WEST ? frame.side : DockableFrame.SIDE_SOUTH;
    }

    private static String groupName(DockableFrame frame) {
        return String.valueOf(dockSide(frame));
    }

    /** Lays the docked frames out again around the workspace and refills the auto-hide strip. */
    private void relayout() {
        if (loading)
            return;
        Map<Integer, List<DockableFrame>> bySide = new HashMap<Integer, List<DockableFrame>>();
        autohideStrip.removeAll();
        List<DockableFrame> ordered = new ArrayList<DockableFrame>(frames.values());
        ordered.sort((a, b) -> Integer.compare(a.getInitIndex(), b.getInitIndex()));
        for (final DockableFrame frame : ordered) {
            if (frame.isDocked()) {
                // a frame the user has resized keeps its size through the new layout
                if (frame.isShowing() && frame.getWidth() > 0 && frame.getHeight() > 0)
                    frame.setPreferredSize(frame.getSize());
                // Every docked frame on one side joins a single list, and wrap turns that list
                // into one tabbed group. Frames that JIDE can split side by side within a side
                // always end up as tabs of each other here.
                bySide.computeIfAbsent(dockSide(frame), s -> new ArrayList<DockableFrame>()).add(frame);
            } else if (frame.isAutohide() || frame.isAutohideShowing()) {
                JButton b = new JButton(frame.getTabTitle(), frame.getFrameIcon());
                b.setFocusable(false);
                b.addActionListener(e -> {
                    setState(frame, frame.isAutohideShowing() ? DockableFrame.STATE_AUTOHIDE
                            : DockableFrame.STATE_AUTOHIDE_SHOWING);
                    relayout();
                });
                autohideStrip.add(b);
            }
        }
        tabGroups.clear();
        Component center = workspace;
        center = wrap(center, bySide.get(DockableFrame.SIDE_NORTH), JSplitPane.VERTICAL_SPLIT, false);
        center = wrap(center, bySide.get(DockableFrame.SIDE_SOUTH), JSplitPane.VERTICAL_SPLIT, true);
        center = wrap(center, bySide.get(DockableFrame.SIDE_EAST), JSplitPane.HORIZONTAL_SPLIT, true);
        center = wrap(center, bySide.get(DockableFrame.SIDE_WEST), JSplitPane.HORIZONTAL_SPLIT, false);
        dockArea.removeAll();
        dockArea.add(center, BorderLayout.CENTER);
        if (autohideStrip.getComponentCount() > 0)
            dockArea.add(autohideStrip, BorderLayout.WEST);
        dockArea.revalidate();
        dockArea.repaint();
        if (autohideShowing != null)
            placeSlideOut();
    }

    private Component wrap(Component center, List<DockableFrame> group, int orientation, boolean after) {
        if (group == null)
            return center;
        Component side;
        if (group.size() == 1) {
            side = group.get(0);
            group.get(0).setTitleBarVisible(showTitleBar);
        } else {
            final JideTabbedPane tabs = new JideTabbedPane();
            DockableFrame selected = selectedTab.get(groupName(group.get(0)));
            for (DockableFrame f : group) {
                f.setTitleBarVisible(showTitleBar);
                tabs.addTab(f.getTabTitle(), f.getFrameIcon(), f);
                tabGroups.put(f, tabs);
            }
            if (selected != null && tabs.indexOfComponent(selected) >= 0)
                tabs.setSelectedComponent(selected);
            if (tabbedPaneCustomizer != null)
                tabbedPaneCustomizer.customize(tabs);
            final DockableFrame[] shownTab = { (DockableFrame) tabs.getSelectedComponent() };
            tabs.addChangeListener(e -> {
                DockableFrame f = (DockableFrame) tabs.getSelectedComponent();
                // a pane the last relayout left behind loses its frames to the new one: no user choice
                if (f == shownTab[0] || !tabGroups.containsValue(tabs))
                    return;
                if (shownTab[0] != null)
                    shownTab[0].fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_TAB_HIDDEN);
                shownTab[0] = f;
                if (f != null) {
                    selectedTab.put(groupName(f), f);
                    f.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_TAB_SHOWN);
                }
            });
            side = tabs;
        }
        JSplitPane split = after ? new JSplitPane(orientation, center, side) : new JSplitPane(orientation, side, center);
        split.setResizeWeight(after ? 1.0 : 0.0);
        split.setContinuousLayout(true);
        split.setEnabled(resizable);
        split.setBorder(null);
        return split;
    }

    // ---- layouts ----

    /** Holds back the relayout until the next load call has applied the layout. */
    public void beginLoadLayoutData() {
        loading = true;
    }

    private static Preferences store() {
        return Preferences.userNodeForPackage(DockingManager.class).node("layouts");
    }

    /** One line per frame (key, state, side, width, height) and per bar (title, visible). */
    private String getLayoutData() {
        StringBuilder sb = new StringBuilder();
        for (DockableFrame f : frames.values()) {
            Dimension d = f.isShowing() ? f.getSize() : f.getPreferredSize();
            int state = f.isAutohideShowing() ? DockableFrame.STATE_AUTOHIDE : f.state;
            sb.append("frame\t").append(f.getKey()).append('\t').append(state).append('\t').append(f.side)
                    .append('\t').append(d.width).append('\t').append(d.height).append('\n');
        }
        if (barManager != null)
            sb.append(barManager.getLayoutData());
        Rectangle b = holder.getBounds();
        sb.append("window\t").append(b.x).append('\t').append(b.y).append('\t').append(b.width).append('\t')
                .append(b.height).append('\n');
        return sb.toString();
    }

    private void setLayoutData(String data) {
        loading = true;
        try {
            for (String line : data.split("\n")) {
                String[] p = line.split("\t");
                if (p.length == 6 && "frame".equals(p[0])) {
                    DockableFrame f = frames.get(p[1]);
                    if (f == null)
                        continue;
                    f.side = Integer.parseInt(p[3]);
                    int w = Integer.parseInt(p[4]), h = Integer.parseInt(p[5]);
                    if (w > 0 && h > 0)
                        f.setPreferredSize(new Dimension(w, h));
                    setState(f, Integer.parseInt(p[2]));
                } else if (p.length == 5 && "window".equals(p[0])) {
                    holder.setBounds(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]),
                            Integer.parseInt(p[4]));
                } else if (barManager != null) {
                    barManager.applyLayoutLine(p);
                }
            }
        } finally {
            loading = false;
        }
        relayout();
    }

    /** Puts every frame back to its initial mode and side. */
    private void resetToDefault() {
        // A window that was never sized gets the screen's work area.
        if (holder.getWidth() <= 1)
            holder.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        loading = true;
        try {
            for (DockableFrame f : frames.values())
                applyInit(f);
        } finally {
            loading = false;
        }
        relayout();
    }

    public void saveLayoutDataAs(String name) {
        store().put(name, getLayoutData());
    }

    public boolean isLayoutAvailable(String name) {
        return store().get(name, null) != null;
    }

    public void loadLayoutDataFrom(String name) {
        String data = store().get(name, null);
        if (data != null)
            setLayoutData(data);
        else
            resetToDefault();
    }

    public void saveLayoutDataToFile(String fileName) {
        try {
            Files.write(new File(fileName).toPath(), getLayoutData().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void loadLayoutDataFromFile(String fileName) {
        File file = new File(fileName);
        String data = null;
        if (file.isFile()) {
            try {
                data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                data = null;
            }
        }
        if (data != null)
            setLayoutData(data);
        else
            resetToDefault();
    }

    // ---- settings ----

    public void setDoubleClickAction(int action) {
        this.doubleClickAction = action;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
        relayout();
    }

    public void setShowTitleBar(boolean show) {
        this.showTitleBar = show;
        relayout();
    }

    public void setTabReorderAllowed(boolean allowed) {
        this.tabReorderAllowed = allowed;
    }

    public void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer) {
        this.tabbedPaneCustomizer = customizer;
        relayout();
    }

    public void setPopupMenuCustomizer(PopupMenuCustomizer customizer) {
        this.popupMenuCustomizer = customizer;
    }

    public void setOutlineMode(int mode) {
        this.outlineMode = mode;
    }

    public void setSidebarRollover(boolean rollover) {
        this.sidebarRollover = rollover;
    }

    public void setAutohideAllTabs(boolean all) {
        this.autohideAllTabs = all;
    }

    public void setGroupAllowedOnSidePane(boolean allowed) {
        this.groupAllowedOnSidePane = allowed;
    }

    public void setStepDelay(int delay) {
        this.stepDelay = delay;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setPreserveStateOnDragging(boolean preserve) {
        this.preserveStateOnDragging = preserve;
    }
}
