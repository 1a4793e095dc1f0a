package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

/**
 * This class builds the request for the max step size tag and passes its result on to the sequencer
 *
 */
public final class AutoTuneMaxStepSizeWriteTask extends ReplyTask {
    /** parameters holding the tag to request */
    private AutoTuneParameters source;

    /** compiler used to resolve the tag index */
    private AdcCompiler compiler;

    /** callable for when the request is done */
    private AutoTuneSequencer sink;

    /**
     * Constructor for the AutoTuneMaxStepSizeWriteTask object
     *
     * @param   host      port cache used for the request
     * @param   parent    project being used
     * @param   target    parameters holding the tag to request
     * @param   workTool  compiler to be used for the operation
     * @param   callback  callable notified with the result
     */
    public AutoTuneMaxStepSizeWriteTask(TagPortCache host,
                      AdcProjectLink parent,
                      AutoTuneParameters target,
                      AdcCompiler workTool,
                      AutoTuneSequencer callback) {
        super(host, parent);

        source = target;
        compiler = workTool;
        sink = callback;
    }

    /**
     * builds the initial reply object, which is used to initiate communications
     *
     * @return   created reply object, or null if there is no tag
     */
    @Override
    public PendingOperation buildReply() {
        // Stays null when there is no max step size tag, so no request is built.
        PendingOperation reply = null;

        AdcAbstractTag item = source.maxStepSizeTag;

        if (item != null) {
            // The tag is resolved to its index before the request is assembled.
            int tagNum = compiler.getTagAddress(item);

            reply = new PendingOperation();
            reply.owner = payload;
            reply.operation = 87;

            Vector d = new Vector();
            d.add(new Integer(0));
            // The argument list is built by position. The tag index must stay second, between the
            // fixed values.
            d.add(new Integer(tagNum));
            d.add(new Integer(4));
            d.add(new Integer(1));
            reply.argument = d;
            // Routes the request's result back to onChanged() below.
            reply.listener = this;
        }

        return reply;
    }

    /**
     * change handler called when the initial reply is made.
     *
     * @param   source    the source of the change
     * @param   newValue  the results of the request
     */
    @Override
    public void onChanged(Object source, ValueHolder newValue) {
        // Status and data are passed through unchanged. sink.status is set before signalReady(),
        // so the woken side already sees the result.
        OperationResult status = new OperationResult(newValue.status, newValue.value);
        sink.status = status;
        sink.signalReady();
    }
}
