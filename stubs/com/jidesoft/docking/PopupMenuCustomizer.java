/*
 * Stand-in for JIDE's commercial com.jidesoft.docking.PopupMenuCustomizer: lets the application
 * change the context menu a DockingManager shows for a DockableFrame before it appears.
 */
package com.jidesoft.docking;

import javax.swing.JPopupMenu;

public interface PopupMenuCustomizer {
    void customizePopupMenu(JPopupMenu menu, DockingManager dockingManager, DockableFrame dockableFrame,
            boolean checkBoxPressed);
}
