/*
 * One editable row of the tag name table. It holds six visible columns plus a hidden used flag,
 * which is read and written through index -1. getValue2 and setValue2 map column indices to
 * fields, and setValue2 turns text into Boolean or Integer where a column needs one. Static
 * factories build rows three ways: numbered rows whose system ids come from a stage and start
 * number, blank rows, and rows copied from AdcTag objects. Header text comes from one shared
 * static array that getStageColumnNames rewrites in place.
 */
package unnamed;

import com.renlalio.common.model.project.AdcStage;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Iterator;
import java.util.Vector;

/**
 * A row of the tag name table
 *
 */
public class TagnameRow
   implements ValueStore {
   /**
    * The column names
    */
   private static String[] columnNames;

   static {
      // The header order matches the column indices used by getValue2 and setValue2.
      columnNames = new String[6];
      columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STAGE_SYS_ID");
      columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "USER_TAGNAME");
      columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "RENTENTIVE");
      columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INIT_VALUE");
      columnNames[4] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "START_ADDR");
      columnNames[5] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "LAST_ADDR");
   }

   /**
    * Actual entry fields
    */
   private String sysId = "", tagName = "";
   private Boolean retentive = Boolean.FALSE;
   /**
    * Starts as a Boolean, as for a BOOL tag; column 3 stores whatever object it is given, without
    * conversion.
    */
   private Object initValue = Boolean.FALSE; // BOOL
   /**
    * Both addresses stay 0 until they are set or copied from a tag.
    */
   private Integer startAddr = new Integer(0), lastAddr = new Integer(0);
   private Boolean used = Boolean.FALSE;

   @Override
   public final Object getValue2(int colIdx) {
      Object result = null;
      // An index outside -1 to 5 returns null.
      switch (colIdx) {
         case 0 :
            result = this.sysId;
            break;
         case 1 :
            result = this.tagName;
            break;
         case 2 :
            result = this.retentive;
            break;
         case 3 :
            result = this.initValue;
            break;
         case 4 :
            result = this.startAddr;
            break;
         case 5 :
            result = this.lastAddr;
            break;
         case -1 :
            result = this.used;
            break;
      }
      return result;
   }

   @Override
   public final void setValue2(Object value, int column) {
      // An unknown column index is ignored and no field changes.
      switch (column) {
         case 0 :
            this.sysId = String.valueOf(value);
            break;
         case 1 :
            this.tagName = String.valueOf(value);
            break;
         case 2 :
            if (value instanceof Boolean) {
               this.retentive = (Boolean) value;
            }
            else {
               // A non-Boolean is turned into its string form and parsed, so only "true" in any
               // case gives TRUE; null becomes "null" and so FALSE.
               this.retentive = new Boolean(String.valueOf(value));
            }
            break;
         case 3 :
            this.initValue = value;
            break;
         case 4 :
            if (value instanceof Integer) {
               this.startAddr = (Integer) value;
            }
            else {
               // Text that is not a decimal integer, such as "12a", is logged and the previous
               // start address is kept.
               try {
                  this.startAddr = new Integer(String.valueOf(value));
               }
               catch (Exception ex) {
                  AppLogger.logError(ex);
               }
            }
            break;
         case 5 :
            if (value instanceof Integer) {
               this.lastAddr = (Integer) value;
            }
            else {
               // Same rule as the start address: invalid text is logged and the old value stays.
               try {
                  this.lastAddr = new Integer(String.valueOf(value));
               }
               catch (Exception ex) {
                  AppLogger.logError(ex);
               }
            }
            break;
         case -1 :
            if (value instanceof Boolean) {
               this.used = (Boolean) value;
            }
            else {
               this.used = new Boolean(String.valueOf(value));
            }
            break;
      }
   }

   public static String[] getStageColumnNames(int type) {
      // Rewrites header 0 of the shared array and returns that same array, so every holder sees
      // the latest choice. Type 1 gets the stage label; any other type gets the substage label.
      if (type == 1) {
         columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "STAGE_SYS_ID");
      }
      else {
         columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SUBSTAGE_SYS_ID");
      }
      return columnNames;
   }

   /**
    * Creates a number of entry rows and initializes them accordingly
    *
    * @param rowCount int
    * @param stageNumber int
    * @param start int
    * @return Vector
    */
   public static Vector createRows(int rowCount, int stageNumber, int start) {
      Vector result = new Vector();
      for (int i = 0; i < rowCount; i++) {
         TagnameRow row = new TagnameRow();
         // For example, stageNumber 2, start 10 and rowCount 3 build ids for positions 10, 11 and
         // 12 of stage 2; the text is whatever getSysId returns.
         row.sysId = new AdcTagSystemId(stageNumber, start + i).getSysId();
         result.add(row);
      }
      return result;
   }

   public static Vector createEmptyRows(int rowCount) {
      Vector result = new Vector();
      for (int i = 0; i < rowCount; i++) {
         result.add(new TagnameRow());
      }
      return result;
   }

   /**
    * @param tags AdcTags
    */
   public static Vector fromTags(Vector tags) {
      Vector result = new Vector();
      for (Iterator it = tags.iterator(); it.hasNext(); ) {
         // Every element must be an AdcTag, because each one is cast before it is converted.
         result.add(TagnameRow.fromTag((AdcTag) it.next()));
      }
      return result;
   }

   public static TagnameRow fromTag(AdcTag tag) {
      final TagnameRow result = new TagnameRow();
      // Requires an open project, since the stage lookup reads that project's stages.
      final AdcStage stage = StageFinder.findStage(ProjectState.getProject().getStages(), tag.getSystemId());
      final StringBuffer strBuffer = new StringBuffer();
      strBuffer.append(tag.getSystemId());
      // For a stage of type 2 a marker glyph is appended after the id, so sysId can differ from
      // the tag's raw system id.
      if ((stage != null) && (stage.getStageType() == 2)) {
         strBuffer.append("  \u229E ");
      }
      result.sysId = strBuffer.toString();
      result.tagName = tag.getTagName();
      result.retentive = tag.getRetentiveMode();
      result.initValue = tag.getInitValue();
      result.startAddr = new Integer(tag.getModbusStartAddr());
      result.lastAddr = new Integer(tag.getModbusLastAddr());
      result.used = tag.isUsed();
      return result;
   }

   @Override
   public final boolean isSet(int row) {
      boolean result = false;
      // Indices 2 and 3 count as set only when the row has a non-empty tag name; every other index
      // gives false.
      if ((row == 3) || (row == 2)) {
         if ((this.tagName != null) && (this.tagName.length() > 0)) {
            result = true;
         }
      }
      return result;
   }
}
