package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for the table. Right-aligns the cell text.
 */
public final class TableRightAlignRenderer
  extends DefaultTableCellRenderer
{

  public TableRightAlignRenderer(AdcInst_AR2D_Editor editor)
  {
  }

  /**
   * Return the right-aligned renderer component, rendered with the
   * column index shifted down by one.
   *
   * @param table the table object being edited.
   * @param value the value in the current cell.
   * @param isSelected <code>true</code> if the table cell is highlighted.
   * @param hasFocus <code>true</code> if the table cell has the cursor.
   * @param row the row number of the cell.
   * @param column the column number of the cell.
   * @return the component which will provide the value as rendered text.
   */
  public final Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column)
  {

    // The result of this first call is used only to set the alignment.
    JLabel component = (JLabel)super.getTableCellRendererComponent(table,
                                                                   value,
                                                                   isSelected,
                                                                   hasFocus,
                                                                   row,
                                                                   column);
    // The default renderer returns itself, so this alignment stays on the component the second
    // call returns.
    component.setHorizontalAlignment(SwingConstants.RIGHT);
    return super.getTableCellRendererComponent(table,
                                               value,
                                               isSelected,
                                               hasFocus,
                                               row,
                                               column);

  } // end of getTableCellRendererComponent()

} // end of class TableRightAlignRenderer
