/*
 * Walks a GS drive through the hardware configuration panel: the drive type is chosen, its tree
 * node deployed, the number prompt answered, an accel time of 0 refused and 25 accepted in its
 * properties view, then the PLC model, the drive config file, the item list, the popup's Delete
 * item, renumbering and deletion are checked in turn. A second test builds the config panel of
 * each GS model listed in hw_models.txt and collects every numeric parameter whose starting value
 * lies outside its row's range. Modal dialogs are opened with invokeLater and then found by
 * polling Window.getWindows, while table edits and clicks run on the event thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * A GS drive is added from the parts tree (number prompt, then its properties), its
 * number is changed from the list popup, and it is deleted.
 */
public class GsDriveTest {

    /**
     * Waits for a showing dialog of the class, clicks the named button, then lets the event thread
     * drain, so the click's effects are in place when this returns.
     */
    private static Dialog answer(Class type, String button) throws Exception {
        Dialog d = HardwareConfigDragDropTest.waitForDialog(type);
        GuiTestSupport.click(GuiTestSupport.findButton(d, button));
        HardwareConfigDragDropTest.idle();
        return d;
    }

    /**
     * Depth-first walk in getComponents order; a DataTable is collected but not searched inside,
     * so index 1 in the test means the second table met in this walk.
     */
    private static java.util.List<DataTable> findTables(java.awt.Container c) {
        java.util.List<DataTable> found = new java.util.ArrayList<DataTable>();
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof DataTable) {
                found.add((DataTable) k);
            } else if (k instanceof java.awt.Container) {
                found.addAll(findTables((java.awt.Container) k));
            }
        }
        return found;
    }

    /**
     * Gives the first row whose value name matches; an absent name fails with an AssertionError
     * naming it instead of returning an index such as -1.
     */
    private static int rowOf(RowTableModel model, String valueName) {
        for (int i = 0; i < model.rows.size(); i++) {
            if (valueName.equals(((ModuleParameterRow) model.rows.get(i)).getValueName())) {
                return i;
            }
        }
        throw new AssertionError(valueName);
    }

    private static void setValue(final RowTableModel model, final int row, final String value) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Column 2 is the value column; the write runs on the event thread because the
                // model notifies its Swing table.
                model.setValueAt(value, row, 2);
            }
        });
    }

    /**
     * Polls about 10 s (100 tries, 100 ms apart) for a dialog with this title; the owner is
     * skipped, so only a second window with that title counts.
     */
    private static Dialog waitForMessage(Window owner) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w != owner && w.isShowing() && w instanceof Dialog && "GS Drive Properties".equals(((Dialog) w).getTitle())) {
                    return (Dialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no range message");
    }

    @Test
    public void driveIsAddedRenumberedAndDeleted() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        final AdcPlc plc = PlcManager.getPlc();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.vbSelected(GsDriveType.GS_DRIVE);
            }
        });
        DefaultMutableTreeNode node = null;
        // Keeps the last node in depth-first order whose user object is GS2_22P0; with no match,
        // driveNode stays null.
        for (Enumeration e = ((DefaultMutableTreeNode) panel.driveTree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() == ModuleType.GS2_22P0) {
                node = n;
            }
        }
        final DefaultMutableTreeNode driveNode = node;
        // invokeLater rather than onEdt: deploying opens the modal number prompt, which would hold
        // onEdt until its 30 s timeout.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                HardwarePanel.deployNode(panel, driveNode);
            }
        });
        answer(JDialog.class, "OK"); // drive number 1
        // its properties: an accel time of 0 (below 0.1) is refused with the program's message
        AdcModule_GS_View view = (AdcModule_GS_View) HardwareConfigDragDropTest.waitForDialog(AdcModule_GS_View.class);
        // The ramp parameters are looked up in the second table found in the view's config panel.
        final RowTableModel ramps = (RowTableModel) findTables(view.configPanel).get(1).getModel();
        final int row = rowOf(ramps, "AccelTime1");
        setValue(ramps, row, "0");
        final javax.swing.AbstractButton ok = GuiTestSupport.findButton(view, "OK");
        // The click goes through invokeLater because the refusal message it raises is modal and
        // would block the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ok.doClick();
            }
        });
        Dialog message = waitForMessage(view);
        GuiTestSupport.click(GuiTestSupport.findButton(message, "OK"));
        // After the refusal is dismissed the properties view is still open, so the value can be
        // corrected in the same row.
        assertTrue(view.isShowing());
        setValue(ramps, row, "25"); // the table holds tenths: 2.5 s
        GuiTestSupport.click(GuiTestSupport.findButton(view, "OK"));
        HardwareConfigDragDropTest.idle();
        assertEquals(1, plc.getEdrives().size());
        AdcGsDriveModule drive = (AdcGsDriveModule) plc.getEdrives().get(0);
        assertEquals("GS2-22P0", drive.getPartNumber());
        assertEquals(1, drive.getNodeNumber());
        assertEquals(2.5f, ((com.renlalio.common.model.plc.AdcGs2DriveModule) drive).getRampsData().getAccelTime1(), 0.001f);
        // the project's GsDrive1.cfg keeps the drive's parameters (it held none: File>Open gave defaults)
        assertEquals(0, EDriveConfigs.writeEdriveFiles(ProjectState.getProject()));
        // Reading the drives back from the project gives the same 2.5, so the value survived the
        // write and read.
        assertEquals(2.5f, ((com.renlalio.common.model.plc.AdcGs2DriveModule) EDriveConfigs.readEdriveModules(ProjectState.getProject()).get(0)).getRampsData().getAccelTime1(), 0.001f);
        assertEquals(1, panel.itemList.getModel().getSize());
        assertEquals("GS2-22P0 #1", panel.itemList.getModel().getElementAt(0).toString());

        // The first right-click after the view closed: the popup's Delete is enabled (the list got
        // the focus only after the popup, which kept Delete greyed)
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle r = panel.itemList.getCellBounds(0, 0);
                // A button-3 press marked as popup trigger, 5 px inside the first cell, handed
                // straight to the panel's mouse handler.
                HardwarePanel.itemListMousePressed(panel, new java.awt.event.MouseEvent(panel.itemList, java.awt.event.MouseEvent.MOUSE_PRESSED,
                        0, java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        javax.swing.JPopupMenu popup = null;
        // Polls up to 50 times, 100 ms apart, until a popup heads the selected menu path and its
        // third item is enabled; path[0] is taken as the popup.
        for (int i = 0; i < 50 && (popup == null || !popup.getComponent(2).isEnabled()); i++) {
            Thread.sleep(100);
            javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
            popup = path.length > 0 ? (javax.swing.JPopupMenu) path[0] : null;
        }
        assertTrue(((javax.swing.JMenuItem) popup.getComponent(2)).getAction() instanceof FocusedDeleteAction);
        assertTrue(popup.getComponent(2).isEnabled());
        final javax.swing.JPopupMenu shown = popup;
        // The popup is hidden on the event thread before the renumbering step begins.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                shown.setVisible(false);
            }
        });

        // Change Drive Number from the popup: the first free number is 2
        final GsDriveModuleNode item = (GsDriveModuleNode) panel.itemList.getModel().getElementAt(0);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new DriveModuleAction(item, "Change Drive Number").actionPerformed(new ActionEvent(panel.itemList, 0, "number"));
            }
        });
        answer(JDialog.class, "OK");
        assertEquals(2, drive.getNodeNumber());

        // Delete (the list's Delete key), confirming
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.itemList.setSelectedIndex(0);
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The list's own "DELETE" action-map entry, as the Delete key would trigger it;
                // the confirmation is modal, hence invokeLater.
                panel.itemList.getActionMap().get("DELETE").actionPerformed(new ActionEvent(panel.itemList, 0, "delete"));
            }
        });
        // The Yes label comes from UIManager, so it matches whatever text the option pane shows in
        // this look and feel.
        answer(JDialog.class, UIManager.getString("OptionPane.yesButtonText"));
        // Polls up to about 10 s until both the PLC's drive list and the item list are empty.
        for (int i = 0; i < 100 && (!plc.getEdrives().isEmpty() || panel.itemList.getModel().getSize() != 0); i++) {
            Thread.sleep(100);
        }
        HardwareConfigDragDropTest.idle();
        assertTrue(plc.getEdrives().isEmpty());
        assertEquals(0, panel.itemList.getModel().getSize());
    }
    /** Every GS drive's properties start with each value inside its own family's range. */
    @Test
    public void everyDriveStartsInRange() throws Exception {
        java.util.List failures = new java.util.ArrayList();
        // Reads hw_models.txt from the test classpath; only lines starting with AdcModule_GS,
        // after trimming, are checked.
        for (String model : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(GsDriveTest.class.getResource("/hw_models.txt").toURI()))) {
            if (!model.trim().startsWith("AdcModule_GS")) {
                continue;
            }
            // Strips the "AdcModule_" prefix to get the enum name, so "AdcModule_GS2_22P0" gives
            // ModuleType.GS2_22P0.
            ModuleType type = ModuleType.valueOf(model.trim().substring("AdcModule_".length()));
            AdcGsDriveModule drive = com.renlalio.common.model.plc.AdcGsDriveFactory.NewInstance(1, type.getValue());
            DriveConfigPanel config = new DriveConfigPanel(drive);
            for (DataTable table : findTables(config)) {
                for (Object r : ((RowTableModel) table.getModel()).rows) {
                    ModuleParameterRow row = (ModuleParameterRow) r;
                    Object value = row.getValue2(2);
                    // A row counts only when it has a name, a range and a numeric value; any
                    // nonzero compareValue result is recorded as out of range.
                    if (row.getValueName() != null && row.range != null && value instanceof Number && row.range.compareValue((Number) value) != 0) {
                        failures.add(model.trim() + " " + row.getValueName() + "=" + value);
                    }
                }
            }
        }
        // Comparing the list's text with "[]" makes a failure print every offending model,
        // parameter and value at once.
        assertEquals("[]", failures.toString());
    }
}
