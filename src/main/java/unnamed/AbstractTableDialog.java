/*
 * Sets up and maintains a parameter dialog whose table has a fixed number of rows in use.
 * Subclasses call setupTable once to bind the comment panel and parameter field, swap in a
 * LimitedRowTableModel and size the columns. The dialog registers itself as the validator
 * callback, so handle runs whenever the parameter field changes. handle derives a new dataWidth
 * (8, 16 or 32) from the selected tag's data type and resets any rows beyond the new width to
 * getDefaultValue.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Frame;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Base class for instruction dialogs with a table of parameters.
 */
public abstract class AbstractTableDialog extends InstructionDialog
	implements CallbackListener
{

	/**
	 * Rows in use as set by handle; it stays 0 until the first call, so that first call never
	 * resets any rows.
	 */
	int dataWidth;

	public AbstractTableDialog(Frame parent, AdcInstruction model)
	{
		super(parent, model);
	}
	
	protected abstract EditableTable getTable();
	protected abstract Object getDefaultValue();
	
	protected final void setupTable(
		CommentPanel comment,
		ValueBrowserField param,
		TagDataType paramType,
		String commentId,
		EditableTable table,
		TagDataType dataType)
	{
		comment.bindListeners(AbstractTableDialog.this);
		param.setTypedValue(tagLookup, new TagDataTypeMap(paramType));
		param.setName(commentId);
		param.setValidator(this);
		// The existing model supplies only the column headers, and the replacement model starts
		// with 0 rows.
		DefaultTableModel oldModel = (DefaultTableModel)table.getModel();
		Vector<Object> columnNames = new Vector<Object>();
		int len = oldModel.getColumnCount();
		for(int i = 0; i < len; i++)
		{
			columnNames.add(oldModel.getColumnName(i));
		}
		table.setModel(new LimitedRowTableModel(this, columnNames, 0));
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Two value controls passed in order to setItems, a NumberField first and then a tag
		// browser limited to dataType.
		ValueControl[] item =
		{ new NumberField(), new ValueBrowserField(tagLookup, new TagDataTypeMap(dataType)) };
		table.setItems(item);
		TableColumnModel colModel = table.getColumnModel();
		// Splits the summed preferred width 1:4 between the two columns; for a total of 503,
		// column 0 gets 100 and column 1 gets 400, and the remainder is lost.
		int colTotal = 0;
		for(Object c : Collections.list(colModel.getColumns()))
		{
			colTotal += ((TableColumn)c).getPreferredWidth();
		}
		colModel.getColumn(0).setPreferredWidth(colTotal / 5);
		colModel.getColumn(1).setPreferredWidth((colTotal / 5) << 2);
	}

	@Override
	public final void handle(ValueControl sender)
	{
		AdcDataOperand operand = (AdcDataOperand)sender.getValue();
		Object data = (operand != null) ? operand.getData() : null;
		int oldWidth = this.dataWidth;
		// A null operand or non-tag data gives type 0, which falls to the default width of 32.
		int dt = (data instanceof AdcAbstractTag)
			? ((AdcAbstractTag)data).getDataType() : 0;
		switch(dt)
		{
			case 23:
			case 25:
			case 26:
			case 33:
			case 35:
			case 36:
			case 93:
			case 95:
			case 96:
			case 151:
			case 152:
				dataWidth = 16;
				break;
			case 173:
			case 175:
			case 176:
				dataWidth = 8;
				break;
			default:
				dataWidth = 32;
				break;
		}
		EditableTable table = getTable();
		// Ends an open edit first so that the editor's value is not written back over the reset
		// rows.
		if(table.isEditing())
		{
			table.getCellEditor().stopCellEditing();
		}
		// Runs only when the width shrinks; going from 32 to 16 resets column 1 of rows 16 to 31,
		// while growing resets nothing.
		for(int i = dataWidth; i < oldWidth; i++)
		{
			table.setValueAt(getDefaultValue(), i, 1);
		}
		if(dataWidth != oldWidth)
		{
			table.repaint();
		}
	}

}
