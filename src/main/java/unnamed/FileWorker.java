/*
 * Pairs a file location, a root and a sub directory, with a one-shot gate that threads wait on.
 * signal opens the gate, and awaitSignal blocks until it is open and then closes it again. Each
 * signal therefore lets one waiter through, and a signal sent before anyone waits is not lost.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

public class FileWorker
  implements Runnable
{
  public Thread thread = null;
  public TagPortCache controller = null;

  Vector children = null;
  String rootDir = null;
  String subDir = null;

  public int level = 1;
  public Object userData = null;

  private Object monitor = new Object();
  private boolean paused = true;

  public void run()
  {
  }

  public final String getFullPath()
  {
    StringBuffer sbuf = new StringBuffer();

    if (rootDir != null)
    {
      sbuf.append(rootDir);
      sbuf.append(File.separator);
    }
    if (subDir != null)
    {
      sbuf.append(subDir);
      sbuf.append(File.separator);
    }

    return sbuf.toString();
  }

  public final void awaitSignal()
  {
    synchronized (monitor)
    {
      try
      {
        while (paused) {
          monitor.wait();
        }
      }
      catch (Exception ex)
      {
        AppLogger.logError(ex);
        if (ex instanceof InterruptedException) {
          Thread.currentThread().interrupt();
        }
      }
      finally
      {
        // Runs on interruption too, so an interrupted waiter still closes the gate.
        paused = true;
      }
    }
  }

  public final void signal()
  {
    synchronized (monitor)
    {
      try
      {
        paused = false;
        monitor.notifyAll();
      }
      catch (Exception ex)
      {
        AppLogger.logError(ex);
      }
    }
  }
}
