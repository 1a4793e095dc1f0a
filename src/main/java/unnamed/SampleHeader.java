/*
 * Builds or wraps a four-byte frame header with the data type at byte 0, the sample sequence
 * number at byte 1 and the sample count at byte 3. Byte 2 is not set here, and toString reads the
 * same three offsets back.
 */
package unnamed;

/**
 * DataChannel header...the data type, the sample sequence number
 * and the number of samples.
 */
public final class SampleHeader extends ProtocolFrame {
    private SampleHeader() {
    }

    public SampleHeader(final byte dataType, final byte sampleSeq, final byte numSamples) {
        super((short) 7, (short) 66, 4);
        this.setByte(0, dataType);
        this.setByte(1, sampleSeq);
        this.setByte(3, numSamples);
        this.rewind();
    }

    public SampleHeader(final byte[] content, final int rem) {
        super(content);
    }

    @Override
    public final String toString() {
        final StringBuffer result = new StringBuffer();
        result.append(super.toString());
        result.append(", dataType=");
        result.append(this.getByte(0));
        result.append(", sampleSeq=");
        result.append(this.getByte(1));
        result.append(", numSamples=");
        result.append(this.getByte(3));
        return result.toString();
    }
}
