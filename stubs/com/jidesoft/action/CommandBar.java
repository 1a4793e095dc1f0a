/*
 * Stand-in for JIDE's commercial com.jidesoft.action.CommandBar: a DockableBar holding command
 * buttons.
 */
package com.jidesoft.action;

public class CommandBar extends DockableBar {
    public CommandBar() {
        super();
    }

    public CommandBar(String title) {
        super(title);
    }
}
