/*
 * Flattens a PLC's hardware layout into rows for a printed table. It walks the local base group
 * first, then each non-null remote group, then each chassis and each slot. Each slot becomes one
 * row of four strings: group number, chassis number, slot number and module part number. getValue2
 * and setValue2 map column indices 0 to 3 onto those strings. Column labels come from a static
 * array filled once, and widths are fixed.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;

import java.util.Vector;

public final
class SlotTableRow implements ValueStore
{    
    /**
     * Filled once by the static block. getColumnLabels returns this same array.
     */
    private static String[]  columnLabels = new String[4];

    /**
     * Empty defaults leave blank cells when a slot or its module is missing.
     */
    private String  groupNumber = "";
    private String  chassisNumber = "";
    private String  slotNumber = "";
    private String  moduleType = "";
   
    static
    {
        columnLabels[0] = ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "GROUP_NUM");
        columnLabels[1] = ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "CHASIS_NUM");
        columnLabels[2] = ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "SLOT_NUM");
        columnLabels[3] = ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "MODULE_TYPE");
    }

    /* Abstract methods implementation
     */

    @Override
    public final boolean isSet(int cellNumber){ return false;}

    /**
     * An index outside 0 to 3 returns null.
     */
    @Override
    public final Object getValue2(int cell_index)
    {
        Object obj = null;
        switch(cell_index)
        {
        case(0):
            obj = this.groupNumber;
            break;
        case(1):
            obj = this.chassisNumber;
            break;
        case(2):
            obj = this.slotNumber;
            break;
        case(3):
            obj = this.moduleType;
            break;
        }
        return obj;
    }

    /**
     * String.valueOf turns a null into the text "null". Indices outside 0 to 3 are ignored.
     */
    @Override
    public final void setValue2(Object obj, int cell_index)
    {
        switch(cell_index)
        {
        case(0):
            this.groupNumber = String.valueOf(obj);
            break;
        case(1):
            this.chassisNumber = String.valueOf(obj);
            break;
        case(2):
            this.slotNumber = String.valueOf(obj);
            break;
        case(3):
            this.moduleType = String.valueOf(obj);
            break;
        }
    }
     
    public static String[] getColumnLabels()
    {
        return columnLabels;
    }

    /**
     * A new array on each call, with one 100 width for each of the four columns.
     */
    public static Integer[]  getColumnWidths()
    {
        Integer widths[] = {100, 100, 100, 100};
        return widths;
    }

    public static Vector collectSlots(AdcPlc plc)
    {
        Vector rows = new Vector();        
        
        // The local group is walked first and is dereferenced without a null check.
        rows.addAll(collectGroupSlots(plc.getLocalBaseGroup()));
        Vector remoteGroups = plc.getRemoteBaseGroups();
        for(int idx = 0; idx < remoteGroups.size(); idx++)
        {
            AdcBaseGroup group = (AdcBaseGroup)remoteGroups.elementAt(idx);
            // Null entries in the remote group list are skipped without a row.
            if(group != null)
                rows.addAll(collectGroupSlots(group));
        }

        return rows;
    }

    private static Vector collectGroupSlots(AdcBaseGroup baseGroup)
    {
        Vector rows = new Vector();
        Vector chassis = baseGroup.getChassis();
        // A null chassis adds no rows. A null slot still adds a row with only the group and
        // chassis numbers filled.
        for(int c = 0; c < chassis.size(); c++)
        {
            AdcBaseChassis aChassis = (AdcBaseChassis)chassis.elementAt(c);
            if(aChassis != null)
            {
                Vector slots = aChassis.getSlots();
                for(int s = 0; s < slots.size(); s++)
                {
                    AdcSlot aSlot = (AdcSlot)slots.elementAt(s);
                    SlotTableRow row = new SlotTableRow();
                    
                    row.groupNumber = String.valueOf(baseGroup.getGroupNumber());
                    row.chassisNumber = String.valueOf(aChassis.getBaseNumber());
                    if(aSlot != null)
                    {
                        row.slotNumber = String.valueOf(aSlot.getSlotNumber());
                        // An admin module's part number wins over an oper module's. With neither,
                        // the module type stays empty. For example, group 0, chassis 1, slot 3
                        // with an admin module gives the row "0", "1", "3" and the part number.
                        if(aSlot.getAdminModule() != null)
                            row.moduleType = aSlot.getAdminModule().getPartNumber();
                        else if(aSlot.getOperModule() != null)
                            row.moduleType = aSlot.getOperModule().getPartNumber();
                    }

                    rows.add(row);
                }
            }
        }

        return rows;
    }
}
