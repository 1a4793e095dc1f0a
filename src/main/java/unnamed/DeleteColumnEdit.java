package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Insert a column into a rung at a specified position.
 */
public final class DeleteColumnEdit extends RungUndoableEdit {

	// positions of the shifted columns
	private int[] columns;

	// map of cells in each rung
	private Map cellMap;
	// cell after the insertion on each rung
	private LadderElement[] followingCells;
	// inserted cell
	private LadderElement[] insertedCells;

	private Vector rungs;

	/**
	 * Constructor that stores all of the cells in the affected columns.
	 */

	public DeleteColumnEdit(GuiRllProgram p, int sr, int[] cl) {
		// cl must be non-empty. columns[0] is the insertion position, and the cell just after the
		// last entry is the following cell.
		super(p);

		// cache all of the cells in the moved columns
		cellMap = new HashMap();
		columns = cl;
		rungs = p.getSubRungs(sr);

		// get all of the cells after where the
		// insertion will be made
		followingCells = new LadderElement[rungs.size()];

		//insert element for each rung
		insertedCells = new LadderElement[rungs.size()];

		int count = 0;
		for (Iterator it = rungs.iterator(); it.hasNext(); count++) {
			LadderRung r = (LadderRung) it.next();

			//			cells of this rung in the moved columns
			LadderElement[] cellArray = new LadderElement[columns.length];

			for (int i = 0; i < columns.length; i++) {
				cellArray[i] = r.getElement(columns[i]);
			}
			cellMap.put(r, cellArray);

			//			load separate arrays of following cells and inserted cells
			//			since it is possible to have an empty (null) following element
			LadderElement elem = r
					.getElement(columns[columns.length - 1] + 1);
			followingCells[count] = elem;
			LadderElement firstCell = r.getElement(columns[0]);
			// The inserted cell's subtype comes from the following cell. Bit 8 is set when the
			// first moved cell is left-open and cleared otherwise. A left-open first cell with no
			// following cell gets subtype 19, and no following cell in other cases gives null.
			if (firstCell != null && firstCell.isLeftOpen()) {
				if (elem == null)
					insertedCells[count] = new LadderElement(
							1, 19,
							null);
				else {
					int tempCode = ControlCodes.encodeSubType(elem
							.getSubType())
							| 8;
					insertedCells[count] = new LadderElement(
							1, ControlCodes
									.decodeSubType(tempCode), null);
				}
			} else if (elem != null) {
				int tempCode = ControlCodes.encodeSubType(elem.getSubType())
						& ~8;
				insertedCells[count] = new LadderElement(1,
						ControlCodes.decodeSubType(tempCode), null);
			} else
				insertedCells[count] = null;

		}

		// The constructor only caches cells and does not apply the insertion itself.
		saveRungs(rungs);
	}

	/**
	 * Undo the cell addition by replacing the saved cells.
	 */
	@Override
	public final void undo() {
		int count = 0;
		for (Iterator it = rungs.iterator(); it.hasNext(); count++) {
			LadderRung r = (LadderRung) it.next();
			int origNumCols = r.sizeOfRung();
			// Each moved column drops the last element and re-adds its cached cell at its old
			// position, so the rung ends at its original length.
			r.setElement(followingCells[count], columns[0]);
			LadderElement[] cellArray = (LadderElement[]) cellMap.get(r);

			for (int i = 0; i < columns.length; i++) {
				r.removeElement(origNumCols - 1);
				r.addElement(columns[i], cellArray[i]);
			}
		}

		super.undo();
	}

	/**
	 * Redo the cell addition using the saved cells and the cell that was
	 * inserted during a previous operation.
	 */
	@Override
	public final void redo() {
		int count = 0;
		for (Iterator it = rungs.iterator(); it.hasNext(); count++) {
			LadderRung r = (LadderRung) it.next();

			//			remove the shifted columns
			for (int i = columns.length - 1; i >= 0; i--) {
				r.removeElement(columns[i]);
				r.addElement(null);
			}
			r.setElement(insertedCells[count], columns[0]);
		}

		super.redo();
	}

	/**
	 * Get the name that appears on the undo and redo menus.
	 */
	@Override
	public final String getPresentationName() {
		return "Insert Column";
	}

}
