package unnamed;

/**
 * Records a undo/redo snapshot of a rung comment change.
 * If the comment editor is showing, it will be refreshed after
 * undo/redo to reflect the restored comment text.
 */
public final class RungCommentEdit
       extends RungUndoableEdit
{

private Rung rung = null;

private String newComment = null;

private String oldComment = null;

private RungCommentPanel listener;



public RungCommentEdit( Rung rung, String newComment, RungCommentPanel listener )
{
	super(ProjectState.getActiveProgram(),(LadderRung) rung);
	this.rung = rung;
	this.newComment = newComment;
	// The old text is captured here, so the edit must be created before the rung's comment
	// changes.
	this.oldComment = this.rung.getComment();
	this.listener = listener;
}

/** Refreshes comment editor if it's showing so it reflects the undone/redone comment. */
static void hideEditorIfShowing()
{
	RungCommentsFrame rcf = (RungCommentsFrame)RungCommentsFrame.getInstance();

	// The frame is refreshed only while showing.
	if( rcf.isShowing() )
		rcf.reloadComments();
}

/** Restores the comment text to its previous value. */
@Override
public final void undo()
{
	// Order: rung text first, then the frame, then the panel, then the superclass.
	rung.setComment(oldComment);
	hideEditorIfShowing();
	// The panel is optional.
	if (listener!=null)
	{
		listener.setRungComment(rung, oldComment);
	}
	super.undo();
}



@Override
public final void redo()
{
	rung.setComment(newComment);
	// A live panel that commits this edit is told below; rebuilding it here, while its table
	// opens the next box, would open that box in the dropped table.
	if( listener == null || listener.rungs == null )
		hideEditorIfShowing();

	if (listener!=null)
	{
		listener.setRungComment(rung, newComment);
	}
	super.redo();
}



@Override
public final String getPresentationName()
{
	return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits",
	                             "RUNG_COMMENT" );
}


}
