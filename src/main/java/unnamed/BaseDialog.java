/*
 * Base dialog that adds a glass-pane blocker driven by the wait cursor, a bottom button bar,
 * default-button and Escape-key setup, and centering on its parent when shown. JDialog's
 * constructors call dialogInit, which builds the glass pane, the button bar and its two hidden
 * grids before subclass code runs. showWithButtons later attaches the bar and reveals the grid
 * that gets the button.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class BaseDialog extends JDialog {

    /**
     * dialogInit runs inside the JDialog constructor, before this class's field initializers, so
     * giving these fields an initializer would overwrite what dialogInit built.
     */
    private ButtonGridPanel leftPanel;
    private ButtonGridPanel rightPanel;
    private JPanel buttonPanel;
    protected ModalBlockerPanel glassPane;
    private boolean centerOnShow = true;
    public boolean autoClose = false;


    public BaseDialog() {
    }

    public BaseDialog(Window parent, String title, boolean modal) {
        super(parent);
        setTitle(title);
        setModal(modal);
    }

    public BaseDialog(Window parent, String title) {
        super(parent);
        setTitle(title);
    }

    public BaseDialog(Window parent) {
        super(parent);
    }

    @Override
    public void setCursor(Cursor cursor) {
        super.setCursor(cursor);

        // The wait cursor holds the glass pane visible and the default cursor releases it. The null
        // check covers calls made before dialogInit.
        if (cursor.getType() == Cursor.WAIT_CURSOR && glassPane != null && !glassPane.isHeld()) {
            glassPane.setHoldVisible(true);
        } else if (cursor.getType() == Cursor.DEFAULT_CURSOR && glassPane != null && glassPane.isHeld()) {
            glassPane.setHoldVisible(false);
        }
    }

    /**
     * Makes the button the root pane's default and clears its mnemonic, then removes the
     * Ctrl+Enter stroke from the root pane's focused-window UI input map.
     */
    public void configureDefaultButton(JButton button) {
        button.setDefaultCapable(true);

        button.setMnemonic(0);

        getRootPane().setDefaultButton(button);

        SwingUtilities.getUIInputMap(getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW).remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK));
    }

    /**
     * Binds Escape, anywhere in the focused window, to a ProxyClickAction built on this dialog and
     * the button, after clearing the button's mnemonic.
     */
    public final void bindEscapeToClose(AbstractButton button) {
        button.setMnemonic(0);

        button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "CloseWindow");
        button.getActionMap().put("CloseWindow", new ProxyClickAction(this, button));

        // The listener below handles closing through the button.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        addWindowListener(new ClosingWindowAdapter(this, button));
    }

    /**
     * Needs dialogInit to have run. The contains check adds the bar to the South region only once,
     * so repeated calls just add more buttons to leftPanel and keep it visible.
     */
    public final void showWithButtons(AbstractButton button) {
        Container component = getContentPane();

        if (!Arrays.asList(component.getComponents()).contains(this.buttonPanel)) {
            component.add(this.buttonPanel, "South");
        }


        this.leftPanel.addButton(button);
        this.leftPanel.setVisible(true);
    }

    @Override
    protected void dialogInit() {
        super.dialogInit();

        this.glassPane = new ModalBlockerPanel();

        Container component = getContentPane();

        // The 12-pixel horizontal gap separates the grids; leftPanel takes the line-end region
        // ("After") and rightPanel the line-start region ("Before").
        this.buttonPanel = new JPanel(new BorderLayout(12, 0));
        this.buttonPanel.setOpaque(false);

        this.leftPanel = new ButtonGridPanel();
        this.leftPanel.setOpaque(false);
        this.leftPanel.setVisible(false);

        this.rightPanel = new ButtonGridPanel();
        this.rightPanel.setOpaque(false);
        this.rightPanel.setVisible(false);

        this.buttonPanel.add(this.leftPanel, "After");

        this.buttonPanel.add(this.rightPanel, "Before");

        if (component instanceof JComponent) {
            WindowUtils.setDefaultBorder((JComponent)component);
        }
        setGlassPane(this.glassPane);
    }

    @Override
    public void setVisible(boolean visible) {
        // Centering happens before the superclass shows the window, so the dialog appears already
        // placed relative to its parent.
        if (visible && this.centerOnShow) {
            super.setLocationRelativeTo(getParent());
        }
        super.setVisible(visible);
    }
}
