/*
 * Keeps one registry per project, built on first request, that indexes the named channels of the
 * project's high-speed modules by channel name. Construction registers all HSO modules first, then
 * all HSI modules. registerModule and unregisterModule keep the name index and a setup-to-name map
 * in step as modules change. Callers read HSI or HSO channel lists through filtered views, or look
 * up a channel's display number by name.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcHsChannelKey;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.hsio.AdcHsChannelSetup;
import com.renlalio.common.model.project.AdcProject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class HighSpeedChannelRegistry extends PrefixIndex
{
	/**
	 * Holds one registry per project; nothing in this class removes entries.
	 */
	private static HashMap instances = new HashMap();

	private static HashMap channelMethodsByModuleType = new HashMap();
	static
	{
		String [] methodNames =	new String[]
		{
			"getNamedChannels"
		};

		channelMethodsByModuleType.put(AdcModule_P3_HSO.class, methodNames);
		channelMethodsByModuleType.put(AdcModule_P3_HSI.class, methodNames);

	}

	/**
	 * Maps each registered channel setup to the name it was indexed under. A later registration
	 * uses it to find and drop stale or duplicate names.
	 */
	private HashMap channelNamesBySetup = new HashMap();

	/**
	 * Returns the cached registry for the project, or creates and caches one on first use. The
	 * project's equals and hashCode decide whether an existing registry is reused.
	 */
	public static HighSpeedChannelRegistry getInstance(AdcProject project)
	{
		HighSpeedChannelRegistry registry = (HighSpeedChannelRegistry)instances.get(project);
		if (registry == null)
		{
			registry = new HighSpeedChannelRegistry(project);
			instances.put(project, registry);
		}
		return registry;
	}

	private HighSpeedChannelRegistry(AdcProject project)
	{
		AdcPlc plc = project.getPlcConfig();

		registerModules(plc.getHsoModules());
		registerModules(plc.getHsiModules());
	}

	/**
	 * Every element is cast to AdcHighSpeedIoModule, so a vector holding any other type throws a
	 * ClassCastException here.
	 */
	private void registerModules(Vector localModules)
	{
		Vector distinctKeys = new Vector();
		distinctKeys.add(null);

		for (Iterator iterator = localModules.iterator(); iterator.hasNext();)
			registerModule((AdcHighSpeedIoModule)iterator.next());
	}

	/**
	 * Ignores null and non-high-speed modules. Any exception during registration is swallowed, so
	 * channels handled before the failure stay registered and the rest are skipped.
	 */
	public final void registerModule(AdcModule module)
	{
		if (module == null || !(module instanceof AdcHighSpeedIoModule))
			return;

		try
		{
			AdcHsChannelSetup [] setups =
				((AdcHighSpeedIoModule)module).getNamedChannels();

			if (setups == null)
				return;

			for (int i = 0; i < setups.length; ++i)
			{
				// The display number stays 0 for a high-speed module that is neither HSO nor HSI.
				int displayNumber = 0;
				AdcHsChannelSetup setup = setups[i];
				String name = setup.getChannelName();
				if (module instanceof AdcModule_P3_HSO)
					displayNumber = ((AdcModule_P3_HSO)module).getChannelDisplayNumber(name);
				else if (module instanceof AdcModule_P3_HSI)
					displayNumber = ((AdcModule_P3_HSI)module).getChannelDisplayNumber(name);

				// A channel with a null or empty name gets no key and is never added to the index.
				AdcHsChannelKey key = null;

				if (name!=null && name.length() > 0)
					key = new AdcHsChannelKey(module, setup, displayNumber);

				// Scans every registered name. A name identical to the new one loses its index
				// entry, and any indexed key equal to the new key marks its setup for removal, so
				// one channel ends up under one name only.
				Vector duplicates = new Vector();
				for (Iterator iterator = this.channelNamesBySetup.values().iterator();
						iterator.hasNext();)
				{
					String existingName = (String)iterator.next();
					if (existingName.equals(name))
						removeKey(existingName);

					// When find returns null, a new empty AdcHsChannelKey is compared against the
					// new key instead.
					NameValuePair pair = find(existingName);
					AdcHsChannelKey existingKey = null;
					if (pair != null)
						existingKey = (AdcHsChannelKey)pair.value;
					else
						existingKey = new AdcHsChannelKey();

					if (existingKey.equals(key))
						duplicates.add(existingKey.getChannel());
				}

				// Duplicates are removed only after the scan, because removing from
				// channelNamesBySetup while iterating its values would break that iterator.
				for (Iterator iterator = duplicates.iterator(); iterator.hasNext();)
				{
					AdcHsChannelSetup duplicate = (AdcHsChannelSetup)iterator.next();
					removeKey((String)this.channelNamesBySetup.remove(duplicate));
				}
				
				// Indexes the channel under its name and records the setup, so that
				// unregisterModule can later remove both entries.
				if (key != null)
				{
					NameValuePair pair = new NameValuePair(setup.getChannelName(), key);
					add(pair);
					channelNamesBySetup.put(setup, name);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Removes each named channel of the module from both the name index and the setup map. Null
	 * and non-high-speed modules are ignored.
	 */
	public final void unregisterModule(AdcModule module)
	{
		if (module == null || !(module instanceof AdcHighSpeedIoModule))
			return;

		AdcHsChannelSetup [] setups =
			module != null ? ((AdcHighSpeedIoModule)module).getNamedChannels() : null;

		if (setups == null)
			return;

		for (int i = 0; i < setups.length; ++i)
		{
			AdcHsChannelSetup setup = setups[i];
			String name = setup.getChannelName();
			find(name);
			this.channelNamesBySetup.remove(setup);
			removeKey(name);
		}
	}

	/**
	 * Returns the index values accepted by an HsChannelFilter built with 2; getHsoChannels builds
	 * it with 1.
	 */
	public final List getHsiChannels()
	{
		return filteredValues(new HsChannelFilter(2));
	}

	public final List getHsoChannels()
	{
		return filteredValues(new HsChannelFilter(1));
	}

	/**
	 * Returns 0 when the name has no entry, its key is null, or the lookup throws, because any
	 * exception is caught and number keeps its starting value.
	 */
	public final int getChannelDisplayNumber2(String channelName)
	{
		int number = 0;
		try
		{
			NameValuePair pair = find(channelName);
			AdcHsChannelKey key = null;
			if ((key = (AdcHsChannelKey)pair.value) != null)
				number = key.getChannelDisplayNumber();
		}
		catch (Exception e)
		{
		}
		return number;
	}
}
