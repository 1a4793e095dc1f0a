/*
 * Stand-in for JIDE's commercial com.jidesoft.docking.DockableFrame: a titled panel that a
 * DockingManager docks on a side of the holder window, floats in its own dialog, auto-hides in
 * the side strip or hides. It carries a title bar with hide/auto-hide/float buttons, a content
 * pane, its initial placement and its listeners.
 */
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class DockableFrame extends JPanel {
    /** States, also the values of setInitMode. */
    public static final int STATE_HIDDEN = 1;
    public static final int STATE_FLOATING = 2;
    public static final int STATE_DOCKED = 4;
    public static final int STATE_AUTOHIDE = 8;
    public static final int STATE_AUTOHIDE_SHOWING = 16;

    /** Sides, the values of setInitSide. */
    public static final int SIDE_NORTH = 1;
    public static final int SIDE_SOUTH = 2;
    public static final int SIDE_EAST = 4;
    public static final int SIDE_WEST = 8;
    public static final int SIDE_CENTER = 16;

    /** Title bar buttons, the bits of setAvailableButtons. */
    public static final int BUTTON_CLOSE = 1;
    public static final int BUTTON_AUTOHIDE = 2;
    public static final int BUTTON_FLOATING = 4;
    public static final int BUTTON_MAXIMIZE = 8;

    private final String key;
    private String title;
    private String tabTitle;
    private Icon frameIcon;
    private int initMode = STATE_DOCKED;
    private int initSide = SIDE_SOUTH;
    private int initIndex;
    private int availableButtons = BUTTON_CLOSE | BUTTON_AUTOHIDE | BUTTON_FLOATING | BUTTON_MAXIMIZE;
    private final DockContext context = new DockContext();
    private boolean rearrangable = true;
    private DockingManager dockingManager;
    private Component lastFocusedComponent;
    int state = STATE_HIDDEN;
    int side;
    boolean stateSet;

    private final JPanel titleBar = new JPanel(new BorderLayout());
    private final JLabel titleLabel = new JLabel();
    private final Box buttonBox = Box.createHorizontalBox();
    private final JPanel contentPane = new JPanel(new BorderLayout());

    public DockableFrame(String key) {
        super(new BorderLayout());
        this.key = key;
        this.title = key;
        this.tabTitle = key;
        setName(key);
        titleLabel.setText(key);
        titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        titleBar.setBackground(UIManager.getColor("InternalFrame.inactiveTitleBackground"));
        titleBar.add(titleLabel, BorderLayout.CENTER);
        titleBar.add(buttonBox, BorderLayout.EAST);
        titleBar.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                titleMouse(e);
            }

            public void mouseReleased(MouseEvent e) {
                titleMouse(e);
            }

            public void mouseClicked(MouseEvent e) {
                if (dockingManager != null && SwingUtilities.isLeftMouseButton(e)) {
                    if (e.getClickCount() == 2)
                        dockingManager.doubleClicked(DockableFrame.this);
                    else
                        dockingManager.activateFrame(getKey());
                }
            }
        });
        super.addImpl(titleBar, BorderLayout.NORTH, -1);
        super.addImpl(contentPane, BorderLayout.CENTER, -1);
        updateButtons();
    }

    private void titleMouse(MouseEvent e) {
        if (e.isPopupTrigger() && dockingManager != null)
            dockingManager.showFramePopup(this, e.getComponent(), e.getX(), e.getY());
    }

    /** Components added to the frame itself go to its content pane. */
    protected void addImpl(Component comp, Object constraints, int index) {
        contentPane.add(comp, constraints, index);
    }

    public void setLayout(java.awt.LayoutManager mgr) {
        if (contentPane == null)
            super.setLayout(mgr);
        else
            contentPane.setLayout(mgr);
    }

    public Container getContentPane() {
        return contentPane;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleLabel.setText(title);
        if (dockingManager != null)
            dockingManager.frameTitleChanged(this);
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
        if (dockingManager != null)
            dockingManager.frameTitleChanged(this);
    }

    public Icon getFrameIcon() {
        return frameIcon;
    }

    public void setFrameIcon(Icon icon) {
        this.frameIcon = icon;
        titleLabel.setIcon(icon);
    }

    public int getInitMode() {
        return initMode;
    }

    public void setInitMode(int initMode) {
        this.initMode = initMode;
    }

    public int getInitSide() {
        return initSide;
    }

    public void setInitSide(int initSide) {
        this.initSide = initSide;
    }

    public int getInitIndex() {
        return initIndex;
    }

    public void setInitIndex(int initIndex) {
        this.initIndex = initIndex;
    }

    public int getAvailableButtons() {
        return availableButtons;
    }

    public void setAvailableButtons(int buttons) {
        this.availableButtons = buttons;
        updateButtons();
    }

    public DockContext getContext() {
        return context;
    }

    public void setDockable(boolean dockable) {
        context.setDockable(dockable);
        updateButtons();
    }

    public void setHidable(boolean hidable) {
        context.setHidable(hidable);
        updateButtons();
    }

    /** A frame that is not rearrangable keeps its place: no float or auto-hide button. */
    public void setRearrangable(boolean rearrangable) {
        this.rearrangable = rearrangable;
        updateButtons();
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    public void setDockingManager(DockingManager dockingManager) {
        this.dockingManager = dockingManager;
    }

    public Component getLastFocusedComponent() {
        return lastFocusedComponent;
    }

    public void setLastFocusedComponent(Component c) {
        this.lastFocusedComponent = c;
    }

    public boolean isHidden() {
        return state == STATE_HIDDEN;
    }

    public boolean isDocked() {
        return state == STATE_DOCKED;
    }

    public boolean isFloated() {
        return state == STATE_FLOATING;
    }

    public boolean isAutohide() {
        return state == STATE_AUTOHIDE;
    }

    public boolean isAutohideShowing() {
        return state == STATE_AUTOHIDE_SHOWING;
    }

    void setTitleBarVisible(boolean visible) {
        titleBar.setVisible(visible);
    }

    public void addDockableFrameListener(DockableFrameListener l) {
        listenerList.add(DockableFrameListener.class, l);
    }

    void fireDockableFrameEvent(int id) {
        DockableFrameEvent e = new DockableFrameEvent(this, id);
        DockableFrameListener[] ls = listenerList.getListeners(DockableFrameListener.class);
        for (int i = 0; i < ls.length; i++)
            e.dispatch(ls[i]);
    }

    /** Rebuilds the title bar buttons from the available button bits and the current state. */
    void updateButtons() {
        // The BUTTON_MAXIMIZE bit is kept in availableButtons, but this stub never builds a
        // maximize button, and createDefaultPopup never builds a maximize menu item either. JIDE's
        // real dockable frames can be maximized through the docking manager.
        buttonBox.removeAll();
        if ((availableButtons & BUTTON_FLOATING) != 0 && context.isDockable() && rearrangable)
            buttonBox.add(titleButton(state == STATE_FLOATING ? "\u25A3" : "\u25A1", "Float", 2));
        if ((availableButtons & BUTTON_AUTOHIDE) != 0 && state != STATE_FLOATING && rearrangable)
            buttonBox.add(titleButton(state == STATE_DOCKED ? "\u25C1" : "\u25B7", "Auto-hide", 1));
        if ((availableButtons & BUTTON_CLOSE) != 0 && context.isHidable())
            buttonBox.add(titleButton("\u00D7", "Hide", 0));
        buttonBox.revalidate();
        buttonBox.repaint();
    }

    private JButton titleButton(String text, String tip, final int which) {
        JButton b = new JButton(text);
        b.setToolTipText(tip);
        b.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        b.setFocusable(false);
        b.setContentAreaFilled(false);
        b.addActionListener(e -> {
            if (dockingManager == null)
                return;
            if (which == 0)
                dockingManager.hideFrame(key);
            else if (which == 1)
                dockingManager.toggleAutohide(this);
            else
                dockingManager.toggleFloating(this);
        });
        return b;
    }

    JPopupMenu createDefaultPopup() {
        JPopupMenu menu = new JPopupMenu();
        if ((availableButtons & BUTTON_FLOATING) != 0 && context.isDockable() && rearrangable)
            menu.add(state == STATE_FLOATING ? "Dock" : "Float").addActionListener(e -> dockingManager.toggleFloating(this));
        if ((availableButtons & BUTTON_AUTOHIDE) != 0 && state != STATE_FLOATING && rearrangable)
            menu.add(state == STATE_DOCKED ? "Auto-hide" : "Dock").addActionListener(e -> dockingManager.toggleAutohide(this));
        if ((availableButtons & BUTTON_CLOSE) != 0 && context.isHidable())
            menu.add("Hide").addActionListener(e -> dockingManager.hideFrame(key));
        return menu;
    }
}
