package unnamed;

/**
 * Superclass for undoable edit operations that, when enabled and online,
 * update the runtime dirty flag on undo and redo.
 *
 */
public abstract class ValidatedUndoEdit extends UndoableProjectEdit {
    /**
     * The same flag is also passed to the superclass constructor.
     */
    private boolean validate;   // Should we update the runtime dirty flag?
    
    /**
     * Constructor.
     *
     * @param validateRuntime Update the runtime dirty flag on undo/redo?
     */
    public ValidatedUndoEdit(boolean validateRuntime) {
        super(validateRuntime);
        
        this.validate = validateRuntime;
    }
    
    /**
     * Performs an undo operation on the edit action. When online and the flag
     * is set, the runtime dirty flag is set if the upper half of the undo
     * magic number differs from the current magic number.
     */
    @Override
    public void undo() {
        if (SystemState.isOnline() && validate) {
            // Only the upper 32 bits of the two magic numbers are compared. For example,
            // 0x0000000100000005 and 0x0000000100000009 match, so the runtime is not marked dirty.
            // When offline or not validating, the flag is left untouched. The flag is updated
            // before the superclass undo runs.
            boolean validated = !((undoMagic & 0xFFFFFFFF00000000L) != (PlcManager.getMagicNumber()
                & 0xFFFFFFFF00000000L));
                
            PlcManager.setRuntimeDirty(!validated);
        }

        super.undo();
    }
    
    /**
     * Performs a redo operation on the edit action. When online and the flag
     * is set, the runtime dirty flag is set if the upper half of the redo
     * magic number differs from the current magic number.
     */
    @Override
    public void redo() {
        if (SystemState.isOnline() && validate) {
            // Same upper-half comparison as undo, using the redo magic number.
            boolean validated = !((redoMagic & 0xFFFFFFFF00000000L) != (PlcManager.getMagicNumber()
                & 0xFFFFFFFF00000000L));
                
            PlcManager.setRuntimeDirty(!validated);
        }

        super.redo();
    }
}
