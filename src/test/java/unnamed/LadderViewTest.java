/*
 * Drives a ladder editor window. Each test first calls openTaskWithContactAndCoil, which makes a
 * fresh task named View1, View2 and so on from the static counter, opens its window, and places an
 * NO contact and an OUT coil on the first rung by clicking grid cells and applying an
 * AddInstructionEdit. Model and layout reads run on the event thread through GuiTestSupport.onEdt
 * and pass their results out in one-element arrays. Actions that open dialogs are queued with
 * invokeLater (later, clickLater), while the test thread polls with waitDialog and waitGone. Most
 * checks compare row heights from rowSpanAfter, or label texts joined by labels.
 */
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
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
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
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Ladder view: the rung comments window, display options and zoom, find/replace and
 * cross reference, each on its own task opened in its window with an NO contact and an OUT
 * coil on rung 1 (GUI under Xvfb).
 */
public class LadderViewTest {

    /**
     * Counts the tasks opened so far across tests, so each task and the tags made for it (Pump1a,
     * Valve2, ...) get names unused in the one project that start() creates.
     */
    private static int tasks;
    /**
     * The window of the task the current test opened; grid(), program() and inst all read through
     * it, so openTaskWithContactAndCoil must run before them.
     */
    private TaskFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
    }

    /**
     * Task Comment shows the task comment above the first rung, Rung Comment the comment
     * above its rung; the zoom slider, Normal Size, Fit Width.
     */
    @Test
    public void displayOptionsAndZoomChangeTheView() throws Exception {
        openTaskWithContactAndCoil();
        program().getRung(0).setComment("Start the pump");
        frame.editor.getTask().setComment("Pump task");
        final ActionCheckBox taskComment = (ActionCheckBox) nth(frame, ActionCheckBox.class, 0);
        final ActionCheckBox rungComment = (ActionCheckBox) nth(frame, ActionCheckBox.class, 1);
        final ZoomPanel zoom = (ZoomPanel) nth(frame, ZoomPanel.class, 0);
        // sizes holds, in order: the row gap before and after Rung Comment is ticked, the row span
        // at 100%, and the span after zooming to 200, after Normal Size and after Fit Width;
        // header holds the header height before and after Task Comment is ticked.
        final int[] sizes = new int[6];
        final int[] header = new int[2];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // updateSize runs before each read so the heights reflect the toggle just clicked
                // rather than the previous layout.
                grid().updateSize();
                header[0] = grid().getHeaderHeight();
                taskComment.doClick();
                grid().updateSize();
                header[1] = grid().getHeaderHeight();
                sizes[0] = grid().getRowGap(0);
                rungComment.doClick();
                grid().updateSize();
                sizes[1] = grid().getRowGap(0);
                sizes[2] = grid().getRowSpan(0);
                zoom.zoomSlider.setValue(200);
                ZoomPanel.applyZoom(zoom);
            }
        });
        // A null button only lays out again and reads the span that the 200% slider zoom gave.
        sizes[3] = rowSpanAfter(null);
        // The asserts treat zoom button 1 as Normal Size, whose span must equal the 100% span, and
        // button 0 as Fit Width.
        sizes[4] = rowSpanAfter((AbstractButton) nth(zoom, AbstractButton.class, 1));
        sizes[5] = rowSpanAfter((AbstractButton) nth(zoom, AbstractButton.class, 0));
        assertTrue(frame.editor.getView2().displaySettings.isShowLabels());
        assertTrue(header[1] > header[0]);
        assertTrue(sizes[1] > sizes[0]);
        // A delta of 2 allows for rounding; for example, a 31 px span at 100% passes at 200% with
        // anything from 60 to 64.
        assertEquals(2 * sizes[2], sizes[3], 2);
        assertEquals(sizes[2], sizes[4]);
        // Fit Width depends on the window's width, so it is only required to differ from the
        // normal span.
        assertTrue(sizes[5] != sizes[4]);
    }

    /** After Fit Width or Normal Size, the slider moved back to the zoom it last applied zooms the view again. */
    @Test
    public void theSliderZoomsAgainAfterAZoomButton() throws Exception {
        openTaskWithContactAndCoil();
        final ZoomPanel zoom = (ZoomPanel) nth(frame, ZoomPanel.class, 0);
        int normal = rowSpanAfter((AbstractButton) nth(zoom, AbstractButton.class, 1));
        int doubled = slideTo(zoom, 200);
        // Normal Size leaves the slider's last applied value at 200; the next assert requires the
        // same 200 to zoom the view again rather than be treated as unchanged.
        rowSpanAfter((AbstractButton) nth(zoom, AbstractButton.class, 1));
        assertEquals(doubled, slideTo(zoom, 200));
        assertTrue(rowSpanAfter((AbstractButton) nth(zoom, AbstractButton.class, 0)) != doubled);
        assertEquals(doubled, slideTo(zoom, 200));
        assertTrue(doubled != normal);
    }

    /** Sets the zoom slider as a drag ending there does, and reads the row height once the view has followed. */
    private int slideTo(final ZoomPanel zoom, final int percent) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The value is set and then applied through the static applyZoom, as the end of a
                // drag does.
                zoom.zoomSlider.setValue(percent);
                ZoomPanel.applyZoom(zoom);
            }
        });
        return rowSpanAfter(null);
    }

    /** Clicks the zoom button (if any) and reads the row height once the view has followed. */
    private int rowSpanAfter(final AbstractButton button) throws Exception {
        final int[] span = new int[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                if (button != null) {
                    button.doClick();
                }
            }
        });
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The layout is recomputed before the row span is read, so the span reflects the
                // zoom just changed.
                grid().updateSize();
                span[0] = grid().getRowSpan(0);
            }
        });
        return span[0];
    }

    /**
     * The Rung Comments window lists the rungs' comments and writes an edited one back;
     * comments typed box after box land on their own rungs.
     */
    @Test
    public void theRungCommentsWindowEditsComments() throws Exception {
        openTaskWithContactAndCoil();
        program().getRung(0).setComment("Start the pump");
        fire(RungCommentsAction.getInstance());
        // The window is a single shared instance, so it may still hold the panel from an earlier
        // test; the panel is looked up again on the event thread.
        final RungCommentsFrame window = (RungCommentsFrame) RungCommentsFrame.getInstance();
        final RungCommentPanel[] panel = new RungCommentPanel[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel[0] = (RungCommentPanel) nth(window, RungCommentPanel.class, 0);
            }
        });
        assertNotNull(panel[0]);
        // The panel must be bound to this task window's editor, or its comments would be for
        // another task.
        assertSame(frame.editor, panel[0].controller);
        // Row 0 of the table is rung 0, and column 1 holds its comment.
        assertEquals("Start the pump", panel[0].tableModel.getValueAt(0, 1));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel[0].tableModel.setValueAt("Stop the pump", 0, 1);
                // rungs is pointed at this task's program before commitComments, so the edited
                // rows are written into these rungs.
                panel[0].rungs = program();
                panel[0].commitComments();
            }
        });
        assertEquals("Stop the pump", program().getRung(0).getComment());
        // Behind another tab the window keeps no rows; selected again, it lists the comments as they are now.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, window);
                // Selects whichever tab is not the window's, changes the comment while it is
                // hidden, and then selects the window again so it rebuilds its panel.
                tabs.setSelectedIndex(tabs.indexOfComponent(window) == 0 ? 1 : 0);
                program().getRung(0).setComment("Pump off");
                tabs.setSelectedComponent(window);
                panel[0] = (RungCommentPanel) nth(window, RungCommentPanel.class, 0);
            }
        });
        assertEquals("Pump off", panel[0].tableModel.getValueAt(0, 1));
        assertEquals("Pump off", program().getRung(0).getComment());
        // Undo of a comment written from the window puts the old comment back.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel[0].tableModel.setValueAt("Pump on", 0, 1);
                panel[0].commitComments();
            }
        });
        assertEquals("Pump on", program().getRung(0).getComment());
        fire(UndoAction.getInstance());
        assertEquals("Pump off", program().getRung(0).getComment());
        // Typed box after box (a click on the next box, then Tab), comments land on their own rungs.
        addRungsBefore(0, 3);
        java.awt.Robot robot = new java.awt.Robot();
        // A 20 ms pause between Robot events lets the table open an editor between presses.
        robot.setAutoDelay(20);
        clickBox(robot, 0);
        typeInBox(robot, 0, java.awt.event.KeyEvent.VK_A);
        clickBox(robot, 1);
        typeInBox(robot, 1, java.awt.event.KeyEvent.VK_B);
        // Tab moves editing from row 1 to row 2, so "c" is typed without a click on that box.
        typeInBox(robot, 1, java.awt.event.KeyEvent.VK_TAB);
        typeInBox(robot, 2, java.awt.event.KeyEvent.VK_C);
        // Clicking row 0 ends the edit of row 2; the wait below runs up to 10 seconds for "c" to
        // be written to its rung.
        clickBox(robot, 0);
        for (long end = System.currentTimeMillis() + 10000; !"c".equals(program().getRung(2).getComment())
                && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        assertEquals("a", program().getRung(0).getComment());
        assertEquals("b", program().getRung(1).getComment());
        assertEquals("c", program().getRung(2).getComment());
        // Ctrl-K again while it is open, after its close box, and behind another tab: the window shows the boxes.
        for (int step = 0; step < 3; step++) {
            // Step 0 fires again while the window is open, step 1 after the docking manager hides
            // it, and step 2 while another tab is selected.
            final int s = step;
            final boolean[] shown = new boolean[1];
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    if (s == 1) {
                        window.getDockingManager().hideFrame(window.getKey());
                    } else if (s == 2) {
                        javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, window);
                        tabs.setSelectedIndex(tabs.indexOfComponent(window) == 0 ? 1 : 0);
                    }
                    RungCommentsAction.getInstance().fire();
                }
            });
            for (long end = System.currentTimeMillis() + 10000; !shown[0] && System.currentTimeMillis() < end; Thread.sleep(50)) {
                GuiTestSupport.onEdt(new Runnable() {
                    public void run() {
                        // Counts as shown only when the panel as it is now lists "a" on row 0,
                        // which means it was rebuilt from the rungs.
                        shown[0] = commentPanel() != null && "a".equals(commentPanel().tableModel.getValueAt(0, 1));
                    }
                });
            }
            assertTrue("step " + step + " left the window empty", shown[0]);
        }
    }

    /** The window's comment panel as it is now (the window rebuilds it). */
    private static RungCommentPanel commentPanel() {
        return (RungCommentPanel) nth((Container) RungCommentsFrame.getInstance(), RungCommentPanel.class, 0);
    }

    /** Clicks with the mouse in the middle of the shown part of a row's comment box. */
    private static void clickBox(java.awt.Robot robot, final int row) throws Exception {
        final Point p = new Point();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                javax.swing.JTable table = commentPanel().table;
                // The cell is scrolled into view first, so its intersection with the visible
                // rectangle is not empty; the centre of that part is then turned into screen
                // coordinates for the Robot.
                table.scrollRectToVisible(table.getCellRect(row, 1, false));
                java.awt.Rectangle r = table.getCellRect(row, 1, false).intersection(table.getVisibleRect());
                p.setLocation(r.getCenterX(), r.getCenterY());
                SwingUtilities.convertPointToScreen(p, table);
            }
        });
        robot.mouseMove(p.x, p.y);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
    }

    /** Presses a key once the row's box is open and its text has the focus, as a user waits to see it. */
    private static void typeInBox(java.awt.Robot robot, final int row, int key) throws Exception {
        final boolean[] open = new boolean[1];
        for (long end = System.currentTimeMillis() + 10000; !open[0] && System.currentTimeMillis() < end; Thread.sleep(50)) {
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    RungCommentPanel panel = commentPanel();
                    // Waits up to 10 seconds until the table is editing this row and the comment
                    // area owns the focus, so the key is not lost before the editor opens.
                    open[0] = panel != null && panel.table.getEditingRow() == row && panel.commentArea.isFocusOwner();
                }
            });
        }
        assertTrue("box " + row + " never took the keys", open[0]);
        robot.keyPress(key);
        robot.keyRelease(key);
    }

    /** Find lists the contact holding the tag; Replace puts the other tag there; an unknown tag is refused. */
    @Test
    public void aTagIsFoundAndReplaced() throws Exception {
        openTaskWithContactAndCoil();
        final AdcTag[] tags = new AdcTag[2];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcProject project = ProjectState.getProject();
                // The tasks counter in the names keeps these tags distinct from those made in
                // earlier tests in the same project.
                tags[0] = project.addTag("Pump" + tasks + "a");
                tags[1] = project.addTag("Pump" + tasks + "b");
                AdcInst_NO no = (AdcInst_NO) inst(0, 1);
                no.setOperand(new AdcDataOperand(0, tags[0]));
                // References are registered and the name dictionary reloaded, so Find can list the
                // contact and Replace can accept the second tag.
                TagUtils.addInstructionReferences(no);
                AdcInst_OUT out = (AdcInst_OUT) inst(0, 5);
                out.setOperand(new AdcDataOperand(0, project.addTag("Motor" + tasks)));
                TagUtils.addInstructionReferences(out);
                project.reloadTagnameDictionary();
            }
        });
        fire(FindReplaceAction.getInstance());
        final SearchReplacePanel panel = (SearchReplacePanel) nth(FindReplaceFrame.getInstance(), SearchReplacePanel.class, 0);
        final boolean[] offEdt = new boolean[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Records whether the search button's enabled state ever changes off the event
                // thread, which the assert after the search forbids.
                panel.searchButton.addPropertyChangeListener("enabled", new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        offEdt[0] |= !SwingUtilities.isEventDispatchThread();
                    }
                });
                ((JTextComponent) panel.searchTextComponent).setText(tags[0].getTagName());
                panel.searchButton.doClick();
            }
        });
        // Polls up to 5 seconds until searchThread is null and searchStale is set.
        for (int i = 0; i < 50 && (panel.searchThread != null || !panel.searchStale); i++) {
            Thread.sleep(100);
        }
        assertFalse("the search results were shown off the event thread", offEdt[0]);
        final AbstractButton selectAll = GuiTestSupport.findButton(panel, "Select All");
        assertNotNull(selectAll);
        // Select All is clicked again every 100 ms, up to 30 times, until a node with
        // ChannelStatus.full is collected, because the results may fill in after the first click.
        for (int i = 0; i < 30 && panel.resultsTable.collectNodes(ChannelStatus.full, null).isEmpty(); i++) {
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    selectAll.doClick();
                }
            });
            Thread.sleep(100);
        }
        // Exactly one hit is expected: the contact holding the first tag.
        assertEquals(1, panel.resultsTable.collectNodes(ChannelStatus.full, null).size());

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((JTextComponent) panel.replaceTextComponent).setText("NoSuchTag");
            }
        });
        clickLater(panel, "Replace");
        // An unknown name brings up an error dialog naming it; after OK, the contact must still
        // hold the first tag.
        Window error = waitDialog(null);
        assertTrue(labels(error).contains("NoSuchTag"));
        clickLater(error, "OK");
        waitGone(error);
        assertEquals(tags[0].getTagName(), ((AdcInst_NO) inst(0, 1)).getTagName());

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((JTextComponent) panel.replaceTextComponent).setText(tags[1].getTagName());
            }
        });
        clickLater(panel, "Replace");
        // Replace is queued, so the contact's tag name is polled for up to 5 seconds.
        for (int i = 0; i < 50 && !tags[1].getTagName().equals(((AdcInst_NO) inst(0, 1)).getTagName()); i++) {
            Thread.sleep(100);
        }
        assertEquals(tags[1].getTagName(), ((AdcInst_NO) inst(0, 1)).getTagName());
    }

    /** The cross reference dialog counts the tags the task uses. */
    @Test
    public void theCrossReferenceCountsTheTagsOfATask() throws Exception {
        openTaskWithContactAndCoil();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTag tag = ProjectState.getProject().addTag("Valve" + tasks);
                AdcInst_NO no = (AdcInst_NO) inst(0, 1);
                no.setOperand(new AdcDataOperand(0, tag));
                TagUtils.addInstructionReferences(no);
            }
        });
        // Queued rather than awaited, because the dialog it opens stays up until closed here.
        later(CrossRefAction.getInstance());
        Window dialog = waitDialog(null);
        final javax.swing.JComboBox tasksBox = (javax.swing.JComboBox) nth(dialog, javax.swing.JComboBox.class, 0);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int i = 0; i < tasksBox.getItemCount(); i++) {
                    // Selects the combo item whose text equals this task's name, so the counts
                    // shown are for this task only.
                    if (String.valueOf(tasksBox.getItemAt(i)).equals(frame.editor.getTask().getTaskName())) {
                        tasksBox.setSelectedIndex(i);
                    }
                }
            }
        });
        assertEquals(frame.editor.getTask().getTaskName(), String.valueOf(tasksBox.getSelectedItem()));
        String text = labels(dialog);
        // The close button is found by the text the application itself loads, so the lookup
        // follows its labels.
        clickLater(dialog, ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CLOSE"));
        waitGone(dialog);
        // A label reading exactly "1" shows the tag's use count.
        assertTrue(text, text.contains("\n1\n"));
    }

    /**
     * A Counter placed and given its preset and current value tags through the editor's edit
     * names them in its box (not the widget's "T" placeholders).
     */
    @Test
    public void aCounterBoxNamesItsOperands() throws Exception {
        openTaskWithContactAndCoil();
        // Rungs are added before the first rung, giving the counter box room below rung 0.
        addRungsBefore(0, 3);
        // Grid column 6 is element 5, the OUT coil's cell, so the counter is placed there and read
        // back from element 5.
        click(0, 6);
        place(com.renlalio.common.model.instruction.AdcInst_CNT.class);
        final AdcInstruction counter = inst(0, 5);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcProject project = ProjectState.getProject();
                project.addTag(TagUtils.createTag("Parts", 43, project.getModbusAddrOption()));
                project.addTag(TagUtils.createTag("Batch", 43, project.getModbusAddrOption()));
                java.util.HashMap values = new java.util.HashMap();
                values.put("PresetValue", new AdcDataOperand(0, project.findTag("Batch")));
                values.put("CurrentValue", new AdcDataOperand(0, project.findTag("Parts")));
                // The map's keys name the counter's properties; redo applies the edit as the
                // editor does.
                new InstructionEdit((Copyable) counter, values, (LadderRung) program().getRung(0)).redo();
            }
        });
        String text = "";
        for (int i = 0; i < 50 && !text.contains("Parts"); i++) {
            Thread.sleep(100);
            text = labels(grid().getRendererPane());
        }
        // The box must show both tag names and no "T" placeholder label.
        assertTrue(text, text.contains("Batch\n") && text.contains("Parts\n") && !text.contains("T\n"));
    }

    /**
     * The blocks whose box showed only a title, each placed and given an operand
     * through the editor's edit, name that operand's tag in their box.
     */
    @Test
    public void functionBlockBoxesNameTheirOperands() throws Exception {
        final String pkg = "com.renlalio.common.model.instruction.AdcInst_";
        final String[][] blocks = { { "TDRUM", "Done" }, { "MWX", "CompleteBit" }, { "SELECT", "Select3" },
                { "AIN", "DestTagName" }, { "ABSENC", "Output" }, { "AFL", "ElementCount" }, { "BMOVE", "MoveStatus" },
                { "BVMOVE", "InProgressBit" }, { "REG", "EventCount1" }, { "SMOVE", "Target" }, { "VMOVE", "RampRate" } };
        openTaskWithContactAndCoil();
        // Sixteen rungs give the blocks room, since each takes getNumRungs() rows.
        addRungsBefore(0, 16);
        String expected = "";
        for (int i = 0, row = 0; i < blocks.length; i++) {
            click(row, 6);
            place(Class.forName(pkg + blocks[i][0]));
            final AdcInstruction block = inst(row, 5);
            // operand[0] is the property the edit sets and operand[1] the new tag's name, for
            // example ElementCount and OpAFL.
            final String[] operand = { blocks[i][1], "Op" + blocks[i][0] };
            final int at = row;
            // ABSENC's count as its editor sets it: the position of "128 pulses (7 bits)"
            final String counts = blocks[i][0].equals("ABSENC") ? "128 pulses (7 bits)\n" : "";
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    AdcProject project = ProjectState.getProject();
                    project.addTag(TagUtils.createTag(operand[1], 43, project.getModbusAddrOption()));
                    java.util.HashMap values = new java.util.HashMap();
                    values.put(operand[0], new AdcDataOperand(0, project.findTag(operand[1])));
                    if (!counts.isEmpty()) {
                        values.put("EncoderCounts", Integer.valueOf(2));
                    }
                    new InstructionEdit((Copyable) block, values, (LadderRung) program().getRung(at)).redo();
                }
            });
            // expected gathers one line per tag name, plus the ABSENC count line, for containsAll
            // to look for.
            expected += operand[1] + "\n" + counts;
            // The next block goes on the first row below this one's rungs, so blocks never share a
            // row.
            row += block.getNumRungs();
        }
        String text = "";
        for (int i = 0; i < 50 && !containsAll(text, expected); i++) {
            Thread.sleep(100);
            text = labels(grid().getRendererPane());
        }
        assertTrue(text, containsAll(text, expected));
    }

    /**
     * Each line of lines must appear in text followed by a newline; for example "Parts\n" matches
     * a label "Parts" and also one ending in it. An empty text never passes, so the polling loop
     * starts from "".
     */
    private static boolean containsAll(String text, String lines) {
        for (String line : lines.split("\n")) {
            if (!text.contains(line + "\n")) {
                return false;
            }
        }
        return true;
    }

    // ---- helpers
    private String names(int row) {
        // Builds a one-line summary of a row's first 10 elements: "_" for an empty cell, the
        // instruction's simple class name, or else the element's sub type.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            LadderElement e = program().getRung(row).getElement(i);
            b.append(e == null ? "_" : e.getInstruction() != null ? e.getInstruction().getClass().getSimpleName() : String.valueOf(e.getSubType())).append(' ');
        }
        return b.toString();
    }

    private void openTaskWithContactAndCoil() throws Exception {
        // The counter is raised before the name is made, so the first task is View1.
        final String name = "View" + (++tasks);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTask task = ProjectState.createTask(name);
                new NewTaskEdit(task, ProjectState.getTaskIndex(), 0).apply();
                OpenTaskWindowAction.getInstance().setTask(task);
                OpenTaskWindowAction.getInstance().fire();
                // The window is taken from EditAction.activeWindow after the open action fires,
                // and the assert below checks that it shows the new task.
                frame = EditAction.activeWindow;
            }
        });
        assertEquals(name, frame.editor.getTask().getTaskName());
        // Grid column 2 is element 1 and column 6 is element 5, the two cells the asserts below
        // read.
        click(0, 2);
        place(AdcInst_NO.class);
        click(0, 6);
        place(AdcInst_OUT.class);
        assertTrue(inst(0, 1) instanceof AdcInst_NO);
        assertTrue(inst(0, 5) instanceof AdcInst_OUT);
    }

    private void addRungsBefore(int row, int count) throws Exception {
        // Selects the row's first element cell, so the action inserts the new rungs before that
        // row.
        click(row, 1);
        later(InsertRungsBeforeAction.getInstance());
        Window prompt = waitDialog("Number of rungs");
        // The count is typed into the first text component found in the prompt.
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
                    java.awt.Point location = grid().getSelectionLocation();
                    // grid column 0 is the rung gutter
                    AddInstructionEdit edit = new AddInstructionEdit(program(), grid().rowAt(location.y),
                            grid().columnAt(location.x) - 1, instruction);
                    // apply reports whether the instruction was placed; posting the edit makes it
                    // undoable like a user's placement.
                    done[0] = edit.apply();
                    UndoRedoManager.postEdit(edit);
                } catch (Exception e) {
                    // Reflection's checked exceptions are wrapped so the Runnable can throw them.
                    throw new RuntimeException(e);
                }
            }
        });
        assertTrue(done[0]);
    }

    private GridComponent grid() {
        return frame.editor.getView2().grid;
    }

    private GuiRllProgram program() {
        return frame.editor.getView2().getProgram();
    }

    private AdcInstruction inst(int row, int column) {
        LadderElement e = program().getRung(row).getElement(column);
        // An empty cell has no element, so null is returned rather than an instruction.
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

    /**
     * Only queues the action, for actions that open a dialog the test must then find and close;
     * fire waits for the action instead.
     */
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
            // Windows are scanned from the newest back, so the most recently made matching dialog
            // wins; a null title matches any dialog, and after 10 seconds an AssertionError is
            // thrown.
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

    private static Component nth(Container c, Class type, int n) {
        java.util.List<Component> all = new java.util.ArrayList<Component>();
        collect(c, type, all);
        // Matches are in depth-first order with each container before its children, so n counts
        // them in that order; the result is null when there are n or fewer.
        return n < all.size() ? all.get(n) : null;
    }

    private static void collect(Container c, Class type, java.util.List<Component> all) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                all.add(k);
            }
            // A match that is itself a container is still searched, so nested matches are counted
            // too.
            if (k instanceof Container) {
                collect((Container) k, type, all);
            }
        }
    }

    /**
     * Returns the first match in the same depth-first order as collect, or null.
     */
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

    /**
     * Each JLabel's text is joined with a newline after it, depth-first, so tests can look for
     * whole labels such as "Sum\n75\n"; a label with null text adds "null".
     */
    static String labels(Container c) {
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
