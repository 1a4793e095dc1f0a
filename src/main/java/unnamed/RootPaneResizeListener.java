/*
 * Handles mouse input on a decorated window: dragging the title pane moves the window, dragging a
 * border zone resizes it, and a double-click on the title pane toggles maximize. mousePressed
 * chooses the mode and records the press point and starting size, mouseDragged applies it, and
 * mouseReleased clears it. mouseMoved, mouseEntered and mouseExited swap the cursor between a
 * resize cursor and the one saved on entry. getZone splits each axis into five bands, and their
 * 5×5 product indexes the cursor mapping of the root pane UI.
 */
package unnamed;

import com.renlalio.apps.plaf.borg.AdcBorgRootPaneUI;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public final class RootPaneResizeListener
    implements MouseInputListener
{
    /**
     * True only between a press on the title pane that starts a move and the next release.
     */
    private boolean moving;
    /**
     * A java.awt.Cursor resize type naming the edge being dragged, or 0 when no resize is in
     * progress.
     */
    private int resizeEdge;
    /**
     * Press position in window coordinates, shared by move and resize.
     */
    private int pressX;
    private int pressY;
    /**
     * Window size at press, used to keep the pointer's distance from the right or bottom edge
     * constant while dragging.
     */
    private int startWidth;
    private int startHeight;
    private AdcBorgRootPaneUI rootPaneUi;

    private RootPaneResizeListener(AdcBorgRootPaneUI ui, byte byte0)
    {
        rootPaneUi = ui;
    }

    public void mousePressed(MouseEvent e)
    {
        JRootPane root = AdcBorgRootPaneUI.getRootPane(rootPaneUi);
        // Decoration style 0 is JRootPane.NONE, so a root pane without decorations is left alone.
        if(root.getWindowDecorationStyle() == 0)
            return;
        Point dragWindowOffset = e.getPoint();
        Window w = (Window)e.getSource();
        if(w != null)
            w.toFront();
        // The press point is converted into title-pane coordinates for the hit test below.
        Point convertedDragWindowOffset = SwingUtilities.convertPoint(w, dragWindowOffset, AdcBorgRootPaneUI.getTitlePane(rootPaneUi));
        Frame f = null;
        Dialog d = null;
        if(w instanceof Frame)
            f = (Frame)w;
        else
        if(w instanceof Dialog)
            d = (Dialog)w;
        // Mask 6 is MAXIMIZED_HORIZ|MAXIMIZED_VERT, so a window maximized in either direction can
        // neither be moved nor resized.
        int frameState = f != null ? f.getExtendedState() : 0;
        if(AdcBorgRootPaneUI.getTitlePane(rootPaneUi) != null && AdcBorgRootPaneUI.getTitlePane(rootPaneUi).contains(convertedDragWindowOffset))
        {
            // A title-pane press within 5 pixels of the top, left or right edge starts neither a
            // move nor a resize.
            if((f != null && (frameState & 6) == 0 || d != null) && dragWindowOffset.y >= 5 && dragWindowOffset.x >= 5 && dragWindowOffset.x < w.getWidth() - 5)
            {
                moving = true;
                pressX = dragWindowOffset.x;
                pressY = dragWindowOffset.y;
            }
        } else
        if(f != null && f.isResizable() && (frameState & 6) == 0 || d != null && d.isResizable())
        {
            pressX = dragWindowOffset.x;
            pressY = dragWindowOffset.y;
            startWidth = w.getWidth();
            startHeight = w.getHeight();
            // A press outside every border zone maps to cursor type 0, which leaves resizing off.
            resizeEdge = toCursorType(getResizeEdge(w, dragWindowOffset.x, dragWindowOffset.y));
        }
    }

    public void mouseReleased(MouseEvent ev)
    {
        // Only after a resize whose window was left invalid is the layout validated once here,
        // which covers drags made while dynamic layout is off.
        if(resizeEdge != 0 && AdcBorgRootPaneUI.getWindow(rootPaneUi) != null && !AdcBorgRootPaneUI.getWindow(rootPaneUi).isValid())
        {
            AdcBorgRootPaneUI.getWindow(rootPaneUi).validate();
            AdcBorgRootPaneUI.getRootPane(rootPaneUi).repaint();
        }
        moving = false;
        resizeEdge = 0;
    }

    public void mouseMoved(MouseEvent e)
    {
        JRootPane root = AdcBorgRootPaneUI.getRootPane(rootPaneUi);
        if(root.getWindowDecorationStyle() == 0)
            return;
        Window w = (Window)e.getSource();
        Frame f = null;
        Dialog d = null;
        if(w instanceof Frame)
            f = (Frame)w;
        else
        if(w instanceof Dialog)
            d = (Dialog)w;
        int cursor = toCursorType(getResizeEdge(w, e.getX(), e.getY()));
        // The resize cursor appears only where mousePressed would allow a resize; everywhere else
        // the cursor saved on entry is restored.
        if(cursor != 0 && (f != null && f.isResizable() && (f.getExtendedState() & Frame.MAXIMIZED_BOTH) == 0 || d != null && d.isResizable()))
            w.setCursor(Cursor.getPredefinedCursor(cursor));
        else
            w.setCursor(AdcBorgRootPaneUI.getLastCursor(rootPaneUi));
    }

    /**
     * Applies the deltas and then clamps to the minimum size. When the drag moved the origin, the
     * origin shifts back by the shortfall so that the opposite edge stays put. Example: x=100,
     * width=200, min width 150, left edge dragged +80 gives x=180, width=120; the shortfall of 30
     * then sets x=150, width=150, and the right edge stays at 300.
     */
    private static void adjustBounds(Rectangle r, Dimension min, int deltaX, int deltaY, int deltaWidth, int deltaHeight)
    {
        r.x += deltaX;
        r.y += deltaY;
        r.width += deltaWidth;
        r.height += deltaHeight;
        if(min != null)
        {
            if(r.width < min.width)
            {
                int correction = min.width - r.width;
                if(deltaX != 0)
                    r.x -= correction;
                r.width = min.width;
            }
            if(r.height < min.height)
            {
                int correction = min.height - r.height;
                if(deltaY != 0)
                    r.y -= correction;
                r.height = min.height;
            }
        }
    }

    public void mouseDragged(MouseEvent ev)
    {
        Window w = (Window)ev.getSource();
        Point pt = ev.getPoint();
        if(moving)
        {
            // The event point is relative to the window, which moves with each drag, so adding the
            // offset from the press point keeps the grabbed spot under the pointer.
            Point windowPt = w.getLocationOnScreen();
            windowPt.x += pt.x - pressX;
            windowPt.y += pt.y - pressY;
            w.setLocation(windowPt);
        } else
        if(resizeEdge != 0)
        {
            Rectangle r = w.getBounds();
            Rectangle startBounds = new Rectangle(r);
            Dimension min = w.getMinimumSize();
            switch(resizeEdge)
            {
            // Case 6 is NW_RESIZE: origin and size both change. For left and top edges the raw
            // offset from the press point is used, because the window origin moves under the
            // pointer.
            case 6: // '\006'
                adjustBounds(r, min, pt.x - pressX, pt.y - pressY, -(pt.x - pressX), -(pt.y - pressY));
                break;

            case 4: // '\004'
                // Case 4 is SW_RESIZE. For right and bottom edges the new size is pt + (start size
                // − press point); for example, startHeight 300 with pressY 295 and pointer y 340
                // gives a height of 345.
                adjustBounds(r, min, pt.x - pressX, 0, -(pt.x - pressX), pt.y + (startHeight - pressY) - r.height);
                break;

            case 5: // '\005'
                // Case 5 is SE_RESIZE, 11 is E_RESIZE, 10 is W_RESIZE, 7 is NE_RESIZE, 8 is
                // N_RESIZE and 9 is S_RESIZE, each combining the left/top and right/bottom rules
                // above.
                adjustBounds(r, min, 0, 0, pt.x + (startWidth - pressX) - r.width, pt.y + (startHeight - pressY) - r.height);
                break;

            case 11: // '\013'
                adjustBounds(r, min, 0, 0, pt.x + (startWidth - pressX) - r.width, 0);
                break;

            case 10: // '\n'
                adjustBounds(r, min, pt.x - pressX, 0, -(pt.x - pressX), 0);
                break;

            case 7: // '\007'
                adjustBounds(r, min, 0, pt.y - pressY, pt.x + (startWidth - pressX) - r.width, -(pt.y - pressY));
                break;

            case 8: // '\b'
                adjustBounds(r, min, 0, pt.y - pressY, 0, -(pt.y - pressY));
                break;

            case 9: // '\t'
                adjustBounds(r, min, 0, 0, 0, pt.y + (startHeight - pressY) - r.height);
                break;

            case 0: // '\0'
                break;
            }
            // Bounds are set only when they change, which avoids needless relayout when clamping
            // cancels a drag.
            if(!r.equals(startBounds))
            {
                w.setBounds(r);
                Toolkit tk = Toolkit.getDefaultToolkit();
                // With dynamic layout on, the content is relaid on every step; otherwise
                // mouseReleased validates once at the end.
                if(tk.isDynamicLayoutActive())
                {
                    w.validate();
                    AdcBorgRootPaneUI.getRootPane(rootPaneUi).repaint();
                }
            }
        }
    }

    public void mouseEntered(MouseEvent ev)
    {
        Window w = (Window)ev.getSource();
        // The cursor is saved before mouseMoved may replace it with a resize cursor, so that
        // mouseExited and non-border moves can restore it.
        AdcBorgRootPaneUI.setLastCursor(rootPaneUi, w.getCursor());
        mouseMoved(ev);
    }

    public void mouseExited(MouseEvent ev)
    {
        Window w = (Window)ev.getSource();
        w.setCursor(AdcBorgRootPaneUI.getLastCursor(rootPaneUi));
    }

    public void mouseClicked(MouseEvent ev)
    {
        Window w = (Window)ev.getSource();
        Frame f = null;
        if(!(w instanceof Frame))
            return;
        f = (Frame)w;
        Point convertedDragWindowOffset = SwingUtilities.convertPoint(w, ev.getPoint(), AdcBorgRootPaneUI.getTitlePane(rootPaneUi));
        int state = f.getExtendedState();
        // A double-click (even click count) with button 1 on the title pane toggles maximized-both.
        if(AdcBorgRootPaneUI.getTitlePane(rootPaneUi) != null && AdcBorgRootPaneUI.getTitlePane(rootPaneUi).contains(convertedDragWindowOffset) && ev.getClickCount() % 2 == 0 && (ev.getModifiers() & InputEvent.BUTTON1_MASK) != 0 && f.isResizable())
            if((state & Frame.MAXIMIZED_BOTH) != 0)
                f.setExtendedState(state & ~Frame.MAXIMIZED_BOTH);
            else
                f.setExtendedState(state | Frame.MAXIMIZED_BOTH);
    }

    /**
     * Combines the two zones into yZone*5 + xZone, from 0 for the top-left corner to 24 for the
     * bottom-right corner, with 12 for the interior.
     */
    private int getResizeEdge(Component w, int x, int y)
    {
        int xZone = getZone(x, w.getWidth());
        int yZone = getZone(y, w.getHeight());
        int edge;
        if(xZone == -1 || yZone == -1)
            edge = -1;
        else
            edge = yZone * 5 + xZone;
        return edge;
    }

    /**
     * Indexes the cursor mapping of the UI; -1 maps to 0, which callers treat as no resize.
     */
    private static int toCursorType(int edge)
    {
        if(edge == -1)
            return 0;
        else
            return AdcBorgRootPaneUI.getCursorMapping()[edge];
    }

    /**
     * Bands: 0 below 5, 1 below 16, 4 within 5 of the far end, 3 within 16 of it, and 2 otherwise.
     * The near-side tests come first, so they win on very small windows. Example: width 400 and
     * x=390 gives 3, because 390 < 395 but 390 ≥ 384.
     */
    private static int getZone(int coordinate, int dimension)
    {
        if(coordinate < 5)
            return 0;
        if(coordinate < 16)
            return 1;
        if(coordinate >= dimension - 5)
            return 4;
        if(coordinate >= dimension - 16)
            return 3;
        else
            return 2;
    }

    public RootPaneResizeListener(AdcBorgRootPaneUI ui)
    {
        this(ui, (byte)0);
    }
}
