package unnamed;

import com.renlalio.core.compile.AdcCompiler;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.undo.UndoableEdit;

/**
 * Records the tag-database edits the compiler made, once the compile has ended, as one undoable
 * step.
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
				UndoRedoManager.postEdit((UndoableEdit) i.next());
			}
		} finally {
			UndoRedoManager.endUpdate();
		}
	}
}
