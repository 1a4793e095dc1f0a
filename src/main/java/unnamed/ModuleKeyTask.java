package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/**
 * The only real behavior of this class that is of interest is the buildReply()
 * <p>
 * method because that is where things get run up as OperationListeners and where the response values get assigned into the REcelver.
 */
public final class ModuleKeyTask extends ReplyTask {
    private ChunkedFileUploader target = null;
    private AdcModuleKey moduleKey = null;
    private int typeId = 0;
    private int index = 0;
    private int state = 0;
    private String name = "";

    public ModuleKeyTask(ChunkedFileUploader newTarget,
                         TagPortCache newServer,
                         Object newOwner,
                         int newTypeId,
                         AdcModuleKey newModuleKey,
                         int newIndex,
                         int newState,
                         String newModuleName) {
        super(newServer, newOwner);
        this.target = newTarget;
        this.typeId = newTypeId;
        this.moduleKey = newModuleKey;
        this.index = newIndex;
        this.state = newState;
        this.name = newModuleName;
    }

    //--< ReplyTask >----------------------------------------------------------

    /**
     * Get the PendingOperation object to schedule for the given arguments.
     */
    public final PendingOperation buildReply() {
        // Each call builds a new operation and a new argument vector.
        PendingOperation op = new PendingOperation();
        op.owner = this.payload;
        op.operation = 48;
        // The argument is positional: index, type id, module key, state, name. Reordering changes
        // what each slot carries.
        Vector request = new Vector();
        request.add(new Integer(this.index));
        request.add(new Integer(this.typeId));
        request.add(this.moduleKey);
        request.add(new Integer(this.state));
        request.add(this.name);
        op.argument = request;
        // Registers this task as the listener, so the response arrives in onChanged.
        op.listener = this;
        return op;
    }

    //--< OperationListener >--------------------------------------------------

    /**
     * Stores the value of the response as the state of the target and
     * refreshes the target.
     */
    public final void onChanged(Object source, ValueHolder response) {
        // The state is assigned before refresh so the refresh sees the new value.
        this.target.level = response.status;
        this.target.signal();
    }
}
