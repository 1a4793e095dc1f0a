package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This is the custom cell renderer to display the values of the data types
 * in the display format of their row.
 *
 */
public final class FormattedCellRenderer extends DefaultTableCellRenderer {

    //This is the display format type that can be used to get the text for
    //display in this cell:
    private static AdcDataType.DisplayFormat displayFormat = null;

    /**
     * This is the constructor to get all the work done to initialize the
     * instances of this class.
     */
    protected FormattedCellRenderer() {
        super();
    }

    /**
     * Sets up the colors, border and text of this renderer for the given cell.
     */
    public final Component getTableCellRendererComponent(JTable table,
                                                         Object object,
                                                         boolean isSelected,
                                                         boolean hasFocus,
                                                         int row,
                                                         int col) {
        //The first column of the row tells whether the row holds any data:
        Object type = table.getValueAt(row, 0);
        // Selected rows, and rows whose column 0 is null or an empty string, skip the
        // editable-based shading.
        if (isSelected || (null == type) || ("".equals(type))) {
            if (isSelected) {
                //If it is selected then the user is looking for his location
                //and this is more important then anything else:
                super.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                super.setForeground(Color.BLACK);
                super.setBackground(Color.WHITE);
            }
        } else {
            if (!table.isCellEditable(row, col)) {
                //Cells that are not editable are grayed out:
                super.setForeground(Color.BLACK);
                super.setBackground(new Color(235, 235, 235));
            } else {
                //If it is editable use the default coloring scheme:
                super.setForeground(Color.BLACK);
                super.setBackground(Color.WHITE);
            }
        }

        //Focus is handled last so it overrides the colors set above:
        if (hasFocus) {
            this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            //Editable cells get the focus colors:
            if (table.isCellEditable(row, col)) {
                super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                super.setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        } else {
            this.setBorder(new EmptyBorder(0, 0, 0, 0));
        }

        // LabelHolder values replace the text, color and border set above, whatever the row state
        // or focus.
        if (object instanceof LabelHolder) {
            //We will show this even if the cell is disabled:
            this.setText(((LabelHolder) object).text);
            this.setForeground(Color.RED);
            this.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(1, 1, 1, 1), BorderFactory.createLineBorder(Color.red)));
        } else {
            if (col != 3) {
                //Get the item in this row of the table model:
                final TagViewRow r = (TagViewRow) ((RowTableModel) table.getModel()).getRow(row);
                String str = "";
                // Null values render as an empty string. Values other than String or AdcString
                // must be AdcDataType, or the cast below throws.
                if ((null != object) && ((object instanceof String) || (object instanceof AdcString))) {
                    str = object.toString();
                } else if (null != object) {
                    //The text for data types is based on the display format
                    //of the row if it is available:
                    if ((FormattedCellRenderer.displayFormat = ((AdcDataType) object).OldDisplayFormatToNew(r.getViewType())) != null) {
                        str = ((AdcDataType) object).toFormattedString(FormattedCellRenderer.displayFormat);
                    } else {
                        str = ((AdcDataType) object).toFormattedString();
                    }
                }
                this.setText(str);
            } else {
                //Column 3 shows the plain text of the value:
                if (object != null) {
                    this.setText(object.toString());
                } else {
                    this.setText("");
                }
            }
            if (!hasFocus) {
                this.setBorder(null);
            }
        }

        // Returns this single instance, so every cell is painted with the state set in the most
        // recent call.
        return this;
    }

}
