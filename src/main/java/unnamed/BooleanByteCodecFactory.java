package unnamed;

/*
 * Vector model whose entries are held in BooleanByteCodec values.
 */
public final class BooleanByteCodecFactory extends AbstractVectorModel {

    /**
     * Class constructor.
     * @param partition the name of the partition to which data
     *                  manipulated by this object belongs
     * @param isRead passed on to the base model
     */
    public BooleanByteCodecFactory(final String partition, final boolean isRead) {
        // partition and isRead are only passed on to the base model.
        super(partition, isRead);
    }
    /**
     * Creates a new BooleanByteCodec for the given tag.
     *
     * @param tagName the name of the tag
     * @param vo the operand of the value
     * @return the newly created entry
     */
    @Override
    public DataValue createEntry(final String tagName, final ValueOperand vo) {
        // Each call builds a new entry; nothing is cached, so repeated calls for one tag give
        // distinct objects.
        return new BooleanByteCodec(tagName, vo);
    }
}
