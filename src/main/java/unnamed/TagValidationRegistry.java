package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Keeps the tag groups monitored on each PAC (by PLC id) with the listener and monitor thread of
 * each group. validateAsync reads a tag list and starts monitors for it on a TagSyncTask thread;
 * validateNow stops and drops every group of a listener at once.
 */
public final class TagValidationRegistry {

    private static TagValidationRegistry instance = null;

    /** The cache whose work queue takes the monitor requests. */
    TagPortCache source;

    /** Scalar and array groups: PLC id to a Vector of TagGroup. */
    private Hashtable tagGroups = new Hashtable();

    /** Constant groups: PLC id to a Vector of TagGroup. */
    private Hashtable constantGroups = new Hashtable();

    private TagValidationRegistry(TagPortCache source) {
        this.source = source;
    }

    /**
     * The shared registry; the first call sets its cache.
     */
    public static synchronized TagValidationRegistry getInstance(TagPortCache cache) {
        if (instance == null) {
            instance = new TagValidationRegistry(cache);
        }
        return instance;
    }

    public static synchronized TagValidationRegistry getInstance() {
        return instance;
    }

    /**
     * Reads the tags and starts their monitors on a new thread; the listener gets the values.
     */
    public final void validateAsync(AdcProjectLink link, AdcTagList tagList, TagListListener listener) {
        new Thread(new TagSyncTask(this, this, link, tagList, listener), "Tag Sync").start();
    }

    /**
     * Stops the monitors of every group of the listener on the PAC and drops the groups.
     */
    public final void validateNow(String plcId, TagListListener listener) {
        removeGroups(tagGroups, plcId, listener);
        removeGroups(constantGroups, plcId, listener);
    }

    private static void removeGroups(Hashtable table, String plcId, TagListListener listener) {
        synchronized (table) {
            Vector groups = (Vector) table.get(plcId);
            if (groups == null) {
                return;
            }
            for (Iterator i = groups.iterator(); i.hasNext();) {
                TagGroup group = (TagGroup) i.next();
                if (group.dataListener == listener) {
                    if (group.dataThread != null) {
                        ((DataMonitor) group.dataThread).stop();
                    }
                    i.remove();
                }
            }
        }
    }

    /** The scalar and array groups by PLC id. */
    public final Hashtable getTagListeners() {
        return tagGroups;
    }

    /** The constant groups by PLC id. */
    public final Hashtable getValidationTagsAlt() {
        return constantGroups;
    }

    public static DataMonitor createTagMonitor(TagValidationRegistry registry, Object link,
            TagListListener listener, int mode, int monitorId, AdcTagList tagList) {
        return new TagMonitorThread(registry.source, link, listener, mode, monitorId, tagList);
    }

    public static DataMonitor createConstantMonitor(TagValidationRegistry registry, Object link,
            TagListListener listener, AdcTagList tagList) {
        return new ConstantMonitor(registry.source, link, listener, tagList);
    }

    public static void registerTagGroup(TagValidationRegistry registry, String plcId, TagGroup group) {
        addGroup(registry.tagGroups, plcId, group);
    }

    public static void registerConstantGroup(TagValidationRegistry registry, String plcId, TagGroup group) {
        addGroup(registry.constantGroups, plcId, group);
    }

    private static void addGroup(Hashtable table, String plcId, TagGroup group) {
        synchronized (table) {
            Vector groups = (Vector) table.get(plcId);
            if (groups == null) {
                groups = new Vector();
                table.put(plcId, groups);
            }
            groups.add(group);
        }
    }
}
