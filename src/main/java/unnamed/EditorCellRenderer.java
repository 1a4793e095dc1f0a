package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPO_Editor;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer for table of entries.
 * 
 * 
 */
public final class EditorCellRenderer extends DefaultTableCellRenderer {

    /** Name/Value area of panel. */
    private AdcInst_CPO_Editor editor;

    /**
     * Constructor.
     * 
     * @param editor
     *            Name/Value area of panel.
     */
    public EditorCellRenderer(AdcInst_CPO_Editor editor) {
        super();
        this.editor = editor;
    }

    /**
     * Returns default renderer for cell.
     * 
     * @param table
     *            Table associated with cell.
     * @param value
     *            Cell value.
     * @param isSelected
     *            Selection state (true=selected).
     * @param hasFocus
     *            Focus state (true=focused).
     * @param row
     *            Row number of cell.
     * @param column
     *            Column number of cell.
     * @return Default cell renderer.
     */
    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // DefaultTableCellRenderer returns itself, so label is this renderer. The right alignment
        // set on it stays in force for the second call below.
        JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        // Query the editor; the result is not used
        AdcInst_CPO_Editor.access(editor);

        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
