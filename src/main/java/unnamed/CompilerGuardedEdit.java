package unnamed;

import com.renlalio.core.compile.AdcCompiler;

/**
 * Base class for undoable/redoable edit actions whose do/undo behavior
 * varies with a compiler type and whether the significance of the edit
 * is a function of some edit state.
 */
public abstract class CompilerGuardedEdit extends UndoableProjectEdit {
  /**
	   * Edit flag set to false indicates insignificant edit
   */
	public boolean significant = true;
	/**
	 * True when the compiler's target type is 9; fixed at construction, so later compiler changes
	 * do not affect this edit.
	 */
	private boolean legacyCompiler;
	/**
	 * The compiler the edit was made for.
	 */
	protected AdcCompiler compiler;

	/**
	 * Creates a new edit that will behave differently based on the
	 * current compiler type.
	 *
	 * @param compiler the compiler whose target type is checked
	 */
	public CompilerGuardedEdit(AdcCompiler compiler) {
		// compiler must be non-null.
		this.compiler = compiler;
		legacyCompiler = (compiler.targetType == 9);
	}

	/**
	 * Indicates if this edit is significant or insignificant
	 *  @return <code>true</code> if this edit is significant,
	 *  <code>false</code> otherwise
	 */
	@Override
	public boolean isSignificant() {
		return significant;
	}

	/**
	 * Restores the object state to what it was before the edit was done.
	 * Does nothing when the compiler's target type is 9 or the edit is not significant.
	 */
	@Override
	public void undo() {
		// Only the superclass step is skipped; a subclass that overrides undo or redo and calls
		// this still does its own work.
		if (!legacyCompiler && significant)
			super.undo();
	}

	/**
	 * Restores the object state to what it was after the edit was originally
	 * done.
	 * Does nothing when the compiler's target type is 9 or the edit is not significant.
	 */
	@Override
	public void redo() {
		if (!legacyCompiler && significant)
			super.redo();
	}
}
