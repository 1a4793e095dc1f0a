/*
 * Listener callback that is sent an integer opcode along with a Vector of arguments.
 */
package unnamed;

import java.util.Vector;

public interface TagListCallback extends ListenerCallback {

  public void update(int opcode, Vector args);
}
