/*
 * Represents one row of a tag name table with four columns (system ID, tag name, start address,
 * last address), plus a used flag at index -1. Rows are built from AdcTag objects or filled by
 * index through setValue2, which converts strings to the field types. Column headers come from a
 * static array of localized labels.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Vector;

/**
 * A row in the tag name table.
 *
 */
public class TagRecord implements ValueStore {
	
    /**
     * Array indexes match getValue2 and setValue2: 0 system ID, 1 tag name, 2 start address, 3
     * last address.
     */
    private static String[] columnNames = new String[4];
    static {
        columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
        columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
        columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
        columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
    }

    /**
     * Only criterion 1 with a non-null desc adds an entry, the trimmed text under TagName; for
     * example (1, " Pump1 ") gives {TagName=Pump1}. Any other input returns an empty map.
     */
    public static HashMap buildFilter(int criterion, Object desc) {
        HashMap filter = new HashMap();
        switch (criterion) {
            case 1:
                if(desc != null) {
                	filter.put("TagName", String.valueOf(desc).trim());	
                }            	
                break;
            default:
        }
        return filter;
    }

    @Override
    public Object getValue2(int index) {
    	Object ret = null;
    	// Indexes outside -1 to 3 return null.
    	switch(index) {
    	case -1:
    		// the row used flag
    		ret = used;
    		break;
    	case 0:
    		ret = systemId;
    		break;
    	case 1:
    		ret = tagName;
    		break;
    	case 2:
    		ret = startAddr;
    		break;
    	case 3:
    		ret = lastAddr;
    		break;
    	}
        return ret;
    }

    @Override
    public void setValue2(Object value, int index) {
    	try {
	    	switch(index) {
	    	case -1:
	    		// the row used flag
	    		if(value instanceof Boolean) {
	    			used = (Boolean)value;
	    		}
	    		else {
	    			// A non-Boolean value becomes true only if its text is "true", ignoring case;
	    			// anything else, including null, gives false.
	    			used = new Boolean(String.valueOf(value));
	    		}
	    		break;
	    	case 0:
	    		systemId = String.valueOf(value);
	    		break;
	    	case 1:
	    		tagName = String.valueOf(value);
	    		break;
	    	case 2:
	    		if(value instanceof Integer) {
	    			startAddr = (Integer)value;
	    		}
	    		else {
	    			// Text that is not an integer, such as "abc" or null, throws
	    			// NumberFormatException; it is logged below, and the field keeps its old
	    			// value.
	    			startAddr = new Integer(String.valueOf(value));
	    		}
	    		break;
	    	case 3:
	    		if(value instanceof Integer) {
	    			lastAddr = (Integer)value;
	    		}
	    		else {
	    			lastAddr = new Integer(String.valueOf(value));
	    		}
	    		break;
	    	}
    	}
    	catch (Exception exc) {
			AppLogger.logError(exc);		
		}
    }

    @Override
    public boolean isSet(int index) {
    	// Reports no column as set, whatever the index.
    	return false;
    }

	public static String[] getColumnNames() {
		return columnNames;
	}
	
	
	public static Vector createList() {
		return new Vector();
	}
	
	
	/**
	 * Converts an AdcTag to a row object for the 
	 * table model.
	 * 
	 * @param tag The tag to convert.
	 * @return The row for the table model.
	 */
	public static Vector fromTags(Vector tags)
	{
		Vector rows = new Vector();
		// Each element must be an AdcTag, or the cast throws ClassCastException; rows keep the
		// input order.
		for (int i = 0; i < tags.size(); i++)
			rows.add(fromTag((AdcTag) tags.get(i)));
		return rows;
	}

	public static TagRecord fromTag(AdcTag tag) {

		TagRecord row = new TagRecord();
		
		row.systemId = tag.getSystemId();
		row.tagName = tag.getTagName();
		row.startAddr = new Integer(tag.getModbusStartAddr());
		row.lastAddr = new Integer(tag.getModbusLastAddr());
		row.used = tag.isUsed();

		return row;
		
	}
	
	/**
	 * These defaults are what a row holds until setValue2 or fromTag fills it.
	 */
	private String systemId = "";
	private String tagName = "";
	private Integer startAddr = new Integer(0);
	private Integer lastAddr = new Integer(0);
	private Boolean used = Boolean.FALSE;

}
