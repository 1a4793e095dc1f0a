package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This extension of DefaultTableModel keeps the first column non-editable and
 * allows editing of the other columns only in rows below the owner's limit.
 */
final class LimitedRowTableModel extends DefaultTableModel
{
    private AbstractTableDialog owner;

    LimitedRowTableModel(AbstractTableDialog owner, Vector data, int limit)
    {
        super(data, 0);
        this.owner = owner;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // The limit is read from owner.dataWidth on each call, so changes apply at once; column 0
        // is never editable.
        return columnIndex > 0 && rowIndex < owner.dataWidth;
    }
}
