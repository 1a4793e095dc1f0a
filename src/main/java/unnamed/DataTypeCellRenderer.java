/*
 * Renders an Integer data-type code as its display name from AdcTag.getDisplayDataType and leaves
 * all other drawing to the default renderer.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for displaying pretty name of ADC tag datatype
 */
final class DataTypeCellRenderer extends DefaultTableCellRenderer {

    DataTypeCellRenderer(TableChangeHandler tableChangeHandler) {}

    DataTypeCellRenderer(TagDefinitionDialog dialog) {}

    @Override
    public final Component getTableCellRendererComponent(
      JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {

      // The value must be a non-null Integer; any other value fails the cast or the unboxing.
      value = AdcTag.getDisplayDataType(((Integer) value).intValue());

      return super.getTableCellRendererComponent(
        table, value, isSelected, hasFocus, row, column);
    }
}
