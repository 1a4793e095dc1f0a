/*
 * Table model over the given data in which only the second column (index 1) can be edited.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD3P_View;

import javax.swing.table.DefaultTableModel;

public final class Module16TD3PPointTableModel extends DefaultTableModel
{
	public Module16TD3PPointTableModel( AdcModule_P3_16TD3P_View owner, Object data[][], Object columnLabels[] )
	{
		super( data, columnLabels );
	}

	@Override
	public final boolean isCellEditable( int row, int col )
	{
		return editable[col];
	}

	/**
	 * Holds one flag per column, so it covers columns 0 and 1 only.
	 */
	private boolean editable[] =
	{
		false, true
	};
}
