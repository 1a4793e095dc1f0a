/*
 * Builds operation 87 for the auto-tune control tag and passes the reply back to an
 * AutoTuneSequencer. buildReply reads the tag from the AutoTuneParameters, resolves its address
 * through the AdcCompiler and returns a PendingOperation whose listener is this task. onChanged
 * wraps the reply status and value in an OperationResult, stores it on the sequencer and only then
 * calls signalReady, so the result is already in place when the sequencer is signalled.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

/**
 * Sends request 87 for the auto-tune control tag and hands the reply to the sequencer.
 */
public final class AutoTuneControlWriteTask
extends ReplyTask {
    private AutoTuneParameters tagHolder;
    private AdcCompiler compiler;
    private AutoTuneSequencer resultHolder;

    public AutoTuneControlWriteTask(TagPortCache store, AdcProjectLink owner, AutoTuneParameters tagHolder, AdcCompiler compiler, AutoTuneSequencer resultHolder) {
        super(store, owner);
        this.tagHolder = tagHolder;
        this.compiler = compiler;
        this.resultHolder = resultHolder;
    }

    @Override
    public final PendingOperation buildReply() {
        PendingOperation pendingOperation = null;
        AdcAbstractTag adcAbstractTag = this.tagHolder.autoTuneCntrlTag;
        // With no auto-tune control tag set, no request is built and null is returned.
        if (adcAbstractTag != null) {
            int n = this.compiler.getTagAddress(adcAbstractTag);
            pendingOperation = new PendingOperation();
            pendingOperation.owner = this.payload;
            pendingOperation.operation = 87;
            // The arguments go in the order 0, tag address, 4, 1.
            Vector vector = new Vector();
            vector.add(new Integer(0));
            vector.add(new Integer(n));
            vector.add(new Integer(4));
            vector.add(new Integer(1));
            pendingOperation.argument = vector;
            pendingOperation.listener = this;
        }
        return pendingOperation;
    }

    @Override
    public final void onChanged(Object object, ValueHolder holder) {
        OperationResult op = new OperationResult(holder.status, holder.value);
        this.resultHolder.status = op;
        this.resultHolder.signalReady();
    }
}
