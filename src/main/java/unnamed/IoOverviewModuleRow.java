/*
 * A table row for the I/O module overview that hands out five string cells (part number, group,
 * base, slot and description) by column index, with labels taken from the AdcModuleView resource
 * bundle. The row is read-only: setValue2 does nothing and isSet is always false.
 */
package unnamed;

public final class IoOverviewModuleRow implements ValueStore
{
   private static String[] columnNames;
   private String groupValue = "";
   private String baseValue = "";
   private String slotValue = "";
   private String pnValue = "";
   private String descValue = "";

   /**
    * Column numbers outside 0 to 4 return null; the values start as empty strings, and no code in
    * this class changes them.
    */
   public Object getValue2(int column)
   {
      Object value = null;
      switch (column)
      {
         case 0: // part number
            value = pnValue;
            break;

         case 1: // exp group
            value = groupValue;
            break;

         case 2: // base
            value = baseValue;
            break;

         case 3: // slot
            value = slotValue;
            break;

         case 4: // description
            value = descValue;
            break;
      }

      return value;
   }

   public void setValue2(Object value, int column)
   {
   }

   public static String[] getColumnNames()
   {
      return columnNames;
   }

   public boolean isSet(int column)
   {
      return false;
   }

   /**
    * The column labels are loaded once, when the class loads, in the same order as the cases in
    * getValue2.
    */
   static
   {
      columnNames = new String[5];
      columnNames[0] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "PN_COL");
      columnNames[1] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "GROUP_COL");
      columnNames[2] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "BASE_COL");
      columnNames[3] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "SLOT_COL");
      columnNames[4] = ResourceUtil.getText("apps/uilabels/AdcModuleView", "DESC_COL");
   }

}
