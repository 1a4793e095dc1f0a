/*
 * Loads and stores a table's layout and sort strings in a user preferences node. The constructor
 * reads both strings into the table's fields, and save pulls fresh strings from the table and
 * writes them back under the same two keys.
 */
package unnamed;

import java.security.AccessControlException;
import java.util.prefs.Preferences;

final class PreferenceSync
{

   /**
    * True when assertions are off for TagDataTable, so the null checks below run only when
    * assertions are on.
    */
   private static boolean assertionsDisabled = !TagDataTable.class.desiredAssertionStatus();


   private String nodeName;

   private String prefsKey;

   private String sortPrefsKey;

   private TagDataTable owner;



   public PreferenceSync(TagDataTable table, String node, String key)
   {
      this.owner = table;

      if (!assertionsDisabled && node == null){
         throw new AssertionError();
      }

      nodeName = node;

      if (!assertionsDisabled && key == null){
         throw new AssertionError();
      }

      // Keys derive from the given key; for example "tags" gives "tagsprefs" and "tagssortprefs".
      // A missing entry reads back as null.
      prefsKey = key + "prefs";
      sortPrefsKey = key + "sortprefs";

      try{
         Preferences prefs = PreferencesUtil.userNode(node);

         table.tablePreference = prefs.get(prefsKey, null);
         table.sortablePreference = prefs.get(sortPrefsKey, null);
      } catch(AccessControlException ex){
         table.restoreLayout();
      }
   }

   public final void save()
   {
      TagDataTable du =  owner;
      String preferences = du.getPreferences();

      du.tablePreference =  preferences;

      du =  owner;
      preferences = du.getSortablePreference();

      du.sortablePreference =  preferences;

      Preferences prefs = PreferencesUtil.userNode(nodeName);
      String layoutString = owner.tablePreference;

      // Preferences.put rejects a null value, so both table getters must return non-null strings
      // here.
      prefs.put(prefsKey, layoutString);

      layoutString = owner.sortablePreference;

      prefs.put(sortPrefsKey, layoutString);
   }


}
