/*
 * One row of a tag watch table with seven columns: tag name, Modbus address, value, edit, force,
 * original type and view type. The table reads and writes cells by column index through getValue2
 * and setValue2, and isSet says which cells accept edits. toRows builds rows from saved watch
 * entries and createRows builds blank ones. originalTagName keeps the name held before the last
 * tag-name edit.
 */
package unnamed;

import com.renlalio.common.model.monitor.AdcDataViewDataList.AdcDataViewRow;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcBoolean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class TagViewRow implements ValueStore, Serializable
{
    /**
     * Built once at class load; getColumnNames returns this same array, so a change to it reaches
     * every caller.
     */
    private static String[] columnNames = new String[7];
    static
    {
        columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "TAG_COL");
        columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "MODBUS_COL");
        columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "VALUE_COL");
        columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "EDIT_COL");
        columnNames[4] = "Force";
        columnNames[5] = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ORIG_TYPE_COL");
        columnNames[6] = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "VIEW_TYPE_COL");
    }

    String tagName = "";
    private String modbusAddress = "";
    Object value = null;
    private Object edit = null;
    private Boolean force = null;
    /**
     * Type 0 and view type -1 are what rows made by createRows start with.
     */
    private Integer dataType = new Integer(0);
    private Integer viewType = new Integer(-1);

    /**
     * Field initializers run in order, so this starts as the empty string.
     */
    String originalTagName = tagName;

    protected TagViewRow()
    {}

    protected final String getTagName()
    {
        return tagName;
    }

    protected final String getModbusAddress()
    {
        return modbusAddress;
    }
    
    protected final Object getEdit()
    {
        return edit;
    }

    protected final Boolean getForce()
    {
        return force;
    }

    public final Integer getDataType()
    {
        return dataType;
    }

    protected final Integer getViewType()
    {
        return viewType;
    }

    protected final void setTagName(String newTagName)
    {
        tagName = newTagName;
    }

    protected final void setModbusAddress(String modbusAddress)
    {
        this.modbusAddress = modbusAddress;
    }

    @Override
    public final Object getValue2(int col)
    {
        Object val = null;
        switch (col)
        {
        case 0:
            val = tagName;
            break;
        case 1:
            val = modbusAddress;
            break;
        case 2:
            val = value;
            break;
        case 3:
            // A null edit is shown as an empty string, so the edit column never reads as null.
            val = (edit != null ? edit : new String());
            break;
        case 4:
            val = force;
            break;
        case 5:
            val = dataType;
            break;
        case 6:
            val = viewType;
            break;            
        // Column indexes outside 0 to 6 read as null.
        default:
            break;
        }
        return val;
    }

    @Override
    public final void setValue2(Object value, int col)
    {
        switch (col)
        {
        case 0:
            // Saved before overwriting so the previous name stays available; a null value becomes
            // the text "null".
            originalTagName = tagName;
            tagName = String.valueOf(value);
            break;
        case 1:
            modbusAddress = String.valueOf(value);
            break;
        case 2:
            this.value = value;
            break;
        case 3:
            edit = value;
            break;
        case 4:
        {
            // Booleans and AdcBooleans are normalized to Boolean.TRUE or FALSE; any other non-null
            // type leaves force unchanged.
            if (value == null)
                force = null;
            else if (value instanceof AdcBoolean)
                force = ((AdcBoolean)value).booleanValue() ? Boolean.TRUE : Boolean.FALSE;
            else if (value instanceof Boolean)
                force = (Boolean)value ? Boolean.TRUE : Boolean.FALSE;
            break;
        }
        case 5:
        // A non-Integer is parsed from its text, so "3" becomes 3, and text that is not a whole
        // number throws NumberFormatException.
        dataType = value instanceof Integer ? (Integer)value : new Integer(String.valueOf(value)); 
        break;
        case 6:
            viewType = value instanceof Integer ? (Integer)value : new Integer(String.valueOf(value));
        break;
        default:
            break;
        } 
    }

    protected static Vector toRows(Vector watches)
    {
        Vector rows = new Vector();
        TagViewRow row;
        Iterator it = watches.iterator();
        AdcDataViewRow watch;
        while (it.hasNext())
        {
            // Every element must be an AdcDataViewRow; the value column is left null.
            watch = (AdcDataViewRow)it.next();
            row = new TagViewRow();
            row.tagName = watch.getTagName();
            row.modbusAddress = watch.getModbus();
            row.edit = watch.getEdit();
            row.force = watch.getForce();
            row.dataType = watch.getDataType();
            row.viewType = watch.getViewType();
            // Set equal to the loaded name, so both names match until the tag column is edited.
            row.originalTagName = row.tagName;
            rows.add(row);
        }
        return rows;
    }

    protected static String[] getColumnNames()
    {
        return columnNames;
    }

    protected static Vector createRows(int numberOfRows)
    {
        Vector rows = new Vector();
        TagViewRow row;
        // Zero or a negative count gives an empty vector.
        for (int i = 0; i < numberOfRows; i++)
        {
            row = new TagViewRow();
            rows.add(row);
        }
        return rows;
    }

    @Override
    public final boolean isSet(int col)
    {
        boolean val = false;
        if(col == 0 || col == 6) // Set is always allowed for Tag and View Type.
            val = true;
        else if (col == 3)
        {
            AdcAbstractTag tagValue;
            Object[] resolved;
            // The dictionary is checked before resolving, and resolving runs only for a non-empty
            // name; the first element of the result must be an editable AdcAbstractTag.
            if (tagName != null && tagName.length() > 0 && ProjectState.getTagDictionary() != null 
                && (resolved = TagUtils.resolveTagRef(tagName, false))[0] != null 
                && (tagValue = (AdcAbstractTag)resolved[0]).isValueEditable())
                val = true;            
        }
        else if (col == 4)
		{
			// The force column accepts edits on every row; columns 1, 2 and 5 never do.
			val = true;
		}
        return val;
    }
}
