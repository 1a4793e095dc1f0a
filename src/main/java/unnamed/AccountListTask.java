/*
 * Fetches the account list from a connected controller and reports it to one property listener
 * under the name "AccountList". run dispatches operation 30 through PlcConfigIo with this object
 * as the result listener, and onChanged later receives the reply status and value. Statuses 0, 8
 * and 601 also record project security flags through PlcManager before the listener is told. Any
 * other status shows an error dialog between "Suspend" and "Resume" events. With a listener
 * present, every path ends with an "AccountList" event, and only status 0 carries the account list
 * in it.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccountList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class AccountListTask
implements OperationResultListener, Runnable {
    private AdcProjectLink link;
    private PropertyChangeListener listener;

    public AccountListTask(AdcProjectLink adcPlcConnection, PropertyChangeListener propertyChangeListener) {
        this.link = adcPlcConnection;
        this.listener = propertyChangeListener;
    }

    @Override
    public final void run() {
        // With no link, nothing is dispatched and the listener gets an "AccountList" event with a
        // null value at once.
        if (this.link == null) {
            this.listener.propertyChange(new PropertyChangeEvent(this, "AccountList", null, null));
            return;
        }
        PlcConfigIo.dispatchOperation(new PendingOperation(this.link, 30, null, this));
    }

    @Override
    public final void onChanged(Object object, ValueHolder alarmViewBListener3) {
        // Only status 0 passes the reply value on, cast to AdcUserAccountList; statuses 8 and 601
        // report null.
        switch (alarmViewBListener3.status) {
            case 0: {
                PlcManager.setSecurity(new AdcProjectSecurity(true, true));
                if (this.listener == null) break;
                this.listener.propertyChange(new PropertyChangeEvent(this, "AccountList", null, (AdcUserAccountList)alarmViewBListener3.value));
                break;
            }
            case 8: {
                PlcManager.setSecurity(new AdcProjectSecurity(true, true));
                if (this.listener == null) break;
                this.listener.propertyChange(new PropertyChangeEvent(this, "AccountList", null, null));
                break;
            }
            case 601: {
                // Status 601 differs from 0 and 8 only in passing false as the first security
                // flag.
                PlcManager.setSecurity(new AdcProjectSecurity(false, true));
                if (this.listener == null) break;
                this.listener.propertyChange(new PropertyChangeEvent(this, "AccountList", null, null));
                break;
            }
            // The modal error dialog is shown between the "Suspend" and "Resume" events, and the
            // closing "AccountList" event carries null.
            default: {
                this.listener.propertyChange(new PropertyChangeEvent(this, "Suspend", null, null));
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "RETRIEVE_USERS_ERROR"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
                this.listener.propertyChange(new PropertyChangeEvent(this, "Resume", null, null));
                this.listener.propertyChange(new PropertyChangeEvent(this, "AccountList", null, null));
            }
        }
    }
}
