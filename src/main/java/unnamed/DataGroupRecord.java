package unnamed;

/**
 * <code>DataGroupRecord</code> wraps the index entry for an associative array
 * of data group numbers and system identifiers.
 */
public final class DataGroupRecord extends ProtocolFrame
{
	private DataGroupRecord() {}
	
	/**
	 * Construct a new DataGroupRecord object comprised of the specified data
	 * group number and accomodating arrays for the specified quantity of
	 * entities.
	 * @param dataGroupId	identifier of the data group.
	 * @param numEntities	quantity of entities; three system identifiers are
	 * reserved for each entity.
	 * @param systemIds	system identifiers; all of its entries are stored
	 * when numEntities is positive.
	 */
	public DataGroupRecord(byte dataGroupId, byte numEntities, long[] systemIds)
	{
		// Buffer length is 4 header bytes plus three 8-byte system identifiers per entity; 2
		// entities give 4 + 48 = 52 bytes.
		super(
			(short)7,
			(short)20,
			(4 + 3*(8*numEntities))
		);
		setByte(0, dataGroupId);
		// Only bytes 0 and 3 of the header are written here.
		setByte(3, numEntities);
		// systemIds is read only for a positive count, so it may be null when numEntities is zero
		// or negative.
		if(numEntities > 0) setLongs(4, systemIds, systemIds.length);
		rewind();
	}
	
	/**
	 * Project a ByteBuffer object on the specified data that is formatted as
	 * a DataGroupRecord object.
	 * @param sourceData	array containing the bytes that are to be
	 * interpreted as a DataGroupRecord object.
	 * @param offset	not used.
	 */
	public DataGroupRecord(byte[] sourceData, int offset) {super(sourceData);}
	
	/**
	 * Conscript a text representation of this DataGroupRecord object.
	 * @return	string object containing the text representation of this
	 * DataGroupRecord object.
	 */
	@Override
	public final String toString()
	{
		StringBuffer text = new StringBuffer();
		
		text.append(super.toString());
		text.append(", dataGroupId="); text.append(getByte(0));
		text.append(", numEntities="); text.append(getByte(3));
		text.append(", systemIds=[");
		// The count comes from the stored byte 3, giving three identifiers per entity.
		long array[] = getLongs(4,getByte(3)*3);
		for(int i=0; i<(getByte(3)*3); i++)
		{
			// Each entry, the last one included, is followed by ", ".
			text.append("0x"+Long.toHexString(array[i])+", ");
		}
		text.append("]");
		
		return text.toString();
	}
}
