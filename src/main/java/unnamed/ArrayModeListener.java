/*
 * Switches the add tags dialog between name, 1D array and 2D array modes based on the action
 * command, matched without regard to case.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArrayModeListener implements ActionListener
{

	private AddTagsDialog owner;
	
	ArrayModeListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		String s = e.getActionCommand();
		boolean rowsEditable = true;
		boolean colsEditable = true;
		// The current type selection is saved here and reapplied after selectArrayType runs.
		int i = this.owner.typeList.getSelectedIndex();
		// "Name" disables both size fields, "1D Array" disables only rows, and "2D Array" enables
		// both. Any other command leaves both enabled and does not call selectArrayType.
		if(s.equalsIgnoreCase("Name"))
		{
			AddTagsDialog.selectArrayType(this.owner, 0);
			rowsEditable = false;
			colsEditable = false;
		}
		else if(s.equalsIgnoreCase("1D Array"))
		{
			AddTagsDialog.selectArrayType(this.owner, 1);
			rowsEditable = false;
		}
		else if(s.equalsIgnoreCase("2D Array"))
		{
			AddTagsDialog.selectArrayType(this.owner, 2);
		}
		this.owner.rowsLabel.setEnabled(rowsEditable);
		this.owner.rowsField.setEnabled(rowsEditable);
		this.owner.columnsLabel.setEnabled(colsEditable);
		this.owner.columnsField.setEnabled(colsEditable);
		this.owner.typeList.setSelectedIndex(i);
		this.owner.updateLayout();
		AddTagsDialog.updateCharactersField(this.owner);
	}
	
}
