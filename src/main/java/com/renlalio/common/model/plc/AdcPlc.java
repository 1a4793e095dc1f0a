/*
 * Holds one PLC configuration: a local base group (group number 0), remote base groups kept sorted
 * by a group-number comparator, a sorted list of drive modules, and an index from high-speed I/O
 * modules to their {group, base, slot} location. Lookups by group number go through getBaseGroup,
 * which picks the local group for 0 and searches the remote list otherwise; the module and port
 * accessors build on it. The high-speed index is filled by addHsModule or rebuilt wholesale by
 * resetHsModules, and every high-speed name and module query reads only that index, so it must be
 * refreshed after slots change. CPU mode is not kept here but read from and written to
 * SystemState.
 */
package com.renlalio.common.model.plc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import unnamed.Copyable;
import unnamed.GroupNumberComparator;
import unnamed.DriveNodeNumberComparator;
import unnamed.SystemState;

public class AdcPlc implements Copyable {
	private String plcId = null;
	private AdcBaseGroup localBaseGroup = null;
	/**
	 * Kept in ascending order by addRemoteBaseGroup; its binary search relies on nobody inserting
	 * out of order through the Vector handed out by getRemoteBaseGroups.
	 */
	private Vector remoteBaseGroups = null;
	private Vector edrives = null;
	/**
	 * Keys are high-speed modules and values are three-element int arrays {group, base, slot}; a
	 * HashMap yields keys in no defined order, so the name and module lists built from it come
	 * back unordered.
	 */
	private HashMap hsModuleLocations = new HashMap();
	private boolean dirty = false;
	private boolean modVerifyOption = true;
	/**
	 * Starts with an empty local group and empty remote and drive lists, so these getters return
	 * non-null values unless a setter later passes null.
	 */
	public AdcPlc() {
		setLocalBaseGroup(new AdcLocalBaseGroup());
		setRemoteBaseGroups(new Vector());
		setEdrives(new Vector());
	}
	public AdcPlc(String plcId) {
		this();
		setPlcId(plcId);
	}
	public String getPlcId() {
		return plcId;
	}
	public AdcBaseGroup getLocalBaseGroup() {
		return localBaseGroup;
	}
	public Vector getRemoteBaseGroups() {
		return remoteBaseGroups;
	}
	public boolean getDirty() {
		return dirty;
	}
	/**
	 * Delegates to the static SystemState, so every AdcPlc reads and changes the same mode.
	 */
	public int getCpuMode() {
		return SystemState.getMode();
	}
	public boolean getModVerifyOption() {
		return modVerifyOption;
	}
	public void setPlcId(String plcId) {
		this.plcId = plcId;
	}
	public void setLocalBaseGroup(AdcBaseGroup localBaseGroup) {
		this.localBaseGroup = localBaseGroup;
	}
	public void setRemoteBaseGroups(Vector remoteBaseGroups) {
		this.remoteBaseGroups = remoteBaseGroups;
	}
	public void setEdrives(Vector edrives) {
		this.edrives = edrives;
	}
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
	public void setCpuMode(int mode) {
		SystemState.setMode(mode);
	}
	public void setModVerifyOption(boolean modVerifyOption) {
		this.modVerifyOption = modVerifyOption;
	}
	public AdcBaseGroup getBaseGroup(int groupNumber) {
		// Group 0 always means the local group, whatever number that object reports; any other
		// number is looked up in the remote list and may give null.
		return (groupNumber == 0)?getLocalBaseGroup():getRemoteBaseGroup(groupNumber);
	}
	public AdcBaseGroup getRemoteBaseGroup(int groupNumber) {
		// Scans linearly and returns the first remote group whose number matches, skipping null
		// entries; brg is reset to null on each miss, so a failed search returns null rather than
		// the last element.
		AdcBaseGroup brg = null;
		int size = getRemoteBaseGroups().size();
		for (int i=0; i<size; i++) {
			brg = (AdcBaseGroup)getRemoteBaseGroups().get(i);
			if (brg != null && brg.getGroupNumber() == groupNumber)
				break;
			else
				brg = null;
		}
		return brg;
	}
	public void addRemoteBaseGroup(AdcBaseGroup remoteBaseGroup) {
		Vector remoteBaseGroups = getRemoteBaseGroups();
		// The list must already be sorted by this comparator. On a miss binarySearch returns
		// -(insertionPoint)-1, which is turned back into the insertion point, e.g. -2 gives
		// -(-2+1) = 1. On a hit the new group goes in at the matched index, so a duplicate group
		// number is inserted, not rejected.
		int insertIdx = Collections.binarySearch(
				remoteBaseGroups, remoteBaseGroup, new GroupNumberComparator(this));
		if (insertIdx < 0) {
			insertIdx = -(insertIdx+1);
		}
		remoteBaseGroups.add(insertIdx, remoteBaseGroup);
	}
	public void removeRemoteBaseGroup(AdcBaseGroup remoteBaseGroup) {
		// Finds the stored group with the same number and removes that one, so a different object
		// carrying the same group number still removes the entry; an unknown number is ignored.
		if ((remoteBaseGroup = getRemoteBaseGroup(remoteBaseGroup.getGroupNumber())) != null) {
			getRemoteBaseGroups().remove(remoteBaseGroup);
		}
	}
	public int[] getInvalidBase() {
		// Copies the remote list before putting the local group at the front, so the field is not
		// changed and the local group is checked first.
		Vector bases = new Vector(remoteBaseGroups);
		bases.add(0, localBaseGroup);
		Iterator bi = bases.iterator();
		while (bi.hasNext()) {
			AdcBaseGroup base = (AdcBaseGroup)bi.next();
			Iterator ci = base.getChassis().iterator();
			while (ci.hasNext()) {
				AdcBaseChassis chassis = (AdcBaseChassis)ci.next();
				// A chassis with base id 0 counts as invalid; the first one found is returned as
				// {groupNumber, baseNumber}, and null means none was found.
				if (chassis.getBaseId() == 0) {
					int invalidPos[] = {base.getGroupNumber(), chassis.getBaseNumber()};
					return invalidPos;
				}
			}
		}
		return null;
	}
	public Vector getEdrives() {
		return edrives;
	}
	public Vector getEdriveNodes() {
		Vector result = new Vector();
		// Node numbers come out in list order, which addEdrive keeps sorted by its comparator.
		for (int i = 0; i < getEdrives().size(); i++) {
			result.add(new Integer(((AdcGsDriveModule)getEdrives().get(i)).getNodeNumber()));
		}
		return result;
	}
	public AdcGsDriveModule getEdrive(int nodeNumber) {
		AdcGsDriveModule edrive = null;
		// The loop does not stop at a match, so if several drives share a node number the last one
		// in the list is returned; null when none matches.
		for (int i = 0; i < getEdrives().size(); i++) {
			if (((AdcGsDriveModule)getEdrives().get(i)).getNodeNumber() == nodeNumber)
				edrive = (AdcGsDriveModule)getEdrives().get(i);
		}
		return edrive;
	}

