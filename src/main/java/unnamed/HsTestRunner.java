package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.renlalio.common.model.plc.hsio.AdcHsTestData;
import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;

import java.util.Vector;

/**
 * The HS test runner operates on a separate thread of execution to run a HS test continuously polling a module for data.
 */
public final class HsTestRunner extends PollCycleThread
{
    /** the module key to poll */
    private AdcModuleKey moduleKey;

    /** the axis to test */
    private int channelId;

    /** the object to synchronize on */
    public Object lock = new Object();

    /** the request to get test data from the module */
    public PendingOperation request = null;

    /** the packet data to put back into the request */
    private byte[] response;

    /** the exchange state of the request data (0, 1 or 2) */
    public int state = 0;
    
    /** the packet length of the HS get test data op */
    private int packetLength = 20;
    
    /**
     * Constructs a new HS test data refresher which can be used to retrieve the latest HS test data from a module on
     * re-occurring basis.
     */
    public HsTestRunner()
    {
        super();
    }

    /**
     * Constructs a new HS test data refresher for the module and channel of the specified test configuration.
     *
     * @param provider the provider of the request queue
     * @param source the owner of the requests
     * @param config the test configuration
     * @param listener the listener that receives the test data
     */
    public HsTestRunner(TagPortCache provider, Object source, AdcHsTestConfig config, AdcHsTestDataListener listener)
    {
        // The listener goes to the base class, and the fourth argument is passed as null.
        super(provider, source, listener, null);
        moduleKey = config.getModuleKey();
        channelId = config.getChannelId();
    }

    /**
     * Poll the module for test data until stopped or offline.
     */
    @Override
    public final void run()
    {
        // stop the thread if there is no request queue provider
        if (cache == null)
        {
            // With no queue provider the thread releases its state and ends without polling.
            clear();
            return;
        }

        // queue up the request to get the latest test status
        WorkQueue wq = cache.getStore();
        // One request object is reused for every poll. The contains check below keeps it in the
        // queue at most once.
        request = new PendingOperation();
        request.owner = owner;
        request.operation = 120;
        Vector args = new Vector();
        args.add(0, moduleKey);
        // Null data builds the default packet, in which every setting is 2.
        args.add(1, buildPacket(null));
        request.argument = args;
        request.listener = this;
        // response starts as the very array placed in the request. Until it is replaced, a state-2
        // swap re-sends the same bytes.
        response = (byte[])((Vector)request.argument).get(1);
        // Do-while: the online check comes only after the first pass, so one request can be queued
        // even when offline at start.
        do
        {

            // add the poll requests if it isn't already in the queue
            if (!stopRequested)
            {
                // Re-queue only once the previous request has left the queue.
                if (!(wq.contains(request)))
                {
                    // we are now 'operating' - copy the latest data
                    if (state == 2)
                    {
                        // State 2 means a response buffer is waiting. It is copied into the
                        // request under the lock and the state returns to 0.
                        synchronized (lock)
                        {
                            ((Vector)request.argument).set(1, response);
                            state = 0;
                        }
                    }

                    // queue the buffer only if the previous one has gone our the door
                    wq.add(request);
                    // After queuing, state 1 moves to 2, so the buffer is swapped in before the
                    // next send.
                    if (state == 1)
                    {
                        synchronized (lock)
                        {
                            state = 2;
                        }
                    }
                }

                // sleep a while
                try
                {
                    // Pause between polls. An interrupt only ends the sleep early, and the loop
                    // then re-checks stopped and online status.
                    Thread.sleep(pollCycleMillis);
                }
                catch (InterruptedException int_ex)
                {
                    // OK for this to be thrown
                }
                catch (Exception e2)
                {
                    AppLogger.logError(e2);
                }
            }
        } while (!stopRequested && SystemState.isOnline());
        // Reached once stopped, or once the link goes offline.
        clear();
    }
    
