/*
 * Connect callback that starts a StartProjectTransferTask with the given int on success and does
 * nothing on failure.
 */
package unnamed;

import java.awt.Window;

final class DialogCallbackListener implements ConnectCallback {

  final StartProjectConnectThread owner;

  DialogCallbackListener(StartProjectConnectThread disposethread) {
    owner = disposethread;
  }

  @Override
  public final void onSuccess(Window window, Object obj, int i) {
    new StartProjectTransferTask(this, i).start();
  }

  @Override
  public final void onFailure(Window window, Object obj, int i) {}
}
