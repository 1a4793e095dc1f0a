/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.CellStyle: colours, font and border that a
 * SortableTable applies to a cell renderer when the table model is a StyleModel.
 */
package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

public class CellStyle {
    private Color background;
    private Color foreground;
    private Font font;
    private Border border;

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public Color getForeground() {
        return foreground;
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Border getBorder() {
        return border;
    }

    public void setBorder(Border border) {
        this.border = border;
    }
}
