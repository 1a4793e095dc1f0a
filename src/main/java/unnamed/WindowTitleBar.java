/*
 * A custom title bar paints a gradient, a clipped window title, horizontal rule lines and bottom
 * border lines for a root pane. Only the PLAIN_DIALOG decoration style gets a close button.
 * addNotify attaches activation and property listeners to the current ancestor window, and
 * removeNotify detaches them, so the window field holds the attached window or null. setActive
 * enables the button and sets the window border to match activation.
 */
package unnamed;

import com.renlalio.apps.plaf.borg.AdcBorgRootPaneUI;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class WindowTitleBar extends JComponent {
    /**
     * One shared zero-inset border, so the close button has no padding around its icon.
     */
    private static final Border emptyBorder = new EmptyBorder(0, 0, 0, 0); 
    private JRootPane rootPane;

    private Action closeAction;

    /**
     * Starts at -1, so the first updateWindowState call, even with state 0, counts as a change.
     */
    private int lastWindowState;

    private PropertyChangeListener propertyListener;

    private WindowListener windowListener;

    private AdcBorgRootPaneUI rootPaneUI;

    Window window;

    JButton closeButton; 
    
    /**
     * closeAction and closeButton are created only for PLAIN_DIALOG and stay null otherwise;
     * setActive and updateWindowState check the same style before using them.
     */
    public WindowTitleBar(JRootPane rootPane, AdcBorgRootPaneUI ui) {
        this.rootPane = rootPane;

        rootPaneUI = ui;

        lastWindowState = -1;
        
        // getRootPane is overridden to return the field, which is assigned above; without that
        // order this call would see null.
        if (getRootPane().getWindowDecorationStyle() == JRootPane.PLAIN_DIALOG) {
            closeAction = new CloseAction(this);

            // create buttons
            closeButton = new JButton();
            closeButton.setFocusPainted(false);
            closeButton.setFocusable(false);
            closeButton.setOpaque(true);
            
            closeButton.setAction(closeAction);
            closeButton.setText(null);
            closeButton.setEnabled(true);
            closeButton.setBorder(emptyBorder);
            closeButton.getAccessibleContext().setAccessibleName("Close");
            closeButton.setIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/small_close.gif")));
            closeButton.setPressedIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/small_close_pressed.gif")));
            closeButton.setDisabledIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/small_close_disabled.gif")));
            add(closeButton);
        }
        
        setFont(UIManager.getFont("Label.font", getLocale()));
        setLayout(new TitlePaneLayout(this));
        setOpaque(true);
    }

    private void removeListeners() {
        if (window != null) {
            window.removeWindowListener(windowListener);
            window.removePropertyChangeListener(propertyListener);
        }
    }
    
    @Override
    public final JRootPane getRootPane() {
        return rootPane;
    }
    
    @Override
    public final void addNotify() {
        super.addNotify();
    
        // Detaching first means a repeated addNotify does not leave listeners on a previous window
        // or register them twice.
        removeListeners();
        window = SwingUtilities.getWindowAncestor(this);
    
        if (window != null) {
            if (window instanceof Frame) {
                // Frames report their extended state; every other window is treated as state 0.
                updateWindowState(((Frame)window).getExtendedState());
            } else {
                updateWindowState(0);
            }
            setActive(window.isActive());
            addWindowListener();
        }
    }
    
    @Override
    public final void removeNotify() {
        // Once the window is cleared, close does nothing and painting falls back to the root
        // pane's orientation.
        super.removeNotify();
        removeListeners();
        window = null;
    }

    private void addWindowListener() {
        if (window != null) {
            windowListener = new ActivationListener(this);
            window.addWindowListener(windowListener);
            propertyListener = new DialogPropertyListener(this);
            window.addPropertyChangeListener(propertyListener);
        }
    }

    /**
     * Asks the window to close as if the user had closed it.
     */
    void close() {
        Window window = this.window;
        if (window != null) {
            // WINDOW_CLOSING goes through the window's normal close handling, as if the user had
            // closed it.
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
    }

    int getWindowDecorationStyle() {
        return getRootPane().getWindowDecorationStyle();
    }

    void setActive(boolean active) {
        if (getRootPane().getWindowDecorationStyle() == JRootPane.PLAIN_DIALOG) {
            closeButton.setEnabled(active);
        }
        
        AdcBorgRootPaneUI.setWindowBorder(getRootPane(), active);
        getRootPane().repaint();
    }

    private void updateWindowState(int windowState) {
        // Despite the name, this holds the incoming new state that is compared with
        // lastWindowState.
        final int oldWindowState = windowState;

        Window window = this.window;

        if (window != null) {
            if (getRootPane().getWindowDecorationStyle() == JRootPane.PLAIN_DIALOG && lastWindowState != oldWindowState) {
                // update layout and enable the close action
                revalidate();
                repaint();

                closeAction.setEnabled(true);

                lastWindowState = oldWindowState;
            }
        }
    }
    
    @Override
    public final void paintComponent(Graphics g) {
        // Uses the window's orientation when attached, otherwise the root pane's.
        boolean leftToRight = window == null 
                                   ? getRootPane().getComponentOrientation().isLeftToRight() : window.getComponentOrientation().isLeftToRight();

        // Paints as active when no window is attached.
        boolean isSelected  = window == null ? true : window.isActive();

        int width = getWidth();
        int height = getHeight();
        
        Font font = getFont();

        FontMetrics metrics = g.getFontMetrics();
        
        // Baseline for vertically centred text. Example: height 20, font height 14, ascent 11
        // gives (20-14)/2+11 = 14.
        int titleY = (height - metrics.getHeight()) / 2 + metrics.getAscent();
        Rectangle drawArea = new Rectangle(2, titleY + 2, width - 4, height - 4 - titleY);

        // Area used to clip the title text
        Rectangle textArea = new Rectangle(0, 0, 0, 0);

        int itemGap = 0;

        // The title starts 5 px from the leading edge: x=5 left-to-right, or width-5
        // right-to-left.
        int xOffset = leftToRight ? 5 : width - 5;

        int ascent = metrics.getAscent();
        int descent = metrics.getDescent();
    
        Point lowerLeft = new Point();
        lowerLeft.y = titleY;
        lowerLeft.x = drawArea.x;

        Color lightShadow = Color.white;
        Color darkShadow = ColorPalette.lightGray;
        
        // Active bars get a top-to-bottom gradient from white to light gray; inactive bars are
        // flat light gray.
        if (isSelected) {
            // Vertical gradient over the whole title bar
            GradientPaint paint = new GradientPaint(0.0F, 0.0F, lightShadow, 0.0F, height, darkShadow, false);
            ((Graphics2D) g).setPaint(paint);
        } else {
            g.setColor(ColorPalette.lightGray);
        }
        
        g.fillRect(0, 0, width, height);        

        int left = xOffset;
        // Rule lines stop 21 px (16 + 5) short of the right edge; beside a right-to-left title
        // they start 21 px from the left edge instead.
        int mid = width - 16 - 5;
        
        String title = null;
        
        if (window instanceof Frame) {
            title = ((Frame)window).getTitle();
        } else if (window instanceof Dialog) {
            title = ((Dialog)window).getTitle();        
        }
        
        if (title != null) {
            g.setColor(getForeground());
            String text = null;

            if (leftToRight) {
                // textArea is all zeros at this point, so x is always set here from the window.
                // Example: window width 300, right inset 4 gives 294, leaving 294-5-4 = 285 px for
                // the title.
                if (textArea.x == 0) {
                    textArea.x = window.getWidth() - window.getInsets().right - 2;
                }

                text = clipTitle(title, metrics, textArea.x - left - 4);
            } else {
                // With textArea at zero this allows left-4 px. Example: width 300 gives left 295
                // and 291 px, then left moves back by the text width so the text ends at 295.
                text = clipTitle(title, metrics, left - textArea.x - textArea.width - 4);
                left -= SwingUtilities.computeStringWidth(metrics, text);
            }

            int titleWidth  = SwingUtilities.computeStringWidth(metrics, text);

            g.drawString(text, left, titleY);

            // Left-to-right, the rule lines start 5 px after the title. Right-to-left, they run
            // from x=21 to 5 px before the title.
            if (leftToRight) {
                left += titleWidth + 5;
            } else {
                mid = left - 5;
                left = 16 + 5;
            }
        }

        
        int varOffset = 1;
        
        if (isSelected) {
            g.setColor(Color.gray);
        } else {
            g.setColor(Color.lightGray);  
        }
        
        // Three rule lines sit at y=4, mid-height minus 1 and height-6; two full-width lines below
        // form the bottom border, the lower one darker.
        g.drawLine(left, 4, mid, 4);

        g.drawLine(left, height / 2 - varOffset, mid, height / 2 - varOffset);
            
        g.drawLine(left, height - 6, mid, height - 6);

        g.drawLine(0, height - 2, width, height - 2);
        
        if (isSelected) {
            g.setColor(Color.darkGray);
        } else {
            g.setColor(Color.gray);  
        }
        
        g.drawLine(0, height - 1, width, height - 1);
    }

    
    /**
     * Null or empty gives "", and a title that fits is returned unchanged. Otherwise it keeps the
     * most leading characters whose widths, added to the width of "...", stay within width.
     * Example: width 40, "..." 9 px, 7 px characters give 16, 23, 30, 37; the fifth would reach
     * 44, so 4 characters plus "..." are kept. A width below the "..." width keeps 0 characters.
     */
    private static String clipTitle(String text, FontMetrics metrics, int width) {
        if (text == null || text.equals("")) {
            return "";
        }
        
        int textWidth = SwingUtilities.computeStringWidth(metrics, text);
        String clipString = "...";
        
        if (textWidth > width) {
            int totalWidth = SwingUtilities.computeStringWidth(metrics, clipString); 
            int nChars;
            for(nChars = 0; nChars < text.length() && (totalWidth += metrics.charWidth(text.charAt(nChars))) <= width; ++nChars) {
            }
            text = text.substring(0, nChars) + clipString;
        }
        
        return text;
    }

}
