package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcTask;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Action that asks for a project path (Save As) and then saves the project under it.
 */
public class SaveProjectAsAction extends BaseAction
{
	private boolean saved;
	private boolean cancelled;
	/**
	 * Created on first use by getInstance, under the class lock.
	 */
	private static SaveProjectAsAction instance = null;

	/**
	 * Returns the shared instance of SaveProjectAsAction.
	 *
	 * @return instance of SaveProjectAsAction
	 */
	public static synchronized SaveProjectAsAction getInstance()
	{
		if (instance == null)
		{
			return instance = new SaveProjectAsAction();
		}
		return instance;
	}

	/**
	 * Default constructor.
	 */
	protected SaveProjectAsAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_PROJ_AS_MI"));

		putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));

		// Starts disabled. The registrations below decide when it becomes enabled.
		setEnabled(false);
		ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
		ActionEnablement.register(WindowUtils.getMainFrame(), 54, 2, 1, this);
	}

	/**
	 * Constructor with a name and an icon.
	 *
	 * @param name the action name
	 * @param icon the action icon
	 */
	public SaveProjectAsAction(String name, ImageIcon icon)
	{
		super(name, icon);
	}

	/**
	 * Was the project saved by the last save operation?
	 *
	 * @return Returns the saved.
	 */
	public final boolean isSaved()
	{
		return saved;
	}

	/**
	 * Was this operation canceled by the user?
	 *
	 * @return Returns the cancelled.
	 */
	public final boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * Prompt for project name/location.
	 *
	 * @param project the compiler-level AdcProject to be saved
	 * @return false if no path was chosen
	 */
	protected final boolean promptForPath(AdcProject project)
	{
		// Returns true only when a path was approved and any overwrite was confirmed. cancelled is
		// set only when the dialog is not approved, so declining the overwrite returns false
		// without counting as a cancel. The current path name must contain a separator, because
		// lastIndexOf returns -1 otherwise and substring throws.
		boolean success = false;
		final String ADCPRO_EXT = ".adpro";

		// Flag to reflect cancel button presses on Project Save As dialog by
		//  user.
		this.cancelled = false;

		File projectFile = null;

		// Get the current directory
		String sProjectDir = project.getPathName();

		// Strip out file name
		sProjectDir = sProjectDir.substring(0, sProjectDir
				.lastIndexOf(File.separator));

		final AdproProjectFileFilter fileFilter = new AdproProjectFileFilter();
		final String chooserDir = sProjectDir;
		final File srcFile = new File(project.getPathName());
		final boolean savable = project.isSavable();
		final DriveChooser[] chooser = new DriveChooser[1];
		final int[] option = {JFileChooser.ERROR_OPTION};

		// The save runs on its own thread, while the chooser fills its list on the event thread:
		// the chooser is made, set up and shown there.
		Runnable prompt = new Runnable()
		{
			public void run()
			{
				// Create a file chooser dialog starting in the current project directory.
				DriveChooser fileChooser = chooser[0] = new DriveChooser(chooserDir, ResourceUtil
						.loadImage("apps/images/save.png"));
				// Set file filter to have chooser show project files only.
				fileChooser.setFileFilter(fileFilter);

				// Preselect the current file only if the project was saved before.
				if (savable == true)
				{
					fileChooser.setSelectedFile(srcFile);
				} else
				{
					fileChooser.setCurrentDirectory(srcFile.getParentFile());
				}

				option[0] = fileChooser.showSaveDialog(WindowUtils.getMainFrame());
			}
		};
		if (SwingUtilities.isEventDispatchThread())
		{
			prompt.run();
		} else
		{
			try
			{
				SwingUtilities.invokeAndWait(prompt);
			} catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
		if (option[0] == JFileChooser.APPROVE_OPTION)
		{
			projectFile = chooser[0].getSelectedFile();
			if (projectFile != null)
			{
				String projectFileName = projectFile.getName();
				String projectFilePath = projectFile.getPath();

				// Append appropriate extension when not present.
				if (!projectFileName.endsWith(ADCPRO_EXT))
				{
					projectFilePath = projectFilePath + ADCPRO_EXT;
					projectFile = new File(projectFilePath);
				}
			}

			// Confirm overwrite if file exists.
			if (projectFile.exists())
			{
				int overWriteChoice;

				overWriteChoice = JOptionPane
						.showConfirmDialog(
								WindowUtils.getMainFrame(),
								ResourceUtil.getText("apps/uilabels/AdcActionMessages",
										"CONFIRM_PROJ_SAVE_AS", projectFile.getName()),
								ResourceUtil.getText("apps/uilabels/AdcActionMessages",
										"PROJ_SAVE_AS", projectFile.getName()),
								JOptionPane.YES_NO_OPTION);

				// Any answer but Yes, including closing the dialog, drops the chosen file.
				if (overWriteChoice != JOptionPane.YES_OPTION)
				{
					projectFile = null;
				}
			}
		} else
		{
			this.cancelled = true;
		}

		if (projectFile != null)
		{
			// Save the chosen directory to the preferences.
			AppPreferences.setProjectDir(projectFile.getParent());
			success = true;

			String projectFileName = projectFile.getName();
			String projectFilePath = projectFile.getPath();

			// Append appropriate extension when not present.
			int r;
			if ((r = projectFileName.indexOf(".")) <= 0)
			{
				projectFilePath = projectFilePath + ADCPRO_EXT;
			}

			project.setPathName(projectFilePath);
		}

		return success;
	}

	/**
	 *
	 * @param project AdcProject
	 * @return saved
	 */
	protected final boolean doSave(AdcProject project)
	{
		// saved is true only when the revision step below returns 0. Exceptions are logged, shown
		// to the user, and leave it false.
		saved = false;

		try
		{
			// If there is a link set the project to use it
			AdcProjectLink commLink = PlcManager.getLink();
			if (commLink != null)
			{
				project.setCommLink(commLink);
			}

			// Formatting runs only when validation reports result code 0.
			CompilationResult cr = ProjectManager.validateProject(project, 0);

			// If there aren't compile errors, format the project.
			if (cr.resultCode == 0)
			{
				FormatRungsAction.getInstance().formatProject(project);
			}

			// Ends any undo/redo update still in progress before undo/redo is disabled for the
			// save. The finally block enables it again on every path.
			if (UndoRedoManager.isUpdating())
			{
				UndoRedoManager.endUpdate();
			}

			ConnectButton dataMgr;
			if (SystemSettings.isInDev())
			{
				DataView2Panel dataPanel2;
				project.setDataView2Data(
						(dataPanel2 = (DataView2Panel) DataView2Panel.getInstance())
								.exportData());
			} else
			{
				dataMgr = ConnectButton.getInstance();
				project.setDataViewData(dataMgr.buildDataList());
			}

			// Disable Undo Redo during save+compile...
			UndoRedoManager.disable();

			int rev;
			// Only a revision result of 0 counts as saved. Any other value returns false without a
			// message here.
			if ((rev = new ProjectManager().saveProject(project)) == 0)
			{
				DataView2Panel dataPanel2;
				//When Saving Project As, make sure nothing is in
				//  edit mode.
				if (SystemSettings.isInDev())
				{
					dataPanel2 = (DataView2Panel) DataView2Panel.getInstance();
					dataPanel2.refreshAll();
				} else
				{
					dataMgr = ConnectButton.getInstance();
					dataMgr.commitAll();
				}

				saved = true;
				ProjectState.markAllSaved();

				if (AppPreferences.isAutoCsv())
				{
					// The CSV file sits next to the project file, so "plant.adpro" gives
					// "plant.csv".
					String tagCsvFilePath = project.getPathName()
							.replaceAll(".adpro$", "");
					ProjectTagLookup.lookupTagIndex(project, tagCsvFilePath
							+ ".csv", 0, 0);
				}
			}
			// Reset DataView data cache.
			project.setDataViewData(null);
		} catch (Exception e)
		{
			// Restores nothing. The project keeps the path chosen in the prompt.
			AppLogger.logError(e);
			MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil
					.getText("apps/uilabels/AdcActionMessages",
							"PRJ_NOT_SAVED", project.getProjectName()), ResourceUtil.getText(
					"apps/uilabels/AdcActionMessages", "NOT_SAVED"));

		} finally
		{
			// Re-enable Undo Redo after save+compile...
			UndoRedoManager.enable();
		}
		return this.saved;
	}

	/**
	 * Runs the save on a separate thread.
	 *
	 * @param event ActionEvent
	 */
	@Override
	public final void perform(ActionEvent event)
	{
		new ActionDispatchThread(this, event).start();
	}

	/**
	 * Saves the project, starting the wait window timer.
	 *
	 * @param event ActionEvent
	 */
	public final void save(ActionEvent event)
	{
		saveProject(event, true);
	}

	/**
	 *
	 * @param event ActionEvent
	 * @param gotoLockMode boolean
	 */
	public void saveProject(ActionEvent event, boolean gotoLockMode)
	{
		// The event source must be a Component, because it is cast to find the owner of the wait
		// window. When gotoLockMode is true, the wait window timer starts before the save.
		AdcProject project = ProjectState.getProject();

		//protect the project data that goes into project saves,
		//  by ensuring that only 1 save at a time can proceed.
		synchronized (project)
		{
			WaitWindow waitWindow = WaitWindow.createAndShow(
					SwingUtilities
							.getWindowAncestor((Component) event.getSource()),
					"Saving project...", false);

			saved = false;

			PanelRegistry panelReg = PanelRegistry.getInstance();
			BaseSink progMod = panelReg.getDataModel();
			if (progMod != null)
			{
				// Pending program edits are committed first so the save includes them.
				progMod.commitPending();
			}

			// Fire focus-lost directly to the listeners of the current view.
			JComponent projView4Fix = panelReg.getView();
			if (projView4Fix != null)
			{
				// Runs before the prompt and the save, so whatever these listeners update on focus
				// loss is already in place.
				FocusListener[] fl =
						projView4Fix
								.getListeners(FocusListener.class);
				FocusEvent fe = new FocusEvent(projView4Fix, 0);
				for (int i = 0; i < fl.length; ++i)
				{
					fl[i].focusLost(fe);
				}
			}

			// Remember the current path to restore it if the save fails.
			String oldPath = project.getPathName();

			if (promptForPath(project))
			{
				// Close the project when it is saved under a different path.
				if (!new File(project.getPathName()).equals(new File(oldPath)))
				{
					project.close();
				}
				// If the project cannot be opened at the new path, the old path is restored and
				// reopened, and the user is asked again. The recursive call takes the same lock
				// again, which Java monitors allow, and repeats until a path opens or the prompt
				// returns false.
				if (project.open())
				{
					if (gotoLockMode)
					{
						WaitWindow.startTimerOf(waitWindow);
					}
					event.getActionCommand();
					boolean success = doSave(project);
					WaitWindow.closeInstance(waitWindow);

					finishSave(projView4Fix, project, success);
				} else
				{
					WaitWindow.closeInstance(waitWindow);

					JOptionPane.showMessageDialog(
							WindowUtils.getMainFrame(),
							ResourceUtil.getText(
									"apps/uilabels/AdcActions",
									"CANNOT_SAVE", project.getPathName()),
							"Error", JOptionPane.ERROR_MESSAGE);
					project.setPathName(oldPath);
					project.open();

					// Ask for another path.
					saveProject(event, true);
				}
			} else
			{
				// No path was chosen, so nothing is saved.
				WaitWindow.closeInstance(waitWindow);

				// Return focus to gui component already found.
				if (projView4Fix != null)
				{
					projView4Fix.requestFocus();
				}
			}
		}
	}

	/**
	 *
	 * @param component JComponent
	 * @param project AdcProject
	 * @param bAction boolean
	 */
	protected final void finishSave(JComponent component, AdcProject project,
			boolean bAction)
	{
		// On success the project becomes savable, every task and subtask has its rungs taken out
		// of edit mode, and listeners are notified. On failure a not-saved message is shown.
		if (bAction)
		{
			// Recovery runs only while the project is not yet marked savable, and always before
			// the flag is set.
			if (project.isSavable() == false)
			{
				ProjectManager.recoverProject(project);
			}
			project.setSavable(true);

			// Return focus to the view
			if (component != null)
			{
				component.requestFocus();
			}

			// Take the rungs of all tasks and subtasks out of edit mode.
			Vector tasks = project.getTasks();
			AdcTask task;
			for (Iterator iter = tasks.iterator(); iter.hasNext();)
			{
				task = (AdcTask) iter.next();
				// Every task program must be a GuiRllProgram for this cast to succeed.
				RungUtils.setRungsMode((GuiRllProgram) task.getProgram(),
						false);
			}

			Vector subtasks = project.getSubtasks();
			for (Iterator iter = subtasks.iterator(); iter.hasNext();)
			{
				task = (AdcTask) iter.next();
				RungUtils.setRungsMode((GuiRllProgram) task.getProgram(),
						false);
			}

			task = ProjectState.getCurrentTask();

			// Listeners are notified on the event thread, after all rung modes have been reset.
			ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(5));
			ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(21));
			ListenerRegistry.dispatchOnEdt(task, 50, Integer.valueOf(1));
		} else
		{
			if (bAction)
			{
				MessageDialog.showWarning(WindowUtils.getMainFrame(),
						ResourceUtil.getText(
								"apps/uilabels/AdcActionMessages",
								"PRJ_SAVED", project.getPathName()),
						ResourceUtil.getText("apps/uilabels/AdcActionMessages", "SAVED"));
			} else
			{
				MessageDialog.showMessage(WindowUtils.getMainFrame(),
						ResourceUtil
								.getText(
										"apps/uilabels/AdcActionMessages",
										"PRJ_NOT_SAVED", project.getPathName()),
						ResourceUtil
								.getText("apps/uilabels/AdcActionMessages",
										"NOT_SAVED"));
			}
		}
	}
}
