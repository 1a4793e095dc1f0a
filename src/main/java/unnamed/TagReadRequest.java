/*
 * Makes an asynchronous tag read blocking: readTags starts a loader worker that is handed this
 * request, then waits on lock until pending becomes false and returns whatever is in result.
 * Because the method is synchronized, only one read per request object runs at a time.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTagList;

public final class TagReadRequest {
    private TagPortCache connection = null;
    private Object context = null;

    OperationResult result = null;
    Object lock = new Object();
    boolean pending = true;

    public TagReadRequest(TagPortCache connection, Object context) {
        this.connection = connection;
        this.context = context;
    }

    public synchronized OperationResult readTags(AdcTagList tagList) {
        TagDataLoader loader = new TagDataLoader(connection, context, tagList, this);
        loader.worker.start();
        boolean interrupted = false;

        synchronized (lock) {
            // An interrupt does not end the wait. It is only remembered, and the thread's
            // interrupt status is restored after the lock is released.
            try {
                while (pending) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } catch (Exception e) {
                AppLogger.logError(e);
            } finally {
                // pending is set back to true so the next call waits for its own loader.
                pending = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }

        return result;
    }
}
