/*
 * Holds one compiler reference, set by the constructor.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;

public final class CompilerHolder3 {
    AdcCompiler compiler;

    public CompilerHolder3(AdcCompiler compiler) {
        this.compiler = compiler;
    }
}
