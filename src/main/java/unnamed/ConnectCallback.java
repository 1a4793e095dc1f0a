package unnamed;

import java.awt.Window;

/**
 * Callback for post-connect processing
 */
public interface ConnectCallback {
    /**
     * Called when the connection action has succeeded.
     *
     * @param window an optional window that might be utilized for dialogs and other UI components.
     * @param argument an optional argument related to the specific connect action.
     * @param connectType an integer status code of the connect action.
     */
    public void onSuccess(java.awt.Window window, Object argument, int connectType);


    /**
     * Called when the connection action has failed.
     *
     * @param window an optional window that might be utilized for dialogs and other UI components.
     * @param argument an optional argument related to the specific connect action.
     * @param connectType an integer status code of the connect action.
     */
    public void onFailure(java.awt.Window window, Object argument, int connectType);
}
