/*
 * While the mouse is pressed on the zoom slider, shows a popup label with the current percent
 * beside it and runs the shared timer; on release it hides the popup, stops the timer and applies
 * the zoom through ZoomPanel.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

final class ZoomPopupMouseListener
    extends MouseAdapter
{
 
    private ZoomPanel zoomControl;
 
    private JLabel label;
    
    private Popup popup;
    
    private javax.swing.Timer timer;
 
    ZoomPopupMouseListener(ZoomPanel zoompanel, TaskEditorOptionsPanel taskeditorpanel2, JLabel jlabel, javax.swing.Timer timer1)
    {
        super();
        zoomControl = zoompanel;
        label = jlabel;
        timer = timer1;
    }
 
    
    @Override
    public final void mousePressed(MouseEvent mouseevent)
    {
        Point point;
        // Screen position of the slider's top-left corner, then moved 20 right and 15 up for the
        // popup.
        SwingUtilities.convertPointToScreen(point = new Point(0, 0), zoomControl.zoomSlider);
        point.x += 20;
        point.y -= 15;
        // The widest expected text is set before the popup is created, so the popup is sized for
        // any value up to three digits; the real value replaces it after showing.
        label.setText("999%");
        popup = PopupFactory.getSharedInstance().getPopup(
        		zoomControl.zoomSlider, label, point.x, point.y);
        popup.show();
        int rate = zoomControl.zoomSlider.getValue();
        label.setText(String.valueOf(rate) + "%");
        if (!timer.isRunning())
        {
            timer.start();
        }
    }
 
    
    @Override
    public final void mouseReleased(MouseEvent mouseevent)
    {
        // popup is null until the first press, so a release without one skips hiding.
        if (popup != null)
        {
            popup.hide();
        }
        timer.stop();
        ZoomPanel.applyZoom(zoomControl);
    }
}
