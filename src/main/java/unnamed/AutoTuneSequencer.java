package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.core.compile.AdcCompiler;

/**
 * Runs auto-tune phases one after another. Each phase is executed on a
 * worker thread and this controller blocks until that worker calls
 * {@link #signalReady()} before advancing to the next phase.
 */
public final class AutoTuneSequencer {

    /**
     * Must hold the current phase's result before signalReady is called; it is read right after
     * awaitReady returns.
     */
    OperationResult status;

    /**
     * Kept apart from this object's monitor, which the synchronized run methods hold while
     * waiting; signalReady can only get in because it locks this object instead.
     */
    private Object lock = new Object();
    /**
     * True means no signal is pending. signalReady clears it, and awaitReady waits only while it
     * is set, so a signal sent before the wait is not lost.
     */
    private boolean ready = true;

    private PidTuningPanel listener;

    private AdcCompiler compiler;

    private PollTask worker;

    /**
     * Runs the full sequence of phases, stopping at the first failure.
     *
     * @param cache port cache
     * @param link target project
     * @param params parameters
     * @return 0 on success, 1 if any phase fails
     */
    public final synchronized int runSteps(TagPortCache cache,
                                           AdcProjectLink link,
                                           AutoTuneParameters params) {
        // Created on first use and reused by every later run.
        if (compiler == null) {
            compiler = CompilerProvider.getCompiler(SystemSettings.getProject());
        }
        // Each phase gets this controller so it can call signalReady when done.
        AutoTuneMaxStepSizeWriteTask maxStepSizeTask = new AutoTuneMaxStepSizeWriteTask(cache, link, params, compiler, this);
        Thread thread = new Thread(maxStepSizeTask);

        thread.start();
        // Phases run strictly one at a time; the next starts only after this one signals.
        awaitReady();
        // Any nonzero code ends the sequence and later phases never start.
        if (status.returnCode != 0) {
            // The failure reaches a panel only if startAsync registered one earlier.
            reportResult(link, new AutoTuneStatus());
            return 1;
        }

        AutoTuneDeadBandWriteTask tagEntry = new AutoTuneDeadBandWriteTask(cache, link, params, compiler, this);
        thread = new Thread(tagEntry);

        thread.start();
        awaitReady();
        if (status.returnCode != 0) {
            reportResult(link, new AutoTuneStatus());
            return 1;
        }

        AutoTuneInitBumpWriteTask operationCreator = new AutoTuneInitBumpWriteTask(cache, link, params, compiler, this);
        thread = new Thread(operationCreator);
        thread.start();
        awaitReady();
        if (status.returnCode != 0) {
            reportResult(link, new AutoTuneStatus());
            return 1;
        }

        AutoTuneTypeWriteTask typeTask = new AutoTuneTypeWriteTask(cache, link, params, compiler, this);
        thread = new Thread(typeTask);
        thread.start();
        awaitReady();
        if (status.returnCode != 0) {
            reportResult(link, new AutoTuneStatus());
            return 1;
        }

        AutoTuneLoopTypeWriteTask loopTypeTask = new AutoTuneLoopTypeWriteTask(cache, link, params, compiler, this);
        thread = new Thread(loopTypeTask);
        thread.start();
        awaitReady();
        if (status.returnCode != 0) {
            reportResult(link, new AutoTuneStatus());
            return 1;
        }

        AutoTuneControlWriteTask controlTask = new AutoTuneControlWriteTask(cache, link, params, compiler, this);
        thread = new Thread(controlTask);
        thread.start();
        awaitReady();
        if (status.returnCode != 0) {
            reportResult(link, new AutoTuneStatus());
            return 1;
        }
        return 0;
    }

    /**
     * Launches the poll task on its own thread.
     *
     * @param cache port cache
     * @param link target project
     * @param params parameters
     * @param listener panel to receive results
     */
    public final synchronized void startAsync(TagPortCache cache,
                                              AdcProjectLink link,
                                              AutoTuneParameters params,
                                              PidTuningPanel listener) {
        if (compiler == null) {
            compiler = CompilerProvider.getCompiler(SystemSettings.getProject());
        }
        // Stays registered afterwards, so runSteps failures are also reported here.
        this.listener = listener;

        worker = new PollTask(cache, link, params, compiler, listener);
        // Not awaited: the worker gets the panel rather than this controller, and the call returns
        // at once.
        worker.thread.start();
    }

    /**
     * Stops the polling worker after a short grace period.
     */
    public final synchronized void stopWorker() {
        if (worker != null) {
            try {
                // The object's monitor stays held for the whole second. An interrupt shortens the
                // delay, its status is cleared, and stop still runs.
                Thread.sleep(1000L);
            } catch (InterruptedException ie) {}
            worker.stop();
        }
    }

    /**
     * Executes a single step on a worker thread and waits for it.
     *
     * @param cache port cache
     * @param link target project
     * @param params parameters
     * @return operation result code; 0 on success
     */
    public final synchronized int runSingleStep(TagPortCache cache,
                                                AdcProjectLink link,
                                                AutoTuneParameters params) {
        if (compiler == null) {
            compiler = CompilerProvider.getCompiler(SystemSettings.getProject());
        }
        AutoTuneControlClearTask controlClearTask = new AutoTuneControlClearTask(cache, link, params, compiler, this);
        Thread thread = new Thread(controlClearTask);

        thread.start();
        awaitReady();

        // The raw code is returned; a failure here is not reported to the listener.
        return status.returnCode;
    }

    /**
     * Blocks the calling thread on the shared lock until {@link #signalReady()}
     * is invoked by a worker thread.
     */
    private void awaitReady() {
        synchronized (lock) {
            try {
                while (ready) {
                    // Once the phase has signalled, the caller goes on to read status.
                    lock.wait();
                }
            } catch (Exception e) {
                AppLogger.logError(e);
            } finally {
                // Reset in finally so the next phase waits for its own signal.
                ready = true;
            }
        }
    }

    /**
     * Wakes the controller after a worker phase completes; invoked
     * from the worker tasks.
     */
    public final void signalReady() {
        synchronized (lock) {
            try {
                // Cleared before notifying, so a controller that has not started waiting yet skips
                // the wait.
                ready = false;
                lock.notifyAll();
            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }

    /**
     * Forwards a failure result to the registered listener.
     *
     * @param link target project
     * @param result failure status
     */
    private void reportResult(final AdcProjectLink link,
                              final AutoTuneStatus result) {
        if (listener != null) {
            listener.onTagUpdate(link, result);
        }
    }
}
