/*
 * Identifies one port on a module by group, base, slot and port number, and fetches the port
 * object by reflection from the project's PLC configuration. Equality, hashing and ordering all
 * extend the module key with the port number.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.project.AdcProject;

import java.lang.reflect.Method;

public class AdcPortKey extends AdcModuleKey implements Comparable {
	
	private int port;
	private AdcProject project;
	private Method method;

	public AdcPortKey(int groupNumber, int baseNumber, int slotNumber, int port,
						AdcProject project, Method method) {
		super(groupNumber, baseNumber, slotNumber);
		this.port = port;
		this.project = project;
		this.method = method;
	}

	public int getPort() {
		return port;
	}

	public Object getPortObj() {
		try {
			AdcBaseGroup base;
			if (getGroup() == 0) {
				base = project.getPlcConfig().getLocalBaseGroup();
			} else {
				base = project.getPlcConfig().getRemoteBaseGroup(getGroup());
			}
			AdcModule adminModule = base.getAdminModule(getBase(), getSlot());
			// Any failure, such as an unknown group giving a null base or a method that throws,
			// yields null.
			return method.invoke(adminModule , null);
		} catch (Exception e) {
			return null;
		}
	}
	
	public int getPortLocation() {
		// Packs each part into its own byte: group 1, base 2, slot 3, port 4 gives 0x01020304; a
		// part above 255 spills into the next byte up.
		return (getGroup() << 24) | (getBase() << 16) | (getSlot() << 8) | port;
	}
	
	public int getFwPortLocation() {
		// Base 1, slot 0 is reported with base 0; every other location keeps its base number.
		int base = (getBase() == 1 && getSlot() == 0)?0:getBase();
		return (getGroup() << 24) | (base << 16) | (getSlot() << 8) | port;
	}

	public final int hashCode() {
		return getPortLocation();
	}
	
	public final boolean equals(Object obj) {
		if (obj instanceof AdcPortKey && super.equals(obj)) {
			AdcPortKey portKey = (AdcPortKey)obj;
			if (port == portKey.port)
				return true;
		}
		return false;
	}
	
	public final int compareTo(Object obj) {
		int comp = super.compareTo(obj);
		if (comp == 0) {
			AdcPortKey moduleKey = (AdcPortKey)obj;
			comp = port - moduleKey.port;
		}
		return comp;
	}
}
