package unnamed;

import java.nio.ByteBuffer;

/**
 * One GS drive record of cdm.cfg, written by PlcConfigExporter after the EDRIVEMOD marker:
 * node number, auto-verify flag, drive type and model type, big-endian in that order.
 */
final class EdriveConfigRecord
{
    private byte nodeNumber;
    private byte autoVerifyFlag;
    private short driveType;
    private short modelType;

    EdriveConfigRecord(byte nodeNumber, byte autoVerifyFlag, short driveType, short modelType)
    {
        this.nodeNumber = nodeNumber;
        this.autoVerifyFlag = autoVerifyFlag;
        this.driveType = driveType;
        this.modelType = modelType;
    }

    final byte[] toBytes()
    {
        ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.put(nodeNumber);
        buffer.put(autoVerifyFlag);
        buffer.putShort(driveType);
        buffer.putShort(modelType);
        return buffer.array();
    }
}
