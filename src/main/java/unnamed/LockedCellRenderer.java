/*
 * Wraps a delegate cell renderer for the data view table. After the delegate builds the component,
 * a non-null value gets its text reformatted with the row's getCurnDisplayFormat(), and in the
 * column named after ViewColumn.Value a lock icon marks rows whose tag is forced.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;

final class LockedCellRenderer extends DelegatingCellRenderer {

    private ImageIcon lockIcon = new ImageIcon(ResourceUtil.loadImage("apps/images/lock_forced.png"));
    private DataViewTable owner;

    public LockedCellRenderer(DataViewTable dataViewTable, int column, JTable jtable) {
        super(column, jtable);
        owner = dataViewTable;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(jtable, obj, isSelected, hasFocus, row, column);
        if (obj != null && (component instanceof ColoredCellRenderer)) {
            // The casts require a DataViewTable whose actual model is a DataViewModel and an
            // AdcDataType value, or they throw ClassCastException.
            DataViewTable dataviewtable = (DataViewTable) jtable;
            DataViewModel model = (DataViewModel) dataviewtable.getActualModel();
            DataViewRow dataviewrow = model.getRow(row);
            ((ColoredCellRenderer) component).setText(((AdcDataType) obj).toFormattedString(dataviewrow.getCurnDisplayFormat()));
            // Boolean.TRUE.equals counts a null forced flag as not forced; every other cell gets a
            // null icon so a reused component keeps no lock from an earlier cell.
            if (ViewColumn.Value.toString().equals(owner.getColumnName(column)) && Boolean.TRUE.equals(dataviewrow.isTagForced()))
                ((ColoredCellRenderer) component).setIcon(lockIcon);
            else
                ((ColoredCellRenderer) component).setIcon(null);
        }
        return component;
    }
}
