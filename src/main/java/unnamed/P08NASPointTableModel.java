package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08NAS_View;

import javax.swing.table.DefaultTableModel;

/**
	 * Table model in which only the second column is editable.
	 */
	public final class P08NASPointTableModel extends DefaultTableModel
	{
	    /**
	     * The view argument is not used.
	     */
	    public P08NASPointTableModel(AdcModule_P3_08NAS_View view,
            Object[][] defaultData, Object[] columnNames)
        {
            super(defaultData, columnNames);
        }
	    
	    private boolean[] editableFlags = {false, true};

        /* (non-Javadoc)
         * @see javax.swing.table.TableModel#isCellEditable(int, int)
         */
        @Override
        public final boolean isCellEditable(int rowIdx, int colIdx)
        {
            // Only column 1 is editable; a column index above 1 throws
            // ArrayIndexOutOfBoundsException.
            return editableFlags[colIdx];
        }

	}
