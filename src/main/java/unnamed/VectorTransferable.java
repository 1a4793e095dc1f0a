/*
 * Wraps a Vector for drag and drop under a single row flavor, which every instance shares through
 * a static array. Flavor checks use DataFlavor equality against that one entry, and
 * getTransferData hands back the stored Vector itself for a matching flavor.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

/**
 * Transfer data flavor between drag and drop participants.
 *
 */
public final class VectorTransferable implements Transferable
{
    private static DataFlavor[] flavors = new DataFlavor [1];

    static
    {
        flavors [0] = DataViewRowFlavor.rowFlavor;
    }

    private Vector items;


    public VectorTransferable(Vector v)
    {
        items = v;
    }


    public final DataFlavor[] getTransferDataFlavors()
    {
        // The shared static array is returned, not a copy.
        return flavors;
    }


    public final boolean isDataFlavorSupported(DataFlavor df)
    {
        if (df.equals(flavors [0]))
        {
            return true;
        }

        return false;
    }


    public final Object getTransferData(DataFlavor df)
        throws UnsupportedFlavorException, IOException
    {
        Object       theData = null;

        if (isDataFlavorSupported(df))
        {
            try
            {
                theData = items;
            }
            catch (Exception e)
            {
                throw new IOException(e.getMessage());
            }
        }
        else
        {
            // Any other flavor is refused with the standard exception, as the Transferable
            // contract expects.
            throw new UnsupportedFlavorException(df);
        }

        return theData;
    }
}
