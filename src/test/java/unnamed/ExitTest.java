package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * Closing the main window (as File>Exit does) while connected with a project open closes
 * the project, releases the PAC link and disposes the window.
 */
public class ExitTest extends PacTestSupport {

    @Test
    public void exitWhileOnlineWithAProjectEnds() throws Exception {
        frame = GuiTestSupport.startNewProject();
        startAndConnect();
        // a second registered frame keeps windowClosed from ending the test's JVM at the end
        FrameCloseHandler.registerFrame(new JFrame());
        later(new Runnable() {
            public void run() {
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            }
        });
        for (int i = 0; i < 100 && frame.isDisplayable(); i++) {
            Thread.sleep(100);
        }
        assertFalse("main window still open", frame.isDisplayable());
        assertNull(PlcManager.getLink());
        assertNull(ProjectState.getProject());
    }
}
