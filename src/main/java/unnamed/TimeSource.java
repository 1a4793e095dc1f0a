/*
 * Declares a named source with a last-update time, a long-to-long scale method and an integer
 * width.
 */
package unnamed;

public interface TimeSource {
   long getLastUpdate();

   long scale(long value);

   String getName();

   int getWidth();
}
