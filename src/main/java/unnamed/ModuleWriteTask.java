package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * Request that sends module data and hands the reply back to the module.
 */

public final class ModuleWriteTask extends ReplyTask {

    private FileWorker module = null;
    private AdcModuleKey key = null;
    private int slot = 0;
    private int channel = 0;
    private int mode = 0;
    /**
     * Replaced by the constructor argument, which may be null.
     */
    private byte[] payload = new byte[]{};

    /**
     * Creates a new operation.
     *
     * @param module module to notify
     * @param cache port cache
     * @param context request context
     * @param key module key
     * @param slot module slot
     * @param channel module channel
     * @param mode mode
     * @param payload data bytes
     */
    public ModuleWriteTask(FileWorker module,
                           TagPortCache cache,
                           Object context,
                           AdcModuleKey key,
                           int slot,
                           int channel,
                           int mode,
                           byte[] payload) {
        super(cache, context);

        this.module = module;
        this.key = key;
        this.slot = slot;
        this.channel = channel;
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final PendingOperation buildReply() {
        PendingOperation p = new PendingOperation();
        // the owner is the request context kept by ReplyTask; this class's payload is the chunk
        p.owner = super.payload;
        p.operation = 311;
        Vector v = new Vector();
        // Order is key, slot, channel, mode, payload; reordering changes what each position
        // carries.
        v.add(key);
        v.add(new Integer(slot));
        v.add(new Integer(channel));
        v.add(new Integer(mode));
        v.add(payload);

        p.argument = v;
        // The task is its own listener, so the reply comes back through onChanged.
        p.listener = this;
        return p;
    }

    @Override
    public final void onChanged(Object source, ValueHolder holder) {
        // Value and extra data are stored before signal(), so a woken waiter sees both.
        module.level = holder.status;
        module.userData = holder.value;
        module.signal();
    }

}
