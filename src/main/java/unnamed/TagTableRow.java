/*
 * Holds one row of the tag table: system id, name, retentive flag, localized data type label,
 * Modbus start and last address, and a used flag. A static block builds the six column headers and
 * their value classes, and getValue2/setValue2 map column indexes onto the fields. Index -1 is
 * reserved for the used flag, which has no header. fromTag fills a row from a tag, and
 * createElementRows expands a one- or two-dimensional array tag into one row per element with
 * consecutive Modbus address spans.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcModbusAddress;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;

/**
 * TagTableRow is a data struct class that stores all the code generation data
 * needed for each row in the tagname table.  Basically represents each tag and
 * all its array elements in one place.
 */
public final class TagTableRow implements ValueStore {
    /**
     * Header texts use the same column numbers as getValue2 and setValue2. The static block fills
     * them out of order, but index 3 is still the system id.
     */
    private static String[] columnNames;
    private static Class[] columnClasses;
    
    static {
        columnNames = new String[6];
		columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID"); 
        columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "USER_TAGNAME");
        columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "RENTENTIVE");
        columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "DATA_TYPE");
        columnNames[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
			"START_ADDR");
        columnNames[5] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
            "LAST_ADDR");
        // Classes run parallel to the headers: column 1 is Boolean for the retentive flag, columns
        // 4 and 5 are Integer addresses, and the rest are String.
        columnClasses = new Class[columnNames.length];
        columnClasses[0] = String.class;
        columnClasses[1] = Boolean.class;
		columnClasses[2] = String.class;
		columnClasses[3] = String.class;
		columnClasses[4] = Integer.class;
		columnClasses[5] = Integer.class;
    }
    
    //whether the tag is used
    private Boolean used;
    private String systemId;
    private String tagName;
	private Boolean retentive;  //true - retentive, false - non-retentive
	private String dataType;
    private Integer startAddress;
	private Integer lastAddress;
    
	/**
	 * Every field starts non-null, with empty strings, zero addresses and both flags false. A
	 * fresh row therefore never returns null for columns -1 to 5.
	 */
	public TagTableRow() 
	{
        systemId = "";
        tagName = "";
		retentive = Boolean.FALSE;
        dataType = "";
        startAddress = new Integer(0);
        lastAddress = new Integer(0);
        used = Boolean.FALSE;
    }

	/**
	 * Maps a numeric data type code to its localized label; a code without a case yields an empty
	 * string rather than null.
	 */
	private static String dataTypeName(int type) {
        String dataTypeName = "";
        switch (type) {
          case 10:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BOOLEAN");
            break;
          case 20:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SIGNED_INT_16");
            break;
          case 30:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNSIGNED_INT_16");
            break;
          case 40:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SIGNED_INT_32");
            break;
          case 50:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNSIGNED_INT_32");
            break;
          case 60:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FLOAT_32");
            break;
		  case 80:
            dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "HEX_32");
            break;
          case 90: 
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD_16");
            break;
          case 100:
		    dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "BCD_32");
            break;
          case 110: 
            dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STRING");
            break;
          case 120:
            dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_1D");
            break;
          case 130: 
            dataTypeName = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_2D");
            break;
          default:
        }
        return dataTypeName;
    }
    
	/**
	 * The display text is just the tag name, so element rows show the name with its index suffix.
	 */
	public final String toString()
	{
		return tagName;
	}
	
	
	/**
	 * Copies the tag's fields into a new row, converting the data type code to its label and
	 * wrapping the Modbus addresses as Integers.
	 */
	public static TagTableRow fromTag(AdcTag tag) {
	  TagTableRow ctr = new TagTableRow();
      ctr.systemId = tag.getSystemId();
      ctr.tagName = tag.getTagName();
	  ctr.retentive = tag.getRetentiveMode();
      ctr.dataType = dataTypeName(tag.getDataType());
      ctr.startAddress = new Integer(tag.getModbusStartAddr());
      ctr.lastAddress = new Integer(tag.getModbusLastAddr());
      ctr.used = tag.isUsed();
      createElementRows(tag);
      return ctr;
    }


    /**
     * Creates a TagTableRow array with one row for each element of an
     * array tag, including its modbus address range.
	 */
	private static TagTableRow[] createElementRows(AdcTag aTag) {
	  // The project's Modbus address option gives the number of addresses each element type
	  // occupies, and that size spaces the element rows apart.
	  AdcProject proj = ProjectState.getProject();
      AdcModbusAddress modbusAddr = proj.getModbusAddrOption();
      
      AdcDataType tagData = aTag.getInitValue();
      //Default
      TagTableRow[] elements = new TagTableRow[0];
      // Anything other than a 1D or 2D array keeps the empty default array, so a scalar tag
      // produces no element rows.
      if(tagData instanceof AdcArray1D) {
        elements = new TagTableRow[((AdcArray1D)tagData).getCols()];
        
        //cache the base type
        String baseType = "";
        int baseElementDataType = 0;
        // The element type comes from the first value only and is applied to every element. With
        // zero columns no value is read, and the type label stays empty.
        if(elements.length > 0) {
          AdcDataType firstVal = (AdcDataType)((AdcArray1D)tagData)
              .getValue().get(0);
          baseElementDataType = TagUtils.getDataTypeCode(firstVal);
          baseType = dataTypeName(baseElementDataType);
        }
        for(int i=0; i<elements.length; i++) {
          elements[i] = new TagTableRow();
          elements[i].systemId = aTag.getSystemId();
          // Element names get a 1-based index; for example, tag MOTOR at i=0 becomes "MOTOR (1)".
          elements[i].tagName = aTag.getTagName() + 
              " (" + String.valueOf(i + 1) + ")";
          elements[i].dataType = baseType;
          elements[i].retentive = aTag.getRetentiveMode();
          // Addresses are computed only when the tag has a positive start address; otherwise
          // elements keep the constructor's zeros. Example: start 400, element size 2, i=3 gives
          // start 406 and last 407.
          if(aTag.getModbusStartAddr() > 0) {
            //modbus address
            int startAddr = aTag.getModbusStartAddr() + 
                (i * modbusAddr.getAddressSize(baseElementDataType));
              elements[i].startAddress = new Integer(startAddr);
            elements[i].lastAddress = new Integer(
                elements[i].startAddress.intValue() +
                	modbusAddr.getAddressSize(baseElementDataType) - 1);
          }
          elements[i].used = aTag.isUsed();
        }
      }
      else if (tagData instanceof AdcArray2D){
        int rows = ((AdcArray2D)tagData).getRows();
        int cols = ((AdcArray2D)tagData).getCols();
        // Elements are stored row-major in one flat array.
        elements = new TagTableRow[rows * cols];
        
        String baseType = "";
        int baseElementDataType = 0;
        ArrayList firstRow = (ArrayList)((AdcArray2D)tagData)
            .getValue().get(0);
        if(firstRow.size() > 0) {
          AdcDataType firstVal = (AdcDataType)firstRow.get(0);
          baseElementDataType = TagUtils.getDataTypeCode(firstVal);
          baseType = dataTypeName(baseElementDataType);
        }
        int rowNum, colNum, index;
        for(int i=0; i<rows; i++) {
          for(int j=0; j<cols; j++) {
            rowNum = i;
            colNum = j;
            // The flat index is row times column count plus column. With 3 columns, 0-based
            // element (2,1) lands at 2*3+1=7 and is named "(3,2)".
            index = rowNum * cols + colNum;
            elements[index] = new TagTableRow();
            elements[index].systemId = aTag.getSystemId();
            elements[index].tagName = aTag.getTagName() + " (" + 
                String.valueOf(rowNum + 1) + "," + 
                String.valueOf(colNum + 1) + ")";
            elements[index].dataType = baseType;
            elements[index].retentive = aTag.getRetentiveMode();
            if(aTag.getModbusStartAddr() > 0) {
              //modbus address
              index = rowNum * cols + colNum;
              
              // The start offset uses the same flat index, so addresses run row by row; start 100,
              // size 1 and index 7 give start and last 107.
              int startAddr = aTag.getModbusStartAddr() + 
                  index * modbusAddr.getAddressSize(baseElementDataType);
              elements[index].startAddress = new Integer(startAddr);
              elements[index].lastAddress = new Integer(
                  elements[index].startAddress.intValue() +
					modbusAddr.getAddressSize(baseElementDataType) - 1);
            }
            elements[index].used = aTag.isUsed();
          }
        }
      }
      return elements;
    }
    
    /**
     * No column ever reports itself as set.
     */
    @Override
    public final boolean isSet(int column)
	{
		return false;
	}
    
    @Override
    public final Object getValue2(int column)
    {
      // Column -1 returns the used flag, which has no header, and indexes outside -1 to 5 return
      // null.
      switch (column)
      {
        case -1:return used;
        case 0:return tagName;
        case 1:return retentive;
		case 2:return dataType;
        case 3:return systemId;
		case 4:return startAddress;
        case 5:return lastAddress;
        default: return null;
      }
    }
    
    @Override
    public final void setValue2(Object value, int column)
    {
      switch (column)
      {
        // Non-Boolean input is parsed from its string form, so only text equal to "true" (ignoring
        // case) gives true; anything else, including null, gives false.
        case -1:
          if (value instanceof Boolean)
            used = (Boolean)value;
          else
            used = new Boolean(String.valueOf(value));
          break;
        case 0:
          // String.valueOf turns a null value into the text "null" for the string columns.
          tagName = String.valueOf(value);
          break;
        case 1:
			if (value instanceof Boolean)
				retentive = (Boolean)value;
			else
				retentive = new Boolean(String.valueOf(value));
			break;
		case 2:
            dataType = String.valueOf(value);
          break;
        case 3:
          systemId = String.valueOf(value);
          break;
        case 4:
          if (value instanceof Integer)
            startAddress = (Integer)value;
          else
            try
            {
              // Unparseable text is logged, and the previous start address is kept.
              startAddress = new Integer(String.valueOf(value));
            }
            catch (Exception e)
            {
              AppLogger.logError(e);
            }
          break;
        case 5:
          if (value instanceof Integer)
            lastAddress = (Integer)value;
          else
            try
            {
              // As with the start address, a parse failure is logged and lastAddress is left
              // unchanged.
              lastAddress = new Integer(String.valueOf(value));
            }
            catch (Exception e)
            {
              AppLogger.logError(e);
            }
          break;
		// Unknown columns are ignored.
		default:
          break;
      }
    }
}
