/*
 * Keeps one shared login state for the open project and derives three permission flags (monitor,
 * upload, download) from it. A user logs in through a modal dialog; on success the current user is
 * set, the loggedIn flag is raised, the permission flags are recomputed and changes are published
 * as property change events. Each permission is decided by checkPermissions, which consults the
 * project's user account list, the project security settings and a list of access checkers. Logins
 * and logouts are also announced through ListenerRegistry with event code 35, carrying the account
 * on login and null on logout.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Initial instance of the login widget used to handle the logging in of a
 * user to the current opened pac editor plc project.
 * <p>
 * This class is a singleton.
 */
public final class LoginManager extends JComponent implements ActionListener {

    /**
     * Recreated on each call to showLoginDialog; the button handlers in actionPerformed dispose
     * whichever dialog was built last.
     */
    private BaseDialog loginDialog;
    private TextFieldWidget usernameField;
    private PasswordFieldPanel passwordField;
    private JButton loginButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JButton getPasswordButton;
    /**
     * Refreshed from ProjectState by several methods before use, so it reflects the project open
     * at the time of the call.
     */
    private AdcUserAccountList accountList;
    private List permissionChecks;
    /**
     * Changed only together with a "loggedIn" property change event, except when login is not
     * required and checkPermissions logs out.
     */
    private boolean loggedIn = false;

    //The 3 permission fields.
    boolean monitorPerm = true, uploadPerm = true, downloadPerm = true;

    /**
     * The constructor is private and is only called from getInstance, so this field and this
     * object are the same instance once created.
     */
    private static LoginManager instance = null;

    /**
     * The permission checks for monitoring, download and upload.
     */
    private static MonitorAccessRule monitorPermission = new MonitorAccessRule();
    /**
     * Shared checker objects; each permission query wraps one of them in a single-element list for
     * checkPermissions.
     */
    private static DownloadAccessChecker downloadPermission = new DownloadAccessChecker();
    private static UploadPermissionCheck uploadPermission = new UploadPermissionCheck();

    /**
     * Get the singleton instance of this class.
     *
     * @return the instance of this manager to start off.
     */

