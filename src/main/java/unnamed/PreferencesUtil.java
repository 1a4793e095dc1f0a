package unnamed;

import java.util.prefs.Preferences;

/**
 * Gives access to user and system preference nodes
 * addressed by a dotted package name.
 *
 */
public abstract class PreferencesUtil extends Preferences {

	/**
	 * Returns the user preference node for the given package name.
	 * @param moduleName dotted name of the node.
	 * @return <code>Preferences</code> object.
	 */
	public static Preferences userNode(String moduleName) {
	        // Paths are absolute under the root. For example, "com.renlalio.plc" becomes
	        // "/com/renlalio/plc".
	        return userRoot().node(toNodePath(moduleName));
	}
	
	/**
	 * Returns the system preference node for the given package name.
	 * @param moduleName dotted name of the node.
	 * @return <code>Preferences</code> object.
	 */
	public static Preferences systemNode(String moduleName) {
       return systemRoot().node(toNodePath(moduleName));
	}

	/**
	 * Converts a dotted name into an absolute node path.
	 *  @param moduleName dotted name, may be null or empty.
	 *  @return the node path, "/&lt;unnamed&gt;" for a null or empty name. 
	 */
    private static String toNodePath(String moduleName) {
    	// Null and empty names share one node, the same "<unnamed>" name Preferences uses for the
    	// unnamed package.
    	String temp = "/<unnamed>";
    	if ((moduleName != null) && (moduleName.length() > 0)) {
    		temp = "/" + moduleName.replace('.', '/');
    	}
        return temp;
    }
}
