/*
 * Stand-in for JIDE's commercial com.jidesoft.action.DefaultDockableBarDockableHolder: a JFrame
 * whose content pane holds the rows of dockable bars at the top and the docking area (dockable
 * frames around the workspace) in the center, leaving the south free for a status bar.
 */
package com.jidesoft.action;

import com.jidesoft.docking.DockingManager;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DefaultDockableBarDockableHolder extends JFrame {
    private final DockableBarManager dockableBarManager;
    private final DockingManager dockingManager;

    public DefaultDockableBarDockableHolder() {
        this("");
    }

    public DefaultDockableBarDockableHolder(String title) {
        super(title);
        JPanel barsPanel = new JPanel();
        JPanel dockArea = new JPanel(new BorderLayout());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(barsPanel, BorderLayout.NORTH);
        getContentPane().add(dockArea, BorderLayout.CENTER);
        dockableBarManager = new DockableBarManager(barsPanel);
        dockingManager = new DockingManager(this, dockArea, dockableBarManager);
    }

    public DockableBarManager getDockableBarManager() {
        return dockableBarManager;
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    /** Saves and loads the frame and bar layout together; the docking manager keeps both. */
    public DockingManager getLayoutPersistence() {
        return dockingManager;
    }
}
