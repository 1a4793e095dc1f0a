package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer for combo box cells. The table model is kept only so column names can be looked up.
 */
final class ComboCellRenderer extends ColoredCellRenderer
   implements javax.swing.plaf.UIResource, TableCellRenderer {
   private DataViewTable model;
   /**
    * Constructs the table cell renderer for combo box cell editor
    * @param tdv the table model
    */
   public ComboCellRenderer(
      DataViewTable tdv) {
      super();
      model = tdv;
   }

   /**
    * Returns the component used for drawing the cell.  This method is
    * used to configure the renderer appropriately before drawing.
    *
    * @param table  the <code>JTable</code> that is asking the
    *		renderer to draw; can be <code>null</code>
    * @param value  the value of the cell to be rendered.  It is up to
    *		the specific renderer to interpret and draw the value.
    *		For example, if value is
    *		the string "true", it could be rendered as a string or
    *		it could be rendered as a check box that is checked.
    *		<code>null</code> is a valid value
    * @param isSelected  true if the cell is to be rendered with the
    *		selection highlighted; otherwise false
    * @param hasFocus  if true, render cell appropriately.  For
    *		example, put a special border on the cell, if the
    *		cell can be edited, render in the color used to
    *		indicate editing
    * @param row   the row index of the cell being drawn.  When
    *		drawing the header, the value of row is -1
    * @param column  the column index of the cell being drawn
    */
   public final Component getTableCellRendererComponent(JTable table,
                                                  Object value, boolean isSelected,
                                                  boolean hasFocus, int row, int column) {
      // The view column index is passed to getModelColumnName. Swing reuses one renderer component
      // for all cells, so the icon is cleared for every column but Value. That keeps an icon from
      // a Value cell from showing in other columns. Value cells keep whatever icon is already set.
      if (!(ViewColumn.Value.toString()).equals(model.getColumnName(
         column))) {
         setIcon(null);
      }
      return super.getTableCellRendererComponent(table, value, isSelected,
                                                 hasFocus, row, column);
   }
}
