/*
 * Runs one configuration status read and passes the outcome to the session's listener along with
 * the session owner. The request is transformed into a response frame; a matching status record's
 * first byte becomes the result code, and a missing or different frame gives code 1.
 */
package unnamed;

/**
 * Reads the configuration status and reports it to the session listener.
 */
public final class ConfigReadTask implements Runnable {
    private PendingOperation session = null;
    private AbstractTagValue request = null;

    public ConfigReadTask(PendingOperation session, AbstractTagValue request) {
        this.session = session;
        this.request = request;
    }

    public final void run() {
        ValueHolder result = new ValueHolder();

        ProtocolFrame response = null;
        ConfigReadStatusRecord record = null;

        DefaultRllInstruction od = new DefaultRllInstruction();

        // Check for a status response
        if (((response = request.transform(od)) != null) &&
            (response.getMsgGroup() == 129) &&
            (response.getMsgId() == 154)) {
            record = (ConfigReadStatusRecord) response;
            byte status = record.getByte(0);

            // Status byte 0 gives 0, 1 gives 600, and any other byte, for example 5, gives 1.
            switch (status) {
                case 0:
                    result.status = 0;
                    break;
                case 1:
                    result.status = 600;
                    break;
                default:
                    result.status = 1;
                    break;
            }
            publishResult(result);
        } else {
            // If the status read failed, report an error.
            result.status = 1;
            publishResult(result);
        }
        
        // Both references are dropped here, so this task cannot be run a second time.
        session = null;
        request = null;
    }

    private void publishResult(ValueHolder result) {
        if (session.listener != null) {
            session.listener.onChanged(session.owner, result);
        }
    }

}
