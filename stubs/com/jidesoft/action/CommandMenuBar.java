/*
 * Stand-in for JIDE's commercial com.jidesoft.action.CommandMenuBar: the CommandBar that holds
 * the main menus (JideMenu opens as a top-level menu inside a tool bar).
 */
package com.jidesoft.action;

public class CommandMenuBar extends CommandBar {
    public CommandMenuBar() {
        super();
    }

    public CommandMenuBar(String title) {
        super(title);
        setBorderPainted(false);
    }
}
