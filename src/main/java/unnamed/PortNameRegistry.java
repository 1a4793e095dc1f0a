/*
 * Keeps one registry per project, created on the first getInstance call and dropped by
 * removeInstance, on top of ModuleTagRegistry. It maps module classes to the names of their port
 * getter methods, and lists ports through filteredValues with ProtocolPortFilter 1 for
 * getRs232Ports or 2 for getRs485Ports.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule_P3_530;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcModule_P3_ESCM;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.project.AdcProject;

import java.util.HashMap;
import java.util.List;

public final class PortNameRegistry extends ModuleTagRegistry {
	
	private static HashMap instances = new HashMap();
	
	private static HashMap portMethodNames = new HashMap();
	
	static {
		// Three module classes share one array holding the Rs232 and Rs485 port getter names,
		// while the ESCM module uses getPort1 and getPort2.
		String[] tab = new String[] {"getRs232Port", "getRs485Port"};
		portMethodNames.put(AdcModule_P3_530.class, tab);
		portMethodNames.put(AdcModule_P3_RS.class, tab);
		portMethodNames.put(AdcModule_P3_550.class, tab);
		portMethodNames.put(AdcModule_P3_ESCM.class, new String[] {"getPort1", "getPort2"});		
	}
	public static PortNameRegistry getInstance(final AdcProject p) {
		PortNameRegistry registry = (PortNameRegistry)instances.get(p);
		if(registry == null){
			registry = new PortNameRegistry(p);	
			instances.put(p, registry);
		}
		return registry;
	}
	public static void removeInstance(final AdcProject p){
		instances.remove(p);
	}	
	private PortNameRegistry(final AdcProject proj) {
		super(proj);
	}
	public final List getRs232Ports(){
		return filteredValues(new ProtocolPortFilter(1));
	}
	public final List getRs485Ports(){
		return filteredValues(new ProtocolPortFilter(2));
	}
	/**
	 * Get the port getter method names for the given module class.
	 * */
	protected final String[] getTagNames(final Class parentType) {
		// Lookup is by exact class, so a subclass or an unlisted module gets an empty array rather
		// than null.
		String[] names = (String[])portMethodNames.get(parentType);
		if(names == null){
			names = new String[0];
		}
		return names;
	}
}
