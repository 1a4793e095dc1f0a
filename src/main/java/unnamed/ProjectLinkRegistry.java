package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Hashtable;

/**
 * This class manages links.
 */
public final class ProjectLinkRegistry
{
    /** AdcProjectLinks keyed by plc id. */
    private static Hashtable links = new Hashtable();

    /**
     * Swaps in a new table under the class lock, so callers see either all old links or none.
     */
    public static synchronized void clear()
    {
        links = new Hashtable();
    }

    /**
     *  Called when a project link is created.
     *
     * @param link adc project link.
     */
    public static synchronized void register(AdcProjectLink link)
    {
        // At most one link per plc id: a new link replaces any earlier one. Hashtable rejects a
        // null key, so a null id fails at put.
        String plcId = link.getPlcId();
        AdcProjectLink l = lookup(plcId);
        if (l != null)
        {
            unregister(plcId);
        }

        links.put(plcId, link);
    }

    /**
     *  Removes the link for the specified id.
     *
     * @param plcId identifier for the link.
     */
    private static synchronized void unregister(String plcId)
    {
        if ((plcId != null) && (plcId.length() > 0))
        {
            links.remove(plcId);
        }
    }

    /**
     *  Find a link for the specified id.
     *
     * @param plcId identifier for the link.
     */
    private static synchronized AdcProjectLink lookup(String plcId)
    {
        if ((plcId != null) && (plcId.length() > 0))
        {
            return (AdcProjectLink) links.get(plcId);
        }
        return null;
    }

    /**
     *
     * @param plcId the id of the plc to find a usbId for.
     * @return the usbId or -1.
     */
    public static synchronized int getUsbId(String plcId)
    {
        // Returns -1 for a null or empty id, or when no link is registered for it.
        if ((plcId != null) && (plcId.length() > 0))
        {
            AdcProjectLink link = lookup(plcId);
            if (link != null)
            {
                return link.getUsbId();

            }
        }
        return -1;
    }
}
