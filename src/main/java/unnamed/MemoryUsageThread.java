package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Cursor;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Computes memory usage on its own thread, then restores the cursor and updates the usage bar on
 * the event thread.
 */
final class MemoryUsageThread extends Thread {
	private ProjectPropertiesDialog view;
	private AdcProject project;
	private AdcProjectLink link;
    MemoryUsageThread(ProjectPropertiesDialog view, AdcProject project, AdcProjectLink link) {
		this.view = view;
		this.project = project;
		this.link = link;
	}
	public void run() {
		ProjectManager pm = new ProjectManager();
		final CompilationResult result = pm.computeUsagePercent(project, link);
		// The dialog is updated on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The cursor is restored before the result is checked, so it resets even on a compilation
				// error.
				view.setCursor(Cursor.getDefaultCursor());
				// resultCode 1 is reported as a compilation error. The bar is still set from extraSize
				// afterwards.
				if (result.resultCode == 1) {
					JOptionPane.showMessageDialog(view, "Cannot calculate memory usage due to compilation error", "Error", JOptionPane.ERROR_MESSAGE);
				}
				JProgressBar bar = view.memoryUsageBar;
				bar.setValue(result.extraSize);
			}
		});
	}
}
