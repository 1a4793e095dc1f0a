package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04ADS_View;

import javax.swing.table.DefaultTableModel;

/**
 * The keys must not be editable. The values can be replaced.
 * 
 */
public final class Module04ADSPointTableModel
    extends DefaultTableModel
{
    private boolean  editable[] = new boolean[] {false, true};

    /**
     * Call the default constructor.
     */
    public Module04ADSPointTableModel(AdcModule_P3_04ADS_View table, Object data[][], Object names[])
    {
        super(data, names);
    }

    /**
     * Return a flag indicating if a table column is editable.
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only two columns are supported: column 0 is fixed and column 1 is editable. The row is
        // ignored.
        return editable[columnIndex];
    }
} // Module04ADSPointTableModel
