/*
 * Stand-in for JIDE's commercial com.jidesoft.action.DockableBarPopupMenuCustomizer: lets the
 * application change the context menu of the tool bar area before it appears.
 */
package com.jidesoft.action;

import java.awt.Component;

import javax.swing.JPopupMenu;

public interface DockableBarPopupMenuCustomizer {
    void customizePopupMenu(JPopupMenu menu, DockableBarManager dockableBarManager, Component selectableComponent);
}
