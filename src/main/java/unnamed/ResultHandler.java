package unnamed;

import java.util.Vector;

public interface ResultHandler extends ListenerCallback {

  /**
   * Called with an opcode and its argument list.
   */
  public void update(int opcode, Vector args);
}
