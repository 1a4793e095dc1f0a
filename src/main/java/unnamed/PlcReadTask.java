package unnamed;

import java.util.Vector;

/**
 * Sends a data group request built from a pending operation's arguments
 * and reports the resulting status and reply values to the operation's
 * listener.
 */
public final class PlcReadTask implements Runnable {
    
    // operation which supplies the request arguments and the listener
    private PendingOperation source = null;
    
    // produces the reply packet for a request
    private AbstractTagValue sink = null;
    
    /**
     * Constructor
     *
     * @param source operation which supplies the request arguments and the listener
     * @param sink produces the reply packet for a request
     */
    public PlcReadTask(PendingOperation source, AbstractTagValue sink) {
        this.source = source;
        this.sink = sink;
    }
    
    /**
     * Runs the reading task and notifies the listener of the result.
     */
    public final void run() {
        
        ValueHolder holder = new ValueHolder();
        
        // parse the supplied operation to generate requisite data
        Vector v = (Vector)source.argument;
        // argument must be a Vector of Integer, Integer, long[]. The Integers are narrowed to
        // bytes, so 300 becomes 44.
        int mb1 = ((Integer)v.get(0)).intValue();
        int mb2 = ((Integer)v.get(1)).intValue();
        long[] data = (long[])v.get(2);
        
        // send the request and get the reply packet
        ProtocolFrame packet = null;
        DataGroupElement element = new DataGroupElement((byte)mb1, (byte)mb2, data);
        
        // Only a reply with command 135 and sub-command 4 is accepted, and it must be a
        // DataGroupPacket.
        if ((packet = sink.transform(element)) != null &&
            packet.getMsgGroup() == 135 && packet.getMsgId() == 4) {
            
            DataGroupPacket dndPage_bis = (DataGroupPacket)packet;
            
            // process response packets according to the results
            int status = dndPage_bis.getByte(1);
            // Reply status 0 gives status 0 with the reply bytes; 1 maps to 700, 2 to 701,
            // anything else to 1.
            if (status == 0) {
                
                // return the two reply bytes
                byte mb1_recvd = dndPage_bis.getByte(0);
                // The reply bytes are at offsets 0 and 3. They are signed when boxed, so 0xFF
                // becomes -1.
                byte mb2_recvd = dndPage_bis.getByte(3);
                Vector v_callbackData = new Vector();
                v_callbackData.add(new Integer(mb1_recvd));
                v_callbackData.add(new Integer(mb2_recvd));
                holder.status = 0;
                holder.value = v_callbackData;
            } else if (status == 1) {
                holder.status = 700;
            } else if (status == 2) {
                holder.status = 701;
            } else {
                holder.status = 1;
            }
        
        // no reply or an unexpected reply
        } else {
            holder.status = 1;
        }
        
        // notify the waiting thread
        notifyResult(holder);
        
        // clear all references to objects
        source = null;
        // References are cleared after notifying, so a second run throws NullPointerException.
        sink = null;
    }
    
    /**
     * Send the processed result to the listener
     * <P></P>
     * @param holder value holder passed to the operation's listener
     */
    private void notifyResult(ValueHolder holder) {
        OperationResultListener listener = null;
        // With no listener the result is dropped.
        if ((listener = source.listener) != null) {
            listener.onChanged(source.owner, holder);
        }
    }
}
