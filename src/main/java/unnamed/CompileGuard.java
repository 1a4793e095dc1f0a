package unnamed;

import com.renlalio.core.compile.AdcCompiler;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.undo.UndoableEdit;

/**
 * Applies the tag-database edits the compiler queued, once the compile has ended, and records
 * them as one undoable step.
 */
public final class CompileGuard {
	private CompileGuard() {
	}

	public static void enable() {
		Vector edits = AdcCompiler.takeTasks();
		if (edits.isEmpty()) {
			return;
		}
		UndoRedoManager.beginUpdate();
		try {
			for (Iterator i = edits.iterator(); i.hasNext(); ) {
				UndoableEdit edit = (UndoableEdit) i.next();
				edit.redo();
				UndoRedoManager.postEdit(edit);
			}
		} finally {
			UndoRedoManager.endUpdate();
		}
	}
}
