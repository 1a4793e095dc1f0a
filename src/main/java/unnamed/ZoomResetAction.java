/*
 * Resets the zoom to 100 percent: when the slider is not already at 100 it dispatches a factor of
 * 1.0 as event 14 to the editor's view, records it as the last zoom and moves the slider back.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomResetAction
    implements ActionListener
{
    
    private ZoomPanel zoomControl;
 
    
    ZoomResetAction(ZoomPanel zoompanel, TaskEditorOptionsPanel taskeditorpanel2)
    {
        zoomControl = zoompanel;
    }
 
    
    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        int i = 100;
        // Nothing happens when the slider already reads 100, so no edit is begun.
        if (zoomControl.zoomSlider.getValue() != i)
        {
            zoomControl.owner.editor.view.beginEdit();
            ListenerRegistry.dispatchOnEdt(zoomControl.owner.editor.view, 14, Float.valueOf(1.0F));
            zoomControl.lastZoom = 1.0F;
            zoomControl.zoomSlider.setValue(i);
        }
    }
}
