/*
 * Stand-in for JIDE's commercial com.jidesoft.action.CommandMenuBar: the CommandBar that holds
 * the main menus. Menus added to it go into a JMenuBar inside the bar, so they open, track the
 * mouse and take their mnemonics as in any Swing menu bar.
 */
package com.jidesoft.action;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class CommandMenuBar extends CommandBar {
    private final JMenuBar menuBar = new JMenuBar();

    public CommandMenuBar() {
        this("");
    }

    public CommandMenuBar(String title) {
        super(title);
        setBorderPainted(false);
        menuBar.setBorder(BorderFactory.createEmptyBorder());
        menuBar.setOpaque(false);
        super.addImpl(menuBar, null, -1);
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        if (comp instanceof JMenu)
            menuBar.add(comp, constraints, index);
        else
            super.addImpl(comp, constraints, index);
    }
}
