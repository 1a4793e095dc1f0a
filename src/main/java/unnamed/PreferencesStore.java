package unnamed;

import java.security.AccessControlException;
import java.util.prefs.Preferences;

/**
 * Represents a saved set of table preferences stored under a given key.
 */
final class PreferencesStore {
    private PreferenceSortableTable owner;
    private String key;
    private String sortPrefsKey;
    private String prefsKey;

    /**
     * Construct a preferences store that saves it's states to a given key.
     * This constructor automatically loads the state from a given key.
     */
    public PreferencesStore(PreferenceSortableTable owner, String key, String id) {
        this.owner = owner;

        // This check runs only when assertions are enabled.
        assert key != null;

        this.key = key;

        assert id != null;

        // Both keys derive from id, e.g. id "main" gives "mainprefs" and "mainsortprefs", stored
        // under the node for key.
        prefsKey = id + "prefs";
        sortPrefsKey = id + "sortprefs";
        // Only AccessControlException is caught, and then the owner applies its defaults instead
        // of loading.
        try {
            // Some user environments don't allow the user preferences.
            Preferences prefs = PreferencesUtil.userNode(key);
            // A missing entry sets the owner's key to null.
            owner.tablePreferenceKey = prefs.get(prefsKey, null);
            owner.sortablePreferenceKey = prefs.get(sortPrefsKey, null);
        } catch (AccessControlException e) {
            // Just use defaults if the preferences cannot be accessed.
            owner.applyPreferences();
        }
    }

    /**
     * Save the column widths and sort priorities to the user preferences.
     */
    public final void save() {
        // The keys are regenerated from the table's current state, so the owner and the stored
        // node hold the same values.
        this.owner.tablePreferenceKey = this.owner.generateColWidthKey();
        this.owner.sortablePreferenceKey = this.owner.generatePriorityKey();

        Preferences prefs = PreferencesUtil.userNode(key);
        prefs.put(prefsKey, owner.tablePreferenceKey);
        prefs.put(sortPrefsKey, owner.sortablePreferenceKey);
    }

}
