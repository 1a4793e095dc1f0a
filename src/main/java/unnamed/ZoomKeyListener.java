/*
 * Key handler for the zoom slider: pressing a key starts the shared timer, and releasing it stops
 * the timer and applies the zoom through ZoomPanel.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Timer;

final class ZoomKeyListener
    extends KeyAdapter
{
    private ZoomPanel zoomControl;
    
    private javax.swing.Timer timer;
 
    ZoomKeyListener(ZoomPanel zoompanel, TaskEditorOptionsPanel taskeditorpanel2, javax.swing.Timer timer1)
    {
        super();
        zoomControl = zoompanel;
        timer = timer1;
    }
 
    
    @Override
    public final void keyPressed(KeyEvent keyevent)
    {
        // Repeated presses while a key is held leave the running timer alone.
        if (!timer.isRunning())
        {
            timer.start();
        }
    }
 
    
    @Override
    public final void keyReleased(KeyEvent keyevent)
    {
        timer.stop();
        ZoomPanel.applyZoom(zoomControl);
    }
}
