package com.renlalio.apps.table;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import unnamed.DataTable;
import unnamed.Span;

/**
 * A DataTable whose last rows are joined into one cell (as the GS drive parameter pages join
 * rows) paints whole.
 */
public class AdcJoinedCellsTableUITest {

    @Test
    public void tableEndingInAJoinedCellPaints() {
        DataTable table = new DataTable();
        table.setModel(new DefaultTableModel(3, 4));
        table.addSpan(new Span(1, 3, 2, 1));
        table.setSize(400, 3 * table.getRowHeight());
        BufferedImage image = new BufferedImage(400, 3 * table.getRowHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        table.paint(g);
        g.dispose();
    }
}
