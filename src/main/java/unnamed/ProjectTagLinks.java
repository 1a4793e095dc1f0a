/*
 * Static entry points that hand tag lists and text either to validation or to background write
 * tasks for a project link. The send methods go through the TagValidationRegistry instance
 * obtained for the message monitor. The start methods build a task on the message queue thread and
 * start that task's thread. findTagsForLink issues a force data query for a set of tags and
 * returns its forced values.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcForceTagList;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ProjectTagLinks {

    public static void sendTags(AdcProjectLink adcProjectLink,
            AdcTagList adcTagList, TagListListener tagListListener) {
        // Nothing is sent for a null link, a null list, or a list with no tags.
        if (adcProjectLink != null && adcTagList != null
                && adcTagList.sizeOfTags() > 0) {
            TagValidationRegistry registry = TagValidationRegistry
                    .getInstance(MessageMonitor.getInstance());
            registry.validateAsync(adcProjectLink, adcTagList, tagListListener);
        }
    }

    public static void sendText(String newVal, TagListListener tagListListener) {
        // Only a null string is skipped; empty text still reaches validateNow.
        if (newVal != null) {
            TagValidationRegistry registry = TagValidationRegistry
                    .getInstance(MessageMonitor.getInstance());
            registry.validateNow(newVal, tagListListener);
        }
    }

    public static void startTagTask(AdcProjectLink adcProjectLink,
            AdcTagList adcTagList) {
        if (adcProjectLink != null && adcTagList != null
                && adcTagList.sizeOfTags() > 0) {
            TagWriteTask task = new TagWriteTask(
                    MessageQueueThread.getInstance(), adcProjectLink,
                    adcTagList);
            // The write runs on the task's own thread, so this method returns before the write
            // finishes.
            task.thread.start();
        }
    }

    public static void startForceTagTask(AdcProjectLink adcProjectLink,
            AdcForceTagList adcForceTagList, TagListCallback tagListCallback) {
        if (adcProjectLink != null && adcForceTagList != null
                && adcForceTagList.sizeOfTags() > 0) {
            ForceTagWriteTask task = new ForceTagWriteTask(
                    MessageQueueThread.getInstance(), adcProjectLink,
                    adcForceTagList, tagListCallback);
            task.thread.start();
        }
    }

    public static void startTagTaskWithCallback(AdcProjectLink adcProjectLink,
            AdcTagList adcTagList, TagListCallback tagListCallback) {
        if (adcProjectLink != null && adcTagList != null
                && adcTagList.sizeOfTags() > 0) {
            CallbackTagWriteTask task = new CallbackTagWriteTask(
                    MessageQueueThread.getInstance(), adcProjectLink,
                    adcTagList, tagListCallback);
            task.thread.start();
        }
    }

    public static Map findTagsForLink(AdcProjectLink link,
            Collection tagCollection) {
        ForceDataQuery forceDataQuery = new ForceDataQuery(
                MessageMonitor.getInstance(), link);

        if (forceDataQuery.cache != null && !tagCollection.isEmpty()) {
            AdcAbstractTag adcAbstractTag;

            // The put sits in the loop's update clause, so it runs after each body read. Each tag
            // is stored under its system id as encoded by AddressCodec.
            for (Iterator iterator = tagCollection.iterator(); iterator
                    .hasNext(); forceDataQuery.tagsByKey.put(AddressCodec
                    .encodeAddress(adcAbstractTag.getSystemId()),
                    adcAbstractTag)) {
                adcAbstractTag = (AdcAbstractTag) iterator.next();
            }

            // The operation carries the query's owner, the code 51, the encoded keys and the query
            // itself. It is queued on the cache store before send is called.
            PendingOperation pendingOperation = new PendingOperation(
                    forceDataQuery.owner, 51, forceDataQuery.tagsByKey.keySet(),
                    forceDataQuery);
            forceDataQuery.cache.getStore().add(pendingOperation);
            forceDataQuery.send();
            // clear runs on both paths, and the successful path returns forcedValues after it.
            forceDataQuery.clear();
            return forceDataQuery.forcedValues;
        } else {
            // With no cache or no tags, the query is cleared and null is returned, so callers must
            // handle null.
            forceDataQuery.clear();
            return null;
        }
    }
}
