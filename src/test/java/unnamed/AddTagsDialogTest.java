/*
 * Drives the tag database's Add Tags dialog through the GUI helpers. The editor panel is opened
 * once and shared by every test, so the tests' tag names are kept distinct: Pump09 to Pump11, Cnt
 * and Valve. fill() opens and fills a dialog, the test presses Add or Enter, and waitAdded() polls
 * until the work is done before the tag database is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * The Add Tags button of the tag database opens AddTagsDialog, which adds consecutive
 * tags and refuses names already in the database with its own message.
 */
public class AddTagsDialogTest {

    private static TagEditorPanel panel;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        panel = TagDbDriver.openTagDatabase();
    }

    /**
     * Clicks Add Tags..., waits for the dialog, then sets the name, type index and count on the
     * event thread, since Swing components must be changed there.
     */
    private static AddTagsDialog fill(final String name, final int typeIndex, final int count) throws Exception {
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Add Tags..."));
        final AddTagsDialog dialog = (AddTagsDialog) GuiTestSupport.waitFor(AddTagsDialog.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.tagNameField.setText(name);
                dialog.typeList.setSelectedIndex(typeIndex);
                dialog.countField.setValue(Integer.valueOf(count));
            }
        });
        return dialog;
    }

    /**
     * Polls for up to 5 s (50 × 100 ms) until the tag exists, then for up to 5 s more while the
     * dialog reports running. Neither loop fails on a timeout; the asserts that follow do.
     */
    private static void waitAdded(String name) throws InterruptedException {
        for (int i = 0; i < 50 && TagDbDriver.tag(name) == null; i++) {
            Thread.sleep(100);
        }
        AddTagsDialog dialog = (AddTagsDialog) GuiTestSupport.waitFor(AddTagsDialog.class);
        for (int i = 0; i < 50 && dialog.running; i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void addsConsecutiveTagsAndRefusesAnExistingName() throws Exception {
        // Three tags from Pump09; index 2 is expected to give data type 23 for each of them.
        AddTagsDialog dialog = fill("Pump09", 2, 3);
        GuiTestSupport.clickWhenEnabled(GuiTestSupport.findButton(dialog, "Add"));
        waitAdded("Pump11");
        for (String name : new String[] { "Pump09", "Pump10", "Pump11" }) {
            AdcTag tag = TagDbDriver.tag(name);
            assertNotNull(name, tag);
            assertEquals(23, tag.getDataType());
        }
        // Pump10 was made by the first batch, so this request must be refused with the
        // duplicate-name error.
        dialog = fill("Pump10", 2, 1);
        GuiTestSupport.clickWhenEnabled(GuiTestSupport.findButton(dialog, "Add"));
        assertEquals("[Tag name 'Pump10' already exists]", TagDbDriver.message("Error"));
        // 1000 is one above the allowed 999, and the check below confirms that no Valve tag was
        // made.
        dialog = fill("Valve", 2, 1000);
        GuiTestSupport.clickWhenEnabled(GuiTestSupport.findButton(dialog, "Add"));
        assertEquals("[Number of tags to create must be at least 1 and at most 999]", TagDbDriver.message("Error"));
        assertFalse(TagDbDriver.tag("Valve") != null);
    }

    /** Enter with the count emptied adds as a click on Add does (NullPointerException, and a dialog that never closed). */
    @Test
    public void enterWithAnEmptiedCountAddsOneTag() throws Exception {
        final AddTagsDialog dialog = fill("Cnt", 2, 1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.countField.setText("");
                dialog.countField.requestFocusInWindow();
            }
        });
        // Enter is dispatched straight to the count field, so the test first waits up to 5 s for
        // that field to own the focus.
        for (int i = 0; i < 50 && !dialog.countField.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.countField.dispatchEvent(new java.awt.event.KeyEvent(dialog.countField, java.awt.event.KeyEvent.KEY_PRESSED,
                        System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
            }
        });
        waitAdded("Cnt");
        assertNotNull(TagDbDriver.tag("Cnt"));
        // The emptied count shows 1 afterwards, so an empty count added one tag.
        assertEquals("1", dialog.countField.getText());
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, "Cancel"));
        assertFalse(dialog.isShowing());
    }

    /**
     * Trailing digits keep their width (Tag009 gives Tag010) and grow when needed (T99 gives
     * T100). A name with no trailing number is used as given and then followed by 1, 2 and so on.
     */
    @Test
    public void namesCountOnFromTheTrailingNumber() {
        assertEquals(Arrays.asList("Tag009", "Tag010", "Tag011"), AddTagsDialog.generateNames("Tag009", 3));
        assertEquals(Arrays.asList("Tank", "Tank1", "Tank2"), AddTagsDialog.generateNames("Tank", 3));
        assertEquals(Arrays.asList("T99", "T100"), AddTagsDialog.generateNames("T99", 2));
    }
}
