/*
 * Keeps one process-wide list of monitored tags, normally capped at 128 entries and re-sorted by a
 * timestamp comparator after each add or refresh. Tag value replies are forwarded to observers as
 * "prop.value.updated" property changes. Every list change except in removeExpiredTags locks
 * tagEntries, and dirty is set whenever entries are added, removed or cleared. A timer started in
 * the constructor runs a task at a fixed 500 ms rate.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class TagMonitor extends ObservableModel implements TagListListener {
	
	private static TagMonitor instance;
	
	List tagEntries = null;
	boolean dirty = false;
	private Timer timer = new Timer("DataView.TagMonitorOptimizer");
	private AdcTagList tagSnapshot = new AdcTagList();
	private TagRefreshTask cleanupTask = new TagRefreshTask(this);
	Map valueMap = null;
	private TimestampComparator comparator = new TimestampComparator();
	
	/**
	 * This method is synchronized so that concurrent first calls create only one monitor, along
	 * with its timer.
	 */
	public static synchronized TagMonitor getInstance() {
		if (instance == null) {
			instance = new TagMonitor();
		}
		return instance;
	}
	
	private TagMonitor() {
		tagEntries = new LinkedList();
		// With a delay of 0, the task first runs immediately and then every 500 ms, measured from
		// the scheduled start times.
		timer.scheduleAtFixedRate(cleanupTask, 0, 500);
	}
	
	protected final void addTag(AdcAbstractTag tag) {
		addOrTouchTag(tag, true);
	}
	
	/**
	 * An existing entry, matched by identity, is marked unwatched without refreshing its
	 * timestamp. An unknown tag is added as an unwatched entry.
	 */
	public final void releaseTag(AdcAbstractTag tag) {
		boolean updated = false;
		synchronized (tagEntries) {
			for (MonitorEntry entry : (List<MonitorEntry>)tagEntries) {
				if (entry.tag == tag) {
					entry.watched = false;
					updated = true;
					break;
				}
			}
			if (!updated) addOrTouchTag(tag, false);
		}
	}
	
	/**
	 * Only the first entry with the same tag object is marked; an unknown tag is ignored.
	 */
	public final void watchTag(AdcAbstractTag tag) {
		synchronized (tagEntries) {
			for (MonitorEntry entry : (List<MonitorEntry>)tagEntries) {
				if (entry.tag == tag) {
					entry.watched = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Matches on the display name's text and marks only the first match.
	 */
	public final void watchTagByName(String tagName) {
		synchronized (tagEntries) {
			for (MonitorEntry entry : (List<MonitorEntry>)tagEntries) {
				if (entry.tag.getDisplayTagName().toString().equals(tagName)) {
					entry.watched = true;
					break;
				}
			}
		}
	}
	
	private void addOrTouchTag(AdcAbstractTag tag, boolean watch) {
		synchronized (tagEntries) {
			boolean updated = false;
			// Searches from the end and matches with equals, unlike the identity checks in
			// releaseTag and watchTag. A hit only refreshes the timestamp to the current time.
			for (int m = tagEntries.size()-1; m>=0 && tagEntries.size() > 0; --m) {
				MonitorEntry entry = (MonitorEntry)tagEntries.get(m);
				if (entry.tag.equals(tag)) {
					entry.timestamp.setTime(System.currentTimeMillis());
					updated = true;
					break;
				}
			}
			if (!updated) {
				// List is full: remove the first watched tag
				for (int m = 0; tagEntries.size() == 128 && m < tagEntries.size(); m++) {
					if (((MonitorEntry)tagEntries.get(m)).watched) {
						System.out.println("Removing tag (overflow): "+((MonitorEntry)tagEntries.get(m)).tag.getTagName());
						tagEntries.remove(m);
						break;
					}
				}
				tagEntries.add(new MonitorEntry(this, tag, watch));
				dirty = true;
				System.out.println("adding tag: "+tag.getTagName());
			}
			Collections.sort(tagEntries, comparator);
		}
	}
	
	protected final Map getValues() {
		return valueMap;
	}

	public final void clear() {
		synchronized (tagEntries) {
			tagEntries.clear();
			dirty = true;
		}
	}
	
	/**
	 * Returns the same snapshot list object on every call, refilled under the lock, so each call
	 * overwrites the contents a previous caller received.
	 */
	final AdcTagList getTags() {
		synchronized (tagEntries) {
			tagSnapshot.removeAll();
			assert !tagEntries.contains(null);
			for (MonitorEntry entry : (List<MonitorEntry>)tagEntries) {
				tagSnapshot.addTag(entry.tag);
			}
		}
		return tagSnapshot;
	}
	
	/**
	 * Sends the PLC id and then the tag list, both naming this monitor as the listener; replies
	 * arrive through handleTagList.
	 */
	protected final void subscribeTags(AdcTagList tagList) {
		ProjectTagLinks.sendText(PlcManager.getPlc().getPlcId(), (TagListListener)this);
		ProjectTagLinks.sendTags(PlcManager.getLink(), tagList, (TagListListener)this);
	}
	
	@Override
	public final void handleTagList(AdcTagList tagList) {
		// A null reply is ignored. Each tag fires its own event, with null as the old value.
		if (tagList != null) {
			for (int i = 0; i < tagList.sizeOfTags(); i++) {
				this.firePropertyChange("prop.value.updated", null, tagList.getTag(i));
			}
		}
	}
	
	/**
	 * Removes watched entries older than 5 seconds, stopping at the first watched entry that is still recent.
	 */
	static void removeExpiredTags(TagMonitor monitor) {
		// Takes no lock itself. Unwatched entries are stepped over and kept. After a removal, i
		// stays in place so the next entry shifts into the checked position.
		int i = 0;
		while (monitor.tagEntries.size() > 0 && i < monitor.tagEntries.size()) {
			MonitorEntry entry = (MonitorEntry)monitor.tagEntries.get(i);
			if (!entry.watched) {
				i++;
				continue;
			}
			// For example, at 10000 ms an entry stamped 4000 is expired and removed, while one
			// stamped 6000 is recent and ends the scan.
			boolean expired = entry.timestamp.getTime() < System.currentTimeMillis() - 5000L;
			if (!expired)
				break;
			System.out.println("Cleaning Tag: " + entry.tag.getTagName());
			monitor.tagEntries.remove(i);
			monitor.dirty = true;
		}
	}
}
