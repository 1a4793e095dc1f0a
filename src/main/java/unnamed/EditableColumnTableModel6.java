package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD3P_View;

import javax.swing.table.DefaultTableModel;

/**
 * Only column 1 is editable. A third column would index past the array.
 */
public final class EditableColumnTableModel6 extends DefaultTableModel
{
	public EditableColumnTableModel6( AdcModule_P3_16TD3P_View owner, Object data[][], Object columnLabels[] )
	{
		super( data, columnLabels );
	}

	@Override
	public final boolean isCellEditable( int row, int col )
	{
		return editable[col];
	}

	private boolean editable[] =
	{
		false, true
	};
}
