/*
 * Handles the buttons of a close-project dialog: the close button disposes the dialog, and any
 * other source starts a SilentSaveThread that receives this listener and the event. Handling is
 * synchronized and skipped while worker is non-null, so overlapping clicks start at most one save.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

final class DialogButtonListener
  implements ActionListener
{
	 DialogButtonListener(CloseProjectAction closeProjectAction, JButton closeButton,
							   JDialog dialog, JButton actionButton, AdcProject project)
	 {
		 owner = closeProjectAction;
		 this.closeButton = closeButton;
		 this.dialog = dialog;
		 this.actionButton = actionButton;
		 this.project = project;
		 worker = null;
	 }
 
	 public final synchronized void actionPerformed(ActionEvent evt)
	 {
		 // Prevent multiple events from being executed at the same time
		 if ( worker == null )
		 {
			 Object src = evt.getSource();
 
			 if ( src == closeButton )
			 {
				 dialog.dispose();
			 }
			 else
			 {
				 // The worker reads the dialog, action button, project and owner through these
				 // package-visible fields.
				 worker = new SilentSaveThread(this, src, evt);
				 worker.start();
			 }
		 }
	 }
 
	 Thread worker;
	 private JButton closeButton;
	 final JDialog dialog;
	 final JButton actionButton;
	 final AdcProject project;
	 final CloseProjectAction owner;
	 
 }
