package unnamed;

import java.util.EventListener;

/**
 * Callback that receives the source object together with its FtpReplyData2.
 */
public interface ValueChangeListener extends EventListener {
  void onValueChanged(Object source, FtpReplyData2 data);
}
