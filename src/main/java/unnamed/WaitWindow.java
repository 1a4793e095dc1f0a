/*
 * Delayed busy indicator: a single JWindow with an indeterminate progress bar and a message,
 * tracked in a static instance so that only one exists at a time. show covers the owner's root
 * pane with a ModalBlockerPanel glass pane and sets a wait cursor. A one-shot 3-second timer then
 * makes the window visible, unless stopTimer stops it first. dismiss runs the cleanup task on the
 * event dispatch thread.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public final class WaitWindow implements ActionListener {

    JWindow window;
    JProgressBar progressBar;
    private JLabel messageLabel;
    public Timer timer;
    static WaitWindow instance = null;

    /**
     * Returns null while an instance exists, so callers must check the result before using it.
     */
    public static WaitWindow create(Window window, String s) {
        if (instance != null) {
            return null;
        }
        return instance = new WaitWindow(window, s);
    }

    /**
     * With flag false the timer is created but not started; startTimerOf or restartTimer can start
     * it later.
     */
    public static WaitWindow createAndShow(Window window, String s, boolean flag) {
        WaitWindow waitwindow = create(window, s);
        if (waitwindow != null) {
            waitwindow.show(flag);
        }
        return waitwindow;
    }

    /**
     * Stopping the timer before the 3-second delay ends keeps the window hidden. These static
     * helpers act on the stored instance and need show to have created its timer.
     */
    public static void stopTimer() {
        if (instance != null) {
            instance.timer.stop();
        }
    }

    public static void restartTimer() {
        if (instance != null) {
            instance.timer.start();
        }
    }

    public static void startTimerOf(WaitWindow waitwindow) {
        if (waitwindow != null) {
            waitwindow.timer.start();
        }
    }

    public static void closeInstance(WaitWindow waitwindow) {
        if (waitwindow != null) {
            waitwindow.dismiss();
        }
    }

    private WaitWindow(Window window, String s) {
        ResourceUtil.getText("apps/uilabels/AdcAppsUi", "PLEASE_WAIT");
        // A null owner falls back to the main frame, and the parameter is reassigned so the
        // JWindow below gets the resolved owner.
        window = window != null ? window : WindowUtils.getMainFrame();
        this.window = new JWindow(window);
        this.window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        JPanel jpanel = new JPanel(new GridBagLayout());
        jpanel.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        // The large top inset places the bar below the top edge. The label row reuses these
        // constraints with top inset 0 and takes all the extra space.
        gridbagconstraints.insets.top = 45;
        gridbagconstraints.insets.left = 11;
        gridbagconstraints.insets.right = 12;
        gridbagconstraints.insets.bottom = 12;
        gridbagconstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        jpanel.add(progressBar, gridbagconstraints);
        gridbagconstraints.gridy++;
        gridbagconstraints.insets.top = 0;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        messageLabel = new JLabel();
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.weighty = 1.0D;
        jpanel.add(messageLabel, gridbagconstraints);
        this.window.getContentPane().add(jpanel, "Center");
        this.window.setSize(300, 150);
        WindowUtils.centerOnOwner(this.window);
        setMessage(s);
    }

    public final void setMessage(String s) {
        messageLabel.setText(s);
    }

    public final void show(boolean flag) {
        // A new timer is made on each show; with repeats off it fires once, 3000 ms later.
        timer = new Timer(3000, this);
        timer.setRepeats(false);
        Window owner = this.window.getOwner();
        JRootPane jrootpane;
        if ((jrootpane = SwingUtilities.getRootPane(owner)) != null) {
            Component component = jrootpane.getGlassPane();
            // An existing ModalBlockerPanel glass pane is reused, and any other glass pane is
            // replaced.
            if (!(component instanceof ModalBlockerPanel)) {
                component = new ModalBlockerPanel();
                jrootpane.setGlassPane(component);
            }
            ((ModalBlockerPanel) component).setHoldVisible(true);
        }
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (flag) {
            timer.start();
        }
    }

    public final void dismiss() {
        // This checks the static instance, not this object, so it does nothing when no instance is
        // stored.
        if (instance == null) {
            return;
        }
        Runnable runnable = new DialogCleanupTask(this);
        // Cleanup runs synchronously: directly on the event dispatch thread, and otherwise through
        // invokeAndWait, which blocks the caller until it finishes. Failures are logged.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (Exception exception) {
                AppLogger.logError(exception);
            }
        }
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        // Timer callback: the window appears only when the delay expires.
        window.setVisible(true);
    }
}
