/*
 * Table row model for browsing the elements of a string array tag, with one row per element and
 * five columns: sequence number, element name, system id, and first and last Modbus address. The
 * static factories turn a tag's initial value, a one- or two-dimensional array of AdcString, into
 * pages of 30 rows and pad unused rows with blank entries. Every element's address width is taken
 * from the first element's character count. getValue2 and setValue2 read and edit the columns by
 * the same index that getHeaders uses for labels.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.util.ArrayList;
import java.util.Vector;

public final class TagNameRow implements ValueStore {
   /**
    * Column labels come from a resource bundle and are indexed like getValue2's columns.
    * getHeaders returns this same array, so a change made by a caller affects every table.
    */
   private static String[] headers = new String[5];

   static {
      headers[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_SEQ_NUM");
      headers[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_ELEM_NAME");
      headers[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ARRAY_ELEM_SYSID");
      headers[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
      headers[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
   }

   /**
    * Blank rows keep these defaults: empty text and address 0. Address 0 also remains when a tag
    * has no Modbus start address.
    */
   private String seqNum = "";
   private String elemName = "";
   private String sysId = "";
   private Integer startAddr = new Integer(0);
   private Integer lastAddr = new Integer(0);

   @Override
   public final boolean isSet(int nValue)
   {
      // No cell is ever reported as set, whatever the column.
      return false;
   }

   @Override
   public final Object getValue2(int nColumn)
   {
      // Columns outside 0 to 4 return null.
      Object value = null;

      switch (nColumn) {
         case 0:
            value = this.seqNum;
            break;
         case 1:
            value = this.elemName;
            break;
         case 2:
            value = this.sysId;
            break;
         case 3:
            value = this.startAddr;
            break;
         case 4:
            value = this.lastAddr;
      }
      return value;
   }

   public static String[] getHeaders() {
      return headers;
   }

   public static Vector createEmptyRows(int nNum)
   {
      Vector newRows = new Vector();
      for (int i = 0; i < nNum; i++)
         newRows.add(new TagNameRow());
      return newRows;
   }

   /**
    * Fills a 30-row page starting at element nFirstElem. Data that is neither a 1D nor a 2D array
    * yields an empty Vector.
    */
   public static Vector createTagRows(AdcTag tag, int nFirstElem, int nLastElem) {
      Vector newRows = new Vector();
      ProjectState.getProject().getModbusAddrOption();
      AdcDataType data = tag.getInitValue();

      if ((data instanceof AdcArray1D))
      {
         int cols = ((AdcArray1D)data).getCols();
         int maxChars = 0;
         // The width comes from element 0 and is applied to every element when addresses are
         // computed.
         if (cols > 0)
         {
           AdcString str = (AdcString)((AdcArray1D)data).getValue().get(0);
           maxChars = str.getNumChars();
         }

         int nNumWithValues = 0;
         // Stops at the end of the array or after 30 rows, whichever comes first. With 50 elements
         // starting from index 40, ten rows are built and twenty blank ones are added.
         for (int i = nFirstElem; (i < cols) && (nNumWithValues < 30); nNumWithValues++) {
            newRows.add(createArray1DRow(tag, i, maxChars));

            i++;
         }

         int nNumEmpty = 30 - nNumWithValues;
         if (nNumEmpty > 0)
            newRows.addAll(createEmptyRows(nNumEmpty));
      }
      else if ((data instanceof AdcArray2D)) {
         AdcArray2D array2D = (AdcArray2D)data;
         int rows = array2D.getRows();
         int cols = array2D.getCols();
         int maxChars = 0;
         ArrayList first = (ArrayList)array2D.getValue().get(0);
         if (first.size() > 0)
         {
           AdcString str = (AdcString)first.get(0);
           maxChars = str.getNumChars();
         }

         int nNumWithValues = 0;
         // Converts the flat start index into a row and column: with 4 columns, element 6 starts
         // at row 1, column 2.
         int nStartCol = nFirstElem % cols;
         for (int i = nFirstElem / cols; (i < rows) && (nNumWithValues < 30); i++)
         {
            for (int j = nStartCol; (j < cols) && (nNumWithValues < 30); j++) {
               newRows.add(createArray2DRow(tag, i, j, cols, maxChars));

               nNumWithValues++;
            }
            // rows after the first start at the first column
            nStartCol = 0;
         }
         int nNumEmpty = 30 - nNumWithValues;
         if (nNumEmpty > 0) {
            newRows.addAll(createEmptyRows(nNumEmpty));
         }
      }
      return newRows;
   }
   /**
    * Works like the 1D branch of createTagRows, but is bounded by nLastElem (exclusive) rather
    * than by the array length.
    */
   public static Vector createArray1DRows(AdcTag tag, int nFirstElem, int nLastElem, int nRows) {
      Vector newRows = new Vector();
      AdcArray1D data = (AdcArray1D)tag.getInitValue();
      data.getValue();

      int maxChars = 0;
      // Element 0 is read only when at least one element is requested.
      if (nLastElem > 0)
      {
        AdcString str = (AdcString)data.getValue().get(0);
        maxChars = str.getNumChars();
      }

      int nNumWithValues = 0;
      for (int i = nFirstElem; (i < nLastElem) && (nNumWithValues < 30); nNumWithValues++) {
         newRows.add(createArray1DRow(tag, i, maxChars));
         i++;
      }

      int nNumEmpty = 30 - nNumWithValues;
      if (nNumEmpty > 0)
         newRows.addAll(createEmptyRows(nNumEmpty));
      return newRows;
   }

   /**
    * Builds the row for 1D element nIndex (0-based); labels use the 1-based number, so index 0
    * shows as (1).
    */
   private static TagNameRow createArray1DRow(AdcTag tag, int nIndex, int maxChars)
   {
      TagNameRow newRow = new TagNameRow();
      newRow.seqNum = String.valueOf(nIndex + 1);
      newRow.elemName = (tag.getTagName() + " (" + String.valueOf(nIndex + 1) + ")");
      newRow.sysId = (tag.getSystemId() + " (" + String.valueOf(nIndex + 1) + ")");

      // Each element occupies ModbusSize(maxChars) registers from the tag's start. If that size
      // were 5 and the start 100, index 2 would span 110 to 114.
      if (tag.getModbusStartAddr() > 0)
      {
        newRow.startAddr = new Integer(tag.getModbusStartAddr() + (nIndex * AdcString.ModbusSize(maxChars)));
        newRow.lastAddr = new Integer(newRow.startAddr.intValue() + AdcString.ModbusSize(maxChars) - 1);
      }
      return newRow;
   }

   /**
    * Walks rows from nFromRow up to nToRow, starting the first row at nFromCol and later rows at
    * column 0, until 30 rows are built. nToCol is used as the row width for numbering and
    * addresses.
    */
   public static Vector createArray2DRows(AdcTag tag, int nFromRow, int nFromCol, int nToRow, int nToCol, int nCols) {
      Vector newRows = new Vector();
      AdcArray2D data = (AdcArray2D)tag.getInitValue();
      int nNumWithValues = 0;
      int nDataCol = nFromCol;

      int maxChars = 0;
      // maxChars is read from element (0,0) only when the requested range is non-empty in both
      // directions.
      if ((nToRow > 0) && (nToCol > 0))
      {
        ArrayList first = (ArrayList)data.getValue().get(0);
        AdcString str = (AdcString)first.get(0);
        maxChars = str.getNumChars();
      }

      for (int i = nFromRow; (i < nToRow); i++) {
          ArrayList value = data.getValue();
          if (i < value.size())
              value.get(i);
          for (int j = nDataCol; (j < nToCol) && (nNumWithValues < 30); j++, nNumWithValues++) {
              Object obj = null;
              newRows.add(createArray2DRow(tag, i, j, nToCol, maxChars));
          }
          nDataCol = 0;
      }

      int nNumEmpty = 30 - nNumWithValues;
      if (nNumEmpty > 0)
         newRows.addAll(createEmptyRows(nNumEmpty));
      return newRows;
   }

   private static TagNameRow createArray2DRow(AdcTag tag, int nRow, int nCol, int nToCol, int maxChars)
   {
      TagNameRow newRow = new TagNameRow();
      // Gives a row-major, 1-based flat number: row 1, column 2 with 4 columns gives 1*4+2+1 = 7,
      // and the labels show (2,3).
      newRow.seqNum = String.valueOf(nRow * nToCol + nCol + 1);
      newRow.elemName = (tag.getTagName() + " (" + String.valueOf(nRow + 1) + "," + String.valueOf(nCol + 1) + ")");
      newRow.sysId = (tag.getSystemId() + " (" + String.valueOf(nRow + 1) + "," + String.valueOf(nCol + 1) + ")");

      if (tag.getModbusStartAddr() > 0)
      {
        // The address uses the same flat index multiplied by the element size, as in the 1D case.
        newRow.startAddr = new Integer(tag.getModbusStartAddr() + ((nRow * nToCol + nCol) * AdcString.ModbusSize(maxChars)));
        newRow.lastAddr = new Integer(newRow.startAddr.intValue() + AdcString.ModbusSize(maxChars) - 1);
      }
      return newRow;
   }

   @Override
   public final void setValue2(Object value, int nColumn)
   {
      // Column 0 (the sequence number) and unknown columns are read-only here.
      switch (nColumn) {
         case 0:
         default:
          break;

         case 1:
            this.elemName = String.valueOf(value);
            break;
         case 2:
            this.sysId = String.valueOf(value);
            break;
         case 3:
            if ((value instanceof Integer)) {
               this.startAddr = ((Integer)value);
            } else {
               // Non-Integer input is parsed from its text; if parsing fails, the error is logged
               // and the old address is kept.
               try {
                  this.startAddr = new Integer(String.valueOf(value));
               } catch (Exception ex) {
                  AppLogger.logError(ex);
               }
            }
            break;
         case 4:
            if ((value instanceof Integer))
              this.lastAddr = ((Integer)value);
            else
            try {
               this.lastAddr = new Integer(String.valueOf(value));
            } catch (Exception ex) {
               AppLogger.logError(ex);
               return;
            }
      }
   }
}