    /**
     * Ensure the instance properties are nulled out when the thread dies.
     */
    @Override
    public final void clear()
    {
        super.clear();
        // moduleKey is cleared only after the base release.
        moduleKey = null;
    }

    /**
     * Build the request packet of the HS test data operation.
     *
     * @param data the test settings, or null to use the defaults
     * @return the request packet
     */
    public byte[] buildPacket(Vector data)
    {
        // 20 bytes as ten 2-byte fields at offsets 0 to 18. data.get(i) is written at offset 4 +
        // 2i, e.g. get(5) lands at 14. Non-null data needs at least 8 Integer entries.
        byte[] requestBuffer = new byte[packetLength];

        // control code
        ArrayUtil.writeIntBytes(requestBuffer, 0, 2, 4);

        // axis to test
        ArrayUtil.writeIntBytes(requestBuffer, 2, 2, channelId);

        // type one test
        int hsTestType = data != null ? (Integer)data.get(0) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 4, 2, hsTestType);

        // axis one move type
        int hsAxisOneType = data != null ? (Integer)data.get(1) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 6, 2, hsAxisOneType);

        // axis two test type
        int hsTestTwoType = data != null ? (Integer)data.get(2) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 8, 2, hsTestTwoType);

        // axis two move type
        int hsAxisTwoType = data != null ? (Integer)data.get(3) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 10, 2, hsAxisTwoType);

        // axis one seek speed
        int hsAxisOneSpeed = data != null ? (Integer)data.get(4) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 12, 2, hsAxisOneSpeed);

        // axis two seek speed
        int hsAxisTwoSpeed = data != null ? (Integer)data.get(5) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 14, 2, hsAxisTwoSpeed);

        // axis one olt
        int hsAxisOneOlt = data != null ? (Integer)data.get(6) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 16, 2, hsAxisOneOlt);

        // axis two olt
        int hsAxisTwoOlt = data != null ? (Integer)data.get(7) : 2;
        ArrayUtil.writeIntBytes(requestBuffer, 18, 2, hsAxisTwoOlt);

        return requestBuffer;
    }

    /**
     * Pass successfully received test data on to the listener.
     *
     * @param source the source of the response
     * @param vals the response status and values
     */
    @Override
    public final void onChanged(Object source, ValueHolder vals)
    {
        // Only status 0 with a listener present produces test data. Any other status is dropped
        // without notice.
        if (vals.status == 0 && listener != null)
        {
            // The value must be a Vector of at least 20 Integers. Index 0 is not read; 1 to 5 are
            // feedback and the error code, 6 to 11 inputs, 12 to 19 outputs.
            Vector varVals = (Vector)vals.value;

            AdcHsTestData testData = new AdcHsTestData();
            testData.setChannel1PositionFeedback((Integer)varVals.get(1));
            testData.setChannel1VelocityFeedback((Integer)varVals.get(2));
            testData.setChannel2PositionFeedback((Integer)varVals.get(3));
            testData.setChannel2VelocityFeedback((Integer)varVals.get(4));
            testData.setModuleErrorCode((Integer)varVals.get(5));

            testData.setInput1((Integer)varVals.get(6));
            testData.setInput2((Integer)varVals.get(7));
            testData.setInput3((Integer)varVals.get(8));
            testData.setInput4((Integer)varVals.get(9));
            testData.setInput5((Integer)varVals.get(10));
            testData.setInput6((Integer)varVals.get(11));

            testData.setOutput1A((Integer)varVals.get(12));
            testData.setOutput1B((Integer)varVals.get(13));
            testData.setOutput2A((Integer)varVals.get(14));
            testData.setOutput2B((Integer)varVals.get(15));
            testData.setOutput3((Integer)varVals.get(16));
            testData.setOutput4((Integer)varVals.get(17));
            testData.setOutput5((Integer)varVals.get(18));
            testData.setOutput6((Integer)varVals.get(19));

            ((AdcHsTestDataListener)listener).handleTestData(this.owner, testData);
        }
    }
}
