package com.renlalio.common.model.monitor;

/**
 * Retentive memory of one tag in the PAC: the tag's encoded system id, the data length in bytes
 * and the data itself (null until it is read from the PAC).
 */
public class AdcPlcSramData
{
    private long systemId;
    private int dataLen;
    private byte[] data;

    public AdcPlcSramData(long systemId, int dataLen)
    {
        this(systemId, dataLen, null);
    }

    public AdcPlcSramData(long systemId, int dataLen, byte[] data)
    {
        this.systemId = systemId;
        this.dataLen = dataLen;
        this.data = data;
    }

    public long getSystemId() { return systemId; }
    public int getDataLen() { return dataLen; }
    public byte[] getData() { return data; }
}
