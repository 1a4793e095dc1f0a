/*
 * Timer task that refreshes a TagMonitor. It drops expired tags, resubscribes the tag list only
 * when the monitor is marked dirty, and then rebuilds valueMap from the current PLC link.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTagList;

import java.util.TimerTask;

final class TagRefreshTask extends TimerTask {

    private TagMonitor owner;

    public TagRefreshTask(TagMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Holding the tagEntries lock keeps these steps from interleaving with other code
        // synchronized on the same list.
        synchronized (this.owner.tagEntries) {
            try {
                TagMonitor.removeExpiredTags(this.owner);
                AdcTagList list = this.owner.getTags();
                // Resubscribes only when the owner is dirty, then clears the flag.
                if (this.owner.dirty) {
                    this.owner.subscribeTags(list);
                    this.owner.dirty = false;
                }
                this.owner.valueMap = ProjectTagLinks.findTagsForLink(PlcManager.getLink(), list.getTags());
            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }
}
