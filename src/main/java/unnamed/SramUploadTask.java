/*
 * Queues operation 86 for a word array, and unpacks the reply into SRAM data records on the owning
 * loader. run queues the request with this task as listener. onChanged stores the status, parses
 * the blocks, then clears the owner's pending flag under its lock and wakes waiting threads.
 */
package unnamed;

import com.renlalio.common.model.monitor.AdcPlcSramData;

import java.util.Vector;

public final class SramUploadTask implements OperationResultListener, Runnable {
    private RetentiveTagLoader owner = null;
    private TagPortCache channel = null;
    private Object payload = null;
    private long[] words = null;

    public SramUploadTask(RetentiveTagLoader owner, TagPortCache channel, Object payload, long[] words) {
        this.owner = owner;
        this.channel = channel;
        this.payload = payload;
        this.words = words;
    }

    @Override
    public final void run() {
        final WorkQueue store = this.channel.getStore();
        final PendingOperation op2 = new PendingOperation();
        op2.owner = this.payload;
        op2.operation = 86;
        final Vector params = new Vector();
        // The argument vector holds the word count first and the word array second.
        params.add(new Integer(this.words.length));
        params.add(this.words);
        op2.argument = params;
        op2.listener = this;
        store.add(op2);
    }

    @Override
    public final void onChanged(final Object source, final ValueHolder w) {
        this.owner.setMode(w.status);
        if (w.value instanceof Vector) {
            final Vector data = (Vector)w.value;
            // The reply holds the block count at index 0 and the packed bytes at index 1; block z
            // belongs to owner.ids[z].
            final int max = (Integer) data.get(0);
            if (max > 0) {
                final byte[] blob = (byte[])data.get(1);
                int loc = 0;
                // Each block is preceded by its length as two big-endian bytes.
                for (int z = 0; z < max; ++z) {
                    // E.g. prefix bytes 0x01 0x02 give 258. A zero length adds no record and skips
                    // only the two prefix bytes.
                    final int len = ((blob[loc] & 255) << 8) + (blob[loc + 1] & 255);
                    loc += 2;
                    if (len > 0) {
                        final byte[] sram = new byte[len];
                        System.arraycopy(blob, loc, sram, 0, len);
                        this.owner.results.add(new AdcPlcSramData(this.owner.ids[z], len, sram));
                        loc += len;
                    }
                }
            }
        }
        final RetentiveTagLoader owner2 = this.owner;
        // Waiters are released even when the reply held no vector.
        synchronized(owner2.lock) {
            try {
                owner2.pending = false;
                owner2.lock.notifyAll();
            }
            catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }
}
