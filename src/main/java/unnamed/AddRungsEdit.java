/*
 * Undoable edit that appends blank rungs to a GuiRllProgram and can remove and restore them. The
 * first redo performs the append and captures the new rungs; undo deletes that captured set and
 * later redos re-add the same objects, so redo must run before undo.
 */
package unnamed;

import java.util.Vector;

//***************************************************************************
/**
 * <p>Undo/Redo for ladder addition</p>
 *
 */
public final class AddRungsEdit
	extends RungUndoableEdit
{

// private data ---------------------------------------------------------------

private Vector<LadderRung> addedRungs;

// Constructors ---------------------------------------------------------------

public AddRungsEdit( GuiRllProgram program )
	{ super( program ); }

// Public Methods -------------------------------------------------------------

@Override
public final void undo()
	{ this.program.deleteRungs( addedRungs );
	  super.undo();
	}
//---------------------------------------------------------------------
@Override
public final void redo()
	{
		if( addedRungs == null )
		{ final int sizeOfRungs = program.sizeOfRungs();
		  this.program.appendBlankRungs();
		  final int sizeAfter = program.sizeOfRungs();
		  // The new rungs are the tail between the counts taken before and after appending, e.g. 5
		  // then 8 gives indices 5 to 7; copying them into a Vector fixes the set against later
		  // list changes.
		  addedRungs = new Vector<LadderRung>(
			              this.program.getRungs().subList( sizeOfRungs, sizeAfter ) 
			              );
		  saveRungs( addedRungs );
		}
		else
		{ for( LadderRung o : addedRungs )
		     this.program.addRung( o );
		}
		super.redo();
	}
//---------------------------------------------------------------------
@Override
public final String getPresentationName()
	{
	 return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits", "ADD_NUM_RUNGS" );
	} 
//---------------------------------------------------------------------
	
} // end of class
