package unnamed;

import java.awt.Window;

/**
 * Result callback of the Connect action's PAC Connections dialog. Code 0 (connected) applies the
 * current project to the PAC connection; other codes, such as 12 for a dialog closed without
 * connecting, and failures do nothing.
 */
final class ReconnectListener implements ConnectCallback {
    private ConnectPlcAction owner;

    ReconnectListener(final ConnectPlcAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Window window, final Object o, final int n) {
        if (n == 0) {
            PlcManager.applyProject(ProjectState.getProject());
        }
    }

    @Override
    public final void onFailure(final Window window, final Object o, final int n) {
    }
}
