package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-08TD2SF module class.<p>
 * 
 */
public class AdcModule_P3_08TD2SF extends AdcDiscreteOutputModule {

	// constructor
	public AdcModule_P3_08TD2SF() {
		super(8);
		setModuleId(335872004);
		setPartNumber("P3-08TD2SF");
	}

	@Override
	public int numStatusBits() {
		// Equals the 8 escp bits, the only status category this module sets up.
		return 8;
	}

	@Override
	public int numChannelEscpStatusBits() {
		return 8;
	}

	@Override
	public void initStatusLists() {

		// create a channel escp status list
		Vector list = new Vector();

		// create channel escp status items
		for (int i = 0; i < 8; i++) {
			
			// Always 0 because i stays below 8, so channels 0 to 7 map to bits 1 to 8.
			int offset = (i / 8) << 4;
			int bit = i + 1 - offset;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set channel escp status item list
		setChannelEscpStatus(list);
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08TD2SF::");
		str.append(super.toString());
		return str.toString();
	}
}
