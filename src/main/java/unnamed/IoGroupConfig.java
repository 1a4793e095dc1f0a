/*
 * Builds and parses an I/O group configuration frame. The building constructor picks a layout from
 * the project firmware version: version 1 has a 16-byte header and 44-byte slot entries, and
 * version 2 has a 32-byte header and 64-byte entries. It then writes the header bytes, eleven
 * per-slot flag bytes and one entry per slot from the module buffer addresses. The parsing
 * constructor reads the version byte back and restores the same sizes, so toString reads the
 * shared header fields the same way for frames from either path.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.util.Arrays;

public final class IoGroupConfig extends ProtocolFrame
{

    private IoGroupConfig()
    {
    }

    public IoGroupConfig(byte groupNumber, byte baseNumber, byte highestSlot, boolean canFail[],
            boolean canStop[], AdcModule.IODataType discreteInputType[], AdcModule.IODataType discreteOutputType[],
            boolean useRedundancy, boolean activeBackplane, boolean scannerConnectionSupervision, int numberRacks,
            ModuleBufferAddresses configData[])
    {
        // Firmware older than the extended I/O config version gets the compact version 1 layout.
        if(VersionInfo.getProjectFwVersion().compareTo(VersionInfo.extendedIoConfigVersion) < 0)
        {
            version = 1;
            wordSize = 16;
            entrySize = 44;
        } else
        {
            version = 2;
            wordSize = 32;
            entrySize = 64;
        }
        // Frame size is the header plus one entry per slot. For example, version 2 with
        // highestSlot 4 gives 32 + 64*4 = 288 bytes.
        int currentSize = wordSize + entrySize * highestSlot;
        allocate((short)1, (short)62, currentSize);
        setByte(0, groupNumber);
        setByte(1, baseNumber);
        setByte(2, (byte)version);
        setByte(3, highestSlot);
        // Eleven flag bytes at offsets 4 through 14 are written whatever highestSlot is, so each
        // of the four arrays needs at least eleven elements. Bit 1 is can-fail and bit 2 is
        // can-stop. The input type goes in 0xc (4 discrete, 8 integral, 0xc floating) and the
        // output type in 0x30 (0x10, 0x20, 0x30). For example, can-fail with integral input and
        // floating output gives 1|8|0x30 = 0x39.
        for(int cnt = 0; cnt < 11; cnt++)
        {
            byte val = 0;
            if(canFail[cnt])
                val = (byte)(val | 1);
            if(canStop[cnt])
                val = (byte)(val | 2);
            if(discreteInputType[cnt] == AdcModule.IODataType.floating)
                val = (byte)(val | 0xc);
            else
            if(discreteInputType[cnt] == AdcModule.IODataType.integral)
                val = (byte)(val | 8);
            else
            if(discreteInputType[cnt] == AdcModule.IODataType.discrete)
                val = (byte)(val | 4);
            if(discreteOutputType[cnt] == AdcModule.IODataType.floating)
                val = (byte)(val | 0x30);
            else
            if(discreteOutputType[cnt] == AdcModule.IODataType.integral)
                val = (byte)(val | 0x20);
            else
            if(discreteOutputType[cnt] == AdcModule.IODataType.discrete)
                val = (byte)(val | 0x10);
            setByte(4 + cnt, val);
        }

        // criticalOption is fixed at 0 here, so byte 15 is written as 0.
        int criticalOption = 0;
        setByte(15, criticalOption == 1 ? (byte)1 : (byte)0);
        // Only version 2 headers carry the word at offset 16, where 0x8000 marks an active
        // backplane. redundancy is fixed at 0, so 0x4000 stays clear.
        if(version > 1)
        {
            int val = 0;
            int redundancy = 0;
            if(activeBackplane)
                val |= 0x8000;
            if(redundancy != 0)
                val |= 0x4000;
            setShort(16, (short)val);
        }
        // configData needs at least highestSlot elements, and a null entry leaves its slot region
        // as allocated.
        for(int cnt = 0; cnt < highestSlot; cnt++)
        {
            ModuleBufferAddresses mod = configData[cnt];
            if(mod == null)
                continue;
            // Entries follow the header back to back. For example, slot 2 in version 1 starts at
            // 16 + 2*44 = 104.
            int offset = wordSize + cnt * entrySize;
            setInt(offset, mod.moduleId);
            setInt(offset + 4, mod.inputBuffAddr);
            setInt(offset + 8, mod.outputBuffAddr);
            setInt(offset + 12, mod.configBuffAddr);
            setInt(offset + 16, mod.statusBuffAddr);
            // The four 16-bit fields keep only the low 16 bits of each address through the short
            // cast.
            setShort(offset + 20, (short)mod.alarmBuffAddr);
            setShort(offset + 22, (short)mod.diagBuffAddr);
            setShort(offset + 24, (short)mod.eventBuffAddr);
            setShort(offset + 26, (short)mod.timeBuffAddr);
            // The label's bytes use the platform default charset and are written with a length of
            // 15, filling offsets 28 to 42 before the zero at 43.
            setBytes(offset + 28, mod.label.getBytes(), 15);
            setByte(offset + 43, (byte)0);
            if(version > 1)
            {
                // Version 2 extends each entry with the slot number, flagged 0x8000 when enabled
                // and 0x4000 when simulated. Eighteen zero bytes then fill it out to 64 (44 + 2 +
                // 18).
                int slot = mod.slot;
                if(mod.enabled)
                    slot |= 0x8000;
                if(mod.simulated)
                    slot |= 0x4000;
                setShort(offset + 44, (short)slot);
                byte reserved[] = new byte[18];
                Arrays.fill(reserved, (byte)0);
                setBytes(offset + 46, reserved);
            }
        }

        rewind();
    }

    /**
     * Layout sizes come from the version byte at index 2, and any value above 1 is treated as the
     * extended layout.
     */
    public IoGroupConfig(byte rawData[], int offset)
    {
        super(rawData);
        version = getByte(2);
        if(version > 1)
        {
            wordSize = 32;
            entrySize = 64;
        } else
        {
            wordSize = 16;
            entrySize = 44;
        }
    }

    @Override
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        buffer.append(", groupNumber=");
        buffer.append(getByte(0));
        buffer.append(", baseNumber=");
        buffer.append(getByte(1));
        buffer.append(", highestSlot=");
        buffer.append(getByte(3));
        buffer.append(", criticalOption=");
        // criticalOption reads as true only when byte 15 equals exactly 1.
        buffer.append(getByte(15) == 1);
        return buffer.toString();
    }

    private int version;
    private int wordSize;
    private int entrySize;
}
