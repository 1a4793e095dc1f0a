/*
 * Turns data view rows into arrays of display strings for printing, one string per column in
 * columnNames order, and serves them read-only through getValue2. fromTable reads a Swing table
 * model whose type and view-as columns hold integer codes. The static block, run once at class
 * load, fills two label maps from which the constructor takes labels for those codes.
 * fromDataViewRows reads DataViewRow objects whose type is already text and whose view-as is a
 * DisplayFormat, so it needs no lookup. Both factories drop rows without a tag name.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.TableModel;

public final class DataViewPrintRow implements ValueStore {
    private static String bundlePath = "apps/uilabels/AdcTagnameDb";
    /**
     * The position of a name here is the cell index used by cells and getValue2, and fromTable
     * assumes the model keeps columns 0 to 6 in this same order.
     */
    private static String columnNames[] = { "Tag Name", "Modbus Address", "Value", "Edit", "Forced", "Data Type", "View As" };
    private static Integer columnWidths[] = { Integer.valueOf(80), Integer.valueOf(80), Integer.valueOf(80), Integer.valueOf(80), Integer.valueOf(80), Integer.valueOf(80), Integer.valueOf(80) };
    /**
     * Maps integer data type codes to localized labels, and -1 to an empty string.
     */
    private static HashMap dataTypeLabels = new HashMap();
    /**
     * Maps integer view-as codes to localized labels, plus 1000 to "No Option".
     */
    private static HashMap displayFormatLabels;
    /**
     * Holds one display string per column, indexed like columnNames.
     */
    private String cells[];

    public static String[] getColumnNames()
    {
        return columnNames;
    }

    public static Integer[] getColumnWidths()
    {
        return columnWidths;
    }

    /**
     * Columns are read from the model, so moving or hiding a table column changes nothing. Rows
     * with an empty name are skipped.
     */
    public static Vector fromTable(DataViewPanel module)
    {
        TableModel table = module.getTableView().getModel();
        Vector data = new Vector();
        int numRows = table.getRowCount();
        for(int j = 0; j < numRows; j++)
        {
            String name = (String)table.getValueAt(j, 0);
            if(name != null && name.toString().length() > 0)
            {
                String addr = (String)table.getValueAt(j, 1);
                Object value = table.getValueAt(j, 2);
                Object editValue = table.getValueAt(j, 3);
                // Column 4 must hold a non-null Boolean, because the constructor unboxes it.
                Boolean forced = (Boolean)table.getValueAt(j, 4);
                // Both codes are resolved through the label maps, and a code missing from its map
                // leaves that cell null.
                Integer newType = (Integer)table.getValueAt(j, 5);
                Integer newDispFmt = (Integer)table.getValueAt(j, 6);
                data.add(new DataViewPrintRow(name, addr, value, editValue, forced, newType, newDispFmt));
            }
        }

        return data;
    }

    public static Vector fromDataViewRows(DataViewEditPanel module)
    {
        Vector rowTags = module.getRowTags();
        Vector data = new Vector();
        Iterator iterator = rowTags.iterator();
        // The loop runs until the iterator is exhausted, skipping null rows and rows with an empty
        // name.
        do
        {
            if(!iterator.hasNext())
                break;
            DataViewRow currentRow = (DataViewRow)iterator.next();
            if(currentRow != null)
            {
                String name = currentRow.getTagName();
                if(name != null && name.toString().length() > 0)
                {
                    // Concatenating with "" turns the numeric start address into text.
                    String addr = currentRow.getModbusStartAddr() + "";
                    AdcDataType value = currentRow.getCurnValue();
                    AdcDataType editValue = currentRow.getEditValue();
                    Boolean forced = Boolean.valueOf(currentRow.isTagForced());
                    String displayDataType = currentRow.getDisplayDataType();
                    AdcDataType.DisplayFormat curnDisplayFormat = currentRow.getCurnDisplayFormat();
                    data.add(new DataViewPrintRow(name, addr, value, editValue, forced, displayDataType, curnDisplayFormat));
                }
            }
        } while(true);
        return data;
    }

    private DataViewPrintRow(String tagName, String addr, Object value, Object editValue, Boolean forced, Integer dataType, Integer viewAs)
    {
        cells = new String[columnNames.length];
        cells[0] = tagName;
        cells[1] = addr;
        // A non-Boolean AdcDataType is formatted with the new-style format converted from the
        // integer viewAs code, and falls back to its default formatting when that conversion
        // returns null. Booleans and other objects use toString, and null gives an empty cell.
        cells[2] = value instanceof AdcDataType && !(value instanceof AdcBoolean) ? (((AdcDataType)value).OldDisplayFormatToNew(viewAs) != null ? ((AdcDataType)value).toFormattedString(((AdcDataType)value).OldDisplayFormatToNew(viewAs)) : ((AdcDataType)value).toFormattedString()) : value != null ? value.toString() : "";
        cells[3] = editValue != null ? editValue.toString() : "";
        cells[4] = forced.booleanValue() ? "Yes" : "No";
        cells[5] = (String)dataTypeLabels.get(dataType);
        cells[6] = (String)displayFormatLabels.get(viewAs);
    }

    private DataViewPrintRow(String tagName, String addr, Object value, Object editValue, Boolean forced, String dataType, AdcDataType.DisplayFormat viewAs)
    {
        cells = new String[columnNames.length];
        cells[0] = tagName;
        cells[1] = addr;
        // A non-null value is cast to AdcDataType and formatted with viewAs, which may itself be
        // null.
        cells[2] = value != null ? ((AdcDataType)value).toFormattedString(viewAs) : "";
        cells[3] = editValue != null ? editValue.toString() : "";
        cells[4] = forced.booleanValue() ? "Yes" : "No";
        cells[5] = dataType;
        cells[6] = viewAs != null ? viewAs.getFormatName() : "";
    }

    @Override
    public Object getValue2(int key)
    {
        // Key is a column index from 0 to 6, and any other index throws
        // ArrayIndexOutOfBoundsException.
        return cells[key];
    }

    @Override
    public void setValue2(Object value, int key)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isSet(int key)
    {
        // Reports false for every key, since cells are filled once in the constructor and never
        // set afterwards.
        return false;
    }

    static 
    {
        // Each table is a pair of parallel vectors, with label keys at index 0 and integer codes
        // at index 1, and entries at the same position belong together.
        Vector dataTypes[] = TagViewUtil.createViewTypeTable();
        int dataTypesSize = dataTypes[0].size();
        for(int j = 0; j < dataTypesSize; j++)
            dataTypeLabels.put((Integer)dataTypes[1].get(j), ResourceUtil.getText(bundlePath, (String)dataTypes[0].get(j)));

        // A row whose type code is -1 prints a blank type cell.
        dataTypeLabels.put(Integer.valueOf(-1), "");
        displayFormatLabels = new HashMap();
        Vector displayFormats[] = AdcDataType.OldGetAvailableDisplayFormats();
        int displayFormatsSize = displayFormats[0].size();
        for(int j = 0; j < displayFormatsSize; j++)
            displayFormatLabels.put((Integer)displayFormats[1].get(j), ResourceUtil.getText(bundlePath, (String)displayFormats[0].get(j)));

        displayFormatLabels.put(Integer.valueOf(1000), "No Option");
    }
}
