/*
 * Keeps the split pane's first divider position across sessions as a string in user preferences,
 * under a node named after this class. The constructor only reads the stored value; restore()
 * applies it to the panel and save() writes the current position back.
 */
package unnamed;

import java.security.AccessControlException;
import java.util.prefs.Preferences;

final class DividerPersistence {

    private String prefsNodeName;
    private String dividerLocation;
    private String prefKey;
    private DataView2Panel panel;

    public DividerPersistence(DataView2Panel panel) {
        this.panel = panel;

        prefsNodeName = getClass().getName();
        prefKey = "DataViewPanel_prefs";

        try {
            Preferences userPrefs = PreferencesUtil.userNode(prefsNodeName);
            // Stays null when nothing is stored, and restore() then leaves the divider where it
            // is.
            dividerLocation = userPrefs.get(prefKey, null);
        } catch (AccessControlException accessControlException) {
            restore();
        }
    }

    public final void save() {
        // A position of -1 is never written, so it cannot replace a stored one.
        if (panel.splitPane.getDividerLocation(0) != -1) {
            dividerLocation = panel.splitPane.getDividerLocation(0) + "";

            Preferences userPrefs = PreferencesUtil.userNode(prefsNodeName);
            userPrefs.put(prefKey, dividerLocation);
        }
    }

    public final void restore() {
        if (dividerLocation != null) {
            panel.splitPane.setDividerLocation(0, Integer.valueOf(dividerLocation));
        }
    }

}
