package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;

final class CellEditorStopAndCloseListener implements ActionListener
{

  private InstructionDialog owner;

  CellEditorStopAndCloseListener(InstructionDialog owner)
  {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e)  {

    // If any extra JTables are found that are being edited
    Collection otherTables = owner.getExtraItems();
    // Open editors are stopped first so their pending values reach the table models before
    // validation. Every element must be a JTable.
    if (otherTables != null)
    {

      // Iterate through the extra JTables and stop cell editing
      for (Iterator i = otherTables.iterator(); i.hasNext();)
      {
        JTable table = (JTable)i.next();
        if (table.isEditing())
        {
          table.getCellEditor().stopCellEditing();
        }
      }
    }

    // If its valid then mark the instruction as in use and close the dialog
    OperandTagValidator tv = new OperandTagValidator(this.owner,this.owner.createItems(),this.owner.getItems());
    // checkValues runs only after validate passes. If either fails, the dialog stays open.
    if (tv.validate() && owner.isInputValid())
    {
      this.owner.instruction.inUse(true);
      this.owner.dispose();
    }

  }
}
