/*
 * Preferences node that keeps its keys in an in-memory map and mirrors them onto a backing user
 * preferences node. Both constructors copy every key from the backing node into the map. If
 * reading fails, they log the error and keep whatever was loaded. After that, get, put and remove
 * touch only the map. The backing node changes only when flush or sync runs, and it takes the
 * map's exact key set at that point.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

final class CachedPreferences extends AbstractPreferences
{
  private HashMap cache;
  private Preferences store;

  protected CachedPreferences()
  {
    super(null, "");
    cache = new HashMap();
    // The root is backed by a fixed user node, and each child is backed by the matching child of
    // its parent's backing node.
    store = PreferencesUtil.userNode("com.renlalio.apps.util");

    try
    {
      for (String key : store.keys())
      {
        // The root loads through put, which goes through AbstractPreferences' key and value checks
        // before reaching putSpi; the child constructor writes to the map directly.
        put(key, store.get(key, null));
      }
    }
    catch (Exception e)
    {
      AppLogger.logError(e);
    }
  }

  private CachedPreferences(CachedPreferences parent, String name)
  {
    super(parent, name);
    cache = new HashMap();
    store = parent.store.node(name);

    try
    {
      for (String key : store.keys())
      {
        cache.put(key, store.get(key, null));
      }
    }
    catch (Exception e)
    {
      AppLogger.logError(e);
    }
  }

  @Override
  protected final void putSpi(String key, String value)
  {
    cache.put(key, value);
  }

  @Override
  protected final String getSpi(String key)
  {
    return (String)cache.get(key);
  }

  @Override
  protected final void removeSpi(String key)
  {
    cache.remove(key);
  }

  @Override
  protected final void removeNodeSpi()
  {
    // Only the in-memory map is cleared here; the backing node is not touched.
    cache.clear();
  }

  @Override
  protected final String[] keysSpi()
  {
    return (String[])cache.keySet().toArray(new String[0]);
  }

  @Override
  protected final String[] childrenNamesSpi()
  {
    // No child names are reported, so only children already created through childSpi in this
    // session are known.
    return new String[]{};
  }

  @Override
  protected final AbstractPreferences childSpi(String name)
  {
    return new CachedPreferences(this, name);
  }

  @Override
  protected final void syncSpi() throws BackingStoreException
  {
    // Sync does not reload from the backing node; it only pushes the map out, so outside changes
    // to the store are overwritten.
    flushSpi();
  }

  @Override
  protected final void flushSpi() throws BackingStoreException
  {
    // Drops store keys no longer cached, then writes every cached key.
    for (String key : store.keys())
    {
      if (!cache.containsKey(key))
      {
        store.remove(key);
      }
    }

    for (String key : (Set<String>) cache.keySet() )
    {
      store.put(key, (String)cache.get(key));
    }

    // Flushing the backing node makes the copied keys persistent, not just staged in that node.
    store.flush();
  }
}
