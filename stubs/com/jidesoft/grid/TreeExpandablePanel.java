/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TreeExpandablePanel: wraps the actual cell
 * renderer of a HierarchicalTable row. In the first column it draws an expand/collapse box
 * before the renderer; in an expanded row it keeps the renderer to the row's own height, above
 * the child component.
 */
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;

public class TreeExpandablePanel extends JPanel {
    public static final int HANDLE_WIDTH = 14;
    private Component actualRenderer;
    private boolean handle;
    private boolean expandable;
    private boolean expanded;
    private int rowHeight;

    public TreeExpandablePanel() {
        super(null);
    }

    /**
     * Sets the renderer to show. handle: draw the expand box (first column); rowHeight: height
     * of the row itself, the renderer's height.
     */
    public void setActualRenderer(Component renderer, boolean handle, boolean expandable, boolean expanded,
            int rowHeight) {
        if (actualRenderer != null && actualRenderer.getParent() == this)
            remove(actualRenderer);
        this.actualRenderer = renderer;
        this.handle = handle;
        this.expandable = expandable;
        this.expanded = expanded;
        this.rowHeight = rowHeight;
        add(renderer);
        setBackground(renderer.getBackground());
        setOpaque(true);
    }

    public Component getActualRenderer() {
        return actualRenderer;
    }

    public void doLayout() {
        if (actualRenderer != null) {
            int x = handle ? HANDLE_WIDTH : 0;
            actualRenderer.setBounds(x, 0, getWidth() - x, Math.min(getHeight(), rowHeight));
        }
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!handle || !expandable)
            return;
        int x = 2, y = Math.max(0, (rowHeight - 9) / 2);
        g.setColor(Color.white);
        g.fillRect(x, y, 8, 8);
        g.setColor(Color.gray);
        g.drawRect(x, y, 8, 8);
        g.setColor(Color.black);
        g.drawLine(x + 2, y + 4, x + 6, y + 4);
        if (!expanded)
            g.drawLine(x + 4, y + 2, x + 4, y + 6);
    }
}
