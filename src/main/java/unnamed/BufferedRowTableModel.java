/*
 * Keeps a table model whose rows split at appendIndex into filled rows before it and padding rows
 * after it. Edits, additions, removals and inserts move that boundary. Whenever it comes within
 * two rows of the end, padRows grows the list, either by reflectively calling a registered
 * refresher or by appending five copies of the last row. Sorting reorders only the filled rows and
 * leaves the padding in place after them. The row list is locked while rows are added, removed or
 * inserted.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

public final class BufferedRowTableModel extends RowTableModel {
   /**
    * Index of the first padding row. It starts at -1, and addRow and sortRows use it as a list
    * index, so setAppendIndex has to run before either of them.
    */
   private int appendIndex = -1;
   /**
    * Refresher call used by padRows. On success it must grow the rows itself, because padRows then
    * adds nothing.
    */
   private Method refreshMethod = null;
   private Object refreshTarget = null;
   private Object[] refreshArgs = null;

   /**
    * Passing a null method brings back the default padding with copies of the last row.
    */
   public final void setRefresher(Object target, Method method, Object[] args) {
      this.refreshMethod = method;
      this.refreshTarget = target;
      this.refreshArgs = args;
   }

   public final void setAppendIndex(int index) {
      this.appendIndex = index;
   }

   @Override
   final void sortRows() {
      // A negative sortColumn means no column is chosen, and the rows are left as they are.
      if(this.sortColumn > -1 && this.rows != null) {
         RowTableColumnComparator comparator = new RowTableColumnComparator(this.sortColumn);
         List filledRows;
         (filledRows = this.rows.subList(0, this.appendIndex)).sort(comparator);
         if(!this.ascending) {
            Collections.reverse(filledRows);
         }

         // A new vector is built from the padding tail and the sorted filled rows are put in front
         // of it. For example, [c,a,b,p,p] with appendIndex 3 becomes [a,b,c,p,p].
         this.rows = new Vector(this.rows.subList(this.appendIndex, this.rows.size()));
         this.rows.addAll(0, filledRows);
      }
   }

   // Calls the refresher if one is set; otherwise, or if it fails, pads with copies of the last row
   private void padRows() {
      // If the refresher throws, the error is logged and the code falls through to the same copy
      // padding used when no refresher is set.
      if(this.refreshMethod != null) {
         try {
            this.refreshMethod.invoke(this.refreshTarget, this.refreshArgs);
            return;
         } catch (Exception e) {
            Exception error = e;
            AppLogger.logError(e);
            // Collections.nCopies repeats one reference, so all five new rows are the last row's
            // own object. The call also needs a non-empty list.
            List padding = Collections.nCopies(5, this.rows.get(this.rows.size() - 1));
            this.rows.addAll(padding);
         }
      } else {
         List padding = Collections.nCopies(5, this.rows.get(this.rows.size() - 1));
         this.rows.addAll(padding);
      }
   }

   @Override
   public final void setValueAt(Object value, int row, int column) {
      // Writing at or past the boundary moves it to just after that row. For example, appendIndex
      // 4 and row 6 gives 7; with 9 rows, 7 >= 7 triggers padding.
      if(row >= this.appendIndex) {
         this.appendIndex = row + 1;
      }

      // Padding runs before the write so the list keeps at least two rows past the boundary.
      if(this.appendIndex >= this.rows.size() - 2) {
         this.padRows();
      }

      super.setValueAt(value, row, column);
   }

   @Override
   public final void addRow(Object rowData) {
      if(rowData != null) {
         synchronized(this.rows) {
            // New rows go at the boundary, ahead of the padding, and the boundary then moves past
            // them.
            this.rows.add(this.appendIndex, rowData);
            ++this.appendIndex;
            // This checks equality: padding happens only when exactly two rows are left after the
            // boundary.
            if(this.appendIndex == this.rows.size() - 2) {
               this.padRows();
            }

            this.sortRows();
         }

         // Listeners are told after the lock is released, and only for a non-null row.
         this.fireTableDataChanged();
      }
   }

   @Override
   public final void removeRowAt(int row) {
      synchronized(this.rows) {
         if(row < this.rows.size() && row > -1) {
            this.rows.removeElementAt(row);
            // Removing a filled row shifts the boundary down by one. Removing a padding row leaves
            // it unchanged.
            if(row < this.appendIndex) {
               --this.appendIndex;
            }
            this.fireTableRowsDeleted(row, row);
         }

      }
   }

   @Override
   public final void insertRow(int row, Object rowData) {
      synchronized(this.rows) {
         if(rowData != null && row > -1 && row < this.rows.size()) {
            this.rows.insertElementAt(rowData, row);
            // The boundary moves up for every insert, whether the row lands before or after it.
            ++this.appendIndex;
            // The event arguments are column -1 (TableModelEvent.ALL_COLUMNS) and type 1
            // (TableModelEvent.INSERT), covering the single row inserted.
            TableModelEvent tableEvent = new TableModelEvent(this, row, row, -1, 1);
            this.fireTableChanged(tableEvent);
         }
      }
   }

   @Override
   public final void replaceRow(int row, Object rowData) {
      // Same boundary and padding steps as setValueAt, done before the parent replaces the row.
      if(row >= this.appendIndex) {
         this.appendIndex = row + 1;
      }

      if(this.appendIndex >= this.rows.size() - 2) {
         this.padRows();
      }

      super.replaceRow(row, rowData);
   }
}
