/*
 * A left click on header column 4 sets that column in every row to the opposite of the select-all
 * box's current state.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SelectAllHeaderListener extends MouseAdapter {
  private TagTable table;
  
  SelectAllHeaderListener(TagTable tagTable, TableContext context) {
    this.table = tagTable;
  }
  
  public final void mouseClicked(MouseEvent event) {
    if (event.getButton() == MouseEvent.BUTTON1 && this.table.getTableHeader().columnAtPoint(event.getPoint()) == 4) {
      // Any open edit is committed first, so its pending value cannot overwrite the bulk change
      // afterwards.
      if (this.table.isEditing())
        this.table.getCellEditor().stopCellEditing(); 
      TagTable tagTable;
      // If the box is checked, every row is set to false; if unchecked, every row is set to true.
      Boolean selected = !(tagTable = this.table).selectAllBox.isSelected();
      int rowCount = this.table.getRowCount();
      for (int i = 0; i < rowCount; i++)
        this.table.setValueAt(selected, i, 4); 
    } 
  }
}
