/*
 * Table model for name/value rows: column 0 holds read-only String names, and column 1 holds
 * editable values of any class.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD3P_View;

import javax.swing.table.DefaultTableModel;

public final class Module16TD3PStatusTableModel extends DefaultTableModel
{
   	public Module16TD3PStatusTableModel( AdcModule_P3_16TD3P_View owner, Object names[][], Object label[] )
   	{
		super( names, label );
	}

   	@Override
   	public final Class getColumnClass( int columnIndex )
   	{
   		return columnClasses[columnIndex];
   	}

   	@Override
   	public final boolean isCellEditable( int rowIndex, int columnIndex )
   	{
		return cellEditable[ columnIndex ];
	}

   	/**
   	 * Indexed by column and sized for two columns, as is cellEditable.
   	 */
   	private Class columnClasses[] =
   	{
   		java.lang.String.class, Object.class
   	};
   	private boolean cellEditable[] =
   	{
   		false, true
   	};
}
