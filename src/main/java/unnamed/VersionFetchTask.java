package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;

import java.util.Vector;

/**
 * This is a simple class which can be used to perform a one-shot operation from a pending operation.
 *
 */
public final class VersionFetchTask implements Runnable {
    /** pending operation being run */
    private PendingOperation request = null;

    /** communications channel to use */
    private AbstractTagValue channel = null;

    /**
     * Constructor for the VersionFetchTask object
     *
     * @param   op          pending operation being run
     * @param   controller  communications channel to use
     */
    public VersionFetchTask(PendingOperation op, AbstractTagValue controller) {
        request = op;
        channel = controller;
    }

    /**
     * Requests the version ID of the addressed module and delivers the result.
     */
    @Override
    public void run() {
        // callable items
        Vector argList = (Vector) request.argument;
        // The argument must be a Vector whose first three entries are Integers: group, base, slot.
        // Anything else throws here.
        Integer group = (Integer) argList.get(0);
        Integer base = (Integer) argList.get(1);
        Integer slot = (Integer) argList.get(2);

        // build out the packet
        GroupSlotPacket pkt = new GroupSlotPacket(group.intValue(), base.intValue(), slot.intValue());
        // When slot is 0, the header carries base 0 whatever base was requested.
        pkt.setRoute(group.intValue(), (slot.intValue() == 0) ? 0 : base.intValue(), slot.intValue());

        ProtocolFrame discard = channel.transform(pkt);

        ValueHolder results = new ValueHolder();

        // Any other reply, including null, is reported as status 1 with no data.
        if (discard instanceof ModuleAddress) {
            ModuleAddress moduleReply = (ModuleAddress) discard;
            // The version ID is the int at offset 4 of the reply.
            AdcVersionId id = new AdcVersionId(moduleReply.getInt(4));
            results.value = id;
            results.status = 0;

            deliverResult(results);
        } else { // unknown message
            results.status = 1;
            deliverResult(results);
        }
    }

    /**
     * deliver results
     *
     * @param   ans  The results
     */
    private void deliverResult(ValueHolder ans) {
        // The listener is optional. Without one the result is dropped.
        if (request.listener != null) {
            request.listener.onChanged(request.owner, ans);
        }

        // Both references are cleared after delivery. A second run() on the same instance fails on
        // the null request.
        request = null;
        channel = null;
    }
}
