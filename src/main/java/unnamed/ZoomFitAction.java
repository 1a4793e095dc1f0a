/*
 * Fits the zoom to the view: a factor is computed from scroll metrics by RungUtils.solveValue,
 * dispatched as event 14 to the editor's view, and kept as the panel's last zoom and slider
 * position.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomFitAction
    implements ActionListener
{
    final ZoomPanel zoomControl;
    
    
    ZoomFitAction(ZoomPanel zoompanel, TaskEditorOptionsPanel taskeditorpanel2)
    {
        zoomControl = zoompanel;
    }
 
    
    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        zoomControl.owner.editor.view.beginEdit();
        ScrollMetricsSource scrollmetricssource;
        double f;
        scrollmetricssource = 
        	new ScrollMetricsSource(this);
        f = 
            RungUtils.solveValue(scrollmetricssource);

        ListenerRegistry.dispatchOnEdt(zoomControl.owner.editor.view,
        		14, Float.valueOf((float)f));
        zoomControl.lastZoom = (float)f;
        
        // The slider holds percent, so a factor of 0.756 sets it to 75; fractions of a percent are
        // cut off.
        zoomControl.zoomSlider.setValue((int)(f * 100D));


    }
}
