/*
 * Builds a request with operation 88 whose argument carries the value array and its length. When
 * the reply arrives, the reply value is stored in the loader's response, its ready flag is cleared
 * and every thread waiting on its lock is woken.
 */
package unnamed;

import java.util.Vector;

public final class ValueReplyTask extends ReplyTask {
    public ValueReplyTask(TagDataLoader owner, TagPortCache context, Object payload, long[] values) {
    super(context, payload);

    this.target = owner;

    this.values = values;
    }

    @Override
    public final PendingOperation buildReply() {
        PendingOperation r = new PendingOperation();

        r.owner = payload;
        r.operation = 88;

        Vector argument = new Vector();

        // Three values give [Integer 3, long[]]; a null array gives only [Integer 0].
        if (values != null) {
            argument.add(new Integer(values.length));
            argument.add(values);
        } else {
            argument.add(new Integer(0));
        }

        r.argument = argument;

        // Registering itself as listener routes the reply to onChanged below.
        r.listener = this;

        return r;
    }

    @Override
    public final void onChanged(Object source, ValueHolder w) {
        // The response is written before the lock is taken; ready is cleared under the lock,
        // before the notifyAll.
        target.response = w.value;

        synchronized (target.lock) {
            try {
                target.ready = false;

                target.lock.notifyAll();
            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }

    private TagDataLoader target = null;

    private long[] values = null;
}
