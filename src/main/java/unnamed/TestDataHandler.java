package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;

public final class TestDataHandler implements AdcHsTestDataListener {

	/** The panel notified of the test data. */
	private HsChannelTestPanel controller;

	/** Constructor */
	public TestDataHandler (HsChannelTestPanel cp) {
		controller = cp;
	}

	/**
	 * data must be an Integer; its value is passed to the panel's onStartDone.
	 */
	public final void handleTestData(Object owner, Object data) {
		controller.onStartDone(((Integer)data).intValue());
	}

}
