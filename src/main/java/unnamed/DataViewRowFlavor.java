/*
 * Drag-and-drop data flavor for TagViewRow objects, shared through the static rowFlavor instance.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;

public final class DataViewRowFlavor extends DataFlavor
{

    public DataViewRowFlavor()
    {
        super(TagViewRow.class, "application/adc-dataview-row-obj");
    }

    public static final DataFlavor rowFlavor = new DataViewRowFlavor();

}
