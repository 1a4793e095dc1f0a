/*
 * Clicks one cell of the first task's ladder grid by sending synthetic mouse events on the event
 * thread. The test then checks three things in turn: the grid's selection holds only that cell, a
 * repaint into an offscreen image shows blue at the cell's left edge, and the Insert key's dialog
 * leads to an instruction chooser whose combo boxes list Contacts, Coils and more. Both dialogs
 * are cancelled and awaited at the end, so no window of this test stays open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Selecting with the mouse: a click on a ladder cell selects it and the grid outlines it; the
 * Insert key then offers the instructions that cell allows (the cell before the rung's output:
 * contacts, coils and boxes).
 */
public class LadderMouseSelectTest {

    @Test
    public void clickedCellIsOutlinedAndInsertOffersItsCategories() throws Exception {
        final ComponentPanel panel = InstructionTestSupport.openTask();
        final GridComponent grid = panel.grid;
        // One-element arrays and a Point carry the column and click position out of the
        // event-thread Runnable, which can only capture final locals.
        final int[] cell = new int[1];
        final Point at = new Point();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // the element before the END, a grid column further right
                cell[0] = ((LadderRung) panel.getProgram().getRung(0)).getLastUsedIndex() - 1;
                Point p = grid.cellLocation(0, cell[0] + 1);
                // The click point is the column's horizontal middle and the middle of the row's
                // span below its gap; for example, a cell at (100, 0) that is 60 wide, with a gap
                // of 20 and a span of 40, is clicked at (130, 40).
                at.setLocation(p.x + grid.getColumnWidth(cell[0] + 1) / 2, p.y + grid.getRowGap(0) + grid.getRowSpan(0) / 2);
                long t = System.currentTimeMillis();
                // Press, release and click share one timestamp and a click count of 1, so the grid
                // sees a single plain click.
                grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, t, MouseEvent.BUTTON1_DOWN_MASK, at.x, at.y, 1, false, MouseEvent.BUTTON1));
                grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_RELEASED, t, 0, at.x, at.y, 1, false, MouseEvent.BUTTON1));
                grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, t, 0, at.x, at.y, 1, false, MouseEvent.BUTTON1));
            }
        });
        GridCell[] selected = grid.getSelectedCellArray();
        assertEquals(1, selected.length);
        assertEquals(0, selected[0].row);
        // The selection reports grid columns, which are one more than the rung's element index.
        assertEquals(cell[0] + 1, selected[0].col);

        // the grid draws the selected cell's outline in blue on its left edge, once its window is the
        // active one; the layout is read on the event thread, where the grid lays itself out again
        final BufferedImage image = new BufferedImage(grid.getWidth(), grid.getHeight(), BufferedImage.TYPE_INT_RGB);
        final int[] left = new int[1];
        boolean outlined = false;
        // The grid is repainted every 100 ms for up to 10 seconds, because the outline only
        // appears once the window is the active one.
        for (long end = System.currentTimeMillis() + 10000; !outlined && System.currentTimeMillis() < end; Thread.sleep(100)) {
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    Graphics2D g = image.createGraphics();
                    g.setClip(0, 0, image.getWidth(), image.getHeight());
                    grid.paint(g);
                    g.dispose();
                    left[0] = grid.cellLocation(0, cell[0] + 1).x;
                }
            });
            // Three pixels are tested at the click's y, one on each side of the computed left
            // edge, so an outline one pixel off still counts; Math.max keeps x at 0 or above for a
            // cell at the grid's left edge.
            for (int x = Math.max(0, left[0] - 1); x <= left[0] + 1; x++) {
                outlined |= image.getRGB(x, at.y) == Color.BLUE.getRGB();
            }
        }
        assertTrue("clicked cell not outlined", outlined);

        InstructionTestSupport.later(new Runnable() {
            public void run() {
                grid.dispatchEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED));
            }
        });
        Window insert = GuiTestSupport.waitFor(InstructionInsertDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton((Container) insert, "Instruction"));
        InstructionTestSupport.press((Container) insert, "Select");
        // The chooser is taken as any showing BaseDialog that is not the insert dialog, polled
        // every 100 ms up to 100 times.
        Window chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof BaseDialog && !(w instanceof InstructionInsertDialog) && w.isShowing()) {
                    chooser = w;
                }
            }
            Thread.sleep(100);
        }
        // Items are gathered from every combo box in the chooser, so the check does not depend on
        // which combo holds the categories.
        List<String> categories = new ArrayList<String>();
        for (Component c : InstructionTestSupport.all((Container) chooser)) {
            if (c instanceof JComboBox) {
                for (int i = 0; i < ((JComboBox) c).getItemCount(); i++) {
                    categories.add(String.valueOf(((JComboBox) c).getItemAt(i)));
                }
            }
        }
        // A size above 2 requires at least one category besides Contacts and Coils, such as the
        // boxes.
        assertTrue(categories.toString(), categories.contains("Contacts") && categories.contains("Coils") && categories.size() > 2);
        InstructionTestSupport.press((Container) chooser, "Cancel");
        InstructionTestSupport.waitClosed(chooser);
        InstructionTestSupport.press((Container) insert, "Cancel");
        InstructionTestSupport.waitClosed(insert);
    }
}
