package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * For each project, this class indexes the LCD names of its modules.
 */
public final class ModuleLcdRegistry extends PrefixIndex {

	/**
	 * One registry per project, kept until release removes it.
	 */
	private static HashMap registries = new HashMap();
	private AdcProject project;
	private HashMap moduleLcdNames = new HashMap();

	/**
	 * Registers the admin module of the group.
	 *
	 * @param group  group whose admin module is registered
	 */
	private void registerGroup(AdcBaseGroup group) {
		registerModule(group, group.getAdminModule(1, 0));
	}

	/**
	 * Registers a module.
	 * The module's LCD name, read through its getLcdName method,
	 * is associated with the group.
	 *
	 * @param group    the group
	 * @param module   the module
	 */
	public final void registerModule(AdcBaseGroup group, AdcModule module) {
		// use reflection to grab the lcd name as a string
		try {
			// Any failure here, such as a module class without getLcdName, is swallowed and leaves
			// the module unregistered.
			Class moduleClass = module.getClass();
			Method lcdGetter = moduleClass.getMethod("getLcdName", null);
			String name = (String) lcdGetter.invoke(module, null);

			// if a module was already registered under this name
			// then remove its old registration
			Iterator modiFast = moduleLcdNames.values().iterator();
			while (modiFast.hasNext()) {
				String modiName = (String) modiFast.next();
				if (modiName.equals(name)) {
					modiFast.remove();
					removeKey(name);
				}
			}

			// register the new name
			if (name != null && name.length() > 0) {
				// put returns this module's previous name; its index entry is dropped so a renamed
				// module leaves no stale key.
				String existingName = (String) moduleLcdNames.put(module, name);
				if (existingName != null)
					removeKey(existingName);

				NameValuePair nvp = new NameValuePair(name, group);
				add(nvp);
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Unregisters a module.
	 *
	 * @param module   the module
	 */
	public final void removeModule(AdcModule module) {
		String existingName = (String) moduleLcdNames.remove(module);
		if (existingName != null)
			removeKey(existingName);
	}

	/**
	 * Returns the index of all names for an entire project, creating it on first use.
	 *
	 * @param forObj  the project
	 * @return  the index
	 */
	public static ModuleLcdRegistry forProject(AdcProject forObj) {
		ModuleLcdRegistry registry = (ModuleLcdRegistry) registries.get(forObj);
		if (registry != null)
			return registry;

		registry = new ModuleLcdRegistry();

		// A null project skips the group scan and gets an empty registry.
		if (forObj instanceof AdcProject) {
			registry.project = forObj;
			AdcPlc main_plc = registry.project.getPlcConfig();
			registry.registerGroup(main_plc.getLocalBaseGroup());

			// index all remote groups
			Vector remotes = main_plc.getRemoteBaseGroups();
			Iterator fast = remotes.iterator();
			while (fast.hasNext()) {
				AdcBaseGroup group = (AdcBaseGroup) fast.next();
				if (group != null)
					registry.registerGroup(group);
			}
		}

		// sort result
		Object sortedKey;
		// Lists are sorted only here, when the registry is first built.
		Iterator sortedKeys = registry.entries.keySet().iterator();
		while (sortedKeys.hasNext()) {
			sortedKey = sortedKeys.next();
			Vector entries = (Vector) registry.entries.get(sortedKey);
			registry.sortList(entries);
		}

		registries.put(forObj, registry);

		return registry;
	}

	/**
	 * Removes the index for the project.
	 *
	 * @param forObj  the project
	 */
	public static void release(AdcProject forObj) {
		registries.remove(forObj);
	}

}
