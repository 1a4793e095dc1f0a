/*
 * Lets a ladder-logic grid act as a drag-and-drop and paste target and source for rungs, single
 * instructions, tables of instructions and macros. buildTransferable turns the selection described
 * by createDropInfo into a transferable. canAcceptDrop and importTransfer check and apply incoming
 * cargo, and onExportDone applies follow-up edits once an export completes. Every change to the
 * program is made through an edit object that is applied and then posted to UndoRedoManager, so
 * each step can be undone on its own. Building and importing both refuse to act when the PLC state
 * is 2 or editing is not allowed.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcCoil;
import com.renlalio.common.model.instruction.AdcContact;
import com.renlalio.common.model.instruction.AdcInst_COMP;
import com.renlalio.common.model.instruction.AdcInst_END;
import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInst_NOP;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.security.AdcAllowedModes;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

public final class LadderPasteHandler extends ComponentTransferHandler
{
	/**
	 * The flavors the grid accepts; canAcceptDrop only needs one cargo flavor to be in this list,
	 * matched with equals.
	 */
	private static Vector flavors;
	
	
	/**
	 * Filled once when the class loads; the order of the entries does not matter because only
	 * membership is tested.
	 */
	static
	{
		flavors = new Vector();
		flavors.add(InstructionDataFlavor.INSTANCE);
		flavors.add(MacroObjectFlavor.FLAVOR);
		flavors.add(RungsDataFlavor.rungsFlavor);
		flavors.add(ClipboardFlavor.FLAVOR);
	}
	
	/**
	 * A drop is refused if the target is not a grid or no cargo flavor is known. It is also
	 * refused if non-terminal cargo would land past the last programmed position of a rung that
	 * already ends in a terminal instruction. For example, with a terminal at position 9,
	 * non-terminal cargo at position 11 is refused, while the same cargo at position 5 is
	 * accepted.
	 */
	@Override
	public final boolean canAcceptDrop(JComponent target, Transferable cargo, PointDropLocation where)
	{
		DataFlavor[] cargoFlavors = cargo.getTransferDataFlavors();
		
		if (target instanceof GridComponent)
		{
			boolean canDisplay = false;
			checkCargo:for (DataFlavor flavor : cargoFlavors)
			{
				if (flavors.contains(flavor))
				{
					canDisplay = true;
					break checkCargo;
				}
			}
			if (!canDisplay)
			{
				return false;
			}
			
			GridComponent grid = (GridComponent)target;
			// Here start is read as the row and length as the column position of the drop.
			PointRange range = (PointRange)where;
			int ro = range.start;
			int pos = range.length;
			Rung rung = (Rung)grid.getModel().getValueAt(ro);
			// Only the first cargo flavor's terminal parameter is read; a flavor without one (rungs,
			// an instruction table) counts as non-terminal.
			boolean terminal = "true".equalsIgnoreCase(cargoFlavors[0].getParameter("terminal"));
			// When the rung has no element at that position, le is null and hasEnd stays false.
			LadderElement le = rung.getElement(rung.getLastProgrammedElementPosition());
			boolean hasEnd = le != null && le.isTerminalInstruction();
			
			if (!terminal && hasEnd && pos > rung.getLastProgrammedElementPosition())
			{
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Runs only after a completed export that is not pending and came from a grid. Rung cargo is
	 * deleted from the source, which makes the drag a move. Other cargo is handed to the paste
	 * helpers.
	 */
	@Override
	protected final void onExportDone(JComponent source, Transferable data, PointDropLocation where, StateHolder state)
	{
		if (state.isComplete() && !state.pending
				&& source instanceof GridComponent)
		{
			GridComponent srcgrid = (GridComponent)source;
			PointRange range = (PointRange)where;
			GuiRllProgram model = (GuiRllProgram)srcgrid.getModel().getSelection();
			
			try
			{
				if (data.isDataFlavorSupported(RungsDataFlavor.rungsFlavor))
				{
					// The rungs to remove are counted from the first index, so first 4 with three
					// indices removes rungs 4, 5 and 6.
					int start = range.getFirst(), end = start + range.indices.length;
					Vector rungs = new Vector();
					
					for (int i = start; i < end; ++i)
					{
						rungs.add(model.getRung(i));
					}
					
					DeleteSubrungEdit dse = new DeleteSubrungEdit(model, rungs);
					dse.apply();
					UndoRedoManager.postEdit(dse);
				}
				else if (data.isDataFlavorSupported(ClipboardFlavor.FLAVOR))
				{
					// Only the row and column keys of the table are used; the instructions stored
					// in it are not read here.
					ClipboardInstructionTable it2 = (ClipboardInstructionTable)data.getTransferData(ClipboardFlavor.FLAVOR);
					
					this.pasteInstructionMap(it2.instructions, source);
				}
				else
				{
					// extras[1] is the selected cell column, as built by createDropInfo.
					this.pasteElements(range.indices, range.extras[1]);
				}
			}
			catch (Exception ex)
			{
				// Failures are logged and not rethrown, so a failed follow-up edit leaves the
				// export itself in place.
				AppLogger.logError(ex);
			}
		}
	}
	
	/**
	 * Walks the row keys and then the column keys in ascending order, calling pasteElements once
	 * for each cell position in the table.
	 */
	private void pasteInstructionMap(SortedMap instructionMap, JComponent source)
	{
		Iterator<Integer> rowiter = instructionMap.keySet().iterator();
		
		while (rowiter.hasNext())
		{
			Integer row = rowiter.next();
			SortedMap map = (SortedMap)instructionMap.get(row);
			Iterator coliter = map.keySet().iterator();
			
			while (coliter.hasNext())
			{
				Integer col = (Integer)coliter.next();
				
				// A one-row array is built so the same per-row loop in pasteElements can serve
				// each cell.
				this.pasteElements(new int[] {row.intValue()}, col.intValue());
			}
		}
	}
	
	/**
	 * Works on the active program from ProjectState, not on the model of the grid that raised the
	 * event.
	 */
	private static void pasteElements(int[] indices, int col)
	{
		GuiRllProgram p = ProjectState.getActiveProgram();
		
		for (int ro : indices)
		{
			Rung rung = p.getRung(ro);
			
			// Rows with no rung are skipped.
			if (rung != null)
			{
				LadderElement le = rung.getElement(col);
				
				//only cells holding an instruction are replaced
				if (!le.isInstructionElement())
				{
					continue;
				}
				
				// Each instruction cell gets its own edit, so undoing a multi-cell paste takes one
				// undo per cell.
				AddControlEdit jce = new AddControlEdit(
						(LadderRung)rung, col, 0, 0);
				
				jce.apply();
				UndoRedoManager.postEdit(jce);
			}
		}
	}
	
	/**
	 * Returns null, meaning nothing to transfer, when the PLC state is 2, when editing is not
	 * allowed or when the source is not a grid. Otherwise the shape of the selection picks the
	 * cargo: a selection with no extras gives whole rungs, more than two column entries give an
	 * instruction table, and anything else gives the single instruction at cols[1].
	 */
	@Override
	protected final Transferable buildTransferable(JComponent source, PointDropLocation where)
	{
		Transferable out = null;
		
		int state = PlcManager.getStateOrIdle();
		if (state == 2)
		{
			return out;
		}
		
		if (AdcAllowedModes.IsEditAllowed() == 0)
		{
			if (source instanceof GridComponent)
			{
				GridComponent srcgrid = (GridComponent)source;
				GuiRllProgram model = (GuiRllProgram)srcgrid.getModel().getSelection();
				PointRange selected = (PointRange)where;
						
				int ro = selected.getFirst();
				int[] cols = selected.extras;
				Rung rung = model.getRung(ro);
				
				// No extras means whole rungs are selected; they are copied from the first row for
				// as many rows as there are indices.
				if (selected.extras == null)
				{
					int selectedSize = selected.indices.length;
					
					Vector<LadderRung> rungs = new Vector<LadderRung>();
					Vector allRungs = model.getRungs();
					
					for (int i = ro, end = i + selectedSize; i < end; ++i)
					{
						rungs.add((LadderRung)allRungs.get(i));
					}	
					
					out = new CloneListTransferable(rungs);
				}
				else if (cols.length > 2)
				{
					// collectInstructions keeps only the cells that hold instructions.
					Map instructionMap = collectInstructions(srcgrid, selected.indices, cols);
					out = new InstrumentTransferable(instructionMap);
				}
				else
				{
					// With the two-entry extras built by createDropInfo, cols[1] is the cell
					// column, for example {4, 5} reads column 5. Cells without an instruction give
					// no transferable.
					if (rung != null)
					{
						LadderElement le = rung.getElement(cols[1]);
						
						if (le != null && le.isInstructionElement())
						{
							AdcInstruction inst = le.getInstruction();
							out = new InstructionTransferable(inst, false);
						}
					}
				}
			}
		}
		
		return out;
	}
	
	/**
	 * Builds a two-level map from row to column to instruction. Both levels are TreeMaps, so keys
	 * iterate in ascending order. Rows without any instruction cell get no entry, and a null model
	 * gives an empty map.
	 */
	private static Map collectInstructions(GridComponent srcgrid, int[] rowIndices, int[] cols)
	{
		Map instructions = new TreeMap();
		
		GuiRllProgram model = (GuiRllProgram)srcgrid.getModel().getSelection();

		if (model != null)
		{
			for (int row : rowIndices)
			{
				Rung rung = model.getRung(row);

				if (rung != null)
				{
					for (int i = 0; i < cols.length; ++i)
					{
						LadderElement le = rung.getElement(cols[i]);

						if (le != null && le.isInstructionElement())
						{
							AdcInstruction inst = le.getInstruction();
							Integer rowKey = Integer.valueOf(row);
							Map instructionRow = (Map)instructions.get(rowKey);

							if (instructionRow == null)
							{
								instructionRow = new TreeMap();
								instructions.put(rowKey, instructionRow);
							}

							instructionRow.put(Integer.valueOf(cols[i]), inst);
						}
					}
				}
			}
		}
		
		return instructions;
	}
	
	/**
	 * Only grids can start a drag; they allow both copy and move.
	 */
	@Override
	public final int getSourceActions(JComponent source)
	{
		if (source instanceof GridComponent)
		{
			return DnDConstants.ACTION_COPY_OR_MOVE;
		}
		else
		{
			return DnDConstants.ACTION_NONE;
		}
	}
	
	/**
	 * Shows the catalog image of a dragged single instruction. Any other cargo, or a failure to
	 * read the flavor, gives no icon.
	 */
	@Override
	public final Icon getVisualRepresentation(Transferable data)
	{
		Icon returnValue = null;
		try
		{
			if (data.isDataFlavorSupported(InstructionDataFlavor.INSTANCE))
			{
				InstructionCopy copy = (InstructionCopy)data.getTransferData(InstructionDataFlavor.INSTANCE);
				AdcInstruction instruction = copy.instruction;
				
				returnValue = InstructionCatalog$Instruction.getInstruction(instruction.getClass()).getImage();
			}
		}
		catch (UnsupportedFlavorException ufex)
		{
			returnValue = null;
		}
		catch (IOException ioex)
		{
			returnValue = null;
		}
		
		return returnValue;
	}
	
	//returns true on success
	private boolean placeInstruction(GridComponent sourceGrid, GuiRllProgram p,
		int row, int startCell, AdcInstruction inst, boolean replaceOperands)
	{
		// Tags are resolved before any check, so the instruction is changed even when it is later
		// rejected.
		AdcProject prj = ProjectState.getProject();
		
		TagUtils.resolveInstructionTags(inst, prj, TagNameDictionary.getForProject(prj));
		
		// The task that scan-option rules apply to is the one selected in the model of the
		// enclosing panel's grid.
		ComponentPanel panel = (ComponentPanel)SwingUtilities.getAncestorOfClass
			(ComponentPanel.class, sourceGrid);
		GridDataModel dataModel = panel.grid.getModel();
		AdcTask task = (AdcTask)dataModel.selected;
		
		// The PID, GSR and GSW checks each stop the placement before any edit when the task scan
		// option is neither 0 nor 3.
		if (inst instanceof AdcInst_PID
			&& task.getScanOption() != 0
			&& task.getScanOption() != 3)
		{
			JOptionPane.showMessageDialog(sourceGrid, "PID can only be placed in Run Every Scan Tasks", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else if (inst instanceof AdcInst_GSR
			&& task.getScanOption() != 0
			&& task.getScanOption() != 3)
		{
			JOptionPane.showMessageDialog(sourceGrid, "GS Drives Read (GSR) can only be placed in Run Every Scan Tasks", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else if (inst instanceof AdcInst_GSW
			&& task.getScanOption() != 0
			&& task.getScanOption() != 3)
		{
			JOptionPane.showMessageDialog(sourceGrid, "GS Drives Write (GSW) can only be placed in Run Every Scan Tasks", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		boolean success = true;
		LadderRung targetRung = (LadderRung)p.getRung(row);
		//try to get the existing element in position for replace warning/operand copy
		LadderElement le = targetRung.getElement(startCell);
		
		// The search covers as many rungs as the last entry of the placements. For example,
		// placements {1, 3} inspect rows row to row+2. A NULL instruction points back getPosition
		// rows to the element that owns it. The loop stops on the first terminal element that does
		// not contain END, and without a match le keeps the last element inspected.
		if (inst.isTerminal())
		{
			int[] rungPlacements = inst.getRungPlacements();
			int endRow = 0, endRange = rungPlacements[rungPlacements.length - 1],
				lastProgrammedBase = row;
			
			//look for an existing terminal instruction in the rungs the new one spans
			for (; endRow < endRange; ++endRow, ++lastProgrammedBase)
			{
				Rung currentRung = p.getRung(lastProgrammedBase);
				// no rung past the last one, so nothing more to find
				if (currentRung == null)
				{
					break;
				}
				int rungPosition = currentRung.getLastProgrammedElementPosition();
				
				le = (rungPosition < 0) ? null : currentRung.getElement(
					rungPosition);
				
				if (le != null && le.isNullInstruction())
				{
					AdcInst_NULL nullInst = (AdcInst_NULL)le.getInstruction();
					le = p.getElement(lastProgrammedBase - nullInst.getPosition(), rungPosition);
				}
				
				if (le != null && le.isTerminalInstruction()
						&& !le.containEndInstruction())
				{
					break;
				}
			}
		}
		
		// The confirmation is skipped when a contact replaces a terminal instruction; declining it
		// returns false before any edit.
		if (le != null && le.containInstruction())
		{
			AdcInstruction existingInst = le.getInstruction();
			
			if (!(inst instanceof AdcContact) || !existingInst.isTerminal())
			{
				boolean doWarn = AppPreferences.getBooleanPref("REPLACE_WARNING", true);
				
				//no warning when the existing instruction is END or NOP
				if (doWarn && !(existingInst instanceof AdcInst_END) && !(existingInst instanceof AdcInst_NOP))
				{
					DontShowAgainPanel dsa;
					dsa = new DontShowAgainPanel(ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
						"INST_REPLACE_CONFIRM",
						InstructionCatalog$Instruction.getInstruction(existingInst.getClass()).getName()));
					
					int result = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
						dsa,
						ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
						"INST_REPLACE_TITLE"), JOptionPane.YES_NO_OPTION);

					if (result != JOptionPane.YES_OPTION)
					{
						return false;
					}

					if (dsa.dontShowAgain.isSelected())
					{
						AppPreferences.setBooleanPref("REPLACE_WARNING", false);
					}
				}
			}
			
			// Operands are carried over only between like kinds: compare to compare (which also
			// keeps the compare target), coil to coil and contact to contact.
			if (replaceOperands)
			{
				if (existingInst instanceof AdcInst_COMP
						&& inst instanceof AdcInst_COMP)
				{
					AdcInst_COMP comp = (AdcInst_COMP)inst;
					AdcInst_COMP oldComp = (AdcInst_COMP)existingInst;

					comp.setCompareTarget(oldComp.getCompareTarget());
					inst.setOperand(existingInst.getOperand());
				}
				else if (existingInst instanceof AdcCoil
						&& inst instanceof AdcCoil)
				{
					inst.setOperand(existingInst.getOperand());
				}
				else if (inst instanceof AdcContact
						&& existingInst instanceof AdcContact)
				{
					inst.setOperand(existingInst.getOperand());
				}
			}
		}
		
		int col = startCell;
		int ro = row;
		AdcInstruction ain = inst;
		GuiRllProgram rpro = p;
		
		// The rung count is taken before the terminal branch and decides later whether rungs must
		// be appended.
		int subruns = ain.getNumRungs();
		
		if (ain.isTerminal())
		{
			// Moves up past rungs whose last element is a NULL filler, so ro starts at a rung that
			// does not end in one.
			Rung rung = rpro.getRung(ro);
			LadderElement el = rung.getLastElement();
			
			while (el != null && el.isNullInstruction())
			{
				--ro;
				rung = rpro.getRung(ro);
				el = rung.getLastElement();
			}
			
			// orpp ends as the largest odd column at or just above any inspected last position.
			// For example, positions 7 and 8 give 7 and 9, so orpp is 9, and a rung with no
			// programmed element (-1) gives 1.
			int orpp = 0;
			int[] ranges = ain.getRungPlacements();
			// Only rungs that share this rung number can receive a placement.
			int ojrumi = rpro.getRung(ro).getRungNumber();
			
			//work out the rung offsets at which the instruction's subrungs go
			for (int sr = 0, crung = ro, srung = ro; sr < ranges.length;
				++sr, ++crung)
			{
				int elRow = crung;
				rung = rpro.getRung(elRow);
				
				// The ranges array is rewritten in place as 1-based row offsets from ro. The first
				// entry is always 1, and each later one adds how far crung moved since the
				// previous placement.
				if (rung == null || rung.getRungNumber() != ojrumi)
				{
					ranges[sr] = (sr > 0) ? (ranges[sr - 1] +
						(crung - srung)) : 1;
					srung = crung;
					continue;
				}
				
				int elpos = rung.getLastProgrammedElementPosition();
				// orpp is raised on every rung the loop reads, including rungs that are later
				// passed over.
				orpp = Math.max(orpp, ((elpos / 2) << 1) + 1);
				
				LadderElement inspek = rpro.getElement(crung, elpos);
				
				AdcInstruction ainss = (inspek == null) ? null :
					inspek.getInstruction();
				
				// A NULL filler is replaced by the instruction it stands for, found getPosition
				// rows up.
				if (ainss instanceof AdcInst_NULL)
				{
					AdcInst_NULL ornu = (AdcInst_NULL)ainss;
					elRow = crung - ornu.getPosition();
					
					ainss = rpro.getInstruction2(elRow, elpos);
				}
				
				int startRung = crung;
				
				// When the rung already ends in a terminal instruction, crung jumps to the first
				// of that instruction's rows at or after the current one, so the rows it covers
				// are skipped.
				if (ainss != null && ainss.isTerminal())
				{
					int[] subrarr = ainss.getRungPlacements();
					
					//skip the rungs covered by the instruction already there
					for (int sr2 = 0; sr2 < subrarr.length; ++sr2)
					{
						crung = elRow + subrarr[sr2] - 1;
						
						if (crung >= startRung)
						{
							break;
						}
					}
				}
				
				// Decrementing sr while crung still increments retries the same placement on the
				// next rung. For example, with ro 10 and rung 11 ending in a non-terminal
				// instruction, a second placement that fits rung 12 records offset 1 + (12 - 10) =
				// 3.
				if (sr > 0 && (crung < startRung || (inspek != null
					&& ((inspek.isInstructionElement() && !inspek.isTerminalInstruction())
						|| (inspek.isControlElement() && isBlockingSubType(inspek.getSubType()))))))
				{
					//don't move to next sr
					--sr;
					continue;
				}
				
				ranges[sr] = (sr > 0) ? (ranges[sr - 1] +
					(crung - srung)) : 1;
				srung = crung;
			}
			
			// The loop below recomputes subRo each pass; after it, subRo holds the last placement
			// row that the do loop continues from.
			int subRo = ro + (ranges[0] - 1);
			
			//insert a subrung for each placement of the instruction
			for (int i = 0, ki2 = ro; i < ranges.length; ++i)
			{
				subRo = ro + (ranges[i] - 1);
				
				LadderRung above = (LadderRung)rpro.getRung(subRo - 1);
				LadderRung below = (LadderRung)rpro.getRung(subRo);
				
				ProjectUndoBase asw2;
				
				// An existing rung within the same or an earlier rung number gets a tail wire at
				// orpp; otherwise a new subrung is added below the rung above.
				if (below != null && below.getRungNumber() <= ojrumi)
				{
					asw2 = new RungTailWireEdit(rpro, subRo, orpp);
				}
				else
				{
					asw2 = new AddSubrungEdit(rpro, above, orpp);
				}
				
				asw2.apply();
				UndoRedoManager.postEdit(asw2);
				
				// Rungs strictly between two placements that end in a terminal instruction have
				// that cell rewritten. For example, offsets {1, 3} from ro 10 rewrite row 11.
				for (int term = ki2 + 1; term < subRo; ++term)
				{
					LadderRung subrung = (LadderRung)rpro.getRung(term);
					int lastIndex = subrung.getLastProgrammedElementPosition();
					LadderElement subel = subrung.getElement(lastIndex);
					
					if (subel != null && subel.isTerminalInstruction())
					{
						AddControlEdit ace2 = new AddControlEdit(subrung, lastIndex,
							39, 0);

						ace2.apply();
						UndoRedoManager.postEdit(ace2);
					}
				}
				
				ki2 = subRo;
			}
			
			// Below the last placement, each following rung that ends in a NULL filler is
			// rewritten the same way; the loop stops at the first rung that does not, or past the
			// end.
			do
			{
				++subRo;
				LadderRung erm = (LadderRung)rpro.getRung(subRo);
				// past the last rung there is nothing to overwrite
				int ind = erm == null ? -1 : erm.getLastProgrammedElementPosition();
				LadderElement erme = erm == null ? null : erm.getElement(ind);
				
				if (erme != null && erme.isNullInstruction())
				{
					AddControlEdit ace2 = new AddControlEdit(erm, ind,
						39, 0);
					ace2.apply();
					UndoRedoManager.postEdit(ace2);
				}
				else break;
			} while (true);
			
			// A terminal instruction keeps the row found above but goes to column orpp instead of
			// the dropped cell.
			int[] arr2 = {ro, orpp};
			
			ro = arr2[0];
			col = arr2[1];
		}
		
		boolean success4 = true;
		int itterate = subruns;
		
		// Rungs are appended when the instruction's last row reaches the last existing row. For
		// example, with 20 rungs, ro 18 and two rungs needed, 19 >= 19 triggers the append. A
		// failed append stops the placement.
		if (rpro.sizeOfRungs() < GuiRllProgram.MAX_RUNGS
				&& (ro + itterate) - 1 >= rpro.sizeOfRungs() - 1)
		{
			AddRungsEdit are = new AddRungsEdit(rpro);
			
			if (success4 = are.apply())
			{
				UndoRedoManager.postEdit(are);
			}
		}
		
		// A non-terminal instruction dropped on the rung's last used index first gets room opened
		// with AddRungSpaceEdit, as long as the program and rung limits allow it.
		if (success4 && !ain.isTerminal())
		{
			LadderRung rungToBeContinued = (LadderRung)rpro.getRung(ro);
			
			if (col == rungToBeContinued.getLastUsedIndex()
				&& rpro.sizeOfRungs() < GuiRllProgram.MAX_RUNGS
				&& rungToBeContinued.getLastProgrammedElementPosition() < Rung.MAX_POSITION - 1)
			{
				AddRungSpaceEdit ds = new AddRungSpaceEdit(rpro, ro);
				
				if (success4 = ds.apply())
				{
					UndoRedoManager.postEdit(ds);
				}
			}
		}
		
		// The instruction edit is posted without checking its apply result.
		if (success4)
		{
			AddInstructionEdit ain2 = new AddInstructionEdit(rpro, ro, col, ain);
			ain2.apply();
			
			if (success4)
			{
				UndoRedoManager.postEdit(ain2);
			}
		}
		
		success = success4;
		
		if (success)
		{
			sourceGrid.revalidate();
			sourceGrid.repaint();
			
			
			// When operands were carried over, the properties dialog opens for the new
			// instruction. A modified result makes the method return false and reselect the
			// dropped cell; otherwise a contact moves the selection two columns right.
			if (replaceOperands)
			{
				ViewInstructionPropertiesAction vipa = ViewInstructionPropertiesAction.getInstance();
				vipa.userData = inst;
				vipa.perform(new ActionEvent(sourceGrid, ActionEvent.ACTION_PERFORMED, ""));
				
				if (vipa.isModified())
				{
					success = false;
					sourceGrid.getMouseHandler().selectAt(row, startCell);
				}
				else if (inst instanceof AdcContact)
				{
					sourceGrid.getMouseHandler().selectAt(row, startCell + 2);
				}
			}
		}
		
		return success;
	}
	
	//control elements other than these sub types keep a rung from being reused
	private static boolean isBlockingSubType(int subType)
	{
		// True for any control sub type other than 17, 18 or 19; such an element makes the subrung
		// search in placeInstruction retry on the next rung.
		return subType != 19 && subType != 17 && subType != 18;
	}
	
	/**
	 * Applies the cargo at the drop point and returns whether it was placed. Rung cargo is handled
	 * before the target rung is looked up; every other kind needs an existing rung. Exceptions are
	 * logged and the current result is returned.
	 */
	@Override
	public final boolean importTransfer(JComponent target, Transferable data, PointDropLocation source, PointDropLocation where, StateHolder state)
	{
		boolean success = false;
		
		// These are the same PLC-state and edit-mode gates as in buildTransferable.
		int plcState = PlcManager.getStateOrIdle();
		if (plcState == 2)
		{
			return success;
		}
		
		if (AdcAllowedModes.IsEditAllowed() != 0)
		{
			return success;
		}
		
		if (target instanceof GridComponent)
		{
			GridComponent graph = (GridComponent)target;
			PointRange range = (PointRange)where;
			int ro = range.getFirst();
			GuiRllProgram program = (GuiRllProgram)graph.getModel().getSelection();
			
			if (program != null)
			{
				try
				{
					if (data.isDataFlavorSupported(RungsDataFlavor.rungsFlavor))
					{
						Vector rungs = (Vector)data.getTransferData(RungsDataFlavor.rungsFlavor);
						
						return pasteRungs(program, ro, rungs);
					}
					
					LadderRung rung = (LadderRung)program.getRung(ro);
					
					if (rung == null)
					{
						return success;
					}
					
					// A keyboard paste carries extras, which gives the column; a mouse drop falls
					// back to the length field.
					int column = (range.extras != null) ? range.extras[1] : range.length;
					LadderElement le = rung.getElement(column);
					
					// An element of type 1 blocks the drop unless its sub type is 7 or 1.
					if (le != null && le.getElementType() == 1)
					{
						switch (le.getSubType())
						{
							case 7:
							case 1:
								break;
							default:
								return false;
						}
					}
					
					// The copy's flag decides whether operands of the instruction being replaced
					// are kept.
					if (data.isDataFlavorSupported(InstructionDataFlavor.INSTANCE))
					{
						int start = range.start;
						
						InstructionCopy copy = (InstructionCopy)data.
								getTransferData(InstructionDataFlavor.INSTANCE);
						
						AdcInstruction inst = copy.instruction;
						success = this.placeInstruction(graph, program, start,
								column, inst, copy.flag);
					}
					else if (data.isDataFlavorSupported(ClipboardFlavor.FLAVOR))
					{
						ClipboardInstructionTable it2 = (ClipboardInstructionTable)data.getTransferData(ClipboardFlavor.FLAVOR);
						SortedMap instMap = it2.instructions;

						// highestOffset is the largest gap between the drop column and any row's
						// first column, and never less than 0. For example, a drop at column 7
						// with rows starting at 3 and 5 gives 4, so cells 3 and 5 land at 7 and 9.
						int highestOffset = 0;
						Iterator<Integer> iter = instMap.keySet().iterator();

						while (iter.hasNext())
						{
							Integer row = iter.next();
							SortedMap map = (SortedMap)instMap.get(row);
							Integer firstCol = (Integer)map.firstKey();
							int offset = column - firstCol.intValue();

							highestOffset = Math.max(offset, highestOffset);
						}

						iter = instMap.keySet().iterator();
						// Table rows go to consecutive grid rows from ro whatever their keys, so
						// keys 4 and 9 land on ro and ro+1.
						int row = ro;
						success = true;

						rowloop:while (iter.hasNext())
						{
							Integer rowKey = iter.next();
							SortedMap map = (SortedMap)instMap.get(rowKey);
							Iterator<Integer> colIter = map.keySet().iterator();

							while (colIter.hasNext())
							{
								Integer colKey = colIter.next();
								int col = colKey.intValue();
								AdcInstruction inst = (AdcInstruction)map.get(colKey);

								// NULL fillers are skipped because placing the terminal that owns
								// them lays them out again.
								if (inst instanceof AdcInst_NULL)
								{
									continue;
								}

								boolean placed = false;
								// Terminal instructions go to the end position of the target rung,
								// not to the shifted column.
								if (inst.isTerminal())
								{
									Rung rowRung = program.getRung(row);
									col = rowRung.getRungEndPosition();
								}
								else
								{
									col += highestOffset;
								}
								placed = this.placeInstruction(graph, program, row, col, inst, false);

								// The first failure stops the whole paste; cells already placed
								// stay applied, each with its own undo entry.
								if (!placed)
								{
									success = false;
									break rowloop;
								}
							}

							++row;
						}
					}
					else if (data.isDataFlavorSupported(MacroObjectFlavor.FLAVOR))
					{
						Macro macro = (Macro)data.getTransferData(MacroObjectFlavor.FLAVOR);
						LadderRung rung2 = (LadderRung)program.getRung(ro);
						// A macro is pasted only onto a rung with at most one instruction. When
						// that rung's number equals the rung count minus one, rungs are appended
						// first, and the macro goes in at column 0.
						boolean isPasteable = rung2.getInstructionCount()<=1;

						if (isPasteable)
						{
							MacroUndoableEdit mue;
							mue = new MacroUndoableEdit(program, ro, 0, macro, graph);

							if (program.sizeOfRungs() < GuiRllProgram.MAX_RUNGS
									&& rung2.getRungNumber() == (program.sizeOfRungs() - 1))
							{
								AddRungsEdit are = new AddRungsEdit(program);
								are.apply();
								UndoRedoManager.postEdit(are);
							}

							mue.apply();
							UndoRedoManager.postEdit(mue);
						}

						success = isPasteable;
					}
					
					if (success)
					{
						graph.requestFocusInWindow();
					}
				}
				catch (Exception ex)
				{
					AppLogger.logError(ex);
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Appends the given rungs after renumbering them in place, and returns false if the paste is
	 * refused, the edit fails or an exception is logged.
	 */
	private static boolean pasteRungs(GuiRllProgram prog, int row, Vector rungs)
	{
		boolean success = false;
		
		try
		{
			int startRungNumber = 0, startSubrungNumber = 0;
			
			if (row >= 0)
			{
				LadderRung targetRung = (LadderRung)prog.getRung(row);
				startRungNumber = targetRung.getRungNumber();
				startSubrungNumber = targetRung.getSubRungNumber();
				
				// flag is true when the pasted block starts with a subrung.
				boolean flag = !rungs.isEmpty() && ((Rung)rungs.firstElement()).isSubRung();
				AdcInstruction termination = targetRung.getInstruction(targetRung.getLastProgrammedElementPosition());
				
				//refuse to paste subrungs after a main rung or a rung ending in a multi-rung instruction
				if (flag && (targetRung.isMainRung()
						|| (termination != null
						&& (termination instanceof AdcInst_NULL
						|| termination.getNumRungs() > 1))))
				{
					return false;
				}
			}
			
			//if row < 0, start at 0, 0
			AdcProject proj = ProjectState.getProject();
			TagNameDictionary dict = TagNameDictionary.getForProject(proj);
			
			//resolve the tags of every instruction in the pasted rungs
			for (Iterator ite = rungs.iterator(); ite.hasNext();)
			{
				Rung rung = (Rung)ite.next();
				Vector elems = rung.getElements();
				
				for (Iterator ite2 = elems.iterator(); ite2.hasNext();)
				{
					LadderElement lad = (LadderElement)ite2.next();
					AdcInstruction inst = (lad == null) ? null : lad.getInstruction();
					
					if (inst != null)
					{
						TagUtils.resolveInstructionTags(inst, proj, dict);
					}
				}
			}
			
			// A block that starts with a subrung continues under the target's rung number;
			// otherwise numbering starts one above it.
			int lastRungNumber = (!rungs.isEmpty() && ((Rung)rungs.firstElement()).isSubRung())
				? startRungNumber : startRungNumber - 1;
			int lastSubrungNumber = startSubrungNumber;
			
			//renumber the pasted rungs - subrung numbers always increment
			for (int r = 0, size = rungs.size(); r < size; ++r)
			{
				// Main rungs take the next rung number and reset the subrung count. Subrungs take
				// the current rung number and the next subrung number. For example, with target
				// (5, 2) and pasted [sub, main, sub], the rungs become (5, 3), rung 6, then (6,
				// 1).
				LadderRung nrung = (LadderRung)rungs.get(r);
					
				if (nrung.isMainRung())
				{
					++lastRungNumber;
					nrung.setRungNumber(lastRungNumber);
					lastSubrungNumber = 0;
				}
				else
				{
					nrung.setRungNumber(lastRungNumber);
					nrung.setSubRungNumber(++lastSubrungNumber);
				}
			}
			
			
			// The undo entry is posted only when the append succeeds.
			AppendRungsEdit ire = new AppendRungsEdit(prog, rungs);
			
			if (success = ire.apply())
			{
				UndoRedoManager.postEdit(ire);
			}
		}
		catch (Exception ex)
		{
			AppLogger.logError(ex);
		}
		
		return success;
	}
	
	/**
	 * Turns a drop point, or the grid's current selection when there is no drop location, into the
	 * PointRange that the other methods read.
	 */
	@Override
	protected final PointDropLocation createDropInfo(JComponent comp, TransferHandler.DropLocation location)
	{
		int row, startCell;
		GridComponent grid = (GridComponent)comp;
		Point selection = null;
		
		if (location != null)
		{
			selection = location.getDropPoint();
		}
		else
		{
			selection = grid.getSelectionLocation();
		}
		
		// Negative coordinates give a range with -1 row and cells.
		if (selection.x < 0 || selection.y < 0)
		{
			return new PointRange(selection, -1, -1, -1, 0);
		}
		
		row = grid.rowAt(selection.y);
		// Snaps the column to an odd cell: column 6 gives 5, 5 stays 5, and 0 gives 1.
		startCell = ((grid.columnAt(selection.x) - 1) / 2) * 2 + 1;
		
		int columnCount = grid.getSelectedColumnIndexes().length;
		
		// Column selections return the first selected index and the number of selected columns.
		if (columnCount > 0 && grid.isColumnSelected(row))
		{
			int start = grid.getFirstSelectedIndex();
			
			return new PointRange(selection, row, startCell, start, columnCount);
		}
		
		List<List<GridCell>> selectedRows = grid.getRowGroups();
		
		for (List<GridCell> thisrow : selectedRows)
		{
			for (GridCell cell : thisrow)
			{
				// a cell selected alone, such as a wire cell, takes the column pair below as any one cell
				if (cell.row == row && cell.col == startCell && thisrow.size() > 1)
				{
					int[] selectedRowsArr = grid.getSelectedRows();
					int[] selectedCols = grid.getSelectedColumns();
					
					return new PointRange(selection, row, startCell, selectedRowsArr,
							selectedCols);
				}
			}
		}
		
		// Single cell: extras {startCell - 1, startCell} has two entries, so buildTransferable
		// takes its single-instruction path and reads extras[1].
		return new PointRange(selection, row, startCell, new int[] {row},
				new int[] {startCell - 1, startCell});
		
	}
}
