/*
 * Draws cells of the CPI editor's table right-aligned and, on every cell render, has the editor
 * update its state through AdcInst_CPI_Editor.updateState.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPI_Editor;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class CpiCellRenderer extends DefaultTableCellRenderer {
    private AdcInst_CPI_Editor editor;

    public CpiCellRenderer(AdcInst_CPI_Editor editor) {
        super();

        this.editor = editor;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ((JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)).setHorizontalAlignment(SwingConstants.RIGHT);
        // Runs on every cell render.
        AdcInst_CPI_Editor.updateState(editor);
        // DefaultTableCellRenderer returns the same label each time, so this second call keeps the
        // right alignment and fills the label again after the editor update.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
