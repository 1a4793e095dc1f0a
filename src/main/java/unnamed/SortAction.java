package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.table.JTableHeader;

/**
 * Unsort action
 */
final class SortAction extends AbstractAction
{
	private JTableHeader header;
	
	/**
	 * Constructor
	 * @param filterColumnChooser SortFilterColumnChooser instance
	 * @param header table header
	 */
	public SortAction(SortFilterColumnChooser filterColumnChooser, JTableHeader header)
	{
		super("Unsort All");
		this.header = header;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		SortableTableModel model;
		// Assumes the table model is a SortableTableModel. The loop goes from getColumnCount() - 1
		// down to 0, inclusive.
		int column = (model = (SortableTableModel)header.getTable().getModel()).getColumnCount() - 1;
        for(; 
        		column >= 0; column--)
            model.unsortColumn(column);

	}
}
