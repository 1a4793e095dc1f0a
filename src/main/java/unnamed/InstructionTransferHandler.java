/*
 * Acts as a drag source for a single instruction only. setInstruction stores it, buildTransferable
 * wraps it in an InstructionTransferable, and getSourceActions offers copy alone. Every
 * import-side hook here (canAcceptDrop, importTransfer, createDropInfo) refuses or returns null,
 * and no drag icon is supplied.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

public final class InstructionTransferHandler extends ComponentTransferHandler {

	private static Vector flavors = new Vector();
	private AdcInstruction instruction;

	static {
		flavors.add(InstructionDataFlavor.INSTANCE);
	}

	/**
	 * Must be called before a drag begins. Until then, or after null is passed, buildTransferable
	 * yields null and there is nothing to export.
	 */
	public final void setInstruction(AdcInstruction instruction) {
		this.instruction = instruction;
	}

	@Override
	public final boolean canAcceptDrop(JComponent component, Transferable transferable, PointDropLocation location) {
		return false;
	}

	@Override
	protected final void onExportDone(JComponent jComponent, Transferable transferable, PointDropLocation location, StateHolder stateHolder) {

	}

	@Override
	protected final Transferable buildTransferable(JComponent jComponent, PointDropLocation location) {
		InstructionTransferable transferable = null;
		if (this.instruction != null) {
			transferable = new InstructionTransferable(this.instruction);
		}
		return transferable;
	}

	@Override
	public final int getSourceActions(JComponent jComponent) {
		// The source is never moved.
		return TransferHandler.COPY;
	}

	@Override
	public final Icon getVisualRepresentation(Transferable transferable) {
		return null;
	}

	@Override
	public final boolean importTransfer(JComponent component, Transferable transferable, PointDropLocation location, PointDropLocation location2, StateHolder stateHolder) {
		return false;
	}

	@Override
	protected final PointDropLocation createDropInfo(JComponent component, TransferHandler.DropLocation dropLocation) {
		return null;
	}
}
