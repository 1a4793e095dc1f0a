package unnamed;

import java.util.EventListener;

/**
 * Callback that receives the source object together with its FtpTransferReplyData.
 */
public interface ValueChangeListener extends EventListener {
  void onValueChanged(Object source, FtpTransferReplyData data);
}
