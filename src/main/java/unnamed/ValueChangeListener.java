package unnamed;

/**
 * Callback that receives the source object together with its FtpReplyData2.
 */
public interface ValueChangeListener extends Listener {
  void onValueChanged(Object source, FtpReplyData2 data);
}
