/*
 * Encodes a 160-byte block for a module with an RS-232 port, an RS-485 port and an LCD scroll
 * period. The ports go through the base class first- and second-port writers at offsets 0 and 32,
 * their security words follow at 96 and 98, and the scroll period is one byte at 102.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.plc.AdcSerialPort;

import unnamed.DataBlock;
import unnamed.PortModuleEncoderBase;

public class AdcEncoder_P3_RS extends PortModuleEncoderBase
{
    public AdcEncoder_P3_RS()
    {
    }

    @Override
    public final DataBlock getSecondaryOperand()
    {
        DataBlock configData = new DataBlock();
        byte configurationBytes[];
        AdcSerialPort srp;
        AdcSerialPort serPort1;
        if(module == null)
            return configData;
        AdcModule_P3_RS moduleNoVersion = (AdcModule_P3_RS)module;
        configurationBytes = new byte[160];
        srp = moduleNoVersion.getRs232Port();
        if(srp != null)
            writeFirstSerialPort(configurationBytes, 0, srp);
        serPort1 = moduleNoVersion.getRs485Port();
        if(serPort1 != null)
            writeSecondSerialPort(configurationBytes, 32, serPort1);
        // The scroll period is written even when both ports are null, so it is the one field set
        // whenever a module exists.
        int lcdScrollPeriod = moduleNoVersion.getLcdScrollPeriod();
        AdcSerialPort rs485Port = serPort1;
        AdcSerialPort rs232Port = srp;
        // port security flags
        int index = 96;
        if(rs232Port != null)
        {
            // Any nonzero security setting becomes 1; a missing port leaves its word zero.
            writeShort(configurationBytes, index, rs232Port.getPortSecurity() != 0 ? 1 : 0);
        }
        if(rs485Port != null)
        {
            writeShort(configurationBytes, index + 2, rs485Port.getPortSecurity() != 0 ? 1 : 0);
        }
        writeByte(configurationBytes, 102, lcdScrollPeriod);
        configData.length = 160;
        configData.data = configurationBytes;
        return configData;
    }
}
