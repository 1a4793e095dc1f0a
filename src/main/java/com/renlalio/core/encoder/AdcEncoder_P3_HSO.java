/*
 * Encodes configuration for a high-speed output module with two channels through the channel
 * writer base class. getSecondaryOperand writes a header at 0 and each present channel setup after
 * it, for a 158-byte block, while getDefaultSetup builds a fixed 20-byte default that
 * getDefaultConfig returns as well.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;

import unnamed.DataBlock;
import unnamed.HsChannelConfigWriter;

public class AdcEncoder_P3_HSO extends HsChannelConfigWriter
{
    public AdcEncoder_P3_HSO()
    {
    }

    @Override
    public final DataBlock getDefaultSetup()
    {
        DataBlock configData = new DataBlock();
        // Even though the defaults ignore the module, a missing module still gives an empty block.
        if(module == null)
            return configData;
        byte configurationBytes[] = new byte[20];
        // Five ints at offsets 0, 4, 8, 12 and 16 fill the 20 bytes that getLength reports.
        writeInt(configurationBytes, 0, 20);
        writeInt(configurationBytes, 4, 500);
        writeInt(configurationBytes, 8, 0);
        writeInt(configurationBytes, 12, 0);
        writeInt(configurationBytes, 16, 0);
        configData.length = 20;
        configData.data = configurationBytes;
        return configData;
    }

    @Override
    public final DataBlock getDefaultConfig()
    {
        return getDefaultSetup();
    }

    @Override
    public final int getLength()
    {
        return 20;
    }

    @Override
    public final int getVersion()
    {
        return 20;
    }

    @Override
    public final DataBlock getSecondaryOperand()
    {
        DataBlock configData = new DataBlock();
        if(module == null)
            return configData;
        AdcModule_P3_HSO moduleNoVersion = (AdcModule_P3_HSO)module;
        byte configurationBytes[] = new byte[158];
        writeConfigHeader(configurationBytes, 0);
        AdcHsOutputChannelSetup chanSetupObj;
        if((chanSetupObj = moduleNoVersion.getCh1Setup()) != null)
            encodeChannelSetup(configurationBytes, 6, chanSetupObj);
        if((chanSetupObj = moduleNoVersion.getCh2Setup()) != null)
            encodeChannelSetup(configurationBytes, 82, chanSetupObj);
        configData.length = 158;
        configData.data = configurationBytes;
        return configData;
    }

    
    public final int getEncodedLength()
    {
        return 158;
    }
}
