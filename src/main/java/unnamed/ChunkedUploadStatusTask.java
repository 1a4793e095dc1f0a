package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Task that builds a pending operation (code 63) carrying a module key
 * and passes the reply status back to the processor
 */
public final class ChunkedUploadStatusTask extends ReplyTask {
    private ChunkedFileUploader processor = null;
    private AdcModuleKey moduleKey = null;

    public ChunkedUploadStatusTask(ChunkedFileUploader fp, TagPortCache tdc,
            Object owner, int operation, AdcModuleKey moduleKey) {
        super(tdc, owner);
        this.processor = fp;
        this.moduleKey = moduleKey;
    }

    @Override
    public final PendingOperation buildReply() {
        PendingOperation operation = new PendingOperation();
        operation.owner = this.payload;
        operation.operation = 63;
        Vector vec = new Vector();
        vec.add(moduleKey);
        operation.argument = vec;
        // Registering this task as the listener routes the reply to onChanged.
        operation.listener = this;
        return operation;
    }

    @Override
    public final void onChanged(Object sender, ValueHolder level) {
        // The status is stored before signal() so the processor sees it once woken.
        this.processor.level = level.status;
        if (level.value != null) {
            // the reply data is expected to be an Integer
            ((Integer) level.value).intValue();
        }
        // notify the processor of the change
        this.processor.signal();
    }

}
