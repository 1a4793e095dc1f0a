/*
 * Builds a table of ProgramHeader records from a project's Modbus address options, indexed by a
 * numeric slot from 0 to 255. Slots with no assignment are left null. The constructor reads the
 * options once. The word-swap flag sets 2 in the last field of the 32-bit and float entries. Four
 * single-mapping flags each choose between two values of the second field for the signed 32-bit
 * entries. toString prints the whole table.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;

public final class ModbusRegisterMap
{
    /**
     * Slots the constructor does not set stay null, so a lookup must check for null before use.
     */
    public ProgramHeader[] entries = new ProgramHeader[256];
    
    /**
     * Leaves every slot null and can only be called from inside the class.
     */
    private ModbusRegisterMap() 
    {
    }
    
    public ModbusRegisterMap(AdcProject projRef)
    {
        AdcModbusAddress addressOptions = projRef.getModbusAddrOption();
        
        // With word swap on, swap is 2, so e.g. F32 gets 2 and AIF32 gets 2 | 1 = 3. With it off,
        // they get 0 and 1.
        int swap = addressOptions.getWordSwap() ? 2 : 0;
        
        entries[1] = new ProgramHeader("C", 33, 0, 0, 0);
        entries[2] = new ProgramHeader("SG", 33, 0, 0, 0);
        
        entries[17] = new ProgramHeader("US8", 178, 0, 0, 0);
        entries[33] = new ProgramHeader("S16", 181, 0, 0, 0);
        entries[34] = new ProgramHeader("BCD16", 184, 0, 0, 0);
        entries[35] = new ProgramHeader("US16", 182, 0, 0, 0);
        
        // The single-mapping option picks 181, the same value the 16-bit signed entries use,
        // instead of 187.
        if(addressOptions.getInt32MapSingleOption())
            entries[49] = new ProgramHeader("S32", 181, 0, 0, swap);
        else
            entries[49] = new ProgramHeader("S32", 187, 0, 0, swap);
        
        entries[50] = new ProgramHeader("BCD32", 189, 0, 0, swap);
        entries[51] = new ProgramHeader("F32", 204, 0, 0, swap);
        
        entries[65] = new ProgramHeader("AR1C", 33, 0, 0, 0);
        entries[66] = new ProgramHeader("AR2C", 33, 0, 0, 0);
        
        entries[81] = new ProgramHeader("AR1US8", 178, 0, 0, 0);
        entries[82] = new ProgramHeader("AR2US8", 178, 0, 0, 0);
        
        // The two string slots differ only in the last field, 1 for SSTR and 0 for STR. Assignment
        // order does not matter, since each line writes its own slot.
        entries[84] = new ProgramHeader("SSTR", 51, 0, 0, 1);
        entries[83] = new ProgramHeader("STR", 51, 0, 0, 0);
        
        entries[85] = new ProgramHeader("AR1STR", 51, 0, 0, 0);
        entries[86] = new ProgramHeader("AR2STR", 51, 0, 0, 0);
        
        entries[97] = new ProgramHeader("AR1S16", 181, 0, 0, 0);
        entries[98] = new ProgramHeader("AR2S16", 181, 0, 0, 0);
        
        entries[101] = new ProgramHeader("AR1US16", 182, 0, 0, 0);
        entries[102] = new ProgramHeader("AR2US16", 182, 0, 0, 0);
        
        entries[103] = new ProgramHeader("AR1BCD16", 184, 0, 0, 0);
        entries[104] = new ProgramHeader("AR2BCD16", 184, 0, 0, 0);
        
        // Both array widths follow the array-specific option, independent of the scalar S32 choice
        // above.
        if(addressOptions.getInt32ArrayMapSingleOption())
        {
            entries[113] = new ProgramHeader("AR1S32", 181, 0, 0, swap);
            entries[114] = new ProgramHeader("AR2S32", 181, 0, 0, swap);
        }
        else
        {
            entries[113] = new ProgramHeader("AR1S32", 187, 0, 0, swap);
            entries[114] = new ProgramHeader("AR2S32", 187, 0, 0, swap);
        }
        
        entries[115] = new ProgramHeader("AR1BCD32", 189, 0, 0, swap);
        entries[116] = new ProgramHeader("AR2BCD32", 189, 0, 0, swap);
        
        entries[117] = new ProgramHeader("AR1F32", 204, 0, 0, swap);
        entries[118] = new ProgramHeader("AR2F32", 204, 0, 0, swap);
        
        entries[129] = new ProgramHeader("DI", 33, 0, 0, 1);
        entries[130] = new ProgramHeader("DO", 33, 0, 0, 0);
        
        // The SBR/SBRW and SWR/SWRW pairs differ only in the last field, 17 versus 16, and take no
        // swap.
        entries[14] = new ProgramHeader("SBR", 33, 0, 0, 17);
        
        entries[15] = new ProgramHeader("SBRW", 33, 0, 0, 16);
        
        entries[46] = new ProgramHeader("SWR", 181, 0, 0, 17);
        
        entries[47] = new ProgramHeader("SWRW", 181, 0, 0, 16);
        
        // Analog inputs combine swap with 1, unlike the analog outputs below, which use swap
        // alone.
        if(addressOptions.getAnalogInputMapSingleOption())
            entries[177] = new ProgramHeader("AIS32", 181, 0, 0, swap | 1);
        else
            entries[177] = new ProgramHeader("AIS32", 187, 0, 0, swap | 1);
        
        entries[179] = new ProgramHeader("AIF32", 204, 0, 0, swap | 1);
        
        if(addressOptions.getAnalogOutputMapSingleOption())
            entries[178] = new ProgramHeader("AOS32", 181, 0, 0, swap);
        else
            entries[178] = new ProgramHeader("AOS32", 187, 0, 0, swap);
        
        entries[180] = new ProgramHeader("AOF32", 204, 0, 0, swap);
        
        entries[143] = 
            new ProgramHeader("MST", 33, 0, 0, 1);
    }

    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();    
        // Output starts with ", projectMemMap=" and then lists every slot, with empty ones printed
        // as null.
        sb.append(", projectMemMap=");
        sb.append(java.util.Arrays.toString(entries));
        return sb.toString();
    }

}
