package com.renlalio.common.model.plc;

import unnamed.Copyable;

/**
 * A slot holds two module ids, administrative and operating, plus the module objects. The status
 * checks below read only the ids, and an id of 0 means no module.
 */
public class AdcSlot implements Copyable {

	private int slotNumber = 0;
	private int adminModuleId = 0;
	private int operModuleId = 0;

	private AdcModule adminModule = null;
	private AdcModule operModule = null;

	public AdcSlot() {
	}

	public AdcSlot(int num) {
		setSlotNumber(num);
	}

	/**
	 * Setting ids directly leaves both module objects null, so the ids and the objects can
	 * disagree.
	 */
	public AdcSlot(int num, int adminModId, int operModId) {
		setSlotNumber(num);
		setAdminModuleId(adminModId);
		setOperModuleId(operModId);
	}

	public int getSlotNumber() {
		return slotNumber;
	}

	public int getAdminModuleId() {
		return adminModuleId;
	}

	public int getOperModuleId() {
		return operModuleId;
	}

	public AdcModule getAdminModule() {
		return adminModule;
	}

	public AdcModule getOperModule() {
		return operModule;
	}

	public void setSlotNumber(int slotNumber) {
		this.slotNumber = slotNumber;
	}

	public void setAdminModuleId(int id) {
		this.adminModuleId = id;
	}

	public void setOperModuleId(int id) {
		this.operModuleId = id;
	}

	/**
	 * The id is derived from the module object. A null or AdcModule_P3_NULL module maps to id 0,
	 * so the slot reads as not configured, while the reference itself is still stored.
	 */
	public void setAdminModule(AdcModule module) {
		// Set the ID of the administrative module. Null case is prevented.
		if (module == null || module instanceof AdcModule_P3_NULL) {
			setAdminModuleId(0);
		} else {
			setAdminModuleId(module.getModuleId());
		}
		// Set the object of the administrative module.
		this.adminModule = module;
	}

	/**
	 * Same rule as setAdminModule: a null or AdcModule_P3_NULL module gives id 0, so isEquipped
	 * reports false.
	 */
	public void setOperModule(AdcModule module) {
		// Set the ID of the operating module. Null case is prevented.
		if (module == null || module instanceof AdcModule_P3_NULL) {
			setOperModuleId(0);
		} else {
			setOperModuleId(module.getModuleId());
		}
		// Set the object of the operating module.
		this.operModule = module;
	}

	public boolean isConfigured() {
		/*
		 * This function identifies if the slot is configured with any
		 * module. If yes, it returns true otherwise returns false.
		 */
		boolean bStatus = false;
		if (getAdminModuleId() != 0) {
			bStatus = true;
		}
		return bStatus;
	}

	public boolean isEquipped() {
		/*
		 * This function identifies if the slot is equipped with any
		 * module. If yes, it returns true otherwise returns false.
		 */
		boolean bStatus = false;
		if (getOperModuleId() != 0) {
			bStatus = true;
		}
		return bStatus;
	}

	public boolean isMismatched() {
		/*
		 * This function identifies if the configuration of the slot
		 * mismatches with equipped module. If yes, returns true otherwise
		 * returns false.
		 */
		boolean bStatus = false;
		// Two empty slots (both ids 0) count as matched. A configured but unequipped slot counts
		// as mismatched.
		if (getAdminModuleId() != getOperModuleId()) {
			bStatus = true;
		}
		return bStatus;
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("\n");
		str.append("slotNumber=");
		str.append(getSlotNumber());
		str.append(", ");
		str.append("adminModuleId=");
		str.append(getAdminModuleId());
		str.append(", ");
		str.append("operModuleId=");
		str.append(getOperModuleId());
		return str.toString();
	}
}
