/*
 * Keeps one shared registry, keyed by the PLC id resolved from a project link, of scan
 * controllers, compile tasks and response pollers. registerCandidate must run first for a project:
 * dispatchRequest returns 1 unless a compile task was registered under the same PLC id.
 * dispatchRequest then picks a runner by request kind, and several kinds start a ResponsePoller on
 * a new thread once the compile step returns 0. All map reads and writes except clearAll go
 * through synchronized methods on the single instance.
 */
package unnamed;

import java.util.EventListener;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Hashtable;

/**
 * Registry of the per-project compile tasks, scan callbacks and
 * polling threads.
 */
public final class ProjectTaskRegistry extends InterruptibleWorker {
    /**
     * Scan controllers by PLC id; the first one stored for an id is kept.
     */
    private Hashtable tasks = new Hashtable();
    /**
     * Compile tasks by PLC id; dispatchRequest needs an entry here.
     */
    private Hashtable candidates = new Hashtable();
    /**
     * Pollers started by kind 7, kept so a kind 13 request can stop them.
     */
    private Hashtable entries = new Hashtable();
    private static ProjectTaskRegistry instance = null;

    private ProjectTaskRegistry() {
    }

    /**
     * Creates the instance on first call and replaces the inherited callback on every call, so the
     * latest caller's callback serves all later scans and dispatches.
     */
    public static synchronized ProjectTaskRegistry getInstance(TagPortCache callback) {
        if (ProjectTaskRegistry.instance == null) {
            ProjectTaskRegistry.instance = new ProjectTaskRegistry();
        }
        ProjectTaskRegistry.instance.callback = callback;
        return ProjectTaskRegistry.instance;
    }

    /**
     * Returns 1 when no PLC id resolves; otherwise stores the controller and task (an id already
     * present keeps its old values), starts a scan with the given task and returns 0.
     */
    public final synchronized int registerCandidate(AdcProjectLink candidate, CompilationResult task, ScanController scanCallback) {
        // Resolve the PLC id of the project.
        String plcId;
        if ((plcId = PlcIds.getPlcId2(candidate)) != null) {
            putTaskRef(plcId, scanCallback);
            // Make sure we have a registered compile task.
            putCandidate(plcId, task);
            ScanLauncher solution;
            (solution = new ScanLauncher()).startScan(callback, candidate, task);

            return 0;
        }
        return 1;
    }

    public final synchronized int dispatchRequest(AdcProjectLink candidate, RungLocations request) {
        // Resolve the PLC id of the project.
        String plcId;
        if ((plcId = PlcIds.getPlcId2(candidate)) != null) {
            CompilationResult task;
            // The project id is valid. Now, get a registered compile task.
            if ((task = getCandidate(plcId)) != null) {
                ThreadedTransfer solution;
                // Stays 1 for an unlisted kind, giving the same code as an unknown project.
                int retValue = 1;
                switch (request.kind) {
                    case 1:
                    case 3:
                    case 5:
                        retValue = new BlockingRunner().runProject(callback, candidate, request, task);
                        break;

                    case 7:
                        // Only a compile result of 0 starts a poller, and only this kind records
                        // it; an id that already has a poller keeps the old one.
                        if ((retValue = (solution = new ThreadedTransfer()).runCompile(callback, candidate, request, task)) == 0) {
                            ScanController scanCallback = (ScanController) getTaskRef(plcId);
                            ResponsePoller poller = new ResponsePoller(callback, candidate, request, task, scanCallback);
                            putEntry(plcId, poller);
                            startThread(poller);
                            retValue = 0;
                        }
                        break;

                    // These pollers are not recorded, so a kind 13 request cannot stop them.
                    case 9:
                    case 11:
                        if ((retValue = (solution = new ThreadedTransfer()).runCompile(callback, candidate, request, task)) == 0) {
                            ScanController scanCallback = (ScanController) getTaskRef(plcId);
                            startThread(new ResponsePoller(callback, candidate, request, task, scanCallback));
                            retValue = 0;
                        }
                        break;

                    // Flags any recorded poller as done and forgets it before compiling again; the
                    // new poller is not recorded.
                    case 13: {
                        ResponsePoller poller;
                        if ((poller = findEntry(plcId)) != null) {
                            poller.done = true;
                        }
                        removeEntry(plcId);
                        if ((retValue = (solution = new ThreadedTransfer()).runCompile(callback, candidate, request, task)) == 0) {
                            ScanController scanCallback = (ScanController) getTaskRef(plcId);
                            startThread(new ResponsePoller(callback, candidate, request, task, scanCallback));
                            retValue = 0;
                        }
                        break;
                    }

                    // Starts a poller with no compile step.
                    case 17: {
                        ScanController scanCallback = (ScanController) getTaskRef(plcId);
                        startThread(new ResponsePoller(callback, candidate, request, task, scanCallback));
                        retValue = 0;
                        break;
                    }

                    case 19:
                        retValue = (solution = new ThreadedTransfer()).runLink(callback, candidate, request, task);
                        break;

                    default:
                        break;
                }
                return retValue;
            }
        }
        return 1;
    }

    /**
     * Each call starts a new thread that is neither kept nor joined.
     */
    private static void startThread(ResponsePoller poller) {
        Thread thread = new Thread(poller);
        thread.start();
    }

    private synchronized EventListener getTaskRef(String id) {
        Object object;
        return (object = tasks.get(id)) != null ? (EventListener) object : null;
    }

    /**
     * Stores only when the id is absent and returns the argument either way, so the result does
     * not show whether it was stored; putCandidate and putEntry follow the same rule.
     */
    private synchronized EventListener putTaskRef(String id, ScanController tag) {
        Object existing;
        if ((existing = tasks.get(id)) == null) {
            tasks.put(id, tag);
        }
        return tag;
    }

    private synchronized CompilationResult getCandidate(String id) {
        Object object;
        return (object = candidates.get(id)) != null ? (CompilationResult) object : null;
    }

    private synchronized CompilationResult putCandidate(String id, CompilationResult task) {
        Object existing;
        if ((existing = candidates.get(id)) == null) {
            candidates.put(id, task);
        }
        return task;
    }

    private synchronized ResponsePoller findEntry(String id) {
        Object object;
        return (object = entries.get(id)) != null ? (ResponsePoller) object : null;
    }

    private synchronized ResponsePoller putEntry(String id, ResponsePoller task) {
        Object existing;
        if ((existing = entries.get(id)) == null) {
            entries.put(id, task);
        }
        return task;
    }

    private synchronized ResponsePoller removeEntry(String id) {
        Object object;
        return (object = entries.remove(id)) != null ? (ResponsePoller) object : null;
    }

    /**
     * Empties the three maps but keeps the instance and its callback.
     */
    public final void clearAll() {
        tasks.clear();
        candidates.clear();
        entries.clear();
    }

    /**
     * The maps become null after the inherited release, so later registry calls that reach them
     * throw NullPointerException.
     */
    @Override
    public final void release() {
        super.release();
        tasks = null;
        candidates = null;
        entries = null;
    }
}
