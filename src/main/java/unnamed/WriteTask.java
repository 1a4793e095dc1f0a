/*
 * Sends one integer value as operation 100 for the link object. When the reply arrives, it wraps
 * the status in an OperationResult, stores it in the CPU error fetcher's result field and then
 * calls notifyResponse.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class WriteTask extends ReplyTask {
    private int value;
    private CpuErrorFetcher updater = null;

    public WriteTask(AdcProjectLink plcObject, int value, CpuErrorFetcher panel) {
        super(MessageQueueThread.getInstance(), plcObject);
        this.value = value;
        this.updater = panel;
    }

    public final PendingOperation buildReply() {
        PendingOperation request = new PendingOperation();
        request.owner = payload;
        request.operation = 100;
        Vector args = new Vector();
        args.add(new Integer(value));
        request.argument = args;
        request.listener = this;
        return request;
    }

    public final void onChanged(Object vp, ValueHolder response) {
        OperationResult result = new OperationResult();
        result.returnCode = response.status;
        // The result is stored before notifyResponse, so the notified code sees the new return
        // code.
        updater.result = result;
        updater.notifyResponse();
    }
}
