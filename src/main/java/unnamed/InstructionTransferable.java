package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Transferable for one instruction. The data is an InstructionCopy holding a clone of the
 * instruction and the flag that tells the drop to take over the operands of the replaced
 * instruction and open the editor (true for a new instruction, false for a copied one).
 */
public final class InstructionTransferable implements Transferable {

    /** One flavor, whose terminal parameter tells whether the instruction ends a rung. */
    private DataFlavor[] flavors = new DataFlavor[1];
    private AdcInstruction instruction;
    private boolean flag;

    public InstructionTransferable(AdcInstruction instruction) {
        this(instruction, true);
    }

    public InstructionTransferable(AdcInstruction instruction, boolean flag) {
        this.instruction = instruction;
        this.flag = flag;
        this.flavors[0] = new InstructionDataFlavor(instruction.isTerminal());
    }

    public final DataFlavor[] getTransferDataFlavors() {
        return this.flavors;
    }

    public final boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(this.flavors[0]);
    }

    public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (isDataFlavorSupported(flavor)) {
            // A new copy each time, so every drop places its own instance.
            return new InstructionCopy(this.instruction, this.flag);
        }
        throw new UnsupportedFlavorException(flavor);
    }
}
