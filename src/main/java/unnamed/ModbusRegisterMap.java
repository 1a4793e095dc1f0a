package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcModbusAddress;

/**
 * Lookup table of register mappings indexed by a type code from 0 to 255. Codes without a mapping
 * stay null, so callers must check the slot before use.
 */
public final class ModbusRegisterMap
{
    public RegisterMapping[] entries = new RegisterMapping[256];
    
    /**
     * Leaves every slot null; only the project constructor fills the table.
     */
    private ModbusRegisterMap() 
    {
    }
    
    public ModbusRegisterMap(AdcProject projRef)
    {
        AdcModbusAddress addressOptions = projRef.getModbusAddrOption();
        
        // Swap value is 2 when the project swaps words, else 0. Only 32-bit types OR it into their
        // last argument, e.g. AIS32 gets 2 | 1 = 3 with swap on.
        int swap = addressOptions.getWordSwap() ? 2 : 0;
        
        entries[1] = new RegisterMapping("C", 33, 0, 0, 0);
        entries[2] = new RegisterMapping("SG", 33, 0, 0, 0);
        
        entries[17] = new RegisterMapping("US8", 178, 0, 0, 0);
        entries[33] = new RegisterMapping("S16", 181, 0, 0, 0);
        entries[34] = new RegisterMapping("BCD16", 184, 0, 0, 0);
        entries[35] = new RegisterMapping("US16", 182, 0, 0, 0);
        
        // With the single option set, S32 takes 181, the same value S16 uses; otherwise it takes
        // 187.
        if(addressOptions.getInt32MapSingleOption())
            entries[49] = new RegisterMapping("S32", 181, 0, 0, swap);
        else
            entries[49] = new RegisterMapping("S32", 187, 0, 0, swap);
        
        entries[50] = new RegisterMapping("BCD32", 189, 0, 0, swap);
        entries[51] = new RegisterMapping("F32", 204, 0, 0, swap);
        
        entries[65] = new RegisterMapping("AR1C", 33, 0, 0, 0);
        entries[66] = new RegisterMapping("AR2C", 33, 0, 0, 0);
        
        entries[81] = new RegisterMapping("AR1US8", 178, 0, 0, 0);
        entries[82] = new RegisterMapping("AR2US8", 178, 0, 0, 0);
        
        entries[84] = new RegisterMapping("SSTR", 51, 0, 0, 1);
        entries[83] = new RegisterMapping("STR", 51, 0, 0, 0);
        
        entries[85] = new RegisterMapping("AR1STR", 51, 0, 0, 0);
        entries[86] = new RegisterMapping("AR2STR", 51, 0, 0, 0);
        
        entries[97] = new RegisterMapping("AR1S16", 181, 0, 0, 0);
        entries[98] = new RegisterMapping("AR2S16", 181, 0, 0, 0);
        
        entries[101] = new RegisterMapping("AR1US16", 182, 0, 0, 0);
        entries[102] = new RegisterMapping("AR2US16", 182, 0, 0, 0);
        
        entries[103] = new RegisterMapping("AR1BCD16", 184, 0, 0, 0);
        entries[104] = new RegisterMapping("AR2BCD16", 184, 0, 0, 0);
        
        // Array types follow their own option, independent of the scalar S32 setting.
        if(addressOptions.getInt32ArrayMapSingleOption())
        {
            entries[113] = new RegisterMapping("AR1S32", 181, 0, 0, swap);
            entries[114] = new RegisterMapping("AR2S32", 181, 0, 0, swap);
        }
        else
        {
            entries[113] = new RegisterMapping("AR1S32", 187, 0, 0, swap);
            entries[114] = new RegisterMapping("AR2S32", 187, 0, 0, swap);
        }
        
        entries[115] = new RegisterMapping("AR1BCD32", 189, 0, 0, swap);
        entries[116] = new RegisterMapping("AR2BCD32", 189, 0, 0, swap);
        
        entries[117] = new RegisterMapping("AR1F32", 204, 0, 0, swap);
        entries[118] = new RegisterMapping("AR2F32", 204, 0, 0, swap);
        
        entries[129] = new RegisterMapping("DI", 33, 0, 0, 1);
        entries[130] = new RegisterMapping("DO", 33, 0, 0, 0);
        
        entries[14] = new RegisterMapping("SBR", 33, 0, 0, 17);
        
        entries[15] = new RegisterMapping("SBRW", 33, 0, 0, 16);
        
        entries[46] = new RegisterMapping("SWR", 181, 0, 0, 17);
        
        entries[47] = new RegisterMapping("SWRW", 181, 0, 0, 16);
        
        // Analog inputs and outputs each have their own option. Inputs also carry flag 1 alongside
        // the swap value.
        if(addressOptions.getAnalogInputMapSingleOption())
            entries[177] = new RegisterMapping("AIS32", 181, 0, 0, swap | 1);
        else
            entries[177] = new RegisterMapping("AIS32", 187, 0, 0, swap | 1);
        
        entries[179] = new RegisterMapping("AIF32", 204, 0, 0, swap | 1);
        
        if(addressOptions.getAnalogOutputMapSingleOption())
            entries[178] = new RegisterMapping("AOS32", 181, 0, 0, swap);
        else
            entries[178] = new RegisterMapping("AOS32", 187, 0, 0, swap);
        
        entries[180] = new RegisterMapping("AOF32", 204, 0, 0, swap);
        
        entries[143] = 
            new RegisterMapping("MST", 33, 0, 0, 1);
    }

    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();    
        sb.append(", projectMemMap=");
        sb.append(entries);
        return sb.toString();
    }

}
