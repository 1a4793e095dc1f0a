package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the connection effort in a separate thread.
 */
final class ConnectActionListener implements ActionListener {

    /**
     * The project's properties panel.
     */
    private ProjectPropertiesDialog frame;

    /**
     * Constructor.
     *
     * @param frame The project properties panel associated with this request.
     */
    ConnectActionListener(ProjectPropertiesDialog frame) {
        this.frame = frame;
    }

    /**
     * User initiated an attempt to connect to the controller.
     *
     * @param event The event which caused this request.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The wait cursor is set here; nothing in this method resets it.
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        AdcProject project;
        AdcProjectLink link;
        project = ProjectState.getProject();

        // The link is taken from the current project, which must not be null.
        link = ProjectState.getProject().getCommLink();
        // The work runs on its own thread so the event thread is not blocked while connecting.
        MemoryUsageThread thread = new MemoryUsageThread(frame, project, link);
        thread.start();
    }
}
