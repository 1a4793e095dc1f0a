package unnamed;

import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * View Instruction Properties action.
 */
public final class ViewInstructionPropertiesAction extends BaseAction
{
	/** Singleton instance */
	private static ViewInstructionPropertiesAction instance = null;

	/** Modified flag */
	private boolean modified = false;

	public static synchronized ViewInstructionPropertiesAction getInstance()
	{
		if (instance == null)
		{
			instance = new ViewInstructionPropertiesAction();
		}
		return instance;
	}

	protected ViewInstructionPropertiesAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "VIEW_INST_PROPS"));
	}

	public final boolean isModified()
	{
		return this.modified;
	}

	@Override
	public final void perform(ActionEvent evt)
	{
		try
		{
			// we're reusing the Action; reset modified check
			this.modified = false;

			// find the object that triggered the action
			Object src = evt.getSource();

			// find main window
			JFrame owner = WindowUtils.getMainFrame();

			// instruction data is stored as User Action data
			AdcInstruction inst = (AdcInstruction) this.userData;

			// Stays null unless the source is the grid, a popup item whose invoker is the grid, or
			// a stepper. Null shows the error message.
			GridComponent grid = null;

			// find focused grid component
			if (src instanceof GridComponent)
			{
				// action fired by the grid component itself
				grid = (GridComponent) src;
			}
			else if (src instanceof JMenuItem)
			{
				// popup menu; the parent should be a popup menu, and the
				// popup's invoker should be the grid component
				Container cnt = ((JMenuItem) src).getParent();
				if (cnt instanceof JPopupMenu)
				{

					Component cmp = ((JPopupMenu) cnt).getInvoker();
					if (cmp instanceof GridComponent)
					{
						grid = (GridComponent) cmp;
					}
				}
			}
			else if (src instanceof RungElementStepper)
			{
				// stepper behavior
				grid = ((RungElementStepper) src).getTarget();
			}
			if (grid != null)
			{

				// create dialog, and modify instruction
				InstructionDialog dlg = createEditor(owner, inst);

				// if an undo/redo batch is already executing, don't clobber it with ours
				boolean isBatching = UndoRedoManager.isUpdating();

				if (dlg != null)
				{
					// Begin, end and flush run only when no outer batch is active, so a nested
					// call joins the caller's batch.
					if (isBatching == false)
					{
						UndoRedoManager.beginUpdate();
					}
					// The dialog's results are read as soon as this call returns.
					dlg.setVisible(true);

					// set once the edits were applied and the update was ended
					boolean applied = false;

					// Stores the dialog's own modified flag. When it is true, no edit is posted
					// here and the batch is flushed below.
					if ((this.modified = dlg.modified) == false)
					{
						// if any value field is modified then instruction was changed
						for (int ii = 0; ii < dlg.fieldMapping[0].length; ++ii)
						{
							ValueControl valueField = (ValueControl) dlg.fieldMapping[1][ii];
							if (!valueField.isEnabled3())
							{
								continue;
							}

							// capture rung
							int row = grid.rowAt(grid.getSelectionLocation().y);
							LadderRung rung = (LadderRung) ProjectState.getActiveProgram().getRung(row);

							// build instruction properties
							HashMap propMap = new HashMap();
							for (int ff = 0; ff < dlg.fieldMapping[0].length; ++ff)
							{
								String key = (String) dlg.fieldMapping[0][ff];
								ValueControl field = (ValueControl) dlg.fieldMapping[1][ff];
								if (field.isEnabled3())
								{
									propMap.put(key, field.getValue());
								}
							}

							// PID, GSR and GSW split nested property maps into separate edits.
							// Other instructions get one edit, plus the dialog's help edit when it
							// is valid.
							if (inst instanceof AdcInst_PID)
							{
								applyPidProperties((AdcInst_PID) inst, propMap, rung);
							}
							else if (inst instanceof AdcInst_GSR || inst instanceof AdcInst_GSW)
							{
								applyProperties(inst, propMap, rung);
							}
							else
							{
								InstructionEdit ie = new InstructionEdit(inst, propMap, rung);
								if (ie.apply())
								{
									UndoRedoManager.postEdit(ie);
								}

								// post the dialog's additional edit
								ValidatedUndoEdit help = dlg.getHelp();
								if (help != null)
								{
									if (help.apply())
									{
										UndoRedoManager.postEdit(help);
									}
								}
							}

							// mark the instruction as valid
							inst.setValid(true);
							// Ending the batch and setting applied keeps the flush below from also
							// running.
							if (isBatching == false)
							{
								UndoRedoManager.endUpdate();
							}
							applied = true;
							break;
						}
					}
					// A batch opened here with nothing applied is closed by flushUpdate instead.
					if (!isBatching && !applied)
					{
						UndoRedoManager.flushUpdate();
					}
					dlg.dispose();
				}
			}

			else
			{
				// failure, so show error
				MessageDialog.showMessage(owner, "Could not open instruction property dialog", "Error");
			}
		}

		catch (Exception exc)
		{
			// Any failure is logged and goes no further.
			AppLogger.logError(exc);
		}
	}

	/**
	 * Create an appropriate editor for the given instruction.
	 */
	private static InstructionDialog createEditor(JFrame owner, AdcInstruction inst)
	{
		// get short class name
		String className = inst.getClass().getName();
		// The short name selects the editor class, e.g. AdcInst_PID maps to AdcInst_PID_Editor in
		// the editor package.
		className = className.substring(className.lastIndexOf('.') + 1);

		InstructionDialog dlg = null;
		try
		{
			// attempt to create real editor in instruction.editor package
			Class c = Class.forName("com.renlalio.apps.pac.editor.instruction." + className + "_Editor");
			// The editor needs a (Frame, AdcInstruction) constructor. Any failure to find or build
			// it falls back to CoilDialog.
			dlg = (InstructionDialog) c.getConstructor(new Class[] { Frame.class, AdcInstruction.class }).newInstance(
					new Object[] { owner, inst });
		}
		catch (Exception ex)
		{
			// create generic editor
			dlg = new CoilDialog(owner, inst);
		}
		return dlg;
	}

	/**
	 * Apply instruction properties to the indicated DriveData object, capture as undoable edits.
	 */

	@SuppressWarnings("unchecked")
	private static void applyProperties(Copyable inst, HashMap map, LadderRung rung)
	{
		InstructionEdit ie = null;
		Iterator iterator = map.keySet().iterator();

		// build up local map of the remaining properties
		HashMap propMap = new HashMap();
		while (iterator.hasNext())
		{
			Object o1 = iterator.next();
			Object o2 = map.get(o1);
			// A Copyable key (drive data) with a HashMap value becomes its own edit on that object. All other
			// entries are gathered for the instruction itself.
			if ((o1 instanceof Copyable) && (o2 instanceof HashMap))
			{
				ie = new InstructionEdit((Copyable) o1, (HashMap) o2, rung);
			}
			else
			{
				propMap.put(o1, o2);
			}
			if ((ie != null) && (ie.apply()))
			{
				UndoRedoManager.postEdit(ie);
			}
			ie = null;
		}
		// apply settings from current instruction
		if (propMap.size() > 0)
		{
			ie = new InstructionEdit(inst, propMap, rung);
			if (ie.apply())
			{
				UndoRedoManager.postEdit(ie);
			}
		}
	}

	/**
	 * Apply instruction properties to the PID instruction, capture as an undoable edit.
	 */

	@SuppressWarnings("unchecked")
	private static void applyPidProperties(AdcInst_PID inst, HashMap map, LadderRung rung)
	{
		InstructionEdit ie = null;
		Iterator iterator = map.keySet().iterator();

		// build up local map of the remaining properties
		HashMap propMap = new HashMap();
		while (iterator.hasNext())
		{
			Object o1 = iterator.next();
			Object o2 = map.get(o1);
			// A HashMap value becomes an edit on the PID itself. Plain entries are gathered into
			// one map for the edit below.
			if (o2 instanceof HashMap)
			{
				ie = new InstructionEdit(inst, (HashMap) o2, rung);
				if (ie.apply())
				{
					UndoRedoManager.postEdit(ie);
				}
				ie = null;
			}
			else
			{
				propMap.put(o1, o2);
			}
		}

		// apply settings from current instruction
		if (propMap.size() > 0)
		{
			ie = new InstructionEdit(inst, propMap, rung);
		}

		if ((ie != null) && (ie.apply()))
		{
			UndoRedoManager.postEdit(ie);
		}
	}

}
