/*
 * Detects a drive module through the comm client and reports the outcome to its listener as
 * message 711 with an AdcGsDriveModule, or 710 with null. run sends operation 204 first, then
 * polls operation 34 up to the discovery retry count, sleeping the discovery wait time between
 * polls, and on the first zero reply sends operation 205 to read the module data.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.util.Vector;

public final class ModuleDetectThread extends CommClient
{
    private int delaySeconds = 0;

    public ModuleDetectThread(Object owner, int delaySeconds, OperationResultListener listener)
    {
        super(owner, listener);
        this.delaySeconds = delaySeconds;
        // The thread is created here but not started.
        this.thread = new Thread(this);
    }

    @Override
    public final void run()
    {
        PendingOperation request;
        (request = new PendingOperation()).owner = this.owner;
        request.operation = 204;
        this.send(request);
        if (this.state != 0)
        {
            // A failing first request ends detection at once.
            this.sendMessage(710, (Object) null);
            this.stop();
        }
        else
        {
            int waitSeconds = this.getDiscoveryWaitTime();
            int retryCount = this.getDiscoveryRetryCount();

            for (int attempt = 0; attempt < retryCount; ++attempt)
            {
                (request = new PendingOperation()).owner = this.owner;
                request.operation = 34;
                this.send(request);
                if (this.state == 0 && ((Integer) this.result).intValue() == 0)
                {
                    (request = new PendingOperation()).owner = this.owner;
                    request.operation = 205;
                    // The constructor's delay becomes the argument of operation 205.
                    request.argument = this.delaySeconds;
                    this.send(request);
                    if (this.state == 0)
                    {
                        Vector values;
                        // The reply vector holds type, number and a third value at indices 0 to 2;
                        // a number of 0 or less counts as no module, e.g. [5, 0, 1] leads to 710.
                        int moduleType = ((Integer) (values = (Vector) this.result)
                                .get(0)).intValue();
                        int moduleNumber;
                        AdcGsDriveModule module;
                        if ((moduleNumber = ((Integer) values.get(1)).intValue()) > 0)
                        {
                            module = AdcGsDriveModule
                                    .NewInstance(moduleType, moduleNumber, ((Integer) values.get(2)).intValue());
                            this.sendMessage(711, module);
                            this.stop();
                            return;
                        }
                    }

                    this.sendMessage(710, (Object) null);
                    this.stop();
                    return;
                }

                try
                {
                    // An interrupted sleep is ignored and the next attempt follows; with a retry
                    // count of 0 the loop is skipped and 710 is sent.
                    Thread.sleep((long) (waitSeconds * 1000));
                }
                catch (Exception ex)
                {
                }
            }

            this.sendMessage(710, (Object) null);
        }
    }

    @Override
    public final void stop()
    {
        this.comm = null;
        this.thread = null;
    }
}
