package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

public final class AutoTuneInitBumpWriteTask extends ReplyTask {

    private AutoTuneParameters tag;
    private AdcCompiler compiler;
    private AutoTuneSequencer holder;

    /**
     * Constructor.
     *
     * @param cache The tag port cache from which this reply construct comes.
     * @param link The project link to use for porting.
     * @param tag The tag whose changes have been made.
     */
    public AutoTuneInitBumpWriteTask(TagPortCache cache, AdcProjectLink link, AutoTuneParameters tag, AdcCompiler compiler, AutoTuneSequencer holder) {
        super(cache, link);
        this.tag = tag;
        this.compiler = compiler;
        this.holder = holder;
    }

    /**
     * Build the reply for the controller.
     *
     * @return A pending operation that can be stored and sent for future
     * notification, or null if there is no bump tag.
     */
    @Override
    public final PendingOperation buildReply() {

        int index;

        PendingOperation operation = null;
        // With no bump tag, null is returned and nothing is sent.
        AdcAbstractTag bumpTag = tag.pvInitBumpTag;
        if (bumpTag != null) {
            index = compiler.getTagAddress(bumpTag);
            int bump = tag.pvInitBumpValue;

            operation = new PendingOperation();
            // payload comes from ReplyTask and identifies the owner of this operation.
            operation.owner = payload;
            operation.operation = 87;

            // The argument order is 0, tag index, 4, bump value. For example, tag index 12 with
            // bump 5 gives [0, 12, 4, 5].
            Vector vector = new Vector();
            vector.add(new Integer(0));
            vector.add(new Integer(index));
            vector.add(new Integer(4));
            vector.add(new Integer(bump));
            operation.argument = vector;
            // This object is the listener, so the reply comes back through onChanged.
            operation.listener = this;
        }

        return operation;
    }

    /**
     * Stores the reply's result in the holder and signals that it is ready.
     *
     * @param obj The modified value being sent.
     * @param w The value's new state (holder).
     */
    @Override
    public final void onChanged(Object obj, ValueHolder w) {
        // The result is stored before signalReady, so whoever waits on the holder finds it already
        // set.
        holder.status = new OperationResult(w.status, w.value);
        holder.signalReady();
    }
}
