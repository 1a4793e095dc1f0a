package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Date;

/**
 * One tag kept by TagMonitor: the tag, the time it was last added or touched, and its watched
 * flag (TagMonitor.removeExpiredTags drops old watched entries).
 */
final class MonitorEntry {
	AdcAbstractTag tag;
	Date timestamp = new Date();
	boolean watched;

	MonitorEntry(TagMonitor monitor, AdcAbstractTag tag, boolean watched) {
		this.tag = tag;
		this.watched = watched;
	}
}
