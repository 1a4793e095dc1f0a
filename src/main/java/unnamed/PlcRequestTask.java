package unnamed;

import java.util.Vector;

/**
 * Handles a single PLC request and then notifies a value change listener
 * with the result.
 */
public final class PlcRequestTask implements Runnable {
  /**
   * One request per task; both fields are released after the result is delivered, so the task is
   * used once.
   */
  private PendingOperation request;
  private AbstractTagValue connection;

  public PlcRequestTask(final PendingOperation op, final AbstractTagValue connection) {
    super();
    request = null;
    this.connection = null;
    request = op;
    this.connection = connection;
  }

  @Override
  public final void run() {
    
    // Execute the request and build a result object..
    ValueHolder result = new ValueHolder();

    // Decode Packet
    Vector vPckt = (Vector)request.argument;
    // The argument is a Vector of [Integer command, long[] system ids].
    byte cmd = ((Integer)vPckt.get(0)).byteValue();
    long[] ids = (long[])vPckt.get(1);

    SystemIdsLookupRecord data = new SystemIdsLookupRecord(cmd, ids);

    ProtocolFrame response = connection.transform(data);

    if (response != null) {
      // Only group 135, message 7 counts as a reply. Any other frame gives status 1, and no frame
      // gives status 904.
      if (response.getMsgGroup() == 135 && response.getMsgId() == 7) {
        SystemIdsPacket packet = (SystemIdsPacket)response;
        Vector v = new Vector();
        byte status = packet.getByte(0);
        byte numNames = packet.getByte(3);
        byte[] names = new byte[0];
        // A nonzero reply status reports zero names with an empty array.
        if (status == 0) {
          result.status = 0;
          numNames = packet.getByte(3);
          if (numNames > 0) {
            names = packet.routeToString();
          }
        } else {
          numNames = 0;
          result.status = 1;
        }
        // The result value is [Integer count, byte[] names].
        v.add(new Integer(numNames));
        v.add(names);
        result.value = v;
      } else {
        result.status = 1;
      }
    } else {
      // No response from the connection
      result.status = 904;
    }
 
    // and deliver it to our client.
    deliverResult(result);
    request = null;
    connection = null;
  }
 
  private void deliverResult(final ValueHolder result) {
    // Is our client still interested in hearing about this result?
    if(request.listener != null) {
      // Yep. Tell our client about this result.
      request.listener.onChanged(request.owner, result);
    }
  }


 
}
