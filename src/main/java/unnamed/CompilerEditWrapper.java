package unnamed;

import com.renlalio.core.compile.AdcCompiler;

/**
* Wraps a LocalTagEntry and delegates the last update timestamp and
* the byte code emission to it.
*/
public final class CompilerEditWrapper extends TagOperand {
    /**
     * Public and mutable; assigning it changes what getLastUpdate and emit delegate to.
     */
    public LocalTagEntry wrappedEdit;

    /**
     * Create a new wrapper for the given LocalTagEntry.
     * 
     * @param compiler the AdcCompiler for the program being compiled.
     * @param edit the wrapped entry.
     */
    public CompilerEditWrapper(AdcCompiler compiler, LocalTagEntry edit) {
        // The group is taken from the wrapped entry, so edit must not be null.
        super(compiler, edit.getDataOperand());
        this.wrappedEdit = edit;
    }


    /**
     * Get the last update timestamp for this edit, delegating to the wrapped edit.
     * 
     * @return the last update timestamp.
     */
    public final long getLastUpdate() {
        return wrappedEdit.getLastUpdate();
    }

    /** 
     * Emit the byte code for this compiler edit.
     * 
     * @param buffer the byte code buffer for emitting out codes.
     */
    public final void emit(IntWordList buffer) {
        wrappedEdit.emit(buffer);
    }
}
