/*
 * Menu and toolbar action, created once, that compiles the current project. perform validates the
 * tag database first, then validates the project, flushes any pending undo update and reports
 * either success or the compile error. The wait window is closed before any dialog appears.
 * Enablement is driven by PLC property changes and by the rules registered with ActionEnablement.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Performs a Compile on the current Project.
 */
public final class CompileProjectAction extends BaseAction {

	// Singleton variables
	private static CompileProjectAction myInstance = null;

	// Singleton accessors
	public static synchronized CompileProjectAction getInstance() {
		// Lazily creates the single instance; synchronized so that concurrent first calls cannot
		// build two.
		if (myInstance == null) return ( CompileProjectAction.myInstance = new CompileProjectAction() );
		else return myInstance;
	}

	/**
	 * Constructor
	 */
	protected CompileProjectAction() {
		super( ResourceUtil.getText("apps/uilabels/AdcActions", "COMPILE_PROJECT_MI"),
			   new ImageIcon(ResourceUtil.loadImage("apps/images/compile.png")) );
		this.putValue( SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "COMPILE_PROJECT_MI") );
		this.putValue( ACCELERATOR_KEY, KeyStroke.getKeyStroke( KeyEvent.VK_F8, 0 ));
	    PlcManager.addPropertyChangeListener( new RefreshOnPropertyChange( this ) );
		// Starts disabled; the registered enablement rules and the property listener decide when
		// it turns on.
		setEnabled( false );
		ActionEnablement.register
		( WindowUtils.getMainFrame(), 11, 4, -100, this );
		ActionEnablement.register
		( WindowUtils.getMainFrame(), 54, 2, 1, this );
	}

	/**
	 * Perform the action
	 * @param event The event
	 */
	@Override
	public final void perform( ActionEvent event ) {
		final AdcProject project = ProjectState.getProject();
		if (project != null) {
			WaitWindow wWin = WaitWindow.createAndShow(WindowUtils.getMainFrame(),
									ResourceUtil.getText("apps/uilabels/AdcActionMessages", "COMPILE_PROJ_BUSY"), true);
			TagValidator tv = new TagValidator();
			if (tv.validateAndShow( false )) {
				new ProjectManager();
				CompilationResult result = ProjectManager.validateProject( project, 9 );
				if (UndoRedoManager.isUpdating()) UndoRedoManager.flushUpdate();
				WaitWindow.closeInstance( wWin );
				// Result code 0 means success: the project's rungs are reformatted and a
				// confirmation is shown. Any other code goes to the compile error display.
				if (result.resultCode == 0) {
					FormatRungsAction.getInstance().formatProject( project );
					MessageDialog.showWarning
		 			(WindowUtils.getMainFrame(),
		 			 ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"),
		 			 ResourceUtil.getText("apps/uilabels/AdcActionMessages", "COMPILED")
		 			);
				}
				else {
 					ProjectCompiler.showCompileError( result );
				}
				// This notification reaches the current task whether or not compilation succeeded,
				// but it is not sent when tag validation fails.
				ListenerRegistry.dispatchOnEdt( ProjectState.getCurrentTask(), 50, Integer.valueOf((1)) );
			}
			else {
				WaitWindow.closeInstance( wWin );
				JOptionPane.showMessageDialog(WindowUtils.getMainFrame(),
						ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TAG_DB_ERROR"), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else MessageDialog.showWarning
			(WindowUtils.getMainFrame(),
			 ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJ_NOT_SELECTED"),
			 ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR")
			 );
	}

} // class CompileProjectAction
