package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

/**
 * A remote base group is added from the parts tree into the base group list, its slave
 * address is changed from the picker's popup, and it is deleted from the list.
 */
public class RemoteBaseGroupTest {

    private static void answer(String button) throws Exception {
        Dialog d = HardwareConfigDragDropTest.waitForDialog(JDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(d, button));
        HardwareConfigDragDropTest.idle();
    }

    @Test
    public void remoteGroupIsAddedRenumberedAndDeleted() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        final AdcPlc plc = PlcManager.getPlc();
        // "PAC Base Groups" shows the list of base groups and the Base Group part
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.baseGroupSelected(null);
            }
        });
        assertEquals(1, panel.itemList.getModel().getSize());
        assertEquals("<html>Local Base Group</html>", panel.itemList.getModel().getElementAt(0).toString());

        final DefaultMutableTreeNode node = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) panel.baseGroupTree.getModel().getRoot()).getFirstLeaf();
        assertEquals(ModuleType.REMOTE_BG, node.getUserObject());
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                HardwarePanel.deployNode(panel, node);
            }
        });
        answer("OK"); // the first free number, 1
        assertEquals(1, plc.getRemoteBaseGroups().size());
        final AdcRemoteBaseGroup group = (AdcRemoteBaseGroup) plc.getRemoteBaseGroups().get(0);
        assertEquals(1, group.getGroupNumber());
        assertEquals(2, panel.itemList.getModel().getSize());

        // Click "PAC Base Groups" and Open it from the list item's popup (it only set the
        // secondary group: the list stayed), and give it a chassis
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.picker.setSelectionPath(new javax.swing.tree.TreePath(panel.picker.localNode.getPath()));
                ((javax.swing.JMenuItem) ((ObjectAction) panel.itemList.getModel().getElementAt(1)).createPopupMenu(new int[] { 1 }).getComponent(0)).doClick();
            }
        });
        assertTrue(panel.rackPanel.isShowing());
        assertEquals(group, panel.rackPanel.getGroup());
        HardwareConfigDragDropTest.deploy(panel, ModuleType.P3_05B);
        for (int i = 0; i < 100 && group.getChassis().isEmpty(); i++) {
            Thread.sleep(100);
        }
        HardwareConfigDragDropTest.idle();
        assertEquals(1, group.getChassis().size());
        assertEquals("P3-RS", plc.getAdminModule(1, 1, 0).getPartNumber());
        // and a P3-16ND3 in slot 1, its point 3 named ConveyorEye3 in the view it opens
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.rackPanel.select(1, 1, 1);
            }
        });
        HardwareConfigDragDropTest.deploy(panel, ModuleType.P3_16ND3);
        final ModuleTagDialog view = (ModuleTagDialog) HardwareConfigDragDropTest.waitForDialog(ModuleTagDialog.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((ObservableValue) ((java.util.Vector) ((javax.swing.table.DefaultTableModel) view.getDisplayTables()[0].getModel())
                        .getDataVector().get(2)).get(1)).setValue("ConveyorEye3");
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(view, "OK"));
        HardwareConfigDragDropTest.idle();
        final com.renlalio.common.model.tag.AdcTag eye = ProjectState.getProject().findTag("ConveyorEye3");
        assertEquals("DI-1.1.1.3", eye.getSystemId());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.baseGroupSelected(null);
            }
        });

        // Change Slave Address from the picker's node popup: the first free number is now 2
        final RemoteBaseGroupNode groupNode = (RemoteBaseGroupNode) BaseGroupTree.findNode(panel.picker.localNode, group);
        assertNotNull(groupNode);
        // which a right-click press on the node opens (on X11 the press is the trigger)
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle r = panel.picker.getPathBounds(new javax.swing.tree.TreePath(groupNode.getPath()));
                for (java.awt.event.MouseListener l : panel.picker.getMouseListeners()) {
                    if (l instanceof TreePopupMouseAdapter) {
                        l.mousePressed(new java.awt.event.MouseEvent(panel.picker, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                                java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
                    }
                }
            }
        });
        HardwareConfigDragDropTest.idle();
        final javax.swing.JPopupMenu nodePopup = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
        assertEquals("Change Slave Address", ((javax.swing.JMenuItem) nodePopup.getComponent(0)).getText());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                nodePopup.setVisible(false);
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new RemoveGroupAction(groupNode, "Change Slave Address").actionPerformed(new ActionEvent(panel.picker, 0, "change"));
            }
        });
        answer("OK");
        assertEquals(2, group.getGroupNumber());
        // the tag name checks (the module views' among them) still know ConveyorEye3, after Undo
        // and Redo too (it was dropped from the names: a second ConveyorEye3 was let in)
        assertEquals("DI-2.1.1.3", eye.getSystemId());
        assertEquals(eye, ProjectState.getTagDictionary().findTag("ConveyorEye3"));
        for (final boolean undo : new boolean[] { true, false }) {
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    if (undo) {
                        UndoRedoManager.undoAction();
                    } else {
                        UndoRedoManager.redoAction();
                    }
                }
            });
            assertEquals(undo ? 1 : 2, group.getGroupNumber());
            assertEquals(eye, ProjectState.getTagDictionary().findTag("ConveyorEye3"));
        }

        // A right-click on it opens the popup on the press (the trigger on X11, it opened on
        // release only), and the popup's Delete is the list's Delete (it removed the group
        // behind the panel, without asking)
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle r = panel.itemList.getCellBounds(1, 1);
                HardwarePanel.itemListMousePressed(panel, new java.awt.event.MouseEvent(panel.itemList, java.awt.event.MouseEvent.MOUSE_PRESSED,
                        0, java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
        for (int i = 0; i < 50 && path.length == 0; i++) { // it opens once the list has the focus
            Thread.sleep(100);
            path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
        }
        assertEquals(1, path.length);
        final javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu) path[0];
        assertTrue(((javax.swing.JMenuItem) popup.getComponent(popup.getComponentCount() - 1)).getAction() instanceof FocusedDeleteAction);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                popup.setVisible(false);
            }
        });

        // Delete it from the list (the list's Delete key), confirming the question
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.itemList.setSelectedIndex(1);
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.itemList.getActionMap().get("DELETE").actionPerformed(new ActionEvent(panel.itemList, 0, "delete"));
            }
        });
        answer(UIManager.getString("OptionPane.yesButtonText"));
        for (int i = 0; i < 100 && (!plc.getRemoteBaseGroups().isEmpty() || panel.itemList.getModel().getSize() != 1); i++) {
            Thread.sleep(100);
        }
        HardwareConfigDragDropTest.idle();
        assertTrue(plc.getRemoteBaseGroups().isEmpty());
        assertEquals(1, panel.itemList.getModel().getSize());

        // A group with no chassis yet (so no P3-RS) changes its slave address too
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                HardwarePanel.deployNode(panel, node);
            }
        });
        answer("OK");
        final AdcRemoteBaseGroup bare = (AdcRemoteBaseGroup) plc.getRemoteBaseGroups().get(0);
        assertEquals(0, bare.getChassis().size());
        final RemoteBaseGroupNode bareNode = (RemoteBaseGroupNode) BaseGroupTree.findNode(panel.picker.localNode, bare);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new RemoveGroupAction(bareNode, "Change Slave Address").actionPerformed(new ActionEvent(panel.picker, 0, "change"));
            }
        });
        answer("OK");
        assertEquals(2, bare.getGroupNumber());

        // Undoing a PLC property edit puts back a value that was null
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                plc.setPlcId(null);
                java.util.HashMap values = new java.util.HashMap();
                values.put("PlcId", "00:0C:29:01:02:03");
                PlcPropertyUndoEdit edit = new PlcPropertyUndoEdit(plc, values);
                edit.apply();
                assertEquals("00:0C:29:01:02:03", plc.getPlcId());
                edit.undo();
            }
        });
        assertNull(plc.getPlcId());
    }
}
