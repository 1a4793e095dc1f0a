/*
 * Keeps a select-all checkbox in a table header in step with a column of ValueControl cells
 * holding Boolean values, and converts columns to and from arrays. installSelectAllHeader must run
 * before updateSelectAllState, because it creates the toggle that updateSelectAllState reads, and
 * it registers the listeners that drive later updates.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.awt.ComponentOrientation;
import java.awt.Window;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public abstract class BooleanColumnTable
	extends ModuleVerifyDialog
{
	protected final void installSelectAllHeader(EditableTable table,
			int editColumn)
	{
		JTableHeader th;
		TableColumnModel tcm = table.getColumnModel();

		selectAllToggle = new StyledCheckBox("All",
				ComponentOrientation.RIGHT_TO_LEFT);
		th = table.getTableHeader();
		TableCellRenderer r = th.getDefaultRenderer();

		// The select-all header always works on column 2.
		int numCols = tcm.getColumnCount();
		for (int i = 0; i < numCols; ++i)
		{
			TableColumn col = tcm.getColumn(i);
			col.setHeaderRenderer(new IconCellRenderer(this, r, 2));
		}

		TableModel tm = table.getModel();
		tm.addTableModelListener(new ChannelSelectionListener(this, 2,
				table));
		th.addMouseListener(new ColumnHeaderSelectListener(this, th,
				2, table));

		// A changed row of -1 skips the range fill and only sets the toggle from the current rows.
		updateSelectAllState(table, -1, 2);
	}

	protected final boolean updateSelectAllState(EditableTable table,
			int changedRow, int editColumn)
	{
		DefaultTableModel tm = (DefaultTableModel) table.getModel();
		Vector rows = tm.getDataVector();

		// Paint selected range.
		if (changedRow >= 0)
		{
			ValueControl vc = (ValueControl) ((Vector) rows.get(changedRow))
					.get(editColumn);
			Object newVal = vc.getValue();
			// Checking a row fills TRUE into every row above it, and clearing a row fills FALSE
			// into every row below it; any other value fills nothing, since start and end are both
			// 0. With 5 rows, checking row 2 sets rows 0 and 1, and clearing row 2 sets rows 3 and
			// 4.
			int start = newVal.equals(Boolean.FALSE) ? changedRow + 1 : 0;
			int end = newVal.equals(Boolean.TRUE) ? changedRow
					: (newVal.equals(Boolean.FALSE) ? rows.size() : 0);
			for (int i = start; i < end; ++i)
			{
				vc = (ValueControl) ((Vector) rows.get(i)).get(editColumn);
				vc.setValue(newVal);
			}
			table.tableChanged(new TableModelEvent(table.getModel(), start,
					end - 1));
		}

		// Fill out the column header.
		boolean selectAll = true;
		boolean allUnused = true;
		Iterator it = rows.iterator();
		Vector row = null;

		while (it.hasNext())
		{
			row = (Vector) it.next();
			ValueControl vc = (ValueControl) row.get(editColumn);
			if (vc.getValue().equals(Boolean.TRUE))
			{
				allUnused = false;
			}
			else
			{
				selectAll = false;
			}
		}

		if (selectAllToggle.isSelected() != selectAll)
		{
			selectAllToggle.setSelected(selectAll);
			table.getTableHeader().repaint();
		}

		if (allUnused == false)
		{
			return true;
		}
		return false;
	}

	protected final void setBooleanColumnFromBytes(EditableTable table,
			int column, byte[] byteVals, int enableIndex)
	{
		ArrayList bools = new ArrayList();
		for (byte b : byteVals)
		{
			// Each zero byte becomes true, and any other byte becomes false.
			bools.add(b == 0);
		}
		ModuleTagDialog.fillColumn(table, 2, bools);
	}

	protected final void setBooleanColumn(EditableTable table, int column,
			Object data)
	{
		if (data == null)
		{
			return;
		}
		ArrayList bools = new ArrayList();
		// data must be an array. Each element is parsed as an int from its string form, and an
		// element that fails to parse is logged and written as 0.
		int size = Array.getLength(data);
		for (int i = 0; i < size; ++i)
		{
			try
			{
				int val = Integer.valueOf(Array.get(data, i).toString());
				bools.add(val);
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
				bools.add(0);
			}
		}
		ModuleVerifyDialog.fillColumn(table, column, bools);
	}

	protected static Object buildColumnArray(EditableTable table, int column,
			Class dataType, int... booleanValues)
	{
		Object out = null;
		Class primitive = null;
		try
		{
			// dataType must be a wrapper class with a TYPE field, such as Integer, so the result
			// is a primitive array with one slot per row; any failure is logged and null is
			// returned.
			primitive = (Class) dataType.getField("TYPE").get(null);
			out = Array.newInstance(primitive, table.getRowCount());
			Vector rows = ((DefaultTableModel) table.getModel())
					.getDataVector();
			int size = rows.size();
			for (int i = 0; i < size; ++i)
			{
				Object val = ((ValueControl) ((Vector) rows.get(i))
						.get(column)).getValue();

				if ((val instanceof Boolean) && booleanValues.length > 1)
				{
					// With at least two booleanValues, TRUE maps to the first and FALSE to the
					// second: Integer.class with 1, 0 turns TRUE into 1. Each value is then
					// rebuilt through the wrapper's String constructor.
					val = ((Boolean) val) ? booleanValues[0] : booleanValues[1];
				}

				Object cVal = dataType.getConstructor(String.class)
						.newInstance(val.toString());
				Array.set(out, i, cVal);
			}
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
			out = null;
		}

		return out;
	}

	StyledCheckBox selectAllToggle;

	public BooleanColumnTable(Window w, AdcModule mod)
	{
		super(w, mod);
	}
}
