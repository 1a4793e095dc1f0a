package unnamed;

import java.util.Vector;

/** Waits for a response to a drive configuration message. */
public final class ResponseReader
implements Runnable {

    /** Pending request with its arguments and listener. */
    private PendingOperation request = null;
    
    /** Connection used to send the request. */
    private AbstractTagValue connection = null;

    /** Constructor: instantiates a drive config value
      * message response reader task.
      *
      * @param request the pending request whose result is
      *        reported to its listener.
      * @param connection the connection used to send the request.
      */
    public ResponseReader(PendingOperation request, 
                          AbstractTagValue connection) {
                              
        this.request = request;
        this.connection = connection;
    }
    
    /** Start: the response reader. */
    @Override
    public final void run() {
        
        // while the drive reports busy, the request is
        // repeated after a delay (at most 10 attempts)
        
        ValueHolder response = new ValueHolder();
        // The argument Vector holds mode, module ID and label length, followed by the label when
        // the length is positive.
        Vector v = (Vector) request.argument;
        Integer mode = (Integer) v.get(0);
        Integer moduleID = (Integer) v.get(1);
        Integer labelLength = (Integer) v.get(2);
        String idString = null;
        
        // check if a string label is specified
        DriveConfigMessage set_drive_config; 
        if (labelLength.intValue() > 0) {
            idString = (String) v.get(3);
            set_drive_config = new DriveConfigMessage((byte) 1, 
              mode.byteValue(), (byte) 0, moduleID.byteValue(), (byte) 0,
                labelLength.intValue(), idString);
        } else {
            set_drive_config = new DriveConfigMessage((byte) 1, 
              mode.byteValue(), (byte) 0, moduleID.byteValue(), (byte) 0);
        }
        
        int count = 0; 
        boolean pending = true;
        boolean replied = false;
        // At most 10 sends. A reply that is not command 141, subcommand 0x11, counts as an attempt
        // and is retried at once.
        while (pending && (count < 10)) {
            
            pending = false; ProtocolFrame response_frame = null;
            if (((response_frame = connection.transform(set_drive_config)) != null) 
                && (response_frame.getMsgGroup() == 141) && 
                      (response_frame.getMsgId() == 0x11)) {
                
                DriveStatus status = (DriveStatus) response_frame;
                // Status byte 6 equal to 2 means busy: wait a second and send again. If the sleep
                // is interrupted, the busy reply is reported as a failure.
                if (status.getByte(6) == (byte) 2) {
                    try {
                        Thread.sleep(1000);
                        pending = true;
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }
                if (!pending) {
                    
                    // report the status of the call
                    int call_status =  
                     ((status.getByte(6) == (byte) 0) ? 
                       0 : 1);
                    // Byte 6 of 0 maps to status 0, any other value to 1.
                    response.status = call_status;
                    
                    Vector v2 = new Vector();
                    // Byte 3 selects the drive prefix; 0 and unknown codes give null.
                    switch (status.getByte(3)) {
                        case (byte) 0x00 :
                            v2.add(null);
                            break;
                        case (byte) 0x01 :
                            v2.add("A:");
                            break;
                        case (byte) 0x02 :
                            v2.add("B:");
                            break;
                        case (byte) 0x03 :
                            v2.add("C:");
                            break;
                        default :
                            v2.add(null);
                            break;
                    }
                    // The reply data is the prefix, the int at offset 8 and the route text, in
                    // that order.
                    v2.add(new Integer(status.getInt(0x08)));
                    v2.add(status.routeToString());
                    response.value = v2;
                    sendResult(response);
                    replied = true;
                    // break skips count++ and leaves the loop with replied set.
                    break;
                }
            } count++;
        }
        
        // report failure if no valid reply was received
        if (!replied) {
            // Without a usable reply the listener gets status 1, with the data left unset here.
            response.status = 1;
            sendResult(response);
        }
        // Cleared so the instance runs only once; a second run fails on the null request.
        request = null;
        connection = null;
    }
    
    /** Sends the response from this object to the listener. */
    private void sendResult(ValueHolder response) {
        OperationResultListener responder = request.listener;
        if (responder != null) {
            responder.onChanged(request.owner, response);
        }
    }
}
