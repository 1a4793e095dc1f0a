/*
 * Runnable that discards an in-progress table cell edit instead of committing it, and does nothing
 * when no cell is being edited.
 */
package unnamed;

import javax.swing.JTable;

final class CancelEditingTask implements Runnable {
    private JTable table;
    public CancelEditingTask(TableRefreshAction ekt, JTable table) {
      this.table = table;
    }
    
    
    
    @Override
    public final void run() {
      if (table.isEditing()) {
        table.getCellEditor().cancelCellEditing();
      }
    }

    
  
  }
