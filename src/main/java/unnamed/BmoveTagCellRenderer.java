package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BMOVE_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders an AdcDataOperand by its tag name. The cell is enabled with a white
 * background when the editor's option is selected, otherwise it is disabled
 * with a gray background.
 *
 */
public final class BmoveTagCellRenderer extends DefaultTableCellRenderer {

    /**
     * Reference back to the BMOVE editor.
     */
    private AdcInst_BMOVE_Editor editor;

    /**
     * Custom cell renderer for BMOVE tag table.
     * @param  bmove_editor  reference back to the dialog
     */
    public BmoveTagCellRenderer(final AdcInst_BMOVE_Editor bmove_editor) {
        this.editor = bmove_editor;
    }

    /** {@inheritDoc} */
    @Override
    public Component getTableCellRendererComponent(final JTable table,
            Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        JLabel cell;
        cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        // Checked on every render, so a repaint reflects the current option state.
        if (editor.enableOption.isSelected()) {
            cell.setEnabled(true);
            cell.setBackground(Color.WHITE);
        } else {
            cell.setEnabled(false);
            cell.setBackground(ColorPalette.lightGray);
        }

        // Render the data even if disabled
        if (value != null
                && value instanceof AdcDataOperand) {
            value = ((AdcDataOperand) value).getTagNameData();
        }

        return super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
    }
}
