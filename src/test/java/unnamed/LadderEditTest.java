package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInst_RX;
import com.renlalio.common.model.instruction.AdcInst_TMR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

/**
 * Ladder editor insert, delete, wires, select, copy/paste, undo/redo,
 * disable a rung and rung comment: each on its own task, opened in its window, with an
 * NO contact and an OUT coil placed on rung 1 through the palette's code; cells are picked with
 * mouse presses on the grid and the Edit menu's actions are fired (GUI under Xvfb).
 */
public class LadderEditTest {

    private static int tasks;
    private TaskFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
    }

    /** Insert rungs before the selected one (count asked, a bad count refused), a column, a sub-rung. */
    @Test
    public void rungsColumnsAndSubrungsAreInserted() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 1);
        later(InsertRungsBeforeAction.getInstance());
        Window prompt = waitDialog("Number of rungs");
        setText(prompt, "x");
        clickLater(prompt, "OK");
        Window error = waitDialog("Error");
        assertTrue(labels(error).contains("Invalid number of rungs"));
        clickLater(error, "OK");
        waitGone(error);

        click(0, 1);
        later(InsertRungsBeforeAction.getInstance());
        prompt = waitDialog("Number of rungs");
        setText(prompt, "2");
        clickLater(prompt, "OK");
        waitGone(prompt);
        assertTrue(inst(2, 1) instanceof AdcInst_NO);
        assertNull(inst(0, 1));

        click(2, 1);
        fire(InsertColumnAction.getInstance());
        assertNull(inst(2, 1));
        assertTrue(inst(2, 3) instanceof AdcInst_NO);
        // Pressed on the contact itself, the column goes in before it too.
        click(2, 4);
        fire(InsertColumnAction.getInstance());
        assertTrue(names(2), inst(2, 5) instanceof AdcInst_NO);

        click(2, 2);
        fire(InsertSubrungAction.getInstance());
        assertTrue(program().getRung(3).isSubRung());
        assertEquals(2, program().getRung(3).getRungNumber());
        // The sub-rung is as long as its rung (the rung's slots run to the maximum).
        assertEquals(((LadderRung) program().getRung(2)).getLastUsedIndex(), ((LadderRung) program().getRung(3)).getLastUsedIndex());
        // Edit > Delete > Subrung on a clicked cell of the sub-rung deletes it.
        click(3, 2);
        fire(SubrungAction.getInstance());
        assertFalse(program().getRung(3) != null && program().getRung(3).isSubRung());
    }

    /** Wire Down opens a branch below the cell, Wire Right and To Output move along it; undo. */
    @Test
    public void wiresAreDrawn() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 4);
        fire(RungDownAction.getInstance());
        assertTrue(program().getRung(1).isSubRung());
        assertTrue(program().getRung(0).getElement(3).isBranchControlElement());
        assertTrue(program().getRung(1).getElement(3).isBranchControlElement());
        assertEquals(1, grid().getSelectedCellArray()[0].row);
        int end = ((LadderRung) program().getRung(0)).getLastUsedIndex();
        assertEquals(end, ((LadderRung) program().getRung(1)).getLastUsedIndex());
        assertTrue(new WireMenu(null).getItem(4).getAction() instanceof RightArrowAction);
        fire(RightArrowAction.getInstance4());
        assertEquals(6, grid().getSelectedCellArray()[0].col);
        fire(ToOutputAction.getInstance());
        assertEquals(end / 2 << 1, grid().getSelectedCellArray()[0].col);
        fire(UndoAction.getInstance());
        fire(UndoAction.getInstance());
        fire(UndoAction.getInstance());
        assertFalse(program().getRung(1) != null && program().getRung(1).isSubRung());
        assertEquals(7, program().getRung(0).getElement(3).getSubType());
        // Wire Right on a cell whose right wire was erased fills the gap again; undo, redo.
        click(0, 3);
        fire(DeleteRightAction.getInstance());
        click(0, 3);
        fire(RightArrowAction.getInstance4());
        assertEquals(7, program().getRung(0).getElement(3).getSubType());
        fire(UndoAction.getInstance());
        assertNull(program().getRung(0).getElement(3));
        fire(RedoAction.getInstance());
        assertEquals(7, program().getRung(0).getElement(3).getSubType());
    }

    /** A paste's sub-rung fill wires the cells from its column to the end; undo puts them back. */
    @Test
    public void aPastedSubrungFillIsUndone() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 4);
        fire(RungDownAction.getInstance());
        final LadderRung sub = (LadderRung) program().getRung(1);
        LadderElement last = sub.getElement(sub.getLastUsedIndex());
        String wires = names(1);
        click(1, 7);
        fire(DeleteRightAction.getInstance());
        assertNull(sub.getElement(7));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                RungTailWireEdit edit = new RungTailWireEdit(program(), 1, 5);
                edit.apply();
                UndoRedoManager.postEdit(edit);
            }
        });
        assertEquals(wires, names(1));
        fire(UndoAction.getInstance());
        assertNull(sub.getElement(7));
        assertSame(last, sub.getElement(sub.getLastUsedIndex()));
    }

    /**
     * A seal-in. Wire Down from the first column opens a branch, a contact is placed on
     * it, Wire Up joins it back after the contact and Erase right clears the rest of the branch up
     * to the output column; the project compiles. The output column was column 10, an even
     * (wire) column that Erase right and Delete never reach, so a wire stub stayed there.
     */
    @Test
    public void aSealInBuiltWithTheWireActionsCompiles() throws Exception {
        openTask();
        AdcProject project = ProjectState.getProject();
        project.addTag(TagUtils.createTag("Start1", 14, project.getModbusAddrOption()));
        project.addTag(TagUtils.createTag("Motor1", 14, project.getModbusAddrOption()));
        addRungsBefore(0, 1);
        int end = ((LadderRung) program().getRung(0)).getLastUsedIndex();
        click(0, 2);
        place(AdcInst_NO.class);
        click(0, end + 1);
        place(AdcInst_OUT.class);
        click(0, 1);
        fire(RungDownAction.getInstance());
        click(1, 2);
        place(AdcInst_NO.class);
        click(1, 3);
        fire(MoveUpAction.getInstance());
        click(1, 3);
        while (grid().getSelectedCellArray()[0].col <= end) {
            fire(DeleteRightAction.getInstance());
        }
        inst(0, 1).setOperand(new AdcDataOperand(0, project.findTag("Start1")));
        inst(1, 1).setOperand(new AdcDataOperand(0, project.findTag("Motor1")));
        inst(0, end).setOperand(new AdcDataOperand(0, project.findTag("Motor1")));
        // Only this task is compiled: the other tests' tasks hold coils in mid-rung.
        java.util.List tasks = new java.util.ArrayList(project.getTasks());
        project.getTasks().retainAll(Arrays.asList(new Object[] {frame.editor.getTask()}));
        CompilationResult result;
        try {
            result = ProjectManager.validateProject(project, 9);
        } finally {
            project.getTasks().clear();
            project.getTasks().addAll(tasks);
        }
        assertEquals(result.message, 0, result.resultCode);
    }

    /** The Delete key's action, Delete column, Erase right, Delete rung; undo and redo. */
    @Test
    public void elementsColumnsAndRungsAreDeletedAndUndone() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 2);
        focusGrid();
        assertTrue(FocusedDeleteAction.getInstance().isEnabled());
        fire(FocusedDeleteAction.getInstance());
        assertNull(inst(0, 1));
        fire(UndoAction.getInstance());
        assertTrue(inst(0, 1) instanceof AdcInst_NO);
        fire(RedoAction.getInstance());
        assertNull(inst(0, 1));
        fire(UndoAction.getInstance());

        click(0, 3);
        fire(DeleteColumnAction.getInstance());
        assertTrue(inst(0, 1) instanceof AdcInst_NO);
        // The column pair goes: the coil stays in an instruction (odd) column.
        assertTrue(names(0), inst(0, 3) instanceof AdcInst_OUT);
        fire(UndoAction.getInstance());
        assertTrue(inst(0, 5) instanceof AdcInst_OUT);
        fire(RedoAction.getInstance());
        assertTrue(names(0), inst(0, 3) instanceof AdcInst_OUT);
        fire(UndoAction.getInstance());

        // Erase with cursor: the wire right of the cell goes and the cursor moves on; undo.
        click(0, 3);
        fire(DeleteRightAction.getInstance());
        assertNull(program().getRung(0).getElement(3));
        assertEquals(5, grid().getSelectedCellArray()[0].col);
        fire(UndoAction.getInstance());
        assertEquals(7, program().getRung(0).getElement(3).getSubType());

        addRungsBefore(0, 1);
        click(1, 2);
        fire(CurrentSelectionAction.getInstance6());
        int rungs = program().sizeOfRungs();
        fire(DeleteRungAction.getInstance());
        assertTrue(program().sizeOfRungs() < rungs);
        fire(UndoAction.getInstance());
        assertEquals(rungs, program().sizeOfRungs());
        assertTrue(inst(1, 1) instanceof AdcInst_NO);
        // With only a cell selected, Delete rung takes the cell's rung.
        click(1, 2);
        fire(DeleteRungAction.getInstance());
        assertEquals(rungs - 1, program().sizeOfRungs());
    }

    /** A pressed cell is selected; Select > Current takes its rung, Up the rung above, Home widens. */
    @Test
    public void cellsAndRungsAreSelected() throws Exception {
        openTaskWithContactAndCoil();
        addRungsBefore(0, 2);
        click(1, 2);
        assertEquals(1, grid().getSelectedCellArray().length);
        assertEquals(1, grid().getSelectedCellArray()[0].row);
        fire(CurrentSelectionAction.getInstance6());
        assertEquals(0, grid().getSelectedCellArray().length);
        assertEquals("[1]", Arrays.toString(grid().getSelectedColumnIndexes()));
        fire(UpArrowAction.getInstance());
        assertEquals("[0, 1]", Arrays.toString(grid().getSelectedColumnIndexes()));
        fire(HomeMenuAction.getInstance());
        assertEquals(0, grid().getSelectedColumnIndexes()[0]);
    }

    /** Copy, Cut and Paste of an instruction and of a rung through the focused grid's keys. */
    @Test
    public void anInstructionIsCopiedAndPasted() throws Exception {
        openTaskWithContactAndCoil();
        addRungsBefore(0, 1);
        click(1, 2);
        focusGrid();
        assertTrue(KeyBoundCopyAction.getInstance().isEnabled());
        fire(KeyBoundCopyAction.getInstance());
        click(0, 2);
        fire(EditMenuPasteAction.getInstance());
        assertTrue(inst(0, 1) instanceof AdcInst_NO);
        assertTrue(inst(1, 1) instanceof AdcInst_NO);
        assertFalse(inst(0, 1) == inst(1, 1));

        // Cut takes the instruction away; undo puts it back.
        click(1, 2);
        fire(KeyBoundCutAction.getInstance());
        assertNull(inst(1, 1));
        fire(UndoAction.getInstance());
        assertTrue(inst(1, 1) instanceof AdcInst_NO);

        // A whole rung: copied, and pasted before the selected rung.
        int rungs = program().sizeOfRungs();
        click(0, 4);
        fire(CurrentSelectionAction.getInstance6());
        assertEquals("[0]", Arrays.toString(grid().getSelectedColumnIndexes()));
        fire(KeyBoundCopyAction.getInstance());
        click(1, 4);
        fire(CurrentSelectionAction.getInstance6());
        fire(EditMenuPasteAction.getInstance());
        assertEquals(rungs + 1, program().sizeOfRungs());
        assertTrue(inst(1, 1) instanceof AdcInst_NO);
        assertNull(inst(1, 5));
        assertTrue(inst(2, 5) instanceof AdcInst_OUT);
        fire(UndoAction.getInstance());
        assertEquals(rungs, program().sizeOfRungs());
        fire(RedoAction.getInstance());
        assertEquals(rungs + 1, program().sizeOfRungs());
    }

    /**
     * Copy with the mouse: two selected rungs pressed in grid column 0 and dragged onto the first
     * rung land there with their comment (the source stays, as for an instruction drag); one
     * undo takes them out, redo puts them back. The rungs' flavor has no terminal parameter, which
     * the drop check read without a null test (NullPointerException on every drag-over).
     */
    @Test
    public void rungsDraggedWithTheMouseLandWhereDropped() throws Exception {
        openTaskWithContactAndCoil();
        addRungsBefore(0, 2);
        program().getRung(2).setComment("Pump start");
        click(2, 2);
        fire(CurrentSelectionAction.getInstance6());
        fire(UpArrowAction.getInstance());
        assertEquals("[1, 2]", Arrays.toString(grid().getSelectedColumnIndexes()));
        final int rungs = program().sizeOfRungs();
        final Point from = new Point(), to = new Point();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                GridComponent g = grid();
                Point p = g.cellLocation(2, 0), q = g.cellLocation(0, 0);
                from.setLocation(p.x + g.getColumnWidth(0) / 2, p.y + g.getRowGap(2) + g.getRowSpan(2) / 2);
                to.setLocation(q.x + g.getColumnWidth(0) / 2, q.y + g.getRowGap(0) + g.getRowSpan(0) / 2);
                SwingUtilities.convertPointToScreen(from, g);
                SwingUtilities.convertPointToScreen(to, g);
            }
        });
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        robot.mouseMove(from.x, from.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // past the drag threshold inside the pressed rung, then up to the first rung
        for (int i = 1; i <= 10; i++) {
            robot.mouseMove(from.x, from.y + i);
        }
        for (int i = 1; i <= 10; i++) {
            robot.mouseMove(to.x, from.y + 10 + (to.y - from.y - 10) * i / 10);
        }
        robot.delay(300);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        for (long end = System.currentTimeMillis() + 10000; (program().sizeOfRungs() != rungs + 2 || UndoRedoManager.isUpdating())
                && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        assertEquals(rungs + 2, program().sizeOfRungs());
        assertTrue(inst(1, 1) instanceof AdcInst_NO);
        assertEquals("Pump start", program().getRung(1).getComment());
        assertTrue(inst(4, 1) instanceof AdcInst_NO);
        fire(UndoAction.getInstance());
        assertEquals(rungs, program().sizeOfRungs());
        assertNull(inst(1, 1));
        assertTrue(inst(2, 1) instanceof AdcInst_NO);
        fire(RedoAction.getInstance());
        assertEquals(rungs + 2, program().sizeOfRungs());
        assertEquals("Pump start", program().getRung(1).getComment());
    }

    /** A copied sub-rung pasted on a sub-rung goes under the same rung, after it. */
    @Test
    public void aSubrungIsPastedOnASubrung() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 2);
        fire(InsertSubrungAction.getInstance());
        click(1, 2);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.util.Vector rungs = new java.util.Vector(Arrays.asList(new Object[] {program().getRung(1)}));
                assertTrue(grid().getTransferHandler().importData(grid(), new CloneListTransferable(rungs)));
            }
        });
        assertTrue(program().getRung(0).isMainRung());
        assertEquals(program().getRung(0).getRungNumber(), program().getRung(2).getRungNumber());
        assertEquals(2, program().getRung(2).getSubRungNumber());
    }

    /**
     * A right press below the rungs opens the popup where X11 gives the popup trigger (on
     * the press, not the release); its Insert Rung After Last Rung adds a rung.
     */
    @Test
    public void aRightPressBelowTheRungsOffersInsertRung() throws Exception {
        openTaskWithContactAndCoil();
        final int rungs = program().sizeOfRungs();
        final javax.swing.JMenuItem[] item = new javax.swing.JMenuItem[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                javax.swing.JViewport v = frame.editor.getView2().getViewport();
                int y = v.getHeight() - 5;
                v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, y, 1, true, MouseEvent.BUTTON3));
                v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_RELEASED, 0, 0, 5, y, 1, false, MouseEvent.BUTTON3));
                javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
                if (path.length > 0 && path[0] instanceof javax.swing.JPopupMenu) {
                    javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu) path[0];
                    for (int i = 0; i < popup.getComponentCount(); i++) {
                        Component c = popup.getComponent(i);
                        if (c instanceof javax.swing.JMenuItem && "Insert Rung After Last Rung".equals(((javax.swing.JMenuItem) c).getText())) {
                            item[0] = (javax.swing.JMenuItem) c;
                        }
                    }
                }
            }
        });
        assertNotNull("no popup on the right press", item[0]);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                item[0].doClick();
            }
        });
        assertEquals(rungs + 1, program().sizeOfRungs());
    }

    /** The popup's Disable Rung action disables the whole rung, its sub-rung too; undo enables it again. */
    @Test
    public void aRungIsDisabledAndEnabled() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 2);
        fire(InsertSubrungAction.getInstance());
        assertTrue(program().getRung(1).isSubRung());
        final DisableRungAction action = DisableRungAction.getInstance();
        action.userData = new Object[] {grid(), Arrays.asList(new Integer[] {Integer.valueOf(0)})};
        fire(action);
        assertTrue(program().getRung(0).getDisabled());
        assertTrue("the sub-rung is disabled with its rung", program().getRung(1).getDisabled());
        fire(UndoAction.getInstance());
        assertFalse(program().getRung(0).getDisabled());
        assertFalse(program().getRung(1).getDisabled());
    }

    /** Edit Rung Comment stores the comment on the rung of the task. */
    @Test
    public void aRungCommentIsEdited() throws Exception {
        openTaskWithContactAndCoil();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new RungEditAction(0).perform(null);
            }
        });
        Window dialog = waitDialog(null);
        assertTrue(dialog instanceof CommentEditDialog);
        setText(dialog, "Start the pump");
        clickLater(dialog, "Ok");
        waitGone(dialog);
        assertEquals("Start the pump", program().getRung(0).getComment());
        assertSame(program(), frame.editor.getTask().getProgram());
    }

    /**
     * A function block is drawn with its own row's widget after the rungs change: a TMR (3 rungs)
     * and an RX are pasted, the view's deferred repaint runs, the TMR's rung is deleted. The RX,
     * now on row 0, is painted with its widget (the TMR's stayed on row 0, and its 3 rungs ran
     * past the 2 rows left: ArrayIndexOutOfBoundsException in InstructionPanel.layoutRungs).
     */
    @Test
    public void aFunctionBlockIsPaintedAfterTheRungsChange() throws Exception {
        openTaskWithContactAndCoil();
        click(0, 2);
        paste(new AdcInst_TMR());
        click(3, 2);
        paste(new AdcInst_RX());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                grid().postRepaintEvent();
            }
        });
        click(0, 2);
        fire(CurrentSelectionAction.getInstance6());
        fire(DeleteRungAction.getInstance());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                grid().paint(new BufferedImage(grid().getWidth(), grid().getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
                int end = program().getRung(0).getLastProgrammedElementPosition();
                AdcInstruction onRow = inst(0, end);
                assertTrue(onRow instanceof AdcInst_RX);
                assertSame(onRow, ((InstructionPanel) grid().getModel().getCell(0, end + 1).context).getInstruction());
            }
        });
    }

    /** Undoing a loop's rename onto another loop's name leaves the other loop registered under it. */
    @Test
    public void anUndoneLoopRenameKeepsTheOtherLoopsName() throws Exception {
        openTask();
        addRungsBefore(0, 6);
        click(0, 6);
        place(com.renlalio.common.model.instruction.AdcInst_FOR.class);
        final AdcInstruction first = inst(0, 5);
        click(first.getNumRungs(), 6);
        place(com.renlalio.common.model.instruction.AdcInst_FOR.class);
        final AdcInstruction second = inst(first.getNumRungs(), 5);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.util.HashMap values = new java.util.HashMap();
                values.put("LoopName", "Fill");
                new InstructionEdit((Copyable) first, values, (LadderRung) program().getRung(0)).redo();
                InstructionEdit rename = new InstructionEdit((Copyable) second, new java.util.HashMap(values), (LadderRung) program().getRung(first.getNumRungs()));
                rename.redo();
                rename.undo();
                assertSame(first, ProjectState.getLoops().get("Fill"));
            }
        });
    }

    // ---- helpers
    private String names(int row) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            LadderElement e = program().getRung(row).getElement(i);
            b.append(e == null ? "_" : e.getInstruction() != null ? e.getInstruction().getClass().getSimpleName() : String.valueOf(e.getSubType())).append(' ');
        }
        return b.toString();
    }

    private void openTaskWithContactAndCoil() throws Exception {
        openTask();
        click(0, 2);
        place(AdcInst_NO.class);
        click(0, 6);
        place(AdcInst_OUT.class);
        assertTrue(inst(0, 1) instanceof AdcInst_NO);
        assertTrue(inst(0, 5) instanceof AdcInst_OUT);
    }

    private void openTask() throws Exception {
        final String name = "Ladder" + (++tasks);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTask task = ProjectState.createTask(name);
                new NewTaskEdit(task, ProjectState.getTaskIndex(), 0).apply();
                OpenTaskWindowAction.getInstance().setTask(task);
                OpenTaskWindowAction.getInstance().fire();
                frame = EditAction.activeWindow;
            }
        });
        assertEquals(name, frame.editor.getTask().getTaskName());
    }

    private void addRungsBefore(int row, int count) throws Exception {
        click(row, 1);
        later(InsertRungsBeforeAction.getInstance());
        Window prompt = waitDialog("Number of rungs");
        setText(prompt, String.valueOf(count));
        clickLater(prompt, "OK");
        waitGone(prompt);
    }

    /**
     * Places an instruction at the selected cell through the editor's add edit (the palette and
     * InstructionValidator now place as a drop does and open the instruction's editor).
     */
    private void place(final Class type) throws Exception {
        final boolean[] done = new boolean[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                try {
                    AdcInstruction instruction = (AdcInstruction) type.newInstance();
                    instruction.init();
                    Point location = grid().getSelectionLocation();
                    // grid column 0 is the rung gutter
                    AddInstructionEdit edit = new AddInstructionEdit(program(), grid().rowAt(location.y),
                            grid().columnAt(location.x) - 1, instruction);
                    done[0] = edit.apply();
                    UndoRedoManager.postEdit(edit);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        assertTrue(done[0]);
    }

    /** Pastes the instruction at the selected cell as Edit > Paste of a copied one does. */
    private void paste(final AdcInstruction instruction) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                instruction.init();
                assertTrue(grid().getTransferHandler().importData(grid(), new InstructionTransferable(instruction, false)));
            }
        });
    }

    private GridComponent grid() {
        return frame.editor.getView2().grid;
    }

    private GuiRllProgram program() {
        return frame.editor.getView2().getProgram();
    }

    private AdcInstruction inst(int row, int column) {
        LadderElement e = program().getRung(row).getElement(column);
        return e == null ? null : e.getInstruction();
    }

    /** A mouse press, release and click in the middle of grid cell (row, grid column). */
    private void click(final int row, final int column) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                GridComponent g = grid();
                Point p = g.cellLocation(row, column);
                p.translate(g.getColumnWidth(column) / 2, g.getRowGap(row) + g.getRowSpan(row) / 2);
                int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
                for (int i = 0; i < ids.length; i++) {
                    g.dispatchEvent(new MouseEvent(g, ids[i], 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
    }

    private void focusGrid() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                grid().requestFocusInWindow();
            }
        });
        // The key-bound Edit actions follow the permanent focus owner once its change is out.
        for (int i = 0; i < 30 && (!grid().isFocusOwner()
                || java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner() != grid()); i++) {
            Thread.sleep(100);
        }
        assertTrue(grid().isFocusOwner());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    private static void fire(final BaseAction action) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                action.fire();
            }
        });
    }

    private static void later(final BaseAction action) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.fire();
            }
        });
    }

    private static void clickLater(Container c, String text) {
        final AbstractButton b = GuiTestSupport.findButton(c, text);
        assertNotNull(text, b);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    private static Window waitDialog(String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            Window[] ws = Window.getWindows();
            for (int j = ws.length - 1; j >= 0; j--) {
                if (ws[j] instanceof Dialog && ws[j].isShowing()
                        && (title == null || title.equals(((Dialog) ws[j]).getTitle()))) {
                    return ws[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    private static void waitGone(Window w) throws Exception {
        for (int i = 0; i < 50 && w.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(w.isShowing());
        HardwareConfigDragDropTest.idle();
    }

    private static Component find(Container c, Class type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return k;
            }
            if (k instanceof Container) {
                Component f = find((Container) k, type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void setText(Container c, final String text) throws Exception {
        final JTextComponent field = (JTextComponent) find(c, JTextComponent.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    private static String labels(Container c) {
        StringBuilder b = new StringBuilder();
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel) {
                b.append(((JLabel) k).getText()).append('\n');
            }
            if (k instanceof Container) {
                b.append(labels((Container) k));
            }
        }
        return b.toString();
    }
}
