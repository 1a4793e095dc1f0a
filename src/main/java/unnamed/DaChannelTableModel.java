package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_2_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for the channel table of the P3-08DA-2 module view.
 */

public final class DaChannelTableModel extends DefaultTableModel {
	// Initialize variables
	private Class[] columnClasses = { String.class, Object.class };
	/**
	 * One entry per column, indexed by column. The first column holds read-only String labels and
	 * the second holds editable values of any type.
	 */
	private boolean[] editableColumns = { false, true };

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The owner.
	 * @param data
	 *            Data objects.
	 * @param columnNames
	 *            Column names.
	 */

	public DaChannelTableModel(AdcModule_P3_08DA_2_View parent, Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Returns the fixed class of the given column.
	 */
	@Override
	public final Class getColumnClass(int col) {
		return columnClasses[col];
	}

	/**
	 * Only the second column is editable.
	 */
	@Override
	public final boolean isCellEditable(int row, int col) {
		return editableColumns[col];
	}

}
