/*
 * Renders the display-format cells of a data view table using the row's current format rather than
 * the value the table passes in.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.tag.AdcDataType.DisplayFormat;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * DisplayFormatCellRenderer - An override to the base TableCellRenderer that
 * will grab the proper display format for the renderer to show.
 */
final class DisplayFormatCellRenderer extends DefaultTableCellRenderer {
  private DataViewTable parent;

  DisplayFormatCellRenderer(final DataViewTable p) {
    super();
    parent = p;
  }

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Only DisplayFormat values are swapped: the row's current format is read from the
    // DataViewModel at the same row index. Any other value is rendered as given.
    if (value instanceof DisplayFormat) {
      DataViewModel model = (DataViewModel)parent.getActualModel();
      DataViewRow row2 = model.getRow(row);
      Object curn = row2.getCurnDisplayFormat();
      value = curn;
    }
    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  }
}
