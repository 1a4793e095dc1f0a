package unnamed;

import java.util.Vector;

/**
 * Sends a drive configuration message and reports the returned drive status
 * to the request's listener.
 *
 */
public final class StatusPoller implements Runnable {
    private PendingOperation request = null;    // Request to handle
    private AbstractTagValue connection = null; // Connection to handle

    /**
     * Constructor.
     *
     * @param request PendingOperation describing the request.
     * @param connection Connection to handle the request
     */
    public StatusPoller(PendingOperation request, AbstractTagValue connection) {
        this.request = request;
        this.connection = connection;
    }

    /**
     * Does the job.
     */
    @Override
    public final void run() {
        // The argument vector holds Integers at indexes 0 to 4. Index 5, a String, is read only
        // when the comm delay is above zero.
        ValueHolder obj = new ValueHolder();
        Vector argv;

        // Extract arguments for requested DriveConfigMessage
        //===================================================
        argv = (Vector) request.argument;

        Integer network = (Integer) argv.get(0);
        Integer module = (Integer) argv.get(1);
        Integer rack = (Integer) argv.get(2);
        Integer printer = (Integer) argv.get(3);
        Integer commDelay = (Integer) argv.get(4);

        DriveConfigMessage config = null;

        if (commDelay.intValue() > 0) {
            String iface = (String) argv.get(5);

            // byteValue keeps only the low 8 bits, so a value of 200 is sent as -56.
            config = new DriveConfigMessage(
                    (byte) 0,
                    network.byteValue(),
                    module.byteValue(),
                    rack.byteValue(),
                    printer.byteValue(),
                    commDelay.intValue(),
                    iface);
        } else {
            config = new DriveConfigMessage(
                    (byte) 0,
                    network.byteValue(),
                    module.byteValue(),
                    rack.byteValue(),
                    printer.byteValue());
        }

        boolean busy = true;
        boolean replied = false;
        int attempt = 0;

        // 10 attempts, 1 second apart
        //============================
        while (busy && attempt < 10) {
            busy = false;

            ProtocolFrame frame = connection.transform(config);

            if (frame != null) {
                // Only a frame with group 0x8D and id 0x11 is treated as a DriveStatus.
                if (frame.getMsgGroup() == 0x8D &&
                        frame.getMsgId() == 0x11) {
                    DriveStatus status = (DriveStatus) frame;

                    // Wait a second and retry if the drive's busy.
                    //=============================================
                    if (status.getByte(6) == 0x02) {
                        // If the sleep is interrupted, busy stays false and the busy reply is
                        // reported below as result 1.
                        try {
                            Thread.sleep(1000);

                            busy = true;
                        } catch (Exception e) {
                            AppLogger.logError(e);
                        }
                    }

                    if (!busy) {
                        // 0 means success only when byte 6 is 0x00. Any other value gives 1.
                        int result = ((status.getByte(6) == 0x00) ? 0 : 1);

                        // Return result to listener
                        //==========================
                        obj.status = (result);

                        // Return status data to listener
                        //===============================
                        Vector data = new Vector();

                        // The data layout is [drive letter or null, int at offset 8, route
                        // string].
                        switch (status.getByte(3)) {
                        case 0x00:
                            data.add(null);

                            break;
                        case 0x01:
                            data.add("A:");

                            break;
                        case 0x02:
                            data.add("B:");

                            break;
                        case 0x03:
                            data.add("C:");

                            break;
                        default:
                            data.add(null);

                            break;
                        }

                        data.add(new Integer(status.getInt(8)));
                        data.add(status.routeToString());


                        // Return result/data to listener
                        //===============================
                        obj.value = (data);

                        dispatchResult(obj);

                        replied = true;

                        // Leaves the loop without counting another attempt.
                        break;
                    }
                }
            }

            // Abort after 10 attempts at 1 sec intervals.
            //============================================
            attempt++;
        }

        // No status was returned: report failure
        if (!replied) {
            // Covers null frames, unexpected messages and ten busy replies. obj.data is not set on
            // this path.
            obj.status = (1);

            dispatchResult(obj);
        }

        // Drops the references so this runnable holds nothing once it has finished.
        request = null;
        connection = null;
    }

    /**
     * Returns the result of the drive status check request to the requesting
     * listener.
     *
     * @param obj Result object
     */
    private void dispatchResult(ValueHolder obj) {
        // With no listener, the result is discarded.
        if (request.listener != null) {
            request.listener.onChanged(
                request.owner,
                obj);
        }
    }
}
