package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AFL_Editor;
import com.renlalio.common.model.instruction.AdcInst_AFL;

import java.util.Vector;

// undoable edit of the editor's index tag name map
final public class IndexTagNameEdit extends ValidatedUndoEdit
{
	private Vector tagNames;
	private AdcInst_AFL_Editor editor;

	// constructor
	public IndexTagNameEdit(AdcInst_AFL_Editor ed, boolean memory, Vector original)
	{
		super(true);
		editor = ed;
		tagNames = original;
	}

	// discard changes
	@Override
	public final void undo()
	{
		// restore map
		AdcInst_AFL_Editor ed = editor;
		Vector indexTags = tagNames;
		// Undo puts the saved vector back under the NO_VALUE key, and redo removes that key again.
		ed.instruction.getIndexTagNameMap().
			put(AdcInst_AFL.NO_VALUE, indexTags);
		
		super.undo();
	}

	// reapply changes
	@Override
	public final void redo()
	{
		// set map
		AdcInst_AFL_Editor ed = editor;
		// Redo drops the whole NO_VALUE entry, not just the tag names.
		ed.instruction.getIndexTagNameMap().
			remove(AdcInst_AFL.NO_VALUE);
		
		super.redo();
	}
}
