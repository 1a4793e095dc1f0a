/*
 * Cell renderer for the view's table that greys out and disables column 4 while the view reports
 * an ohm range, and shows all other cells, and column 4 otherwise, enabled on white.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class P08RtdCellRenderer extends DefaultTableCellRenderer {

    private AdcModule_P3_08RTD_View view;

    public P08RtdCellRenderer(AdcModule_P3_08RTD_View view) {
        super();
        this.view = view;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel comp = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (column == 4 && AdcModule_P3_08RTD_View.isOhmRange(this.view)) {
            comp.setEnabled(false);
            comp.setBackground(ColorPalette.lightGray);
        }
        else {
            // Both properties are reset here because DefaultTableCellRenderer reuses one label for
            // every cell, so the grey would otherwise carry over to other cells.
            comp.setEnabled(true);
            comp.setBackground(Color.WHITE);
        }

        table.repaint();
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
