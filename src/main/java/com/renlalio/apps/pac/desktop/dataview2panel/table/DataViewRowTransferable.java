/*
 * Carries a vector of DataViewRow objects for Swing data transfer, offering only the row flavor.
 * getTransferData returns the same vector it was given, not a copy.
 */
package com.renlalio.apps.pac.desktop.dataview2panel.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

public class DataViewRowTransferable implements Transferable
{
    /**
     * Shared by all instances and filled once by the static block below.
     */
    private static Vector flavors = new Vector();
    private Vector rows = null;
    
    static
    {
        flavors.add(DataViewRowTransferable$DataViewRowDataFlavor.flavor);
    }

    public DataViewRowTransferable(Vector rows)
    {
        this.rows = rows;
    }
    
    public DataFlavor[] getTransferDataFlavors()
    {
        DataFlavor[] p_flavors = new DataFlavor[flavors.size()];
        // toArray fills the presized array, giving a one-element DataFlavor array.
        p_flavors = (DataFlavor[])flavors.toArray(p_flavors);
        return p_flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        // Matches through Vector.contains, which compares with equals.
        return flavors.contains(flavor);
    }
    
    public Object getTransferData(DataFlavor flavor) 
            throws UnsupportedFlavorException, IOException
    {
        Object result = null;
            
        if (isDataFlavorSupported(flavor))
        {
            try
            {
                result = rows;
            }
            catch (Exception e)
            {
                throw new IOException(e.getMessage());
            }
        }
        else throw new UnsupportedFlavorException(flavor);
        
        return result;
    }
}
