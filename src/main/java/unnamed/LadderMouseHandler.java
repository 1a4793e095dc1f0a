/*
 * Turns mouse gestures on the editor's ladder grid into selection changes, context menus, drag
 * exports and property dialogs. mousePressed records the press in the shared editor.pressEvent
 * field. mouseDragged reads that field to measure the drag distance and clears it once a drag is
 * exported. On platforms where the press is the popup trigger, the menu is built by a deferred
 * call to mouseReleased with the same event. The context menu and the instruction property dialog
 * are both refused while the editor's mode is 2.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_END;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;

/**
 * Mouse handler for the ladder grid. A press selects a cell and a popup trigger (the press on X11,
 * the release elsewhere) builds the context menu. A drag past the platform threshold exports the selection, and a double click opens
 * task, rung-comment or instruction properties.
 */
final class LadderMouseHandler extends MouseAdapter implements MouseMotionListener {

	/**
	 * This is the panel whose grid, pressEvent, mode and display settings every handler method
	 * reads. It is set only at construction.
	 */
	private ComponentPanel editor;

	@Override
	public final void mousePressed(final MouseEvent event) {
		// On X11 the press is the popup trigger; the popup follows the selection and focus below.
		if (event.isPopupTrigger())
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Reusing the press event works because mouseReleased reads only its popup
					// flag and its coordinates.
					mouseReleased(event);
				}
			});
		// This is stored before any early return, so a drag that starts inside the existing
		// selection can still be exported.
		this.editor.pressEvent = event;
		int rowIndex = this.editor.grid.rowAt(event.getY());
		int[] selectedIndexes = this.editor.grid.getSelectedColumnIndexes();
		// a right click inside the current selection keeps it as it is
		if (event.getButton() == MouseEvent.BUTTON3 && selectedIndexes.length > 0 && rowIndex >= selectedIndexes[0] && rowIndex <= selectedIndexes[selectedIndexes.length - 1]) {
			return;
		}
		if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != this.editor.grid) {
			this.editor.grid.requestFocus();
		}
		int colIndex = this.editor.grid.columnAt(event.getX());
		List rowGroups;
		// The first cell of the first row group and the last cell of the last group bound a
		// rectangle. For example, with cells (2,1) to (4,3), a press at row 3, column 2 leaves the
		// selection unchanged.
		if (!(rowGroups = this.editor.grid.getRowGroups()).isEmpty()) {
			GridCell zeroCell = (GridCell)((List)rowGroups.get(0)).get(0);
			GridCell finalCell =  (GridCell)((List)rowGroups.get(rowGroups.size() - 1)).get(((List)rowGroups.get(rowGroups.size() - 1)).size() - 1);
			if (rowIndex >= zeroCell.row && rowIndex <= finalCell.row && colIndex >= zeroCell.col && colIndex <= finalCell.col) {
				return;
			}
		}
		if (colIndex >= 0) {
			int newRowIndex = this.editor.grid.rowAt(event.getY());
			// Element columns are offset by one from grid columns, as in mouseReleased and
			// mouseClicked.
			this.editor.selectAt(newRowIndex, colIndex - 1);
		}
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		// The menu is only built when the event is the platform's popup trigger.
		if (event.isPopupTrigger()) {
			int colIndex;
			// Grid column 0 holds no element, so only grid columns 1 and up get a menu. For
			// example, grid column 3 maps to element 2.
			if ((colIndex = this.editor.grid.columnAt(event.getX()) - 1) >= 0) {
				int rowIndex = this.editor.grid.rowAt(event.getY());
				AdcProject project;
				GuiRllProgram program;
				Rung rung;
				// No menu appears when no project is open, the project is protected, the mode is
				// 2, or the row has no rung.
				if ((project = ProjectState.getProject()) != null && this.editor.mode != 2 && !project.isProtected() && (program = this.editor.getProgram()) != null && (rung = program.getRung(rowIndex)) != null) {
					LadderElement elt;
					// a NULL cell belongs to an instruction that starts on an earlier row
					if ((elt = rung.getElement(colIndex)) != null && elt.getInstruction() instanceof AdcInst_NULL) {
						// getPosition is the row offset back to the starting row. For example, a
						// NULL cell on row 7 with position 2 sends the menu to rung 5, in the same
						// column.
						rowIndex -= ((AdcInst_NULL)elt.getInstruction()).getPosition();
						rung = program.getRung(rowIndex);
					}
					// This cast relies on the program's rungs being LadderRung instances; any
					// other Rung throws ClassCastException.
					LadderRung ladderRung = (LadderRung)rung;
					GridComponent grid = this.editor.grid;
					int[] columnSelection = grid.getSelectedColumnIndexes();
					JPopupMenu popupMenu = new JPopupMenu();
					boolean hasSelection = columnSelection != null && columnSelection.length > 0;
					LadderElement element;
					AdcInstruction instruction = (element = ladderRung.getElement(colIndex)) != null ? element.getInstruction() : null;
					// Cut and copy need a target, either a selection or a non-END instruction
					// under the cursor. Paste and the submenus below are always added.
					if (hasSelection || instruction != null && !(instruction instanceof AdcInst_END)) {
						popupMenu.add(KeyBoundCutAction.getInstance());
						popupMenu.add(KeyBoundCopyAction.getInstance());
					}
					popupMenu.add(EditMenuPasteAction.getInstance());
					JMenu selectMenu;
					(selectMenu = new JMenu("Select Rung")).add(CurrentSelectionAction.getInstance6());
					selectMenu.add(UpArrowAction.getInstance());
					selectMenu.add(DownArrowAction.getInstance());
					selectMenu.add(HomeMenuAction.getInstance());
					selectMenu.add(EndAction.getInstance());
					popupMenu.add(selectMenu);
					JMenu insertMenu;
					(insertMenu = new JMenu("Insert")).add(InsertRungsBeforeAction.getInstance());
					insertMenu.add(InsertSubrungAction.getInstance());
					insertMenu.add(InsertColumnAction.getInstance());
					popupMenu.add(insertMenu);
					JMenu deleteMenu;
					(deleteMenu = new JMenu("Delete")).add(DeleteRungAction.getInstance());
					deleteMenu.add(SubrungAction.getInstance());
					deleteMenu.add(DeleteColumnAction.getInstance());
					deleteMenu.add(FocusedDeleteAction.getInstance());
					popupMenu.add(deleteMenu);
					JMenu eraseMenu;
					(eraseMenu = new JMenu("Erase with Cursor")).add(DeleteUpAction.getInstance());
					eraseMenu.add(DeleteDownAction.getInstance());
					eraseMenu.add(DeleteLeftAction.getInstance());
					eraseMenu.add(DeleteRightAction.getInstance());
					popupMenu.add(eraseMenu);
					JMenu wireMenu;
					(wireMenu = new JMenu("Wire")).add(ToOutputAction.getInstance());
					wireMenu.add(MoveUpAction.getInstance());
					wireMenu.add(RungDownAction.getInstance());
					wireMenu.add(LeftArrowAction.getInstance());
					wireMenu.add(RightArrowAction.getInstance4());
					popupMenu.add(wireMenu);
					// Per-instruction items appear only without a selection. Each shared action
					// instance gets the instruction through userData before it is added, replacing
					// whatever an earlier menu left there.
					if (!hasSelection && element != null && element.isInstructionElement()) {
						BaseAction helpAction;
						if ((helpAction = HelpInstructionAction.getInstance()) != null) {
							helpAction.userData = element.getInstruction();
							popupMenu.add(helpAction);
						}
						ConfigureInstructionAction configureAction;
						// Configure also requires the grid model's changed flag.
						if (grid.getModel().changed && (configureAction = ConfigureInstructionAction.getInstance()) != null) {
							configureAction.configure(element.getInstruction(), ladderRung);
							popupMenu.add(configureAction);
						}
						BaseAction propertiesAction;
						if ((propertiesAction = ViewInstructionPropertiesAction.getInstance()) != null) {
							propertiesAction.userData = element.getInstruction();
							popupMenu.add(propertiesAction);
						}
					}
					BaseAction disableAction;
					if ((disableAction = DisableRungAction.getInstance()) != null) {
						// The rows to toggle are all selected indexes, or else the clicked row;
						// for example, selection {2,3} gives [2,3]. The label follows only the
						// first row's disabled state.
						Integer[] rows = new Integer[hasSelection ? columnSelection.length : 1];
						for (int i = 0; i < rows.length; i++) {
							rows[i] = hasSelection ? columnSelection[i] : rowIndex;
						}
						String name = ((Rung)grid.getModel().getValueAt(rows[0].intValue())).getDisabled() ? "Enable Rung" : "Disable Rung";
						disableAction.putValue("Name", name);
						disableAction.userData = new Object[] {grid, Arrays.asList(rows)};
						popupMenu.add(disableAction);
					}
					if (!hasSelection) {
						// A new action is built each time, and only when nothing is selected.
						BaseAction rungEditAction = new RungEditAction();
						rungEditAction.putValue("Name", "Edit Rung Comment");
						popupMenu.add((RungEditAction)rungEditAction);
					}
					popupMenu.show(grid, event.getX(), event.getY());
				}
			}
		}
	}

	@Override
	public final void mouseDragged(MouseEvent event) {
		// pressEvent is null before any press and after an export, so stray drags do nothing.
		if (this.editor.pressEvent != null) {
			int dragThreshold = DragSource.getDragThreshold();
			int dx = Math.abs(event.getX() - this.editor.pressEvent.getX());
			int dy = Math.abs(event.getY() - this.editor.pressEvent.getY());
			TransferHandler handler = this.editor.grid.getTransferHandler();
			// Either axis past the threshold starts the drag. For example, with threshold 5,
			// moving 6 pixels right exports. With any other handler, pressEvent stays set and each
			// later drag event checks again.
			if ((dx > dragThreshold || dy > dragThreshold) && handler instanceof LadderPasteHandler) {
				// Cleared first so later drag events of the same gesture do not export again.
				this.editor.pressEvent = null;
				// The drag is exported as MOVE, unlike InstructionTransferHandler, which offers
				// only COPY.
				handler.exportAsDrag(this.editor.grid, event, TransferHandler.MOVE);
			}
		}
	}

	@Override
	public final void mouseMoved(MouseEvent event) {
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		// The row is focused on every click, single or double, before any double-click handling.
		this.editor.focusRow(this.editor.grid.rowAt(event.getY()));
		if (event.getClickCount() == 2) {
			Point point = event.getPoint();
			int rowIndex = this.editor.grid.rowAt(point.y);
			if (this.editor.displaySettings.showGrid) {
				// a double click above the first rung opens the task properties
				boolean aboveFirstRung;
				// Only row 0 can have space above its first cell. For example, a click at y 4 with
				// the cell top at y 20 gives -16, so the click is above the rung.
				if (rowIndex == 0) {
					Point point2 = this.editor.grid.cellLocation(rowIndex, 0);
					aboveFirstRung = point.y - point2.y < 0;
				} else {
					aboveFirstRung = false;
				}
				if (aboveFirstRung) {
					TaskPropertiesAction taskPropertiesAction = TaskPropertiesAction.getInstance();
					// The grid model's selected value is cast to AdcTask.
					taskPropertiesAction.setTask((AdcTask)this.editor.grid.getModel().selected);
					taskPropertiesAction.perform((ActionEvent)null);
					return;
				}
			}
			if (this.editor.displaySettings.showValues && rowIndex >= 0) {
				// a double click in the comment area of a main rung edits its comment
				boolean inCommentArea;
				Rung rung = (Rung)this.editor.grid.getModel().getValueAt(rowIndex);
				// Only main rungs (sub-rung number 0) have a comment band, rowGap pixels below the
				// cell top. For example, with the top at 100, a gap of 30 and a click at 115, dy
				// is 15, which is inside.
				if (rung.getSubRungNumber() == 0) {
					int rowGap = this.editor.grid.getRowGap(rowIndex);
					Point point2 = this.editor.grid.cellLocation(rowIndex, 0);
					int dy = point.y - point2.y;
					inCommentArea = dy > 0 && dy < rowGap;
				} else {
					inCommentArea = false;
				}
				if (inCommentArea) {
					(new RungEditAction(rowIndex)).perform((ActionEvent)null);
					return;
				}
			}
			int columnIndex = this.editor.grid.columnAt(point.x) - 1;
			GuiRllProgram program;
			Rung rung;
			LadderElement element;
			// These are the same checks as the context menu, plus that the element holds an
			// instruction; protection is not checked here.
			if (rowIndex >= 0 && columnIndex >= 0 && (program = this.editor.getProgram()) != null && this.editor.mode != 2 && (rung = program.getRung(rowIndex)) != null && (element = rung.getElement(columnIndex)) != null && element.isInstructionElement()) {
				AdcInstruction instruction = element.getInstruction();
				if (instruction instanceof AdcInst_NULL) {
					// A NULL cell resolves to the instruction that starts getPosition rows up, in
					// the same column.
					instruction = program.getInstruction2(rowIndex - ((AdcInst_NULL)instruction).getPosition(), columnIndex);
				}
				// The highlight stays on after the dialog unless isModified reports a change. The
				// cast below relies on getInstance returning a ViewInstructionPropertiesAction.
				ComponentPanel.highlightInstruction(instruction, true);
				BaseAction viewInstructionPropertiesAction = ViewInstructionPropertiesAction.getInstance();
				viewInstructionPropertiesAction.userData = instruction;
				viewInstructionPropertiesAction.actionPerformed(new ActionEvent(this.editor.grid, 0, ""));
				if (((ViewInstructionPropertiesAction)viewInstructionPropertiesAction).isModified()) {
					ComponentPanel.highlightInstruction(instruction, false);
				}
			}
		}
	}

	/**
	 * The byte argument is ignored; the package-private constructor below delegates here.
	 */
	private LadderMouseHandler(ComponentPanel componentPanel, byte unused) {
		this.editor = componentPanel;
	}

	LadderMouseHandler(ComponentPanel componentPanel) {
		this(componentPanel, (byte)0);
	}
}
