/*
 * Remote base group that adds a comm-failed tag name and a typed getter for its slave module.
 */
package com.renlalio.common.model.plc;

public class AdcRemoteBaseGroup extends AdcBaseGroup {
	private String commFailedTagName = null;
	
	public AdcRemoteBaseGroup() {
	}
	
	public AdcRemoteBaseGroup(int groupNumber) {
		setGroupNumber(groupNumber);
	}
	
	public String getCommFailedTagName() {
		return commFailedTagName;
	}

	public void setCommFailedTagName(String commFailedTagName) {
		this.commFailedTagName = commFailedTagName;
	}

	/**
	 * The remote slave module sits in base 1, slot 0.
	 */
	public AdcRemoteSlaveModule getRsModule() {
		// A null admin module comes back as null; an admin module of any other type fails this
		// cast.
		return 	(AdcRemoteSlaveModule)getAdminModule(1, 0);
	}

	public final String toString() {
		StringBuilder result = new StringBuilder();
		result.append(super.toString());
		return result.toString();
	}
}
