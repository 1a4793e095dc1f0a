package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that notifies the zoom panel of a slider change.
 * 
 */
final class ZoomActionListener
    implements ActionListener
{
 
    private ZoomPanel zoomControl;
    
    
    ZoomActionListener(ZoomPanel zoompanel, TaskEditorOptionsPanel taskeditorpanel2)
    {
        zoomControl = zoompanel;
    }
 
    
    /**
     * Every action event is passed straight to the zoom panel.
     */
    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        ZoomPanel.applyZoom(zoomControl);
    }
}
