/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TreeExpandablePanel: the cell renderer of a
 * HierarchicalTable's first column, drawing an expand/collapse box before the actual renderer.
 */
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TreeExpandablePanel extends JPanel {
    public static final int HANDLE_WIDTH = 14;
    private Component actualRenderer;
    private boolean expandable;
    private boolean expanded;
    private int handleHeight;

    private final JComponent handle = new JComponent() {
        protected void paintComponent(Graphics g) {
            if (!expandable)
                return;
            int x = 2, y = Math.max(0, (handleHeight - 9) / 2);
            g.setColor(Color.white);
            g.fillRect(x, y, 8, 8);
            g.setColor(Color.gray);
            g.drawRect(x, y, 8, 8);
            g.setColor(Color.black);
            g.drawLine(x + 2, y + 4, x + 6, y + 4);
            if (!expanded)
                g.drawLine(x + 4, y + 2, x + 4, y + 6);
        }
    };

    public TreeExpandablePanel() {
        super(new BorderLayout());
        handle.setPreferredSize(new Dimension(HANDLE_WIDTH, 1));
        add(handle, BorderLayout.WEST);
    }

    /** Sets the renderer shown beside the box; handleHeight is the height of the row itself. */
    public void setActualRenderer(Component renderer, boolean expandable, boolean expanded, int handleHeight) {
        if (actualRenderer != null && actualRenderer.getParent() == this)
            remove(actualRenderer);
        this.actualRenderer = renderer;
        this.expandable = expandable;
        this.expanded = expanded;
        this.handleHeight = handleHeight;
        add(renderer, BorderLayout.CENTER);
        setBackground(renderer.getBackground());
        setOpaque(true);
    }

    public Component getActualRenderer() {
        return actualRenderer;
    }
}
