/*
 * Table cell renderer that shows integer cell codes as localized names. The constructor builds a
 * code-to-text map once. Each render looks the cell's Integer up in that map and applies the
 * table's selection or normal colors.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class DataViewFormatCellRenderer extends DefaultTableCellRenderer {

    private HashMap nameMap;

    public DataViewFormatCellRenderer(DataViewPanel dataviewpanel,
            Vector avector[]) {
        nameMap = new HashMap();

        // avector[0] and avector[1] are parallel: entry i of avector[1] becomes the key for the
        // text looked up under entry i of avector[0], and the loop length comes from avector[0].
        for (int i = 0; i < avector[0].size(); i++)
            nameMap.put(avector[1].get(i), ResourceUtil.getText(
                    "apps/uilabels/AdcTagnameDb", (String) avector[0]
                            .get(i)));

        // Code -1 renders as empty text.
        nameMap.put(new Integer(-1), new String());
    }

    @Override
    public final Component getTableCellRendererComponent(JTable jtable,
                                                         Object obj, boolean flag, boolean flag1, int i, int j) {
        // The cell value must be an Integer; a code absent from the map sets null text.
        Integer integer = (Integer) jtable.getValueAt(i, j);
        setText((String) nameMap.get(integer));
        if (flag) {
            super.setForeground(jtable.getSelectionForeground());
            super.setBackground(jtable.getSelectionBackground());
        } else {
            super.setForeground(jtable.getForeground());
            super.setBackground(jtable.getBackground());
        }
        return this;
    }
}
