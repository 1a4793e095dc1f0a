package unnamed;

import com.renlalio.common.model.plc.hsio.AdcHsTestConfig;
import com.renlalio.common.model.plc.hsio.AdcHsTestDataListener;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Send a request to start a high-speed I/O channel test.
 */
public final class HsTestRequest
    extends ReplyTask
{
    private AdcHsTestConfig   testConfig;
    private int  slot;
    private AdcHsTestDataListener  listener;

    /**
     * Initialize the request to send data to the PLC.
     */
    public HsTestRequest(TagPortCache context, AdcProjectLink project,
                         AdcHsTestConfig testConfig, int slot, AdcHsTestDataListener listener)
    {
        super(context, project);
        this.testConfig = testConfig;
        this.slot = slot;
        this.listener = listener;
    }

    /**
     * Build an operation to send data to the PLC.
     */
    @Override
    public final PendingOperation buildReply()
    {
        PendingOperation request = new PendingOperation();

        request.owner = payload;
        // The address block holds the slot in its first 2 bytes and the channel id in the next 2.
        // For slot 3 and channel 5, bytes 0-1 hold 3 and bytes 2-3 hold 5.
        request.operation = 120;
        // Start the test request.
        Vector nameVect = new Vector();
        nameVect.add(testConfig.getModuleKey());
        byte[] addressBytes = new byte[4];
        ArrayUtil.writeIntBytes(addressBytes, 0, 2, slot);
        ArrayUtil.writeIntBytes(addressBytes, 2, 2, testConfig.getChannelId());
        nameVect.add(addressBytes);
        request.argument = nameVect;

        // Replies come back to onChanged.
        request.listener = this;
        return request;
    }

    /**
     * Pass a reply from the module to the test data listener.
     *
     * @param token  the operation token.
     * @param result  the event data for the token.
     */
    @Override
    public final void onChanged(Object token, ValueHolder result)
    {
        // A reply of 1 is passed on when the status is nonzero or the reply has no vector.
        // Otherwise element 1 of the vector is passed.
        Integer  reply = new Integer(1);
        Vector    argument = (Vector)result.value;

        if (result.status == 0  &&  argument != null) {
            reply = (Integer)argument.get(1);
        }
        listener.handleTestData(token, reply);
    }
} // HsTestRequest
