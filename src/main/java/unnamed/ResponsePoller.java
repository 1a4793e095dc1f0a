/*
 * Runs on its own thread and keeps asking the PLC for a status reply until a final status arrives,
 * an error is returned or a retry limit runs out. Each round starts a ReadRequest thread with the
 * same encoded request and this poller, then blocks on lock until notified is cleared, and reads
 * the reply from the response field. The reply bytes become a typed record by their leading type
 * word, then a ScanStatusMessage by the record's command, and the message goes to the
 * ScanController. Rounds are two seconds apart.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Polling loop for a status reply from the PLC.
 */
@SuppressWarnings("synthetic-access")
public final class ResponsePoller implements Runnable
{
    private TagPortCache context = null;
    private AdcProjectLink link = null;
    private RungLocations request = null;
    private CompilationResult keyStore = null;
    private ScanController listener = null;

    /**
     * This class never assigns response; it is read after each wait for the return code and the
     * reply bytes.
     */
    OperationResult response;
    Object lock = new Object();
    /**
     * Stays true while a round waits. The wait loop exits only once it is false, and the finally
     * block sets it back to true for the next round. This class never clears it itself.
     */
    boolean notified = true;
    boolean done;


    /**
     * Set reply thread parameters.
     *
     * @param ctx
     * @param dataLink
     * @param req
     * @param store
     * @param ctrl
     */
    public ResponsePoller(TagPortCache ctx, AdcProjectLink dataLink, RungLocations req, CompilationResult store, ScanController ctrl)
    {
        context = ctx;
        link = dataLink;
        request = req;
        keyStore = store;
        listener = ctrl;
    }


    /**
     * Run reply thread.
     */
    public final void run()
    {
        // run passes the constructor's fields to poll, so the thread works only on the values
        // given at construction.
        poll(context, link, request, keyStore, listener);
        return;
    }


