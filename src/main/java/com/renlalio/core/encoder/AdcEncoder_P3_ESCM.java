/*
 * Encodes the 160-byte configuration block for a module with two serial ports and one Ethernet
 * port. Serial settings go through the base class writers at fixed offsets, the Ethernet addresses
 * and timers fill bytes 68 to 87, and one port-security word per port starts at 96. Any port the
 * model returns as null leaves its bytes zero.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcSerialPort;

import unnamed.DataBlock;
import unnamed.DottedAddressCodec;
import unnamed.PortModuleEncoderBase;

public class AdcEncoder_P3_ESCM extends PortModuleEncoderBase
{
    public AdcEncoder_P3_ESCM()
    {
    }

    @Override
    public final DataBlock getSecondaryOperand()
    {
        DataBlock configData = new DataBlock();
        byte configurationBytes[];
        AdcSerialPort port1;
        AdcSerialPort port2;
        AdcEthernetPort port3;
        // With no module the result is an empty block, not 160 zero bytes.
        if(module == null)
            return configData;
        AdcModule_P3_ESCM moduleNoVersion = (AdcModule_P3_ESCM)module;
        configurationBytes = new byte[160];
        port1 = moduleNoVersion.getPort1();
        if(port1 != null)
            writeFirstSerialPort(configurationBytes, 0, port1);
        port2 = moduleNoVersion.getPort2();
        if(port2 != null)
            writeSecondSerialPort(configurationBytes, 32, port2);
        port3 = moduleNoVersion.getPort3();
        if(port3 != null)
        {
            // The three addresses sit four bytes apart, ending right where the mode word at 80
            // begins.
            int ipAddrIndex = 68;
            int subnetMaskIndex = 72;
            int gateWayIndex = 76;
            AdcEthernetPort ethPort = port3;
            byte ipAddressByte[] = DottedAddressCodec.dottedToBytes(ethPort.getIpAddress());
            copyBytes(configurationBytes, ipAddrIndex, ipAddressByte);
            byte subnetMaskByte[] = DottedAddressCodec.dottedToBytes(ethPort.getSubnetMask());
            copyBytes(configurationBytes, subnetMaskIndex, subnetMaskByte);
            byte defaultGatewayByte[] = DottedAddressCodec.dottedToBytes(ethPort.getDefaultGateway());
            copyBytes(configurationBytes, gateWayIndex, defaultGatewayByte);
            // Only an IP mode of exactly 1 is kept; every other value is written as 0.
            int ipMode = ethPort.getIpMode() != 1 ? 0 : 1;
            writeShort(configurationBytes, 80, ipMode);
            writeShort(configurationBytes, 82, ethPort.getDataQueryTimeout());
            // With the heartbeat option off, the timeout word at 84 stays zero.
            if(ethPort.getHeartbeatTimeoutOption())
                writeShort(configurationBytes, 84, ethPort.getHeartbeatTimeout());
            writeShort(configurationBytes, 86, ethPort.getModbusTcpPort());
        }
        AdcEthernetPort ethPort = port3;
        AdcSerialPort serPort2 = port2;
        AdcSerialPort serPort1 = port1;
        // port security flags
        int index = 96;
        if(serPort1 != null)
        {
            AdcSerialPort serPort = serPort1;
            // A nonzero security setting is written as 1, anything else as 0, in the order first
            // serial, second serial, Ethernet.
            writeShort(configurationBytes, index, serPort.getPortSecurity() != 0 ? 1 : 0);
        }
        if(serPort2 != null)
        {
            AdcSerialPort serPort = serPort2;
            writeShort(configurationBytes, index + 2, serPort.getPortSecurity() != 0 ? 1 : 0);
        }
        if(ethPort != null)
        {
            writeShort(configurationBytes, index + 4, ethPort.getPortSecurity() != 0 ? 1 : 0);
        }
        // The security words at 96, 98 and 100 end at 102, so the two 16-byte settings blocks at
        // 102 and 118 follow directly, ending at the tag area from 134.
        if(serPort1 != null)
            writeSerialPortSettings(configurationBytes, 102, serPort1);
        if(serPort2 != null)
            writeSerialPortSettings(configurationBytes, 118, serPort2);
        if(ethPort != null)
        {
            index = 134;
            String heartbeatAlarmTagName;
            if((heartbeatAlarmTagName = ethPort.getHeartbeatAlarmTagName()) != null)
            {
                // The alarm tag's address comes from getTagAddress and lands at 134 + 8 = 142;
                // with no tag name those bytes stay zero.
                writeLong(configurationBytes, index + 8, getTagAddress(heartbeatAlarmTagName));
            }
        }
        configData.length = 160;
        configData.data = configurationBytes;
        return configData;
    }

    
    public final int getEncodedLength()
    {
        return 160;
    }

    
    public final int getMaxLength()
    {
        return 4;
    }
}
