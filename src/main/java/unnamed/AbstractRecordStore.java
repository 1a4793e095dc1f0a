/*
 * Base for record stores whose subclasses supply the entry map, decode raw bytes into a model, and
 * find entries by two strings.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractRecordStore {
	protected AbstractRecordStore(HistogramSearch context) {
	}

	protected abstract HashMap getEntries();

	protected abstract TrendSeriesModel decodeRecord(byte[] data);

	protected abstract TagTreeNode findEntry(String first,
			String second);

	protected abstract TagTreeNode findEntryAt(String first,
			String second, int index);
}
