package unnamed;

import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WaitCursorWindowListener extends WindowAdapter
{

    WaitCursorWindowListener(ScanTimeAction ScanTimeaction)
    {
        owner = ScanTimeaction;
    }

    public final void windowOpened(WindowEvent windowevent)
    {
        // The scan task runs on its own thread, keeping the event thread free.
        owner.scanTimeView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        (new Thread(new ScanTimeTask(owner))).start();
    }

    private ScanTimeAction owner;
}