	public boolean hasEdrive() {
		// Treats a null drive list the same as an empty one.
		if (getEdrives() != null && getEdrives().size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Keeps the list sorted by DriveNodeNumberComparator, using the same insertion-point arithmetic as
	 * addRemoteBaseGroup.
	 */
	public void addEdrive(AdcGsDriveModule edrive) {
		int insertIdx;
		Vector edrives = getEdrives();
		insertIdx = Collections.binarySearch(edrives, edrive, new DriveNodeNumberComparator(this));
		if(insertIdx < 0)
			insertIdx = -(insertIdx+1);
		edrives.add(insertIdx, edrive);
	}
	public void removeEdrive(AdcGsDriveModule edrive){
		removeEdrive(edrive.getNodeNumber());
	}
	public void removeEdrive(int nodeNumber){
		AdcGsDriveModule edrive = getEdrive(nodeNumber);
		if (edrive != null)
			getEdrives().remove(edrive);
	}
	public void replaceEdrive(int existingNodeNumber, AdcGsDriveModule newEdrive){
		// Removal goes by the old node number, then the new drive is placed by sorted insertion,
		// so it lands in order even when its node number differs; if no drive had the old number
		// this only adds.
		removeEdrive(existingNodeNumber);
		addEdrive(newEdrive);
	}
	
	public Vector getHsiModuleNames() {
		return collectModuleNames(AdcModule_P3_HSI.class);
	}

	public Vector getHsoModuleNames() {
		return collectModuleNames(AdcModule_P3_HSO.class);
	}
	
	private Vector collectModuleNames(Class clazz) {
		Vector result = new Vector();
		Iterator i = hsModuleLocations.keySet().iterator();
		while(i.hasNext()) {
			AdcHighSpeedIoModule hsModule = (AdcHighSpeedIoModule)i.next();
			String moduleName = hsModule.getModuleName();
			// Keeps only modules of the given class whose name is non-null and not blank after
			// trimming; the untrimmed name is what gets added.
			if (clazz.isInstance(hsModule) && moduleName != null && moduleName.trim().length() > 0) {
				result.add(moduleName);
			}
		}
		return result;
	}

	public Vector getHsiModules() {
		return collectModules(AdcModule_P3_HSI.class);
	}

	public Vector getHsoModules() {
		return collectModules(AdcModule_P3_HSO.class);
	}
	
	private Vector collectModules(Class clazz) {
		Vector result = new Vector();
		Iterator i = hsModuleLocations.keySet().iterator();
		while(i.hasNext()) {
			AdcHighSpeedIoModule hsModule = (AdcHighSpeedIoModule)i.next();
			if (clazz.isInstance(hsModule)) {
				result.add(hsModule);
			}
		}
		return result;
	}

	public AdcModule_P3_HSI getHsiModule(String moduleName) {
		return (AdcModule_P3_HSI)findModule(moduleName, AdcModule_P3_HSI.class);
	}

	public AdcModule_P3_HSO getHsoModule(String moduleName) {
		return (AdcModule_P3_HSO)findModule(moduleName, AdcModule_P3_HSO.class);
	}

	public AdcHighSpeedIoModule getHsModule(String moduleName) {
		// Output modules are searched first, so if an output and an input module share a name the
		// output one is returned.
		AdcModule hsModule = getHsoModule(moduleName);
		if (hsModule != null) {
			return (AdcHighSpeedIoModule)hsModule;
		} else {
			return getHsiModule(moduleName);
		}
	}
	
	private AdcHighSpeedIoModule findModule(String moduleName, Class clazz) {
		Iterator i = hsModuleLocations.keySet().iterator();
		while(i.hasNext()) {
			AdcHighSpeedIoModule hsModule = (AdcHighSpeedIoModule)i.next();
			String hsModuleName = hsModule.getModuleName();
			// The stored name is trimmed but moduleName is not, so an argument with leading or
			// trailing spaces never matches, and a null argument never matches either.
			if (clazz.isInstance(hsModule) && hsModuleName != null && hsModuleName.trim().equals(moduleName)) {
				return hsModule;
			}
		}
		return null;
	}

	public int[] getHsModuleLocation(AdcHighSpeedIoModule hsModule) {
		// Returns null for a module not in the index, for instance one that was in no slot when
		// resetHsModules last ran.
		return (int[])hsModuleLocations.get(hsModule);
	}
	
	public void addHsModule(int groupNum, int baseNum, int slotNum, AdcHighSpeedIoModule hsModule) {
		int hsSlotLoc[] = {groupNum, baseNum, slotNum};
		// Putting a module that is already indexed replaces its location.
		hsModuleLocations.put(hsModule, hsSlotLoc);
	}
	
	public void removeHsModule(AdcHighSpeedIoModule hsModule) {
		hsModuleLocations.remove(hsModule);
	}
	
	public void resetHsModules() {
		// Drops every entry, including ones added through addHsModule, before rebuilding from each
		// slot's admin module; the clone keeps the local group out of the remote list field.
		hsModuleLocations.clear();
		Vector bases = (Vector)remoteBaseGroups.clone();
		bases.add(0, localBaseGroup);
		Iterator bi = bases.iterator();
		while (bi.hasNext()) {
			AdcBaseGroup base = (AdcBaseGroup)bi.next();
			int groupNum = base.getGroupNumber();
			Iterator ci = base.getChassis().iterator();
			while (ci.hasNext()) {
				AdcBaseChassis chassis = (AdcBaseChassis)ci.next();
				int baseNum = chassis.getBaseNumber();
				Iterator si = chassis.getSlots().iterator();
				while (si.hasNext()) {
					AdcSlot slot = (AdcSlot)si.next();
					int slotNum = slot.getSlotNumber();
					AdcModule adminModule;
					// Only admin modules are indexed; a module found in two slots keeps the
					// location visited last, with the local group's slots visited first.
					if ((adminModule = slot.getAdminModule()) instanceof AdcHighSpeedIoModule) {
						int hsSlotLoc[] = {groupNum, baseNum, slotNum};
						hsModuleLocations.put((AdcHighSpeedIoModule)adminModule, hsSlotLoc);
					}
				}
			}
		}
	}
	
	public int getAdminModuleId(int groupNumber, int baseNumber, int slotNumber) {
		AdcBaseGroup base = getBaseGroup(groupNumber);
		// 0 is returned when the group number matches no base group.
		int moduleId = 0;
		if (base != null)
			moduleId = base.getAdminModuleId(baseNumber, slotNumber);
		return moduleId;
	}
	
	public int getOperModuleId(int groupNumber, int baseNumber, int slotNumber) {
		AdcBaseGroup base = getBaseGroup(groupNumber);
		int moduleId = 0;
		if (base != null)
			moduleId = base.getOperModuleId(baseNumber, slotNumber);
		return moduleId;
	}
	
	public AdcModule getAdminModule(int groupNumber, int baseNumber, int slotNumber) {
		AdcBaseGroup base = getBaseGroup(groupNumber);
		AdcModule adminModule = null;
		if (base != null)
			adminModule = base.getAdminModule(baseNumber, slotNumber);
		return adminModule;
	}
	public AdcCpuModule getCpuModule() {
		AdcCpuModule cpuModule = null;
		AdcBaseGroup base = getLocalBaseGroup();
		AdcModule adminModule;
		// The CPU is read from base 1, slot 0 of the local group; null comes back if that slot's
		// admin module is not a CPU module.
		if (base != null &&	(adminModule = base.getAdminModule(1, 0)) instanceof AdcCpuModule)
			cpuModule = (AdcCpuModule)adminModule;
		return cpuModule;
	}
	public AdcCpuModule getOperCpuModule() {
		AdcCpuModule cpuModule = null;
		AdcBaseGroup base = getLocalBaseGroup();
		if (base != null) {
			// Casts the oper module at base 1, slot 0 directly, with no instanceof test as in
			// getCpuModule.
			cpuModule = (AdcCpuModule)base.getOperModule(1, 0);
		}
		return cpuModule;
	}
	public AdcEthernetPort getEnetPort() {
		AdcEthernetPort port = null;
		AdcCpuModule cpuModule = getCpuModule();
		if (cpuModule != null) {
			port = cpuModule.getEnetPort();
		}
		return port;
	}
	/**
	 * Does nothing when there is no CPU module at base 1, slot 0.
	 */
	public void setEnetPort(AdcEthernetPort enetPort) {
		AdcCpuModule cpuModule = getCpuModule();
		if (cpuModule != null)
			cpuModule.setEnetPort(enetPort);
	}
	public AdcSerialPort getRs232Port() {
		AdcSerialPort port = null;
		AdcCpuModule cpuModule = getCpuModule();
		if (cpuModule != null) {
			// Any CPU module that is not an AdcModule_P3_550 is cast to AdcModule_P3_530.
			if (cpuModule instanceof AdcModule_P3_550){
				port = ((AdcModule_P3_550)cpuModule).getRs232Port();
			}else{
				port = ((AdcModule_P3_530)cpuModule).getRs232Port();
			}
		}
		return port;
	}
	public AdcSerialPort getRs485Port() {
		AdcSerialPort port = null;
		AdcCpuModule cpuModule = getCpuModule();
		if (cpuModule != null) {
			if (cpuModule instanceof AdcModule_P3_550){
				port = ((AdcModule_P3_550)cpuModule).getRs485Port();
			}else{
				port = ((AdcModule_P3_530)cpuModule).getRs485Port();
			}
		}
		return port;
	}
	/**
	 * Returns a String that represents the value of this object.
	 * This String has the following columns-
	 * <UL>
	 * <LI>plcId</LI>
	 * <LI>edrives</LI>
	 * </UL>
	 * @return String a String representation of this object.
	 */
	public final String toString() {
		StringBuffer result = new StringBuffer();
		// Only plcId and the drive list are printed; base groups and high-speed modules are left
		// out.
		result.append("\nAdcPlc::");
		result.append("plcId=");
		result.append(getPlcId());
		result.append("\nedrives=");
		result.append(edrives);
		return result.toString();
	}
}
