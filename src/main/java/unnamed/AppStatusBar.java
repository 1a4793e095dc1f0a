package unnamed;

import com.jidesoft.swing.JideBoxLayout;
import com.renlalio.common.model.security.AdcUserAccount;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar at the bottom of the main window: the activity text (the name of the active
 * task), the ladder position under the pointer, and the connection and login state of the user.
 * <p>
 * This class is a singleton. More items, such as the memory item, are added with the JideBoxLayout
 * constraints "flexible", "fix" and "vary".
 */
public final class AppStatusBar extends JPanel {

    private static AppStatusBar instance = null;

    private JLabel activityLabel = new JLabel(" ");
    private JLabel positionLabel = new JLabel(" ");
    private JLabel userLabel = new JLabel(" ");

    /**
     * Get the singleton instance of this class.
     *
     * @return the status bar.
     */
    public synchronized static AppStatusBar getInstance() {
        if (instance == null) {
            instance = new AppStatusBar();
        }
        return instance;
    }

    private AppStatusBar() {
        setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 2));
        this.activityLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        this.positionLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        this.userLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        add(this.activityLabel, JideBoxLayout.VARY);
        add(this.positionLabel, JideBoxLayout.FIX);
        add(this.userLabel, JideBoxLayout.FIX);

        // Going online or offline and logging in or out both change the user status.
        PropertyRefreshListener listener = new PropertyRefreshListener(this);
        SystemState.addListener(listener);
        LoginManager.getInstance().addPropertyChangeListener(listener);
        updateUserStatus();
    }

    /**
     * Show the text of the current activity.
     *
     * @param text the text, for instance the name of the active task.
     */
    public final void setActivityText(String text) {
        this.activityLabel.setText(text);
    }

    /**
     * Show the ladder position: rung and sub-rung as 'x.y' (1-based rung, like Rung.getRungId)
     * and the column.
     */
    public final void setPosition(int rung, int subRung, int column) {
        StringBuffer text = new StringBuffer();
        text.append(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "RUNG"));
        text.append(" ");
        text.append(rung + 1);
        if (subRung != 0) {
            text.append(".");
            text.append(subRung);
        }
        text.append("  ");
        text.append(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "COL"));
        text.append(" ");
        text.append(column + 1);
        this.positionLabel.setText(text.toString());
    }

    /**
     * Show whether the PAC is online and, when logged in, the name of the user.
     */
    public final void updateUserStatus() {
        String text = SystemState.isOnline() ? "Online" : "Offline";
        AdcUserAccount account = LoginManager.getCurrentUser();
        if (LoginManager.getInstance().isLoggedIn() && (account != null)) {
            text += "  " + ResourceUtil.getText("apps/uilabels/AdcPlcTools", "CURRENT_USER")
                    + ": " + account.getUserName();
        }
        this.userLabel.setText(text);
    }
}
