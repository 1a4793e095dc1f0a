/*
 * Edits a table cell through a combo panel whose options depend on the data type of the row being
 * edited. A CellEditorSupport delegate holds the edited value, decides whether a cell is editable
 * and listens to the combo box's actions. getTableCellEditorComponent fills the options first and
 * then seeds the delegate with the cell's current value, so the two must stay in that order.
 * Stopping and cancelling fire their events through the delegate's owner.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Component;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

final class ComboCellEditor extends AbstractCellEditor implements TableCellEditor
{

	SelectableComboPanel comboPanel = new SelectableComboPanel();
	JComponent editorComponent = comboPanel.getComponent();
	final DataViewPanel owner;
        private CellEditorSupport delegate;

	public ComboCellEditor(DataViewPanel owner)
	{
		super();
                this.owner = owner;
                // The delegate is built before it is registered as the combo box's action
                // listener, so selections in the combo reach it from the start.
                this.delegate = new DelegatingValueAdapter(this, owner);
		((JComboBox)comboPanel.getComponent()).addActionListener(this.delegate);
	}

	public final Object getCellEditorValue()
	{
		return this.delegate.getValue();
	}

	public final boolean isCellEditable(EventObject event)
	{
		return this.delegate.hasValue(event);
	}

	public final boolean shouldSelectCell(EventObject event)
	{
		return true;
	}

	/**
	 * Editing always stops when asked; no value is checked or rejected here.
	 */
	public final boolean stopCellEditing()
	{
                CellEditorSupport vh = this.delegate;
                vh.owner.fireEditingStopped();
		return true;
	}

	public final void cancelCellEditing()
	{
                CellEditorSupport support = this.delegate;
                support.owner.fireEditingCanceled();
	}

	public final Component getTableCellEditorComponent(JTable table, Object value,
													   boolean isSelected, int row, int column)
	{
		// The model row is cast to TagViewRow, and column 5 of it is read as an Integer data type
		// code.
		TagViewRow group = (TagViewRow)((RowTableModel)table.getModel()).getRow(row);

		int dataType = ((Integer)group.getValue2(5)).intValue();
		// A row with an empty tag name gets an empty option list.
		if (!"".equals(group.getTagName()))
		{
			// Numeric types other than BCD and 32-bit float get the two vectors returned by the
			// display-format lookup, together with the resource bundle path.
			if (TagUtils.isNumericType(dataType) && !TagUtils.isBcdType(dataType) && !TagUtils.isFloat32Type(dataType))
			{
                    AdcDataType dv = new AdcDataType();
                    Vector[] option = dv.OldGetAvailableDisplayFormats();
                    comboPanel.setOptions("apps/uilabels/AdcTagnameDb", option[0], option[1]);
			}
			else
			{
                   // Any other type gets a single "No Option" entry with the value 1000, which is
                   // selected at once.
                   comboPanel.setOptions(null, Arrays.asList(new String[]{"No Option"}),
																								 Arrays.asList(new Integer[]{new Integer(1000)}));
				comboPanel.selectIndex(0);
			}
			// The cell's current table value is also passed to addOption, after the base list is
			// set.
			comboPanel.addOption(table.getValueAt(row, column));
		}
		else
		{
			// A row with an empty tag name gets empty label and value lists.
			comboPanel.setOptions(null, Arrays.asList(new String[0]), Arrays.asList(new Integer[0]));
		}
   // The value is seeded only after the options are in place.
   this.delegate.setValue(value);
		return editorComponent;
	}
}
