package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TDRUM_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer for the operand table. This class handles drawing the table
 * cells correctly for visual feedback of operand enable state.
 *
 */
public final class TdrumOperandRenderer extends DefaultTableCellRenderer {
    private AdcInst_TDRUM_Editor editor;

    public TdrumOperandRenderer(AdcInst_TDRUM_Editor editor) {
        // Renders operand cells greyed out when the editor reports them disabled.
        super();

        this.editor = editor;
    }
    // end of TdrumOperandRenderer(AdcInst_TDRUM_Editor)

    /**
     * Returns the type-casted render component for the table cell.
     *
     * @param table Table reference
     * @param value The cell value to render
     * @param isSelected Draw selected?
     * @param hasFocus Draw with focus box?
     * @param rowIndex Row of the cell relative to table
     * @param vColIndex Column of the cell relative to table
     * @return The render component
     */
    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
        // Get column component configuration
        //===================================
        JLabel field = (JLabel) super.getTableCellRendererComponent(table, value,
            isSelected, hasFocus, rowIndex, vColIndex);

        // Set component state based on operand enable status
        //===================================================
        if (AdcInst_TDRUM_Editor.isCellEnabled(editor, table, rowIndex, vColIndex)) {
            // DefaultTableCellRenderer.setBackground also records the colour as its unselected
            // background, so it carries into the second super call below.
            field.setEnabled(true);
            field.setBackground(Color.WHITE);
        } else {
            field.setEnabled(false);
            field.setBackground(Color.lightGray);
        }

        // Show the operand's tag name when a value is present.
        //=====================================================
        Object data = value;

        // Non-null values must be AdcDataOperand and are shown as their tag name data. null passes
        // through and renders as empty text.
        if (data != null) {
            data = ((AdcDataOperand) data).getTagNameData();
        }

        // This call returns the same label instance as the first one, now holding the tag name
        // text.
        return (super.getTableCellRendererComponent(table, data, isSelected,
                hasFocus, rowIndex, vColIndex));
    }
    // end of getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)    
}
