/*
 * Table cell renderer that shows a data operand by its tag name and any other value unchanged,
 * leaving the drawing to the default label renderer.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class HsModuleOperandCellRenderer
  extends DefaultTableCellRenderer
{
  HsModuleOperandCellRenderer(HsModulePanel panel)
  {
  }

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    Object tagName = value;
    // Other values, null included, pass through so the default renderer formats them as usual.
    if (value instanceof AdcDataOperand)
      tagName = ((AdcDataOperand) value).getTagNameData();

    return super.getTableCellRendererComponent(table, tagName, isSelected, hasFocus, row, column);
  }
}
