/*
 * Placeholder module with module id -1 and part number "P3-NULL"; it adds no fields, and toString
 * prints only its class tag.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_NULL extends AdcModule {

	public AdcModule_P3_NULL() {
		// parent fields
		setModuleId(-1);
		setPartNumber("P3-NULL");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AdcModule_P3_NULL::");
		return sb.toString();
	}
}
