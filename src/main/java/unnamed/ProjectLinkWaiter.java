package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class ProjectLinkWaiter
{
    /**
     * result is read after awaitCompletion returns, and waiting is reset there so the instance can
     * be reused.
     */
    Object lock;
    boolean waiting;
    OperationResult result;

    public ProjectLinkWaiter()
    {
        lock = new Object();
        waiting = true;
    }

    /**
     * Requests a value from a target device.
     *
     * @param tagMsg The command message and Tag information required to send the
     *                 request.
     * @param host The project link instance holding the information to be used to establish communications.
     * @param cmd  the command
     * @return 0 for success.
     */
    public final synchronized int requestValue( TagPortCache tagMsg,
                                                AdcProjectLink host,
                                                int cmd )
    {

        ProtocolRequestTask w = new ProtocolRequestTask( tagMsg, host, 1, cmd, this );

        Thread t = new Thread( w );
        t.start();
        awaitCompletion();

        return result.returnCode;
    }

    /**
     * Requests the index of a tag in a target device.
     *
     * @param tagMsg The command message and Tag information required to send the
     *                 request.
     * @param host The project link instance holding the information to be used to establish communications.
     * @param cmd
     * @return -1 for failure, otherwise the tag index in the remote device.
     *
     */
    public final synchronized int requestIndex( TagPortCache tagMsg,
                                                AdcProjectLink host,
                                                int cmd )
    {
        ProtocolRequestTask w = new ProtocolRequestTask( tagMsg, host, 0, cmd, this );

        Thread t = new Thread( w );
        t.start();
        awaitCompletion();

        if ( result.returnCode == 0 )
        {
            // The remote index is element 2 of the result vector; a negative value is reported as
            // -1.
            Vector derv = (Vector)result.parameter;
            int index = ((Integer)derv.get( 2 )).intValue();
            if ( index >= 0 )
            {
                return( index );
            }
        }
        return -1;
    }

    /**
     * Waits until the action finishes. This is done by waiting on the lock.
     * If waiting is false, the action was completed before this method was called and thus exit.
     * The action runs in a separate thread and then calls notify()
     * to wake up this method.
     */

    private void awaitCompletion()
    {
        synchronized ( lock )
        {
            boolean interrupted = false;
            try
            {
                // If the worker finished before this point, waiting is already false and skipping
                // the wait avoids blocking forever. An interrupt is remembered and restored once
                // the worker has replied.
                while ( waiting )
                {
                    try
                    {
                        lock.wait();
                    }
                    catch ( InterruptedException ie )
                    {
                        interrupted = true;
                    }
                }
            }
            catch ( Exception ex )
            {
                AppLogger.logError( ex );
            }
            finally
            {
                // Reset for the next request, whatever the outcome.
                waiting= true;
                if ( interrupted )
                {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }


    }
