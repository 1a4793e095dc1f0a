package unnamed;

import java.util.HashMap;

/**
 * Subclasses supply the entry table, record decoding and tag lookup; the context argument is not
 * kept.
 */
public abstract class AbstractRecordStore {
	protected AbstractRecordStore(ProtocolContext context) {
	}

	protected abstract HashMap getEntries();

	protected abstract TrendSeriesModel decodeRecord(byte[] data);

	protected abstract TagReference findEntry(String first,
			String second);

	/**
	 * Same lookup as findEntry with an additional index.
	 */
	protected abstract TagReference findEntryAt(String first,
			String second, int index);
}
