/*
 * Lets rows of a DataViewTable be dragged, copied and moved as DataViewRow objects.
 * createTransferable collects the selected rows from the table's model. importData inserts them
 * before the first selected row of the target. After a move, exportDone deletes the selected rows
 * from the source.
 */
package com.renlalio.apps.pac.desktop.dataview2panel.table;

import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import unnamed.AppLogger;
import unnamed.DataViewTable;
import unnamed.DataViewModel;

public class DataViewRowTransferHandler extends TransferHandler
{
    private DataViewTable table;
    private DataViewModel rowModel;
    
    public DataViewRowTransferHandler(DataViewTable table)
    {
        this.table = table;
        // The model is fetched and cast once here, so the handler keeps using that model object.
        rowModel = (DataViewModel)table.getActualModel();
    }
    
    @Override
    protected Transferable createTransferable(JComponent c)
    {
        int[] indices = table.getSelectedRows();
        Vector rows = new Vector();
        
        for (int i = 0; i < indices.length; i++)
        {
            // Each selected index is looked up in rowModel to get the row object to transfer.
            rows.add( rowModel.getRow(indices[i]) );
        }
        
        return new DataViewRowTransferable(rows);
    }

    @Override
    public int getSourceActions(JComponent c)
    {
        return COPY_OR_MOVE;
    }

    @Override
    protected void exportDone(JComponent c, Transferable t, int action)
    {
        if (action == MOVE)
        {
            // Rows are only deleted when the payload is in the row flavor.
            if (t.isDataFlavorSupported(DataViewRowTransferable$DataViewRowDataFlavor.flavor))
            {
                // The selection is read again when the export finishes, not taken from the indices
                // used in createTransferable.
                int[] indices = table.getSelectedRows();
                
                for (int i = 0; i < indices.length; i++)
                {
                    table.deleteRowAt(indices[i]);
                }
            }
        }
    }

    /**
     * Inserts the rows in order before the first selected row. With no selection, indices[0]
     * throws, which is caught and logged. Returns true once the rows are inserted, otherwise
     * false.
     */
    @Override
    public boolean importData(JComponent c, Transferable t)
    {
        try
        {
            // The flavor returns the Vector given to DataViewRowTransferable, so this cast matches
            // what createTransferable built.
            Vector<DataViewRow> rows = (Vector<DataViewRow>)t.getTransferData(DataViewRowTransferable$DataViewRowDataFlavor.flavor);
            int[] indices = table.getSelectedRows();
            int index = indices[0];
            
            for (int i = 0; i < rows.size(); i++)
            {
                DataViewRow row = rows.elementAt(i);
                
                table.insertRow(row, index); 
                
                // Moving the insert point keeps the dropped order: rows A and B dropped at 2 end
                // up at 2 and 3.
                index++;
            }
            
            return true;
        }
        catch (Exception ex)
        {
            // Any failure, such as an unsupported flavor or no selection, is logged and falls
            // through to return false.
            AppLogger.logError(ex);
        }
        
        return false;
    }
}
