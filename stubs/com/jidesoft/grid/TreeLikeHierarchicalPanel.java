/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TreeLikeHierarchicalPanel: holds the child
 * component of an expanded HierarchicalTable row, indented and joined to its row by a tree line.
 */
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TreeLikeHierarchicalPanel extends JPanel {
    public TreeLikeHierarchicalPanel(Component child) {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(0, TreeExpandablePanel.HANDLE_WIDTH + 6, 4, 0));
        add(child, BorderLayout.CENTER);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int x = 6;
        g.setColor(Color.gray);
        g.drawLine(x, 0, x, 10);
        g.drawLine(x, 10, TreeExpandablePanel.HANDLE_WIDTH + 4, 10);
    }
}
