/*
 * Base for handlers tied to a compiler, where subclasses supply a range and an apply step for a
 * program. Constructing one stores the compiler and sets the compiler's programHandler to this
 * handler, replacing any earlier one.
 */
package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;

public abstract class CompilerProgramHandler {
    AdcCompiler compiler;

    public AdcRllProgram program;

    public abstract void apply(final AdcRllProgram arg0, final int arg1, final int arg2);

    public abstract int[] getRange();

    public CompilerProgramHandler(final AdcCompiler compiler) {
        super();
        this.compiler = null;
        this.program = null;
        // registers this holder with the compiler
        (this.compiler = compiler).programHandler = this;
    }
}
