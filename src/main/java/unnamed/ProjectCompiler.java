/*
 * Runs a project compilation on a separate thread while the caller blocks, and shows compile
 * errors in a dialog. compile hands the project, mode and this instance to a TaskLoader thread. It
 * then waits on lock until pending is false and returns whatever result holds. The method never
 * clears pending or sets result itself, so the holder of this instance must do both and notify
 * lock.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public final class ProjectCompiler {
    CompilationResult result = null;
    Object lock = new Object();
    boolean pending = true;

    /**
     * Synchronized so only one call at a time uses the shared pending and result fields. A null
     * project returns a failure result without starting a thread.
     */
    public final synchronized CompilationResult compile(AdcProject project, int mode) {
        if (project == null) {
            return new CompilationResult("Compilation failed - Empty project encountered");
        } else {
            Thread thread = new Thread(new TaskLoader(project, mode, this));
            thread.start();
            synchronized(this.lock) {
                try {
                    while(this.pending)
                        this.lock.wait();
                } catch (Exception ex) {
                    AppLogger.logError(ex);
                } finally {
                    // Resetting pending, even after an exception, readies the instance for the
                    // next compile.
                    this.pending = true;
                }
            }
            return this.result;
        }
    }

    public static void showCompileError(CompilationResult errorResult) {
        JButton errorLocation = new JButton("Go to Error Location");
        errorLocation.setDefaultCapable(false);
        errorLocation.addActionListener(new DeleteTaskListener(errorResult));
        JButton btnClose = new JButton("Close");
        btnClose.addActionListener(new CloseDialogListener());
        String taskName = null;
        String msgHeader = null;
        String msgLocation;
        JButton[] options = new JButton[]{errorLocation, btnClose};
        // A negative rungId means the error has no rung location. Only Close is offered, and the
        // header is the project label with an empty location.
        if(errorResult.rungId<0) {
            options = new JButton[]{btnClose};
            msgHeader = ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT");
            msgLocation = "";            
        } else {
            // firstRung picks the task kind: 0, 2 and 3 have their own names, and any other value,
            // 1 included, gives "Run When Called".
            switch(errorResult.firstRung) {
                case 0:
                    taskName = "Run Every Scan"; break;
                case 2:
                    taskName = "Run Every Second"; break;
                case 3:
                    taskName = "Run First Scan Only"; break;
                default:
                    taskName = "Run When Called";
            }
            // The task is found by lastRung; if none matches, the header shows "Unknown".
            AdcTask task = ProjectState.getProject().findTask(errorResult.lastRung);            
            msgHeader = "'" + taskName + "' task '" + (task != null ? task.getTaskName() : "Unknown") + "'";            
            msgLocation = ResourceUtil.getText("apps/uilabels/AdcActionMessages", "LOCATION", errorResult.getRungLabel(), errorResult.getLineNumberText());
        }
        String msg2 = ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REASON", errorResult.message);
        JOptionPane errorPane = new JOptionPane(
                ResourceUtil.getText("apps/uilabels/AdcActionMessages", "CANNOT_COMPILE", msgHeader, msgLocation+msg2),
                JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options);
        String title = ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR");
        JDialog dialog = errorPane.createDialog(WindowUtils.getMainFrame(), title);
        // errorLocation is not default-capable and Close is the default button, so Enter closes
        // the dialog.
        dialog.getRootPane().setDefaultButton(btnClose);
        dialog.setVisible(true);        
    }    
}
