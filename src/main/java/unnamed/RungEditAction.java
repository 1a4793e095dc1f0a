package unnamed;

import com.renlalio.common.model.security.AdcAllowedModes;

public class RungEditAction extends AbstractRungAction 
{
	// rung to edit; a negative index means the current row
	private int rungIndex = -1;
	
	public RungEditAction()
	{
	}
	
	public RungEditAction(int rungIndex)
	{
		this.rungIndex = rungIndex;
	}
	
	/**
	 * Opens the comment editor for the owning main rung. Always returns true, including when mode
	 * or permission prevents the edit.
	 */
	public final boolean canApply()
	{
		int index = rungIndex < 0? row: rungIndex;
		
		// get main rung
		LadderRung rung = null;
		// Walks back from the index to its main rung. Some rung at or before the index must be a
		// main rung.
		while (!(rung = (LadderRung)rungs.getRung(index)).isMainRung())
			--index;
		
		int state = SystemState.getMode();
		int editAllowed = AdcAllowedModes.IsEditAllowed();
		
		// if rung is null
		if (rung == null)
			return true;
		
		// if we are in neither of the editable modes
		if (!(state == 1) && !(state == 3))
			return true;
		
		// if we are not allowed to edit
		if (editAllowed != 0)
			return true;
		
		// get old comment
		String oldComment = rung.getComment();
		
		// display the edit dialog
		CommentEditDialog dialog = new CommentEditDialog(WindowUtils.getMainFrame(), rung);
		// dialog.comment is read right after this call, so the dialog must block until it is
		// closed.
		dialog.setVisible(true);
		
		// get the dialog value
		String dialogValue = dialog.comment;

		// peform comment edit
		// if comments are different
		if (dialogValue != null && !dialogValue.equals(oldComment))
		{
			// create edit
			RungCommentEdit commentEdit = new RungCommentEdit(rung, dialogValue, null);

			// apply the edit
			if (commentEdit.apply())
			{
				// post the edit
				UndoRedoManager.postEdit(commentEdit);			
				
				// refresh diagram
				target.refresh();
			}
		}
		return true;
	}
}
