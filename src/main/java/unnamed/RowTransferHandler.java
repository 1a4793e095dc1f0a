/*
 * Handles drag-and-drop and clipboard transfer for a DataTable whose model is a RowTableModel.
 * Exporting packs the selected TagViewRow objects into a VectorTransferable. Importing writes the
 * received rows over the table, starting at the first selected row. A completed move overwrites
 * the source rows with new default rows. When a TagComboBox editor is open, its text selection is
 * cleared on a move and is set to the first dropped tag name on an import.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

public final class RowTransferHandler
    extends TransferHandler
{
    private DataTable table = null;
    private RowTableModel model = null;
    
    /**
     * The list of accepted flavors holds only the row flavor.
     */
    private Vector flavors = new Vector();

    protected RowTransferHandler(DataTable tbl)
    {
        flavors.add(DataViewRowFlavor.rowFlavor);
        table = tbl;
        // The table must use a RowTableModel; otherwise this cast throws during construction.
        model = (RowTableModel)table.getModel();
    }


    public final boolean canImport(final JComponent comp, final DataFlavor[] flavs)
    {
        // Returns true as soon as any offered flavor is in the accepted list; the component
        // argument is not consulted.
        for (int i = 0; i < flavs.length; i++)
        {
            if (flavors.contains(flavs[i]))
            {
                return true;
            }
        }
        return false;
    }

    protected final Transferable createTransferable(final JComponent c)
    {
        int[] rows = table.getSelectedRows();
        Vector vect = new Vector();
        for (int i = 0; i < rows.length; i++)
        {
            // Collects the rows in the order that getSelectedRows returns them.
            vect.add((TagViewRow)model.getRow(rows[i]));
        }
        return new VectorTransferable(vect);
    }
    
    public final int getSourceActions(final JComponent c)
    {
        // Allows both move and copy; only a move later erases the source rows.
        return MOVE | COPY;
    }
    
    protected final void exportDone(final JComponent c, final Transferable t, int action)
    {
        // A copy, or a transfer without the row flavor, leaves the source rows unchanged.
        if ((action == TransferHandler.MOVE) && t.isDataFlavorSupported(DataViewRowFlavor.rowFlavor))
        {
            // replace current row data with default row data to "erase" the source data
            int[] rows = table.getSelectedRows();
            // Creates one default row for each selected row, to be written over it.
            Vector vect = TagViewRow.createRows(rows.length);
            
            // if a combo box editor is open, clear its selected text
            if (table.getEditorComponent() != null)
            {
                if (table.getEditorComponent() instanceof TagComboBox)
                {
                    TagComboBox editor = (TagComboBox)table.getEditorComponent();
                    JTextField field = (JTextField)editor.getEditor().getEditorComponent();                    
                    field.replaceSelection("");
                }
            }
            
            // Each selected row is replaced by the default row at the same position in vect.
            for (int i = 0; i < rows.length; i++)
            {
                model.replaceRow(rows[i], (TagViewRow)vect.elementAt(i));
            }
        }
    }
        
    public final boolean importData(final JComponent c, final Transferable t)
    {
        try
        {
            // Throws for an unsupported flavor; the exception is caught below, so the method
            // returns false.
            Vector values = (Vector)t.getTransferData(DataViewRowFlavor.rowFlavor);
            int[] selIdx = table.getSelectedRows();
            // With no row selected, selIdx[0] throws; the exception is logged and false is
            // returned. Otherwise rows are written one after another, so dropping 3 rows with row
            // 5 selected overwrites rows 5, 6 and 7.
            int row = selIdx[0];
    
            for (int i = 0; i < values.size(); i++)
            {
                TagViewRow dropRow = (TagViewRow)values.elementAt(i);
                model.replaceRow(row, dropRow);
                row++;
                // Only the first dropped row updates an open editor, whose text selection is
                // replaced by that row's tagName.
                if (i == 0)
                {
                    // if editor is still open, set its selection to the value of the table
                    if (table.getEditorComponent() != null)
                    {
                        if (table.getEditorComponent() instanceof TagComboBox)
                        {
                            TagComboBox editor = (TagComboBox)table.getEditorComponent();
                            JTextField field = (JTextField)editor.getEditor().getEditorComponent();
                            field.replaceSelection(dropRow.tagName);                        
                        }
                    }                
                }
            }
            // Reached only after every dropped row has been written.
            return true;
        }
        catch (Exception ex)
        {
            AppLogger.logError(ex);
        }
        return false;
    }

}
