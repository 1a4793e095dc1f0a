package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcPortKey;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Contains the tag registry data for the modules.
 * 
 */
public abstract class ModuleTagRegistry extends PrefixIndex {
	private HashMap tagsByOwner = new HashMap();
	private AdcProject project;

	/**
	 * The constructor, registers the modules of the local and remote base groups.
	 */
	protected ModuleTagRegistry(AdcProject project) {
		this.project = project;

		// The local group is scanned first, then remote groups in vector order; a later module
		// reusing a tag name takes it over.
		AdcPlc plcConfig = project.getPlcConfig();
		scanGroup(plcConfig.getLocalBaseGroup());

		Vector remoteBaseGroups = plcConfig.getRemoteBaseGroups();
		// A null remote list means only the local group is registered.
		if (remoteBaseGroups != null) {
			for (Iterator it = remoteBaseGroups.iterator(); it.hasNext();) {
				scanGroup((AdcBaseGroup) it.next());
			}
		}
	}

	private void scanGroup(AdcBaseGroup baseGroup) {
		// A one-element vector holding null, so removeAll strips every null entry from the copied
		// lists.
		Vector nullModules = new Vector();
		nullModules.add(null);

		int groupNumber = baseGroup.getGroupNumber();
		// Cloned so stripping nulls leaves the group's own vector unchanged.
		Vector chassis = (Vector) baseGroup.getChassis().clone();
		chassis.removeAll(nullModules);
		for (Iterator bases = chassis.iterator(); bases.hasNext();) {
			AdcBaseChassis baseChassis = (AdcBaseChassis) bases.next();
			int baseNumber = baseChassis.getBaseNumber();

			Vector slots = (Vector) baseChassis.getSlots().clone();
			slots.removeAll(nullModules);
			for (Iterator slotIt = slots.iterator(); slotIt.hasNext();) {
				AdcSlot slot = (AdcSlot) slotIt.next();
				int slotNumber = slot.getSlotNumber();
				AdcModule module = slot.getAdminModule();
				// Slots without an admin module register nothing.
				if (module != null) {
					registerModuleTags(groupNumber, baseNumber, slotNumber, module);
				}
			}
		}
	}

	/**
	 * Returns the names of the port getter methods for the module class.
	 */
	protected abstract String[] getTagNames(Class modClass);

	/**
	 * Adds all tags from the specified module.
	 */
	public final void registerModuleTags(int groupNumber, int baseNumber, int slotNumber, AdcModule module) {
		// Port numbers come from positions in this array, so its order fixes each key's port:
		// index 0 is port 1.
		String[] methodNames = getTagNames(module.getClass());

		for (int i = 0; i < methodNames.length; i++) {
			try {
				// Each name must be a public no-argument method; any failure skips only that
				// entry.
				Method method = module.getClass().getMethod(methodNames[i], null);
				Object obj = method.invoke(module, null);

				String tagname = (String) obj.getClass().getMethod("getName", null).invoke(obj, null);
				// Ports with a null or empty name are not registered.
				if ((tagname == null) || (tagname.length() == 0)) {
					continue;
				}

				// The port number is one more than the method index.
				AdcPortKey key = new AdcPortKey(groupNumber, baseNumber, slotNumber, i + 1, this.project,
						method);
				// The port object is the owner, so registering it again replaces its previous
				// name.
				putTag(new NameValuePair(tagname, key), obj);
			} catch (Exception ex) {
				// Ignore it so we continue with the other tags.
				continue;
			}
		}
	}

	/**
	 * Adds the tag of the given port object of the admin module in the slot.
	 */
	public final void registerAdminTags(int groupNumber, int baseNumber, int slotNumber, Object value) {
		// Needs an admin module in that slot; a null module throws before the loop.
		AdcModule module = this.project.getPlcConfig().getAdminModule(groupNumber, baseNumber, slotNumber);

		String[] methodNames = getTagNames(module.getClass());
		for (int i = 0; i < methodNames.length; i++) {
			java.lang.reflect.Method method;
			try {
				method = module.getClass().getMethod(methodNames[i], null);
				Object obj = method.invoke(module, null);

				// Identity comparison: only the getter returning this exact object is registered.
				if (value == obj) {
					String tagname = (String) value.getClass().getMethod("getName", null).invoke(value, null);

					if ((tagname == null) || (tagname.length() == 0)) {
						continue;
					}
					// The port number is one more than the method index.
					AdcPortKey key = new AdcPortKey(groupNumber, baseNumber, slotNumber, i + 1, this.project,
							method);
					putTag(new NameValuePair(tagname, key), value);
				}
			} catch (Exception ex) {
				// Ignore it so we continue with the other tags.
				continue;
			}
		}
	}

	/**
	 * Registers the tag name for the given owner.
	 */
	public final boolean putTag(NameValuePair nvp, Object owner) {
		String tagname = nvp.name;

		// If this key is already in use, make sure it points to the new owner.
		String oldName = null;
		// Any other owner holding this name loses it, so each name maps to at most one owner.
		for (Iterator it = this.tagsByOwner.values().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name.equals(tagname)) {
				oldName = tagname;
				it.remove();
				removeKey(oldName);
			}
		}

		// Remove the owner's previous name.
		oldName = (String) this.tagsByOwner.put(owner, tagname);
		if (oldName != null) {
			removeKey(oldName);
		}

		// The removals above happen whatever add2 returns.
		return add(nvp);
	}

	/**
	 * Removes the tag registered for the owner.
	 */
	public final void removeTag(Object owner) {
		// Owners with no registered tag are ignored.
		String name = (String) this.tagsByOwner.remove(owner);
		if (name != null) {
			removeKey(name);
		}
	}
}
