/*
 * When asked for a reply, builds a PendingOperation carrying the compiled address of the auto-tune
 * type tag and the value to write, and registers itself as its listener. When the result arrives
 * through onChanged, it stores the status and value on the sequencer and wakes it. With no
 * auto-tune type tag, buildReply returns null and no request is built.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

/**
 * Builds a write request for the tag's value and passes the reply on to the sequencer.
 */

public final class AutoTuneTypeWriteTask extends ReplyTask {
    private AutoTuneSequencer pending;
    private AutoTuneParameters tagRef;
    private AdcCompiler compiler;

    public AutoTuneTypeWriteTask(TagPortCache cache, AdcProjectLink project, AutoTuneParameters tagRef, AdcCompiler compiler, AutoTuneSequencer ctrl) {
        super(cache, project);
        this.tagRef = tagRef;
        this.compiler = compiler;
        this.pending = ctrl;
    }

    @Override
    public final PendingOperation buildReply() {
        PendingOperation result = null;
        AdcAbstractTag tag = tagRef.autoTuneTypeTag;
        if (tag != null) {
            // The address comes from the compiler, so the tag must be known to it.
            int port = compiler.getTagAddress(tag);
            int value = tagRef.autoTuneTypeValue;
            result = new PendingOperation();
            result.operation = 87;
            result.owner = payload;
            Vector params = new Vector();
            params.add(new Integer(0));
            params.add(new Integer(port));
            params.add(new Integer(4));
            params.add(new Integer(value));
            result.argument = params;
            result.listener = this;
        }
        return result;
    }

    @Override
    public final void onChanged(Object source, ValueHolder value) {
        // The result is stored before signalReady so the woken sequencer can read it.
        pending.status = new OperationResult(value.status, value.value);
        pending.signalReady();
    }
}
