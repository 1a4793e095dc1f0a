package unnamed;

import java.util.Vector;

/**
 * Implements register read operations.
 */
public final class RegisterReadTask implements Runnable {

    // Members
    private PendingOperation operation = null;          // Operation description
    /**
     * Both references are cleared once run finishes, so each task instance can run only once.
     */
    private AbstractTagValue owner = null;              // Target that exchanges the messages

    /**
     * Constructs a task to read the value of a register.
     * @param operation Operation description.
     * @param tag Target that exchanges the messages.
     */
    public RegisterReadTask(PendingOperation operation, AbstractTagValue tag) {

        // Save member references
        this.operation = operation;
        this.owner = tag;

    }

    ////////////////////////////////////////////////////////////

    // Override of 'run'
    @Override
    public final void run() {

        // Retrieve arguments
	    ValueHolder result = new ValueHolder();
		// Argument layout: index 0 is the module, index 1 is the port, and index 2 is the device
		// name, read only when the port is positive.
		Vector args = (Vector)operation.argument;
        int module = (Integer)args.get(0);
        int fwPort = (Integer)args.get(1);
        TransferFileNameMessage req;

        // Is this a named device?
        if (fwPort > 0) {

            // Retrieve the device name
            String name = (String)args.get(2);
            // The module is cast to byte, so only its low eight bits are sent.
            req = new TransferFileNameMessage((byte)0, (byte)module, fwPort, name);

        }
        else req = new TransferFileNameMessage((byte)0, (byte)module);

        // Send the request
        ProtocolFrame ind = owner.transform(req);

        // Did it succeed?
        if (ind != null && ind.getMsgGroup() == 141
        && ind.getMsgId() == 18) {

            // Save the result
			DirectionStatusMessage status = (DirectionStatusMessage)ind;
            // Only a reply with command 141 and subcommand 18 counts as success; a null or
            // different reply reports 1.
            result.status = status.getByte(1);

        }

        // Report the failure value
        else result.status = 1;

        // Report the result
        sendResult(result);

        // Clean up after completion
        operation = null;
        // Cleared after reporting; a second run would find operation null and fail.
        owner = null;

    }

    ////////////////////////////////////////////////////////////

    // Reports the operation result
    private void sendResult(ValueHolder result) {

        // Do we have a notification recipient?
        if (operation.listener != null) {

            // Signal the operation complete
            operation.listener.onChanged(operation.owner, result);

        }

    }

}
