/*
 * Row of a four-column module parameter table, addressed by column index: part number, item, value
 * and range text. The value is kept in an IntegerValueField as an integer. Float parameters are
 * stored multiplied by a scale and truncated, and their range is scaled the same way;
 * getNumericValue divides the scale back out. Column headers are resource texts loaded once in the
 * static block.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

public final class ModuleParameterRow implements ValueStore {
   String partNum;
   String item;
   String rangeText;
   String valueName;
   String[] choices;
   String[] options;
   NumericRange range;
   private IntegerValueField valueModel;
   private int scale;
   private static String[] columnNames;
   Object defaultValue;
   private boolean editable;

   /**
    * Blank row, as made by createRows: empty strings and arrays, no range and no value; scale
    * stays 0 because no other constructor runs.
    */
   private ModuleParameterRow() {
      this.partNum = "";
      this.item = "";
      this.rangeText = "";
      this.editable = true;
      this.valueModel = new IntegerValueField(this);
      this.choices = new String[0];
      this.options = new String[0];
      this.defaultValue = null;
   }

   private ModuleParameterRow(int value) {
      this();
      this.scale = 1;
      this.valueModel.setValue(Integer.valueOf(value));
   }

   public ModuleParameterRow(int value, List values) {
      this(value);
      this.range = new NumericRange(values);
   }

   public ModuleParameterRow(int value, int min, int max) {
      this(value);
      this.range = new NumericRange(Integer.valueOf(min), Integer.valueOf(max));
   }

   public ModuleParameterRow(int value, int min, int max, List values) {
      this(value);
      this.range = new NumericRange(Integer.valueOf(min), Integer.valueOf(max));
      this.range.setValues(values);
   }

   /**
    * Float parameters default to a scale of 10, which keeps one decimal place.
    */
   public ModuleParameterRow(float value, double min, double max) {
      this(value, min, max, 10);
   }

   /**
    * Value and bounds are multiplied by scale and truncated toward zero; for example, value 12.5
    * with scale 10 stores 125, and min 0 with max 100 gives a range of 0 to 1000.
    */
   public ModuleParameterRow(float value, double min, double max, int scale) {
      this();
      this.scale = scale;
      this.valueModel.setValue(Integer.valueOf((int)((float)scale * value)));
      this.range = new NumericRange(Integer.valueOf((int)((double)scale * min)), Integer.valueOf((int)((double)scale * max)));
   }

   public final NumericRange getRange() {
      return this.range;
   }

   public final String[] getChoices() {
      return this.choices;
   }

   public final String[] getOptions() {
      return this.options;
   }

   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   public final AbstractValueEditor getValueModel() {
      return this.valueModel;
   }

   public final String getValueName() {
      return this.valueName;
   }

   /**
    * Scaling is undone only when scale is above 1; for example, raw 125 with scale 10 returns
    * 12.5f, and any other case returns the raw integer.
    */
   public final Number getNumericValue() {
      int rawValue = (Integer)this.valueModel.getValue();
      if (this.scale > 1) {
         return (float)rawValue / (float)this.scale;
      } else {
         return rawValue;
      }
   }

   @Override
   public final Object getValue2(int column) {
      Object result = null;
      switch(column) {
      case 0:
         result = this.partNum;
         break;
      case 1:
         result = this.item;
         break;
      case 2:
         result = this.valueModel.getValue();
         break;
      case 3:
         result = this.rangeText;
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public final void setValue2(Object value, int column) {
      switch(column) {
      case 0:
         this.partNum = String.valueOf(value);
         break;
      case 1:
         this.item = String.valueOf(value);
         break;
      case 2:
         // A first value is stored as given, and later values go through the value model's
         // parseValue.
         if (this.valueModel.value == null) {
            this.valueModel.setValue(value);
         } else {
            this.valueModel.parseValue(value);
         }
         break;
      case 3:
         this.rangeText = String.valueOf(value);
      }

   }

   /**
    * Skips the first character, then packs the numbers on either side of the dot; for example,
    * "X3.7" gives ((3 << 8) | 7) + 1 = 776. Text without a dot gives 0, so real parts start at 1,
    * and non-numeric parts throw NumberFormatException.
    */
   public final int getPartIndex() {
      int dotIndex = this.partNum.indexOf(".");
      if (dotIndex < 0) {
         return 0;
      } else {
         return (Integer.parseInt(this.partNum.substring(1, dotIndex)) << 8 | Integer.parseInt(this.partNum.substring(dotIndex + 1))) + 1;
      }
   }

   /**
    * Takes a raw scaled integer: if the current value is a Float, it is divided by scale first
    * (125 with scale 10 becomes 12.5); otherwise it is passed on unchanged.
    */
   public final void setScaledValue(int value) {
      Object current = this.valueModel.getValue();
      if (current instanceof Float) {
         this.valueModel.parseValue(Float.valueOf((float)value / (float)this.scale));
      } else {
         this.valueModel.parseValue(Integer.valueOf(value));
      }

   }

   public static String[] getColumnNames() {
      return columnNames;
   }

   public static Vector createRows(int count) {
      Vector rows = new Vector();

      for(int i = 0; i < count; ++i) {
         rows.add(new ModuleParameterRow());
      }

      return rows;
   }

   public final void setEditable(boolean editable) {
      this.editable = editable;
   }

   /**
    * Only column 2 is editable, and only for a row with a non-empty part number whose editable
    * flag is set.
    */
   @Override
   public final boolean isSet(int column) {
      return column == 2 && this.partNum.length() > 0 ? this.editable : false;
   }

   @Override
   public final String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("mPartNum=");
      buffer.append(this.partNum);
      buffer.append(", mItem=");
      buffer.append(this.item);
      buffer.append(", mValueName=");
      buffer.append(this.valueName);
      return buffer.toString();
   }

   public final String getPartNum() {
      return this.partNum;
   }

   static {
      columnNames = new String[4];
      columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "PARAM_COL");
      columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "ITEM_COL");
      columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "VALUE_COL");
      columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "RANGE_COL");
   }
}
