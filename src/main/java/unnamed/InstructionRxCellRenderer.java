package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class InstructionRxCellRenderer extends DefaultTableCellRenderer
{
    private AdcInst_RX_Editor editor;


    public InstructionRxCellRenderer(AdcInst_RX_Editor editor)
    {
        super();
        this.editor = editor;
    }


    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        // Apply default renderer to component to obtain preconfigured default to customize below
        JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Set enabled state and background color based on whether the column is editable
        if (AdcInst_RX_Editor.isColumnEditable(editor, column))
        {
            label.setEnabled(true);
            // DefaultTableCellRenderer keeps a background set this way as its unselected
            // background, so the colour survives the second call below.
            label.setBackground(Color.WHITE);
        }
        else
        {
            label.setEnabled(false);
            label.setBackground(ColorPalette.lightGray);
        }

        // Extract appropriate label for operand
        if (value != null && value instanceof AdcDataOperand)
        {
            // Operands are displayed by their tag name rather than by the operand object.
            value = ((AdcDataOperand)value).getTagNameData();
        }

        // Customize label for operand TagName
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
