package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-16TD1 module class.<p>
 * 
 */
public class AdcModule_P3_16TD1 extends AdcDiscreteOutputModule {

	// constructor
	public AdcModule_P3_16TD1() {
		super(16);
		setModuleId(336134149);
		setPartNumber("P3-16TD1");
	}

	@Override
	public int numStatusBits() {
		// Equals the 2 common missing 24v bits set up below.
		return 2;
	}

	@Override
	public int numCommonMissing24vStatusBits() {
		return 2;
	}

	@Override
	public void initStatusLists() {

		// create a common missing 24v status list
		Vector list = new Vector();

		// create common missing 24v status items
		for (int i = 0; i < 2; i++) {
			
			// Commons 0 and 1 map to bits 17 and 18.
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
		str.append("AdcModule_P3_16TD1::");
		str.append(super.toString());
		return str.toString();
	}
}
