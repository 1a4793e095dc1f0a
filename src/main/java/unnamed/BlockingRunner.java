package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

public final class BlockingRunner {
  OperationResult result;
  
  Object lock = new Object();
  
  boolean ready = true;

  /**
   * Synchronized, so one run per instance at a time. Returns 1 when encoding yields null;
   * otherwise it starts the task thread and returns result's code after the wait.
   */
  public final synchronized int runProject(TagPortCache taskContext, AdcProjectLink link, RungLocations rungLocations, CompilationResult compilationResult) {
    byte[] data;
    if ((data = PacketEncoder.encode(rungLocations, compilationResult)) == null)
      return 1; 
    DebugScanFrameTask task = new DebugScanFrameTask(taskContext, link, data, this);
    Thread thread;
    (thread = new Thread(task)).start();
    BlockingRunner runner = this;
    synchronized (runner.lock) {
      boolean interrupted = false;
      try {
        // Waits only while ready is true; the finally block restores ready to true for the next
        // call. An interrupt is remembered and restored once the task has replied.
        while (runner.ready) {
          try {
            runner.lock.wait(); 
          } catch (InterruptedException ie) {
            interrupted = true;
          }
        }
      } catch (Exception e) {
        Exception e1 = e;
        AppLogger.logError(e);
      } finally {
        runner.ready = true;
        if (interrupted)
          Thread.currentThread().interrupt();
      } 
    } 
    return this.result.returnCode;
  }
}
