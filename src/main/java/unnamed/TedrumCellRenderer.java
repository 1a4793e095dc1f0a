package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Visually displayer for the TEDRUM instruction editor tag name data.
 */
public final class TedrumCellRenderer extends DefaultTableCellRenderer {

    private AdcInst_TEDRUM_Editor editor;

    /**
     * Creates the renderer for the given editor.
     */
    public TedrumCellRenderer(AdcInst_TEDRUM_Editor editor) {
        super();
        this.editor = editor;
    }

    /**
     * Setup rendered.
     *
     * @param table JTable requesting the information.
     * @param value Object to be returned.
     * @param isSelected Selected state.
     * @param hasFocus Select state.
     * @param row Row number.
     * @param column Column number.
     * @return Rendered component.
     */
    @Override
    public final java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Called first only to get the label to style.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (AdcInst_TEDRUM_Editor.isCellEnabled(editor, table, row, column) == true) {
            label.setEnabled(true);
            // On this renderer setBackground also sets the unselected background that the final
            // super call applies, so styling must come before it.
            label.setBackground(Color.WHITE);
        } else {
            label.setEnabled(false);
            label.setBackground(ColorPalette.lightGray);
        }

        if (value != null && value instanceof AdcDataOperand) {
            AdcDataOperand op = (AdcDataOperand) value;
            // Operands are shown as their tag name data.
            value = op.getTagNameData();
        }

        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
