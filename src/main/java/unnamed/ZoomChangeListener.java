/*
 * Mirrors the zoom slider's value as a percentage in both the popup label and the slider's tooltip
 * on each change, without applying the zoom itself.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Change Listener that updates the zoom label within the tooltip.
 * 
 */
final class ZoomChangeListener
    implements ChangeListener
{
 
    private ZoomPanel zoomControl;
 
    private JLabel label;
 
    
    ZoomChangeListener(ZoomPanel zoompanel, TaskEditorOptionsPanel taskeditorpanel2, JLabel jlabel)
    {
        zoomControl = zoompanel;
        label = jlabel;
    }
 
    
    @Override
    public final void stateChanged(ChangeEvent changeevent)
    {
        // The slider value is the percent itself, so a value of 150 shows as "150%".
        label.setText(String.valueOf(zoomControl.zoomSlider.getValue()) + "%");
        zoomControl.zoomSlider.setToolTipText("Zoom(" + 
        		String.valueOf(zoomControl.zoomSlider.getValue()) + "%)");
    }
}
