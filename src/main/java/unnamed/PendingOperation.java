package unnamed;

/**
 * An operation block.
 */
public final class PendingOperation {

    /**
     * The operation to perform.
     */
    public int operation = 0;
    /**
     * The object which owns this operation.
     */
    public Object owner = null;
    /**
     * Any arguments to pass to the listener.
     */
    public Object argument = null;
    /**
     * The listener to notify once the operation is complete.
     */
    public OperationResultListener listener = null;

    /**
     * Constructs an empty operation.
     */
    public PendingOperation() {
    }

    /**
     * Constructs a full operation.
     *
     * @param obj The object which owns this operation.
     * @param op The operation.
     * @param arg The argument to pass as part of the operation.
     * @param lis The listener for the operation's reply.
     */
    public PendingOperation(Object obj, int op, Object arg, OperationResultListener lis) {
        // The given references are stored as they are, and all fields stay public and mutable.
        owner = obj;
        operation = op;
        argument = arg;
        listener = lis;
    }

    /**
     * To string.
     *
     * @return Returns a string description of this operation.
     */
    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("operation=");
        sb.append(this.operation);
        sb.append(", listener=");
        // Shows only the listener's class name, so two operations that differ only in owner or
        // argument print the same.
        sb.append(this.listener == null ? "null" : this.listener.getClass().getName());
        return sb.toString();
    }

    /**
     * Compare operation.
     *
     * @param obj The object against which to compare.
     * @return Returns true if the two blocks are identical. False otherwise.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean r = false;
        if (obj instanceof PendingOperation) {
            PendingOperation o = (PendingOperation) obj;
            // Equal means the same operation code, equal arguments, and the very same owner and
            // listener objects (reference comparison).
            if (o.operation == this.operation && (o.argument == null ? this.argument == null : o.argument.equals(this.argument)) && o.owner == this.owner && o.listener == this.listener) {
                r = true;
            }
        }
        return r;
    }

    /**
     * Hash code consistent with equals.
     *
     * @return Returns a hash code for this operation.
     */
    @Override
    public final int hashCode() {
        int h = this.operation;
        h = 31 * h + (this.argument == null ? 0 : this.argument.hashCode());
        h = 31 * h + System.identityHashCode(this.owner);
        h = 31 * h + System.identityHashCode(this.listener);
        return h;
    }
}
