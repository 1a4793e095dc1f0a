/*
 * Sets SystemState's mode to 5 each time the task runs.
 */
package unnamed;

final class DelayedTaskRunnable implements Runnable {
   @Override
   public final void run() {
      SystemState.setMode(5);
   }
}
