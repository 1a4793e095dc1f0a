/*
 * Checks the Modbus tools of the old tag view's edit panel. Setup enables IN_DEV, adds Fan01 to
 * Fan03, opens OldTagDbFrame, selects the Internal bits node and keeps the view's
 * TagTypeEditorPanel in a static field. assign() selects a row, fills the offset and count fields
 * and clicks the panel's Fill Down on a later event. The test checks the addresses given and the
 * error for an address already in use. It also checks that Word Swap in the Option dialog toggles
 * the project's setting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * The tag view of development builds: its edit panel gives consecutive Modbus
 * addresses to the tags from the selected row on, refusing addresses in use with the program's
 * message; its Option button sets the project's Modbus mapping options.
 */
public class TagViewModbusTest {

    private static TagTypeEditorPanel editor;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
        TagDbDriver.openTagDatabase();
        TagDbDriver.addTags(new AdcTag("Fan01", 14, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Fan02", 14, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Fan03", 14, 1, 1, "0", 15, Boolean.FALSE, 0));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagDatabaseAction.getInstance().actionPerformed(new ActionEvent(OldTagDbFrame.getInstance(), 0, "old"));
            }
        });
        final JTree tree = (JTree) TagDbDriver.find(OldTagDbFrame.getInstance(), JTree.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int r = 0; r < tree.getRowCount(); r++) {
                    if ("Internal bits".equals(String.valueOf(tree.getPathForRow(r).getLastPathComponent()))) {
                        tree.setSelectionRow(r);
                    }
                }
                // A mouse release is dispatched straight to the tree so it passes on the selected
                // node as it would after a click.
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        });
        // An empty runnable on the event thread, so work queued by the tree's mouse handling runs
        // before the editor is fetched.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        editor = TagDatabaseView.getInstance().getTagEditor();
    }

    /** Selects a row, types the start offset and count into the edit panel, clicks its Fill Down. */
    private static void assign(final int row, final String offset, final String count) throws Exception {
        final JTable table = editor.getTable();
        final JSpinner viewCount = (JSpinner) TagDbDriver.find(OldTagDbFrame.getInstance(), JSpinner.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(row, row);
                editor.offsetField.setText(offset);
                // the edit panel's fields: start offset, then the number of locations
                JTextField countField = (JTextField) editor.getEditPanel().getComponent(
                        editor.getEditPanel().getComponentZOrder(editor.offsetField) + 3);
                // The count field is found by position, three components after the offset field in
                // the edit panel's z-order, so a change to that panel's layout moves it.
                countField.setText(count);
            }
        });
        final AbstractButton fill = GuiTestSupport.findButton(editor.getEditPanel(),
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FILL_DOWN"));
        // The click is queued, since a refused address raises a message box, and an empty onEdt
        // run follows it before assign returns.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fill.doClick();
            }
        });
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    @Test
    public void assignsAddressesAndMappingOptions() throws Exception {
        // Offset 100 and count 3 from row 0 give Fan01, Fan02 and Fan03 the starts 100, 101 and
        // 102, one address each.
        assign(0, "100", "3");
        assertEquals(100, TagDbDriver.tag("Fan01").getModbusStartAddr());
        assertEquals(101, TagDbDriver.tag("Fan02").getModbusStartAddr());
        assertEquals(102, TagDbDriver.tag("Fan03").getModbusStartAddr());
        // Assigning 101 from row 3 meets Fan02's address, so the ADDRESS_NA text appears under the
        // ERROR title.
        assign(3, "101", "1");
        assertEquals("[" + ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ADDRESS_NA") + "]",
                TagDbDriver.message(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "ERROR")));

        // The setting is read first, so the check holds whichever way the project started.
        final boolean swap = ProjectState.getProject().getModbusAddrOption().getWordSwap();
        // Option is clicked later because it opens ModbusAddressDialog, which waitFor then finds.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                GuiTestSupport.findButton(editor.getEditPanel(),
                        ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "OPTION")).doClick();
            }
        });
        ModbusAddressDialog dialog = (ModbusAddressDialog) GuiTestSupport.waitFor(ModbusAddressDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "WORD_SWAP")));
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "OK")));
        // One Word Swap click followed by OK flips the stored option.
        assertEquals(!swap, ProjectState.getProject().getModbusAddrOption().getWordSwap());
    }
}
