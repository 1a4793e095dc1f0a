/*
 * Limits how many characters the shared LimitedTextField accepts while a table row is edited. Each
 * time editing starts, the row's part number is read from the table's RowTableModel. It is
 * compared with localized part-number texts from the AdcGsConfig resource bundle. A match sets the
 * maximum length to 2 or 1, and then the superclass supplies the editor component.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Table cell editor that limits the entry length by the part number of the row.
 */

public final class ConfigCellEditor extends TextFieldCellEditor
{

    /**
     * Creates a new table cell editor based on the supplied text editor.
     */
    public ConfigCellEditor(DriveConfigPanel dialog, LimitedTextField label)
    {
        super(label);
    }

    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        LimitedTextField text = (LimitedTextField)this.editorComponent;
        RowTableModel dataModel = (RowTableModel)table.getModel();
        ModuleParameterRow rowData = (ModuleParameterRow)dataModel.getRow(row);
        // The same text field is reused for every row. A part number that matches none of the six
        // texts keeps whatever limit an earlier edit set.
        String partNum = rowData.getPartNum();
        if (partNum.equals(ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_01")) || partNum.equals(ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_04")))
        {
            text.setMaxLength(2);
        }
        else if (partNum.equals(ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_05")) || partNum.equals(ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_06"))
                || partNum.equals(ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P2_07")) || partNum.equals(ResourceUtil.getText("apps/uilabels/AdcGsConfig", "P4_02")))
        {
            text.setMaxLength(1);
        }
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
