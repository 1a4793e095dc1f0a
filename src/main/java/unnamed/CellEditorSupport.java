/*
 * Backs a combo cell editor: it stores the editor's current value and ends editing on any action
 * or item event from the editor component. hasValue says whether the row an event refers to holds
 * a tag with a non-empty name.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

public class CellEditorSupport implements ActionListener, ItemListener, Serializable {
   private Object value;
   final ComboCellEditor owner;

   protected CellEditorSupport(ComboCellEditor owner) {
      this.owner = owner;
   }

   public Object getValue() {
      return this.value;
   }

   public void setValue(Object value) {
      this.value = value;
   }

   /**
    * Mouse events use the row under the pointer and any other event uses the selected row. The
    * table model has to be a RowTableModel holding TagViewRow rows.
    */
   public final boolean hasValue(EventObject event) {
      int row;
      if(event instanceof MouseEvent) {
         MouseEvent mouseEvent = (MouseEvent)event;
         row = this.owner.owner.tableView.rowAtPoint(mouseEvent.getPoint());
      } else {
         row = this.owner.owner.tableView.getSelectedRow();
      }

      TagViewRow tagRow = (TagViewRow)((RowTableModel)this.owner.owner.tableView.getModel()).getRow(row);
      if(!"".equals(tagRow.getTagName())) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      // Any action or item change commits the edit at once, so choosing an entry finishes editing
      // without a separate confirm step.
      this.owner.stopCellEditing();
   }

   @Override
   public void itemStateChanged(ItemEvent event) {
      this.owner.stopCellEditing();
   }
}
