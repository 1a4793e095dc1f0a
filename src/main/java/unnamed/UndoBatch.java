/*
 * CompoundEdit whose getEdits returns its protected edits vector itself; the constructor ignores
 * its manager.
 */
package unnamed;

import java.util.Vector;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

@SuppressWarnings("serial")
final class UndoBatch extends CompoundEdit {

	UndoBatch(UndoRedoManager manager) { }

	Vector<UndoableEdit> getEdits() {
		return edits;
	}
	
}
