/*
 * Builds a pending operation with code 45 whose arguments are channel, index and label in that
 * order, with this task as the listener. When the result arrives, onChanged stores its status in
 * the owning worker's level and then signals the worker. The level is set first, so it is already
 * in place when the worker is signalled.
 */
package unnamed;

import java.util.Vector;

public final class WriteRequestBuilder extends ReplyTask {
    private FileWorker owner = null;
    private int channel;
    private int index;
    private String label;

    public WriteRequestBuilder(FileWorker owner, TagPortCache cache, Object payload, int channel, int index, String label) {
        super(cache, payload);
        this.owner = owner;
        this.channel = channel;
        this.index = index;
        this.label = label;
    }

    @Override
    public final PendingOperation buildReply() {
        PendingOperation operation = new PendingOperation();
        operation.owner = this.payload;
        operation.operation = 45;
        Vector arguments = new Vector<>();
        arguments.add(new Integer(this.channel));
        arguments.add(new Integer(this.index));
        arguments.add(this.label);
        operation.argument = arguments;
        operation.listener = this;
        return operation;
    }

    @Override
    public final void onChanged(Object source, ValueHolder result) {
        this.owner.level = result.status;
        this.owner.signal();
    }
}
