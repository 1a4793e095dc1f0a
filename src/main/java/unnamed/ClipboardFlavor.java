package unnamed;

import java.awt.datatransfer.DataFlavor;

public final class ClipboardFlavor extends DataFlavor {
    public static final DataFlavor FLAVOR = new ClipboardFlavor();
    public ClipboardFlavor() {
        // Transfers ClipboardInstructionTable objects under a custom MIME type.
        super(ClipboardInstructionTable.class, "application/adc-insts-obj");
    }
}
