/*
 * References one row of a named data view table through a key and a 1-based row number, displayed
 * as "Row n". apply brings the view window forward and adds the entry, to the series panel in dev
 * mode and to the connection panel otherwise. matches finds the table by the parent's name and
 * substitutes the old tag in the row's first cell. If that changes the text, it writes the text
 * back through the cell's combo box editor. validateTag checks replacement text against that same
 * cell.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public final class TableRowEntry extends TagReference
{
    private String key;
    private int rowNumber;
    
    TableRowEntry(String text, String key, int idx, LabelElement src)
    {
        super(text, src);
        this.key = key;
        // Stored 1-based for display, and table lookups subtract one again. For example, idx 0
        // shows "Row 1" and reads table row 0.
        this.rowNumber = idx + 1;
    }
    
    @Override
    final void refresh()
    {
        // Refresh re-inserts this entry's path under its key with a none channel status.
        insertPath(ChannelStatus.none, key);
    }
    
    @Override
    public final String getDisplayText()
    {
        return "Row "+rowNumber;
    }
    
    @Override
    public final void apply()
    {
        if (SystemSettings.isInDev())
        {
            DataView2Panel panel = (DataView2Panel)DataView2Panel.getInstance();
            panel.showAndActivate();
            DataView2Panel.addSeriesEntry(key, Integer.valueOf(rowNumber));
        }
        else
        {
            ConnectButton mgr = ConnectButton.getInstance();
            mgr.showAndActivate();
            ConnectButton.addEntry(key, Integer.valueOf(rowNumber));
        }
    }
    
    @Override
    public final String validateTag(AdcAbstractTag oldValue)
    {
        ConnectButton.getInstance();
        String key = getParent().toString();
        // The panel is found by matching the parent's text against the panel names. An unknown
        // name gives index -1, and the following get then throws.
        int idx = ConnectButton.getNames().indexOf(key);
        DataViewPanel panel = (DataViewPanel)ConnectButton.getItems().get(idx);
        // Validation uses the text in column 0 of this entry's row.
        return this.validateReplacementText((String)panel.getTableView().getValueAt(rowNumber-1, 0), oldValue);
    }
    
    @Override
    public final boolean matches(AdcAbstractTag oldValue)
    {
        if (SystemSettings.isInDev())
        {
            DataView2Panel.getInstance();
            String docName = getParent().toString();
            // In dev mode the series is looked up but nothing is changed, and the result is always
            // false.
            int idx = DataView2Panel.getLegendNames().indexOf(docName);
            DataView2Panel.getSeriesList().get(idx);
            return false;
        }
        else
        {
            ConnectButton.getInstance();
            String key = getParent().toString();
            int idx = ConnectButton.getNames().indexOf(key);
            DataViewPanel panel = (DataViewPanel)ConnectButton.getItems().get(idx);
            JTable table = panel.getTableView();
            int row = rowNumber-1;
            String text = (String)table.getValueAt(row, 0);
            String newText = this.substituteText(text, oldValue);
            // Only a real change in the text triggers the edit, and the same flag is the return
            // value.
            boolean textChanged = !newText.equals(text);
            
            // push the new text through the cell's combo box editor
            if (textChanged)
        	{
                Object oldObj = table.getValueAt(row, 0);
                // Selecting the cell and starting an edit makes the table install its editor for
                // exactly this cell.
                table.setRowSelectionInterval(row, row);
                table.setColumnSelectionInterval(0, 0);
                table.editCellAt(row, 0);
                
                TableCellEditor tableEditor = table.getCellEditor();
                // Assumes the column editor is a combo box whose editor component is a text field.
                JComboBox newCombo = (JComboBox)tableEditor.getTableCellEditorComponent(table, oldObj, true, row, 0);
                Component editorComp = newCombo.getEditor().getEditorComponent();
                ((JTextField)editorComp).setText(newText);
                // Stopping the edit commits the new text into the table model through the editor.
                tableEditor.stopCellEditing();
        	}
            
            return textChanged;
        }
    }
    
    @Override
    public final int compareTo(Object o)
    {
        TableRowEntry entry = (TableRowEntry)o;
        // Entries order by row number alone.
        return compareAll(new Comparable[] { rowNumber, entry.rowNumber });
    }
}
