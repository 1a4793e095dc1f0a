package unnamed;

import java.awt.datatransfer.DataFlavor;

public final class ClipboardFlavor extends DataFlavor {
    public static final DataFlavor FLAVOR = new ClipboardFlavor();
    public ClipboardFlavor() {
        // Transfers InstructionTable2 objects under a custom MIME type.
        super(InstructionTable2.class, "application/adc-insts-obj");
    }
}
