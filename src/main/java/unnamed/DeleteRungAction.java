package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.event.ActionEvent;
import java.util.Vector;

public final class DeleteRungAction extends EditAction
{
	private static DeleteRungAction _instance = null;
	
	/**
	 * Creates the single shared instance lazily. The method is synchronized so concurrent first
	 * calls create only one.
	 */
	public static synchronized DeleteRungAction getInstance()
	{
		if (_instance == null)
		{
			_instance = new DeleteRungAction();
			return _instance;
		}
		return _instance;
	}

	protected DeleteRungAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_RUNG_MI"));
		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_RUNG_MI"));
		putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_RUNG_MI"));
		
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}
	
	@Override
	public final void perform(ActionEvent event)
	{
		ComponentPanel currentPanel = getActiveWindowState();

		boolean changesApplied = false;

		AdcProject proj = ProjectState.getProject();
		
		// Without a project nothing happens and no undo update is opened.
		if (proj != null )
		{
			// Begin an undoable update
			UndoRedoManager.beginUpdate();

			GuiRllProgram prg = currentPanel.getProgram();
			GridComponent sel = currentPanel.grid;

			// Take the whole rung of the first selected row, or of the first
			// selected cell when only cells are selected
			if (prg != null)
			{
				GridCell[] cells = sel.getSelectedCellArray();
				int idx = cells.length == 0 ? sel.getSelectedColumnIndexes()[0] : cells[0].row;
				LadderRung r = (LadderRung)prg.getRung(idx);

				// Scroll back to the main rung...
				while (!r.isMainRung())
				{
					--idx;
					r = (LadderRung)prg.getRung(idx);
				}

				// Count the sub rungs of the main rung
				Vector subRungs = prg.getSubRungs(idx);
				int count = subRungs.size();

				sel.selectRange(idx, count);		// Select rows from main rung + sub-rung count
			}
			
			changesApplied = RungElementDeleteAction.editRungRange(prg, sel);

			// Every beginUpdate is closed by exactly one of endUpdate or flushUpdate, depending on
			// whether anything changed.
			if (changesApplied)
				UndoRedoManager.endUpdate();
			else
				UndoRedoManager.flushUpdate();
		}
	}
}
