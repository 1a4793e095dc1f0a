package com.renlalio.common.model.plc;

/**
 * PLC P3-16DA-2 module class.<p>
 * 
 */
public class AdcModule_P3_16DA_2 extends AdcAnalogOutputModule {

	// constructor
	public AdcModule_P3_16DA_2() {
		super(16);
		setModuleId(1141462278);
		setPartNumber("P3-16DA-2");
	}

	@Override
	public int numStatusBits() {
		// 2 = 1 diagnosis failed bit + 1 missing 24v bit.
		return 2;
	}

	@Override
	public int numModuleDiagFailedStatusBits() {
		return 1;
	}

	@Override
	public int numModuleMissing24vStatusBits() {
		return 1;
	}

	/**
	 * Writes 0 into getStopModeValue() for every point, so that array must hold at least
	 * getNumPoints() entries.
	 */
	@Override
	public void initOptions() {

		// set module diagnosis failed status
		AdcIoStatusItem item = new AdcIoStatusItem(25);
		setModuleDiagFailedStatus(item);

		// set module missing 24v status
		item = new AdcIoStatusItem(26);
		setModuleMissing24vStatus(item);

		// initialize stop mode values
		for (int i = 0; i < getNumPoints(); i++) {

			// stop mode
			getStopModeValue()[i] = 0;
		}
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_16DA_2::");
		str.append(super.toString());
		return str.toString();
	}
}
