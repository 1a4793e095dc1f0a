package unnamed;

import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class is a global registry that stores the names of
 * all the defined high speed io modules.
 */
public final class HighSpeedIoRegistry extends PrefixIndex {

	// local registry of project specific hs i/o registries
	private static HashMap registries = new HashMap();

	// reference to parent project
	private AdcProject project;
	private HashMap moduleNames = new HashMap();

	/**
	 * Constructs the registry for the supplied project.
	 */
	private HighSpeedIoRegistry(AdcProject project)  {
		this.project = project;
		AdcPlc plc = this.project.getPlcConfig();
		// Output modules are added before input modules. An input module with the same name as an
		// output module therefore replaces it.
		this.addModules(plc.getHsoModules());
		this.addModules(plc.getHsiModules());
		// Sorting runs once, after all modules are added.
		this.initModules();
	}

	/**
	 * Adds the set of supplied modules to the registry.
	 *
	 * @param v A list of high speed i/o modules.
	 */
	private void addModules(Vector v) {
		Vector modules = new Vector();
		modules.add(null);
		Iterator i = v.iterator();
		while (i.hasNext()) {
			AdcHighSpeedIoModule module = (AdcHighSpeedIoModule) i.next();
			this.addModule(module);
		}
	}

	/**
	 * Registers a new high speed i/o module. This method insures that no two
	 * modules can be associated with the same name or with the same key.
	 *
	 * @param module The module to associate with a name.
	 */
	public final void addModule(AdcModule module) {

		// Modules without a usable name getter are ignored.
		try {

			// Call the get module name method using reflection.
			Method nameGetter = module.getClass().getMethod("getModuleName",
					(Class[]) null);
			// Modules without a public getModuleName are skipped by the catch below. So are those
			// whose call fails or returns a non-String, and a null module.
			String tagName = (String) nameGetter.invoke(module, (Object[]) null);

			// Remove any existing entry with the same name.
			Iterator iter = this.moduleNames.values().iterator();
			// Every entry with this name is dropped, whichever module owns it, so no two modules
			// share a name.
			while (iter.hasNext()) {
				String existingName = (String) iter.next();
				if (existingName.equals(tagName)) {
					iter.remove();
					super.removeKey(tagName);
				}

			}

			// Add the name to the key.
			if (tagName != null && tagName.length() > 0) {
				String oldModuleName = (String) this.moduleNames.put(module,
						tagName);
				// A module re-added under a new name loses its old key.
				if (oldModuleName != null) {
					super.removeKey(oldModuleName);
				}
				NameValuePair entry = new NameValuePair(tagName, module);
				super.add(entry);
			}
		} catch (Exception err) {
			return;
		}
	}

	/**
	 * Constructs a table of all the sorted module names in the registry.
	 */
	private void initModules() {
		// Each index entry holds a Vector that is sorted in place.
		Set keySet = this.entries.keySet();
		Iterator i = keySet.iterator();
		while (i.hasNext()) {
			Vector v = (Vector) this.entries.get(i.next());
			this.sortList(v);
		}
	}

	/**
	 * Removes the given module from the local registry.
	 *
	 * @param module The module to unregister.
	 */
	public final void removeModule(AdcModule module) {
		String moduleName = (String) moduleNames.remove(module);
		if (moduleName != null) {
			super.removeKey(moduleName);
		}
	}

	/**
	 * Returns the registry for the supplied project, creating it if needed.
	 *
	 * @param project The project object to use to create the registry object.
	 *
	 * @return A project specific registry object.
	 */
	public static HighSpeedIoRegistry getInstance(AdcProject project) {
		// Holds one registry per project, built on first request and returned from then on.
		HighSpeedIoRegistry registry = (HighSpeedIoRegistry) registries
				.get(project);
		if (registry == null) {
			registry = new HighSpeedIoRegistry(project);
			registries.put(project, registry);
		}
		return registry;
	}

	/**
	 * This method returns the name of the module that contains the supplied
	 * channel label.
	 * 
	 * @param channelName
	 *            The channel name to search for in the defined modules.
	 * 
	 * @return The name of the module containing the name.
	 */
	public final String getModuleNameForChannel(String channelName) {
		String moduleName = "";
		String key = null;
		// The first module in allValues order that contains the channel wins. Null modules are
		// skipped, and "" is returned when none match.
		Iterator i = this.allValues().iterator();
		while (i.hasNext()) {
			key = (String) i.next();
			NameValuePair entry = this.find(key);
			AdcHighSpeedIoModule module = (AdcHighSpeedIoModule) entry.value;
			if (module != null && module.containsChannel(channelName)) {
				moduleName = module.getModuleName();
				break;
			}
		}
		return moduleName;
	}

	/**
	 * This method returns the module that contains the supplied channel
	 * label.
	 * 
	 * @param channelName
	 *            The channel name to search for in the defined modules.
	 * 
	 * @return The module containing the name, or null if none does.
	 */
	public final AdcHighSpeedIoModule getModuleForChannel(String channelName) {
		AdcHighSpeedIoModule matchingModule = null;
		String key = null;
		// Runs the same search as getModuleNameForChannel but returns the module, or null.
		Iterator i = this.allValues().iterator();
		while (i.hasNext()) {
			key = (String) i.next();
			NameValuePair entry = this.find(key);
			AdcHighSpeedIoModule module = (AdcHighSpeedIoModule) entry.value;
			if (module != null && module.containsChannel(channelName)) {
				matchingModule = module;
				break;
			}
		}
		return matchingModule;
	}

}
