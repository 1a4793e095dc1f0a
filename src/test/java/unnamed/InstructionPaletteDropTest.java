package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.event.InputEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_NOE_Editor;
import com.renlalio.apps.pac.editor.instruction.AdcInst_OUT_Editor;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_NOE;
import com.renlalio.common.model.instruction.AdcInst_OUT;

/**
 * An instruction dragged from the Instructions palette onto a rung is placed there and its
 * editor opens; an empty operand is refused with the program's message.
 */
public class InstructionPaletteDropTest {

    @Test
    public void coilAndContactDraggedFromThePaletteArePlacedAndConfigured() throws Exception {
        ComponentPanel panel = InstructionTestSupport.openTask();
        MainFrame frame = (MainFrame) GuiTestSupport.waitFor(MainFrame.class);
        // the task window lays out its ladder grid on a later event: drag once it has its place
        for (int i = 0; i < 100 && panel.grid.getHeight() <= 1; i++) {
            Thread.sleep(100);
        }
        HardwareConfigDragDropTest.idle();

        drag(frame, "Out Coil", panel, 0, 3);
        Window editor = GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);
        InstructionTestSupport.press((Container) editor, "OK");
        assertTrue(InstructionTestSupport.takeMessage().contains("requires an entry: Output"));
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Valve1");
        InstructionTestSupport.press((Container) editor, "OK");
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(editor);

        drag(frame, "NO Contact", panel, 0, 1);
        Window contactEditor = GuiTestSupport.waitFor(CoilDialog.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) contactEditor, 0), "Start1");
        InstructionTestSupport.press((Container) contactEditor, "OK");
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(contactEditor);

        AdcInst_OUT coil = (AdcInst_OUT) InstructionTestSupport.find(AdcInst_OUT.class);
        assertNotNull(coil);
        assertEquals("Valve1", coil.getOperand().getTagName());
        AdcInst_NO contact = (AdcInst_NO) InstructionTestSupport.instructionAt(0, 1);
        assertEquals("Start1", contact.getOperand().getTagName());
        assertNotNull(ProjectState.getTagDictionary().findTag("Valve1"));
        assertNotNull(ProjectState.getTagDictionary().findTag("Start1"));

        // the edge contact's own editor takes its bit, as the generic dialog takes NO's
        drag(frame, "NO Edge Contact", panel, 0, 3);
        Window edgeEditor = GuiTestSupport.waitFor(AdcInst_NOE_Editor.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) edgeEditor, 0), "Edge1");
        InstructionTestSupport.press((Container) edgeEditor, "OK");
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(edgeEditor);
        assertEquals("Edge1", ((AdcInst_NOE) InstructionTestSupport.find(AdcInst_NOE.class)).getOperand().getTagName());
    }

    /**
     * Drags the palette button with the label onto the cell as the mouse does: points at the button
     * and presses once it lights up under the pointer (the window is on the display there and
     * nothing lies in front of it; a press that lands elsewhere starts no drag), and lets go once
     * the drag shows over the cell as accepted (the copy cursor a user waits for): the program
     * starts the drag and the ladder answers it on their own events, on a busy machine a second or
     * more after the mouse got there, and a button let go before that drops nothing.
     */
    private static void drag(Container frame, String label, ComponentPanel panel, int row, int column) throws Exception {
        ToolbarJideButton button = null;
        for (Component c : InstructionTestSupport.all(frame)) {
            if (c instanceof ToolbarJideButton && ((ToolbarJideButton) c).getText().startsWith(label)) {
                button = (ToolbarJideButton) c;
                break;
            }
        }
        assertNotNull(label, button);
        final Point to = new Point();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // read on the event thread, where the grid lays itself out again
                Point cell = panel.grid.cellLocation(row, column);
                to.setLocation(panel.grid.getLocationOnScreen());
                to.translate(cell.x + 8, cell.y + 8);
            }
        });
        final Point at = new Point(to.x + 2, to.y + 1);
        final AtomicBoolean accepted = new AtomicBoolean();
        DragSourceAdapter cursor = new DragSourceAdapter() {
            public void dragEnter(DragSourceDragEvent e) {
                dragOver(e);
            }

            public void dragOver(DragSourceDragEvent e) {
                accepted.set(e.getDropAction() != DnDConstants.ACTION_NONE && e.getLocation().distance(at) <= 1);
            }
        };
        DragSource.getDefaultDragSource().addDragSourceListener(cursor);
        Robot robot = new Robot();
        robot.setAutoDelay(40);
        Point from = null;
        for (long end = System.currentTimeMillis() + 20000; (from == null || !button.getModel().isRollover())
                && System.currentTimeMillis() < end;) {
            from = middle(button);
            robot.mouseMove(from.x, from.y + 1);
            robot.mouseMove(from.x, from.y);
        }
        assertTrue(label + " never lit up under the pointer", button.getModel().isRollover());
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 12; i++) {
            robot.mouseMove(from.x + (to.x - from.x) * i / 12, from.y + (to.y - from.y) * i / 12);
        }
        for (long end = System.currentTimeMillis() + 20000; !accepted.get() && System.currentTimeMillis() < end;) {
            robot.mouseMove(at.x, at.y);
            robot.mouseMove(at.x + 1, at.y);
        }
        DragSource.getDefaultDragSource().removeDragSourceListener(cursor);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        assertTrue(label + " never showed as a drop on the ladder", accepted.get());
    }

    /** The middle of the part of the button on screen (its palette scrolls and is cut off at the side). */
    private static Point middle(final ToolbarJideButton button) throws Exception {
        final Point[] at = new Point[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle shown = button.getVisibleRect();
                at[0] = button.getLocationOnScreen();
                at[0].translate(shown.x + shown.width / 2, shown.y + shown.height / 2);
            }
        });
        return at[0];
    }
}
