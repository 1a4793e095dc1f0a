package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcUserAccountList;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Handler class to manage connection to a PAC.
 */
public final class PlcConnectHandler implements ConnectCallback, PropertyChangeListener {

    private Window window;
    private AdcProjectLink link;
    private boolean reconnect;
    private WaitWindow busyDialog;
    private ConnectCallback callback;

    /**
     * Create an instance of PlcConnectHandler.
     *
     * @param c the callback to notify.
     */
    private PlcConnectHandler(ConnectCallback c) {
        // The constructor is private; handlers are created only through connect.
        this.callback = c;
    }


    /**
     * Connect action.
     */
    public static void connect(Window window, AdcProjectLink link, ConnectCallback callback, boolean reconnect) {
        PlcConnectHandler uf = new PlcConnectHandler(callback);
        uf.window = window;
        uf.link = link;
        uf.reconnect = reconnect;
        AdcProjectLink prevPlc = PlcManager.getLink();
        
        // show a busy dialog unless already linked to this PLC
        if ( (prevPlc == null) || (prevPlc != link))
        {
            String message = ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "CONNECT_BUSY_MSG", link.getPlcName());
            uf.busyDialog = WaitWindow.createAndShow(window, message, true);
        }

        // Connecting runs on its own thread, so connect returns at once. Results arrive through
        // onSuccess or onFailure.
        Thread plcConnectMonitor = new Thread(new LinkConnectTask(link, uf, window, prevPlc), "Discover Single PLC");
        plcConnectMonitor.start();
    }

    /**
     * Notification of success
     *
     * @param window an optional window that might be utilized for dialogs and other UI components.
     * @param argument an optional argument related to the specific connect action.
     * @param connectType an integer status code of the connect action.
     */
    public final void onSuccess(Window window, Object argument, int connectType) {
        // Dismiss the busy dialog
        WaitWindow.closeInstance(busyDialog);

        // Show error dialogs for specific status codes
        if (connectType == 11) {
            MessageDialog.showMessage("PAC is not ready to be connected.", "Error");
        }
        else if (connectType == 10) {
            MessageDialog.showMessage("<html>Cannot connect to PAC due to incompatible software version.<br>Please upgrade software and try again.</html>", "Error");
        }

        // Update the plc force state in a separate thread
        (new Thread(new DelayedForcedStateTask())).start();

        // Notify the delegate that the connection was successful
        if (callback != null) {
            callback.onSuccess(window, argument, connectType);
        }
    }

    /**
     * Notification of Failure
     *
     * @param window an optional window that might be utilized for dialogs and other UI components.
     * @param argument an optional argument related to the specific connect action.
     * @param connectType an integer status code of the connect action.
     */
    public final void onFailure(Window window, Object argument, int connectType) {
        // Only code 0 continues, by reading user accounts; the busy dialog stays open until
        // propertyChange starts the next step. Other codes close the dialog without notifying the
        // callback.
        if (connectType == 0) {
            // Read the user accounts in a separate thread,
            // keeping the busy dialog open
            AccountListTask task = new AccountListTask(link, this);
            (new Thread(task)).start();
        }
        else {
            // Dismiss the dialog and do nothing
            WaitWindow.closeInstance(busyDialog);
        }
    }

    /**
     * Get notification that a PropertyChangeEvent has occurred.
     * "Suspend" and "Resume" stop and restart the busy dialog's timer;
     * any other event carries the new user account list.
     */
    public final void propertyChange(PropertyChangeEvent event) {
        // reset the user accounts as they will be out of date
        ProjectState.setUserAccounts(null);

        if (event.getPropertyName().equals("Suspend")) {
            if (busyDialog != null) {
                busyDialog.timer.stop();
            }
            return;
        }
        else if (event.getPropertyName().equals("Resume")) {
            WaitWindow.startTimerOf(busyDialog);
            return;
        }
        
        // The new value may be null; the PlcManager project details are only updated when it
        // isn't.
        AdcUserAccountList accountList = (AdcUserAccountList) event.getNewValue();
        ProjectState.setUserAccounts(accountList);

        // update the PlcManager
        if (accountList != null) {
            PlcManager.setProjectName(accountList.getProjectName());
            PlcManager.setProjectRevision(accountList.getProjectVersion());
            PlcManager.setMagicNumber(accountList.getProjectMagicNum());
        }
        
        // The next connection step runs on a new thread, with this handler passed along.
        Thread plcConnectMonitor = new Thread(new PlcConnectResultHandler(window, link, this, reconnect));
        plcConnectMonitor.start();

        ListenerRegistry.dispatchOnEdt(this, 56, Integer.valueOf(1));
    }

}
