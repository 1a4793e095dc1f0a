/*
 * A data flavor whose representation class is Macro. FLAVOR holds a shared instance for transfer
 * code to use.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavor for macro objects.
 */
public final class MacroObjectFlavor extends java.awt.datatransfer.DataFlavor {

    public static final DataFlavor FLAVOR = new MacroObjectFlavor();

    public MacroObjectFlavor() {
        super(Macro.class, "application/adc-macro-obj");
    }
}
