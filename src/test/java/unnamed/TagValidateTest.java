/*
 * Checks how the tag database validates duplicate names. A tag is renamed straight on the model to
 * clash with another, and the panel is opened again. errorDialog then polls the open windows for
 * the error dialog by its title. The clash is repaired by typing a new name into that tag's cell,
 * and the dialog's Refresh button must close it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JEditorPane;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Showing the tag database validates it; name clashes are listed in the program's error
 * dialog, and its Refresh button closes it once they are repaired.
 */
public class TagValidateTest {

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
    }

    /**
     * Polls Window.getWindows every 100 ms, up to 50 times or about five seconds, for a showing
     * JDialog with exactly this title. It fails with an AssertionError naming the title rather
     * than returning null.
     */
    private static JDialog errorDialog(String title) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j].isShowing() && windows[j] instanceof JDialog
                        && title.equals(((Dialog) windows[j]).getTitle())) {
                    return (JDialog) windows[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    @Test
    public void listsNameClashesUntilRepaired() throws Exception {
        TagDbDriver.openTagDatabase();
        TagDbDriver.addTags(new AdcTag("Pump01", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Pump02", 23, 1, 1, "0", 15, Boolean.FALSE, 0));
        final AdcTag second = TagDbDriver.tag("Pump02");
        // a tag database read from a damaged file: two tags of one name
        second.setTagName("Pump01");
        // Opening the panel again runs the validation that finds the clash.
        final TagEditorPanel panel = TagDbDriver.openTagDatabase();
        JDialog dialog = errorDialog("An error has been found in the tag database");
        String text = ((JEditorPane) TagDbDriver.find(dialog, JEditorPane.class)).getText();
        assertTrue(text, text.contains("are both named <b>Pump01</b>"));

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int r = 0; r < panel.table.getRowCount(); r++) {
                    // View rows are mapped to model rows through TableChangeHandler, and the tag
                    // is compared by identity with second, since both tags are now named Pump01
                    // and the name could not tell them apart.
                    if (ProjectTagTableModel.getInstance().getTag(((TableChangeHandler) panel.table).getActualRowAt(r)) == second) {
                        // The model index of the tag name column is converted to its view index,
                        // so a moved column does not break the edit.
                        panel.table.setValueAt("Pump03", r, panel.table.convertColumnIndexToView(TagnameColumn.Tagname.ordinal()));
                    }
                }
            }
        });
        assertEquals("Pump03", second.getTagName());
        // Refresh validates again; with the names now distinct, the dialog closes.
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, "Refresh"));
        assertFalse(dialog.isShowing());
    }
}
