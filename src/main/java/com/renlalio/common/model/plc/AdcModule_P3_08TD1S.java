package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-08TD1S module class.<p>
 * 
 */
public class AdcModule_P3_08TD1S extends AdcDiscreteOutputModule {

	// constructor
	public AdcModule_P3_08TD1S() {
		super(8);
		setModuleId(335872001);
		setPartNumber("P3-08TD1S");
	}

	@Override
	public int numStatusBits() {
		// Equals the 4 common missing 24v bits set up below.
		return 4;
	}

	@Override
	public int numCommonMissing24vStatusBits() {
		return 4;
	}

	@Override
	public void initStatusLists() {

		// create a common missing 24v status list
		Vector list = new Vector();

		// create common missing 24v status items
		for (int i = 0; i < 4; i++) {
			
			// Commons 0 to 3 map to bits 17 to 20.
			int bit = i + 17;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set common missing 24v status item list
		setCommonMissing24vStatus(list);
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08TD1S::");
		str.append(super.toString());
		return str.toString();
	}
}
