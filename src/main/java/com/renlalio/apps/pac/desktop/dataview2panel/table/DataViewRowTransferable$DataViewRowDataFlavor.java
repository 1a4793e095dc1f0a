/*
 * Single shared flavor that marks DataViewRow payloads with a custom MIME type. The private
 * constructor leaves the static instance as the only one.
 */
package com.renlalio.apps.pac.desktop.dataview2panel.table;

import java.awt.datatransfer.DataFlavor;

public class DataViewRowTransferable$DataViewRowDataFlavor extends DataFlavor
{
    public static final DataFlavor flavor = new DataViewRowTransferable$DataViewRowDataFlavor();

    private DataViewRowTransferable$DataViewRowDataFlavor()
    {
        super(com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow.class, "application/adc-dataview-row-obj");
    }
}
