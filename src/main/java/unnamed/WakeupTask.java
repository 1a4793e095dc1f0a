/*
 * Reply task that builds no request: buildReply returns null. Its onChanged wraps the status and
 * value in an OperationResult that is not kept, then wakes every thread waiting on the
 * ScanLauncher's lock. The constructor ignores the result argument.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

public final class WakeupTask extends ReplyTask {
    public WakeupTask(TagPortCache context, AdcProjectLink project,
                CompilationResult result, ScanLauncher broadcast) {
        super(context, project);

        this.context = broadcast;
    }

    @Override
    public final PendingOperation buildReply() {
        return null;
    }

    @Override
    public final void onChanged( Object source, ValueHolder w ) {
        new OperationResult(w.status, w.value);

        // notifyAll requires holding the lock's monitor, hence the synchronized block.
        synchronized (context.lock) {
            try {
                context.lock.notifyAll();
            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }

    private ScanLauncher context;
}
