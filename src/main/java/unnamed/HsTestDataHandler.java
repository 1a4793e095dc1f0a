/*
 * Receives high-speed test data callbacks and passes the port number to the channel test panel's
 * onAbortDone; the module id is ignored.
 */
package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;

public final class HsTestDataHandler
        implements AdcHsTestDataListener {

    /**
     * Constructor.
     *
     * @param channelTestPanel
     */
    public HsTestDataHandler(final HsChannelTestPanel channelTestPanel) {
        this.target = channelTestPanel;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.renlalio.common.model.plc.hsio.AdcHsTestDataListener#handleTestData(java.lang.Object, java.lang.Object)
     */
    public final void handleTestData(final Object modId, final Object portNumber) {
        // portNumber must be an Integer; any other type, or null, throws here.
        target.onAbortDone(((Integer) portNumber).intValue());
    }

    private HsChannelTestPanel target;
}
