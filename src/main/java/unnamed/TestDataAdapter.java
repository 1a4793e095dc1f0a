/*
 * Passes the Integer payload of high-speed test data to the panel's onStopDone.
 */
package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;

public final class TestDataAdapter implements AdcHsTestDataListener {

	/** The panel notified of the test data. */
	private HsChannelTestPanel controller;

	/** Constructor */
	public TestDataAdapter (HsChannelTestPanel cp) {
		controller = cp;
	}		
	
	public final void handleTestData(Object owner, Object data) {
		// data must be an Integer, otherwise the cast throws ClassCastException.
		controller.onStopDone(((Integer)data).intValue());
	}
	
}
