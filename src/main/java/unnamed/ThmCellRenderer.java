/*
 * Renders table cells for a module view: greyed and disabled when the row's range value passes the
 * view's voltage-range check, white and enabled otherwise.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class ThmCellRenderer extends DefaultTableCellRenderer {
	private AdcModule_P3_08THM_View view;

	public ThmCellRenderer(AdcModule_P3_08THM_View view) {
		this.view = view;
    }

	public final Component getTableCellRendererComponent(JTable table, Object d, boolean sel, boolean focus, int row, int col){
		JLabel ret = (JLabel)super.getTableCellRendererComponent(table, d, sel, focus, row, col);
		// Column 3 of each row must hold a non-null Integer; a null would throw during unboxing.
		int range = (Integer)table.getValueAt(row, 3);
		if (AdcModule_P3_08THM_View.checkVoltageRange(view, range)) {
			ret.setEnabled(false);
			ret.setBackground(ColorPalette.lightGray);
		} else {
			ret.setEnabled(true);
			ret.setBackground(Color.WHITE);
		}
		table.repaint();		
		return super.getTableCellRendererComponent(table, d, sel, focus, row, col);
    }
}
