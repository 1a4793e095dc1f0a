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
 * Job 46: a GS drive is added from the parts tree (number prompt, then its properties), its
 * number is changed from the list popup, and it is deleted.
 */
public class GsDriveTest {

    private static Dialog answer(Class type, String button) throws Exception {
        Dialog d = HardwareConfigDragDropTest.waitForDialog(type);
        GuiTestSupport.click(GuiTestSupport.findButton(d, button));
        HardwareConfigDragDropTest.idle();
        return d;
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
        for (Enumeration e = ((DefaultMutableTreeNode) panel.driveTree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() == ModuleType.GS2_22P0) {
                node = n;
            }
        }
        final DefaultMutableTreeNode driveNode = node;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                HardwarePanel.deployNode(panel, driveNode);
            }
        });
        answer(JDialog.class, "OK"); // drive number 1
        answer(AdcModule_GS_View.class, "OK"); // its properties
        assertEquals(1, plc.getEdrives().size());
        AdcGsDriveModule drive = (AdcGsDriveModule) plc.getEdrives().get(0);
        assertEquals("GS2-22P0", drive.getPartNumber());
        assertEquals(1, drive.getNodeNumber());
        assertEquals(1, panel.itemList.getModel().getSize());
        assertEquals("GS2-22P0 #1", panel.itemList.getModel().getElementAt(0).toString());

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
                panel.itemList.getActionMap().get("DELETE").actionPerformed(new ActionEvent(panel.itemList, 0, "delete"));
            }
        });
        answer(JDialog.class, UIManager.getString("OptionPane.yesButtonText"));
        Thread.sleep(300);
        HardwareConfigDragDropTest.idle();
        assertTrue(plc.getEdrives().isEmpty());
        assertEquals(0, panel.itemList.getModel().getSize());
    }
}
