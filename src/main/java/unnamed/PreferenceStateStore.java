/*
 * Loads a table's saved layout and sort strings from a named user preferences node when
 * constructed; save() then writes the table's current state into the same node under the same keys
 * and notifies property listeners.
 */
package unnamed;

import com.jidesoft.grid.TableUtils;

import java.security.AccessControlException;
import java.util.prefs.Preferences;

final class PreferenceStateStore extends ObservableModel {
    private String nodeName;
    private String prefsKey;
    private String sortPrefsKey;
    private DataViewTable state;
    public PreferenceStateStore(final DataViewTable component, final String nodeName, final String keyPrefix) {
      this.state = component;
      assert (nodeName!=null);
      this.nodeName = nodeName;
      assert (keyPrefix!=null);
      // For the prefix "grid." the keys become "grid.prefs" and "grid.sortprefs".
      this.prefsKey = keyPrefix+"prefs";
      this.sortPrefsKey = keyPrefix+"sortprefs";
      try {
        Preferences prefs = PreferencesUtil.userNode(nodeName);
        // Absent keys leave the preference fields null.
        component.tablePreference = prefs.get(prefsKey, null);
        component.sortablePreference = prefs.get(sortPrefsKey, null);
      }
      catch (AccessControlException e) {
        // No access to preferences: fall back to the default layout
        component.restoreLayout();
      }
    }
    
    public final void save() {
      // Reads the live layout first, so both the stored strings and the event reflect it.
      state.tablePreference = TableUtils.getTablePreference(state);
      state.sortablePreference = TableUtils.getSortableTablePreference(state);
        Preferences prefs = PreferencesUtil.userNode(nodeName);
        prefs.put(prefsKey, state.tablePreference);
        prefs.put(sortPrefsKey, state.sortablePreference);
      // Fired only after storing, with the table as the new value.
      firePropertyChange("prop.state.updated", null, state);
    }
    
  }