    /**
     * Poll the PLC for a status reply.
     *
     * @param ctx
     * @param dataLink
     * @param req
     * @param store
     * @param ctrl
     */
    private synchronized void poll(TagPortCache ctx, AdcProjectLink dataLink, RungLocations req, CompilationResult store, ScanController ctrl)
    {
        // With no controller there is nobody to report to, so polling does not start.
        if (ctrl == null)
        {
            return;
        }

        // notifyListener reports to listener, so it is set to the controller passed in.
        listener = ctrl;

        int           statusCode;
        byte []       status;
        ByteMessage   result;
        int           type;
        int           retries;
        // Sent as the second field of every failure message, both for an error return code and for
        // used-up retries.
        int           disconnected = 1;

        statusCode = req.kind;
        // Three rounds with a non-final status are allowed for the status codes checked below;
        // other codes have no limit.
        retries = 3;
        result = null;
        // The request is encoded once, and the same bytes are sent every round.
        status = PacketEncoder.encode(new RungLocations(15), store);
        done = false;

        while (!done)
        {
            Thread thread;
            ReadRequest read = new ReadRequest(ctx, dataLink, status, this);
            thread = new Thread(read);

            thread.start();

            // Wait until the read thread delivers the response.
            synchronized(lock)
            {
                try
                {
                    // The while loop guards against spurious wakeups. An exception during the wait
                    // is logged, and the code goes on to read response as it stands.
                    while (notified)
                    {
                        lock.wait();
                    }
                }
                catch (Exception e)
                {
                    AppLogger.logError(e);
                }
                finally
                {
                    notified = true;
                }
            }

            // Any non-zero return code ends polling at once with a failure message built from the
            // request's kind.
            if (response.returnCode != 0)
            {
                notifyListener(dataLink, new ScanStatusMessage(statusCode, disconnected, (byte)0));

                return;
            }

            // Decode data and produce status object for PLC handlers.
            byte []     data = (byte [])((Vector)response.parameter).get(1);
            // Element 1 of the response parameter Vector holds the reply bytes, and their length
            // is passed to each record constructor.
            int         size = data.length;

            result = null;

            int command;
            ByteBuffer reply;

            // Decode the type from the first 4 bytes.
            reply = ByteBuffer.wrap(data);
            reply.rewind();
            // getInt(0) is an absolute read in the buffer's default big-endian order, so rewind
            // does not change it. Bytes 00 00 00 06 give type 6 and a StatusRecord. Fewer than
            // four bytes make getInt throw.
            type = reply.getInt(0);

            switch (type)
            {
                case 1:
                    result = new OutputOptionRecord(data, size);
                    break;
                case 2:
                    result = new BreakpointStatusPacket(data, size);
                    break;
                case 3:
                    result = new RunToBreakpointRecord(data, size);
                    break;
                case 4:
                    result = new BreakpointEntry(data, size);
                    break;
                case 5:
                    result = new VersionFiveRecord(data, size);
                    break;
                case 6:
                    result = new StatusRecord(data, size);
                    break;
                case 7:
                    result = new OutputOptionConfig(data, size);
                    break;
                case 8:
                    result = new OutputStatusRecord(data, size);
                    break;
                case 9:
                    result = new OutputStatusResponse(data, size);
                    break;
                case 10:
                    result = new OutputStatusMessage(data, size);
                    break;
                case 11:
                    result = new BytesMessage(data, size);
                    break;
                case 12:
                    result = new BreakpointStatus(data, size);
                    break;
                case 13:
                    result = new Type13Message(data, size);
                    break;
                case 14:
                    result = new StatusBytePacket(data, size);
                    break;
                case 15:
                    result = new BreakpointRecord(data, size);
                    break;
                case 16:
                    result = new ScanStatusData(data, size);
                    break;
                case 19:
                    result = new Breakpoint(data, size);
                    break;
                case 20:
                    result = new BreakpointInstruction(data, size);
                    break;
                // Types 17 and 18, and any value below 1 or above 20, leave result null.
                default:
                    result = null;
                    break;
            }

            ScanStatusMessage ret = null;

            // The second switch goes by the record's command, not by type, and each case casts
            // result to the class it expects. Other commands leave ret null; the loop then sleeps
            // and polls again without using a retry. A null result is treated the same way.
            command = (result != null) ? result.getCommand() : 0;

            switch (command)
            {
                case 6:
                {
                    final StatusRecord record = (StatusRecord)result;
                    int          type1 = record.getCommand();
                    int          status0 = record.getInt(0);

                    ret = new ScanStatusMessage(type1, status0, (byte)0);
                }

                break;

                case 8:
                {
                    final OutputStatusRecord record = (OutputStatusRecord)result;
                    int                      type1 = record.getCommand();
                    int                      status0 = record.getInt(0);
                    int                      rungIndex = record.getInt(4);

                    ret = new ScanStatusMessage(type1, status0, (byte)0);
                    // The message's rung location index takes the record's first word, the same
                    // value used as its status.
                    ret.rungLocIndex = status0;
                }

                break;

                case 10:
                {
                    final OutputStatusMessage record = (OutputStatusMessage)result;
                    int                       type1 = record.getCommand();
                    int                       status0 = record.getInt(0);
                    int                       rungAddr = record.getInt(4);

                    ret = new ScanStatusMessage(type1, status0, (byte)0);
                    ret.rungLocIndex = status0;
                }

                break;

                case 14:
                {
                    final StatusBytePacket record = (StatusBytePacket)result;
                    int              type1 = record.getCommand();
                    int              status0 = record.getInt(0);

                    ret = new ScanStatusMessage(type1, status0, (byte)0);
                }

                break;

                case 16:
                {
                    final ScanStatusData record = (ScanStatusData)result;
                    int                  type1 = record.getCommand();
                    // Layout read here: mode at offset 0, two addresses at 4 and 8, and status at
                    // 12. Both addresses are looked up in the compilation result.
                    int                  cpuMode = record.getInt(0);
                    int                  address0 = record.getInt(4);
                    int                  address1 = record.getInt(8);
                    int                  status0 = record.getInt(12);
                    TaskKey [] addr = new TaskKey [2];

                    // Resolve the received addresses to keys.
                    addr[0] = store.findByAddress(address0);

                    addr[1] = store.findByAddress(address1);

                    ret = new ScanStatusMessage(type1, status0, cpuMode, addr);
                }

                break;

                case 12:
                {
                    final BreakpointStatus record = (BreakpointStatus)result;
                    int                    type1 = record.getCommand();
                    // Here the words at 0 and 4 are the ones looked up. The words at 8 and 12
                    // become the message's second and third arguments, and the one at 8 is also
                    // set as the rung location index.
                    int                    offset0 = record.getInt(0);
                    int                    offset1 = record.getInt(4);
                    int                    address0 = record.getInt(8);
                    int                    address1 = record.getInt(12);
                    TaskKey [] addr = new TaskKey [2];

                    // Resolve the received addresses to keys.
                    addr[0] = store.findByAddress(offset0);

                    addr[1] = store.findByAddress(offset1);

                    ret = new ScanStatusMessage(type1, address0, address1, addr);
                    ret.rungLocIndex = address0;
                }

                break;

                case 2:
                {
                    final BreakpointStatusPacket record = (BreakpointStatusPacket)result;
                    int                   type1 = record.getCommand();
                    // One address at offset 0 and the status at 4; cases 2 and 4 read the same
                    // layout.
                    int                   address = record.getInt(0);
                    int                   status0 = record.getInt(4);

                    // Resolve the received address to a key.
                    TaskKey offset = store.findByAddress(address);

                    ret = new ScanStatusMessage(type1, status0, offset);
                }

                break;

                case 4:
                {
                    final BreakpointEntry record = (BreakpointEntry)result;
                    int             type1 = record.getCommand();
                    int             address0 = record.getInt(0);
                    int             status0 = record.getInt(4);
                    TaskKey         offset = store.findByAddress(address0);

                    ret = new ScanStatusMessage(type1, status0, offset);
                }

                break;
            }

            if (ret != null)
            {
                // A scan mode of zero counts as final: the message is delivered and polling stops.
                if (ret.scanMode == 0)
                {
                    // Final status reached.
                    notifyListener(dataLink, ret);

                    return;
                }

                // Only these four request kinds use up retries. For example, with kind 9 and a
                // non-final status every round, retries goes 3, 2, 1, and the third such round
                // sends the failure message instead.
                if ((statusCode == 9) || (statusCode == 11) ||
                        (statusCode == 13) || (statusCode == 17))
                {
                    retries--;

                    if (retries <= 0)
                    {
                        notifyListener(dataLink, new ScanStatusMessage(statusCode, disconnected, (byte)0));

                        // break leaves the polling loop, and the method returns right after it.
                        break;
                    }
                }
            }

            try
            {
                // An interrupt during the pause is ignored, and the next round begins.
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
            }
        }

        return;
    }


    /**
     * Pass the status to the listener.
     *
     * @param dataLink
     * @param status
     */
    private void notifyListener(AdcProjectLink dataLink, ScanStatusMessage status)
    {
        // A null listener or a null status is skipped without any report.
        if ((listener != null) && (status != null))
        {
            listener.onEvent(status);
        }
    }
}
