/*
 * Holds one AdcCompiler reference in a package-visible field.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;

public final class CompilerHolder {

    AdcCompiler compiler;

    public CompilerHolder(AdcCompiler compiler) {
        this.compiler = compiler;
    }

}