    public synchronized static LoginManager getInstance() {
        // The method is synchronized, so concurrent first calls cannot build two managers.
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager() {
        this.accountList = ProjectState.getUserAccounts();

        // Registering these listeners here ties their lifetime to the singleton, so they are added
        // only once.
        SystemState.addListener(new OnlineStatusListener(this));

        ListenerRegistry.addListener(53, new ObjectEventCallback(this));
    }

    // -----------------------------------------------------------------------
    /**
     * The work-horse for verifying a supplied user has the necessary
     * permissions for the user-requested activity.
     *
     * @param pcList
     *
     * @return true if the criteria is satisfied.
     */

    private boolean checkPermissions(List pcList) {
        // Both loops below call every checker without stopping early; a single failing checker is
        // enough to make the result false.
        boolean ret = false;
        this.permissionChecks = pcList;

        instance.accountList = ProjectState.getUserAccounts();
        instance.permissionChecks = pcList;

        // With no login requirement everything is allowed; a leftover login is ended first so the
        // logged-in state matches the project.
        if (isLoginRequired() == false) {
            if (this.loggedIn) {
                this.logout();
            }
            ret = true;
        }
        else {
            // A login requirement with nobody logged in falls through with ret still false.
            if (this.loggedIn || (isLoginRequired() == false)) {
                boolean ap = true;
                AdcProjectSecurity ps = PlcManager.getSecurity();

                for (Iterator it = instance.permissionChecks.iterator(); it.hasNext(); ) {
                    ProjectAccessChecker chk = (ProjectAccessChecker) it.next();

                    // First pass checks the project-wide rules against the account list and the
                    // PLC security settings.
                    if (chk.canAccessProject(instance.accountList, ps) == false) {
                        ap = false;
                    }
                }

                if (ap == true) {
                    boolean ua = true;
                    AdcUserAccount account = ProjectState.getCurrentUser();

                    // Second pass runs only if every project check passed, and checks the current
                    // user's account against the same checkers.
                    for (Iterator it =
                         instance.permissionChecks.iterator(); it.hasNext(); ) {
                        ProjectAccessChecker chk = (ProjectAccessChecker) it.next();

                        if (chk.canAccessAccount(instance.accountList, account) == false) {
                            ua = false;
                        }
                    }

                    if (ua) {
                        ret = true;
                    }
                }
            }
        }

        return ret;
    }

    final void updatePermissions() {
        // Recomputes each flag and fires an event only when it changed, for example monitorPerm
        // going from true to false fires "monitorPerm" with old true and new false; unchanged
        // flags fire nothing.
        boolean ret = LoginManager.getInstance().checkPermissions(Arrays.asList(new MonitorAccessRule[] {LoginManager.monitorPermission}));

        if (this.monitorPerm != ret) {
            boolean oldVal = this.monitorPerm;
            this.monitorPerm = ret;
            this.firePropertyChange("monitorPerm", oldVal, this.monitorPerm);
        }

        ret = LoginManager.getInstance().checkPermissions(Arrays.asList(new UploadPermissionCheck[] {LoginManager.uploadPermission}));

        if (this.uploadPerm != ret) {
            final boolean oldVal = this.uploadPerm;
            this.uploadPerm = ret;
            this.firePropertyChange("uploadPerm", oldVal, this.uploadPerm);
        }

        ret = LoginManager.getInstance().checkPermissions(Arrays.asList(new DownloadAccessChecker[] {LoginManager.downloadPermission}));

        if (this.downloadPerm != ret) {
            boolean oldVal = this.downloadPerm;
            this.downloadPerm = ret;
            this.firePropertyChange("downloadPerm", oldVal, this.downloadPerm);
        }
    }

    /**
     * Let the various associated features know that we are logged out now.
     */

    public final void logout() {
        // loggedIn is cleared before updatePermissions runs, so the checkPermissions calls made
        // there do not call logout again.
        boolean oldFlag = this.loggedIn;
        this.loggedIn = false;
        this.firePropertyChange("loggedIn", oldFlag, this.loggedIn);
        this.updatePermissions();
        // A null payload on event 35 tells listeners the user has logged out.
        ListenerRegistry.dispatchOnEdt(this, 35, null);
    }

    /**
     * Retrieve the behavioral flag indicating whether or not an security
     * criteria is attached to the current open project.
     *
     * @return true if some security criteria exists, false otherwise.
     */

    public final boolean isLoginRequired() {
        boolean ret = false;

        // The true result needs a list that loads and holds at least one user account; the list is
        // only reloaded when it is missing or one of its three login-required flags is set,
        // otherwise the result stays false.
        this.accountList = ProjectState.getUserAccounts();

        if ((this.accountList == null) ||
                (this.accountList.isLoginRequiredToDownload()) ||
                (this.accountList.isLoginRequiredToMonitor()) ||
                (this.accountList.isLoginRequiredToUpload())) {
            // Cleared so that loadAccountList fetches a fresh list instead of keeping the one read
            // just above.
            this.accountList = null;

            if (loadAccountList()) {
                if ((this.accountList != null) && (this.accountList.sizeOfUserAccounts() > 0)) {
                    ret = true;
                }
            }
        }

        return ret;
    }

    /**
     * Retrieve the account list.
     *
     * @return true if a list was retrieved, false otherwise.
     */

    public final boolean loadAccountList() {
        // Makes up to three fetch attempts; once a list is obtained the remaining passes leave it
        // unchanged.
        for (int i = 0; i < 3; i++) {
            if (this.accountList == null) {
                this.accountList = ProjectState.getUserAccounts();
            }
        }

        if (this.accountList != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Retrieve the AdcObject, which represents user information.
     *
     * @return the user account, or null be returned if one is not set in this
     * pac project.
     */

    public static AdcUserAccount getCurrentUser() {
        return AdcUserAccount.CurrentUser();
    }

    /**
     * Show AdcLoginDialog box.
     */

    public final void showLoginDialog() {
        // A new dialog and new buttons are built on every call, and this object listens to all
        // four buttons.
        this.loginDialog = new BaseDialog(WindowUtils.getMainFrame());
        this.loginDialog.setTitle(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "PLC_LOGIN_TITLE"));
        this.loginDialog.setModal(true);

        //Add the different buttons for the user to use:
        this.helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "HELP"));
        this.helpButton.addActionListener(this);
        this.loginDialog.showWithButtons(this.helpButton);
        HelpManager.setToolTip(this.helpButton, "LOGIN");
        this.getPasswordButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "GET_PASSWORD"));
        this.getPasswordButton.addActionListener(this);
        this.loginDialog.showWithButtons(this.getPasswordButton);

        this.cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "CANCEL"));
        this.cancelButton.addActionListener(this);
        this.loginDialog.showWithButtons(this.cancelButton);

        this.loginButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "LOGIN"));
        this.loginButton.addActionListener(this);
        this.loginDialog.showWithButtons(this.loginButton);

        // Enter triggers the login button and Escape acts like the cancel button.
        this.loginDialog.configureDefaultButton(this.loginButton);
        this.loginDialog.bindEscapeToClose(this.cancelButton);

        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;

        JLabel warnLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "WARNING"));
        warnLabel.setForeground(Color.red);
        warnLabel.setFont(warnLabel.getFont().deriveFont(16.0F));
        panel.add(warnLabel, constraints);

        constraints.gridy++;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets.bottom = 12;
        panel.add(new JLabel(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "WARN_TEXT")), constraints);

        this.loginDialog.getContentPane().add(panel, BorderLayout.NORTH);

        //Create the form with the login fields here:
        FormRowPanel form = new FormRowPanel();
        //Add the name field that will prompt the user to enter their login
        //account name
        this.usernameField = new TextFieldWidget();
        this.usernameField.setNameText(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "USERNAME"));
        form.addRow(this.usernameField.getNameLabel(), this.usernameField.getPanel());

        this.passwordField = new PasswordFieldPanel();
        this.passwordField.setNameText(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "PASSWORD"));
        form.addRow(this.passwordField.getNameLabel(), this.passwordField.getPanel());

        this.loginDialog.getContentPane().add(form, BorderLayout.CENTER);
        this.loginDialog.pack();

        // Shown last, after all content is added and packed, because the dialog is modal.
        this.loginDialog.setVisible(true);
    }

    /**
     * Retrieve the flag indicating whether or not the user is currently
     * logged-in to the PLC.
     *
     * @return true when logged-in, false when logged-off.
     */

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Monitoring access permission checker.
     *
     * @return true if there is permission, false otherwise.
     */

    public static boolean hasMonitorPermission() {
        // These static checks compute a fresh answer but do not update the stored flags or fire
        // events; updatePermissions does that.
        return LoginManager.getInstance().checkPermissions(Arrays.asList(new MonitorAccessRule[] {LoginManager.monitorPermission}));
    }

    /**
     * Project upload permission checker.
     *
     * @return true if there is permission, false otherwise.
     */

    public static boolean hasUploadPermission() {
        return LoginManager.getInstance().checkPermissions(Arrays.asList(new UploadPermissionCheck[] {LoginManager.uploadPermission}));
    }

    /**
     * Project download permission checker.
     *
     * @return true if there is permission, false otherwise.
     */

    public static boolean hasDownloadPermission() {
        return LoginManager.getInstance().checkPermissions(Arrays.asList(new DownloadAccessChecker[] {LoginManager.downloadPermission}));
    }

    /**
     * Event handler.
     */

    public final void actionPerformed(ActionEvent ev) {
        if (ev.getSource() == this.loginButton) {
            // An existing login is ended before any new attempt, so a failed attempt leaves nobody
            // logged in.
            if (this.loggedIn) {
                this.logout();
            }
            this.accountList = ProjectState.getUserAccounts();

            boolean ok = true;
            String userName = String.valueOf(this.usernameField.getValue());

            // The password is checked only when a username was given, so at most one of the two
            // empty-field messages appears.
            if (userName.length() == 0) {
                ok = false;
                MessageDialog.showMessage(this.loginButton, ResourceUtil.getText("apps/uilabels/AdcUserLogin",
                        "NO_USERNAME_ENTERED"), ResourceUtil.getText("apps/uilabels/AdcUserLogin", "ERROR"));
            }
            else {
                String pwdName = String.valueOf(this.passwordField.getValue());

                if (pwdName.length() == 0) {
                    ok = false;
                    MessageDialog.showMessage(this.loginButton, ResourceUtil.getText("apps/uilabels/AdcUserLogin",
                            "NO_PASSWORD_ENTERED"), ResourceUtil.getText("apps/uilabels/AdcUserLogin", "ERROR"));
                }
            }

            // When the account list cannot be loaded nothing further happens and the dialog stays
            // open.
            if ((ok) && (this.accountList != null)) {
                AdcUserAccount account = this.accountList.findUserAccount(String.valueOf(this.usernameField.getValue()));

                if (account == null) {
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcTools",
                            "LOGIN_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
                    return;
                }

                // The typed password is passed through PbeEncryptor.encrypt and compared with the
                // stored account password, which is kept in that encrypted form.
                boolean eq = PbeEncryptor.encrypt(String.valueOf(this.passwordField.getValue())).equals(account.
                        getPassword());

                if (eq) {
                    //Set the name of the current user:
                    ProjectState.setCurrentUser(account);
                    // The flag is set on the singleton and announced before updatePermissions,
                    // since checkPermissions needs loggedIn to be true to grant anything.
                    boolean oldFlag = getInstance().loggedIn;
                    getInstance().loggedIn = true;
                    getInstance().firePropertyChange("loggedIn", oldFlag, getInstance().loggedIn);

                    getInstance().updatePermissions();
                    this.loginDialog.dispose();

                    // A successful login still warns about each permission the user lacks; missing
                    // permissions do not undo the login.
                    if (!this.uploadPerm || !this.monitorPerm || !this.downloadPerm) {
                        JFrame frame = WindowUtils.getMainFrame();
                        StringBuffer buf = new StringBuffer();
                        buf.append("You do not have permissions for the following:\n");

                        if (!this.uploadPerm) {
                            buf.append("- Project Upload from PAC\n");
                        }

                        if (!this.monitorPerm) {
                            buf.append("- PAC Data Monitoring\n");
                        }

                        if (!this.downloadPerm) {
                            buf.append("- Project Download to PAC");
                        }

                        MessageDialog.showError(frame, buf.toString(),
                                ResourceUtil.getText("apps/uilabels/AdcPlcTools",
                                        "WARNING"));
                        this.loginDialog.dispose();
                    }

                    //Notify of login.
                    ListenerRegistry.dispatchOnEdt(this, 35,
                            account);
                } else {
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcTools",
                            "LOGIN_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
                }
            }
        } else if (ev.getSource() == this.cancelButton) {
            // Cancelling also ends any current login, so leaving the dialog without logging in
            // leaves nobody logged in.
            if (this.loggedIn) {
                this.logout();
            }
            this.loginDialog.dispose();
        } else if (ev.getSource() == this.getPasswordButton) {
            //Close the login dialog as the password can only be reset by
            //removing the project:
            this.loginDialog.dispose();

            //Let's check with the user to be 100% sure that this is what they want to happen:
            final int option = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
                    "<html>You will have to reset the password by removing the PAC project.<br><br>" +
                    "<font size=4 color=\"red\">Warning:</font> Remove PAC project as the last resort.</html>", "Warning", JOptionPane.OK_CANCEL_OPTION);

            // The dialog was already disposed above, so choosing cancel here just ends the flow
            // with nobody logged in.
            if (option == JOptionPane.OK_OPTION) {
                PlcLinkAction.getInstance().fire();
            }
        } else if (ev.getSource() == this.helpButton) {
            HelpManager.showTopic("LOGIN");
        }
    }

    /**
     * Grants all three permissions again.
     */
    static void resetPermissions(LoginManager manager) {
        // Sets the flags directly without property change events, so listeners are not told about
        // this change.
        manager.monitorPerm = true;
        manager.uploadPerm = true;
        manager.downloadPerm = true;
    }
}
