package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-16TA module class.<p>
 * 
 */
public class AdcModule_P3_16TA extends AdcDiscreteOutputModule {

	// constructor
	public AdcModule_P3_16TA() {
		super(16);
		setModuleId(336134158);
		setPartNumber("P3-16TA");
	}

	@Override
	public int numStatusBits() {
		// Equals the 2 common fuse blown bits set up below.
		return 2;
	}

	@Override
	public int numCommonFuseBlownStatusBits() {
		return 2;
	}

	@Override
	public void initStatusLists() {

		// create a common fuse blown status list
		Vector list = new Vector();

		// create common fuse blown status items
		for (int i = 0; i < 2; i++) {
			
			// Commons 0 and 1 map to bits 1 and 2.
			int bit = i + 1;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set common fuse blown status item list
		setCommonFuseBlownStatus(list);
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_16TA::");
		str.append(super.toString());
		return str.toString();
	}
}
