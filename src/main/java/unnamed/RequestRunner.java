package unnamed;

import java.util.Vector;

/**
 * This is the task that is passed to a thread to send a CPI request to a port.
 */
public final class RequestRunner implements Runnable 
{
  /** The CPI request to send. */
  private PendingOperation request = null;
  /** The port to send the request to. */
  private AbstractTagValue port = null;
  
  /**
   * Constructor.
   * 
   * @param request The CPI request to send.
   * @param port   The Port to send the CPI request to.
   */
  public RequestRunner(PendingOperation request, AbstractTagValue port) 
  {
    this.request = request;
    this.port = port;
  } 

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  public final void run() 
  {
    ValueHolder result = new ValueHolder();
    // Failure until a valid response arrives.
    result.status = 1;
    
    // The argument must be a Vector holding Integers for opcode, registry and ordinal, plus a
    // value at index 3 when the opcode is 0.
    Vector arguments = (Vector)request.argument;
    
    // Unpack the arguments into a CPI command.
    int opcode    = ((Integer)arguments.get(0)).intValue();
    int registry  = ((Integer)arguments.get(1)).intValue();
    int ordinal = ((Integer)arguments.get(2)).intValue();
    
    CpiCommand command = null;
    Object value = null;
    byte[] field = null;
    
    // Only opcode 0 carries a data field; every other opcode builds a command without one.
    switch (opcode) {
      case 0:
        value = arguments.get(3);

        // A null value gives an empty field, a Boolean gives one byte of 0 or 1, and a Byte is
        // stored as is. Any other type that is not an Integer must be a byte array, or the cast
        // throws.
        if (value == null) {
          field = new byte[0];
        } else if (value instanceof Boolean) {
          field = new byte[1];
          byte temp3 = 0;
          if (((Boolean)value).booleanValue()) {
            temp3 = 1;
          }
          field[0] = temp3;
        } else if (value instanceof Byte) {
          field = new byte[1];
          field[0] = ((Byte)value).byteValue();
        } else if (value instanceof Integer) {
          field = new byte[4];
          // Big-endian encoding of the integer.
          int intValue = ((Integer)value).intValue();
          // For example, 0x01020304 gives bytes 01 02 03 04.
          field[0] = (byte)(intValue >> 24);
          field[1] = (byte)(intValue >> 16 & 0xff);
          field[2] = (byte)(intValue >> 8 & 0xff);
          field[3] = (byte)intValue;
        } else {
          field = (byte[])value;
        }
       
        // The ordinal is cast to short, so values above 32767 wrap.
        command = new CpiCommand((byte)opcode, (short)ordinal, registry, field);
        break;
      default:
        command = new CpiCommand((byte)opcode, (short)ordinal, registry);
        break;
    }
    
    // Convert to ProtocolFrame
    ProtocolFrame frame = port.transform(command);
    // Verify that the message is everything we expect.
    if (frame instanceof DataBlockResponse) {
      DataBlockResponse response = (DataBlockResponse)frame;
      // Get the return code from the response.
      int rc = response.getByte(1);
      // Check to see if we have a valid response.
      if (rc == 0) {
        // Extract the fields from the message.
        int format = response.getByte(0);
        int registry2 = 0;
        int size = 0;
        byte[] values = null;
        
        Vector payload = new Vector();
        // Format 1 yields format, registry, size and route data. Any other format yields the
        // format followed by two zeros, with no data entry.
        if (format == 1) {
          size = response.getShort(2);
          registry2 = response.getInt(4);
          values = response.getDataBlock();
          payload.add(new Integer(format));
          payload.add(new Integer(registry2));
          payload.add(new Integer(size));
          payload.add(values);
        } else {
          payload.add(new Integer(format));
          payload.add(new Integer(0));
          payload.add(new Integer(0));
        }
        
        result.value = payload;
        result.status = 0;
      }
    }
    
    // Call the listener of our original request. 
    if (request.listener != null) {
      // Runs on this worker thread. The return code stays 1 unless a DataBlockResponse with return
      // code 0 arrived.
      request.listener.onChanged(request.owner, result);
    }
    // Remove dependencies.
    request = null;
    port = null;
  }

}
