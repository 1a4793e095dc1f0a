package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Fill down: in the tag view of development builds (Edit > Tag DB), Fill Down names the
 * rows below the selected tag after it, counting on; a count over the editor's row limit is
 * refused with the program's message. A tag ticked Forceable opens in the data view.
 */
public class TagViewFillDownTest {

    private static JTable table;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
        table = TagDbDriver.openTagDatabase().table;
    }

    @Test
    public void fillsDownNamesInTheTagView() throws Exception {
        TagDbDriver.addTags(new AdcTag("Fan08", 14, 1, 1, "0", 15, Boolean.FALSE, 0));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagDatabaseAction.getInstance().actionPerformed(new java.awt.event.ActionEvent(table, 0, "old"));
            }
        });
        final javax.swing.JTree tree = (javax.swing.JTree) TagDbDriver.find(OldTagDbFrame.getInstance(), javax.swing.JTree.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int r = 0; r < tree.getRowCount(); r++) {
                    if ("Internal bits".equals(String.valueOf(tree.getPathForRow(r).getLastPathComponent()))) {
                        tree.setSelectionRow(r);
                    }
                }
                tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_RELEASED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        });
        // the tree hands the type on through a later event: let it run
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        final TagTypeEditorPanel editor = TagDatabaseView.getInstance().getTagEditor();
        assertEquals(14, editor.getDataType());
        final JTable view = editor.getTable();
        final javax.swing.JSpinner count = (javax.swing.JSpinner) TagDbDriver.find(OldTagDbFrame.getInstance(), javax.swing.JSpinner.class);
        // the view's Fill Down button sits beside the count spinner (the editor's own one assigns
        // Modbus addresses)
        final javax.swing.AbstractButton fillDown = GuiTestSupport.findButton(count.getParent(),
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "FILL_DOWN"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                int row = 0;
                while (!"Fan08".equals(view.getValueAt(row, 1))) {
                    row++;
                }
                view.setRowSelectionInterval(row, row);
                view.setColumnSelectionInterval(1, 1);
                count.setValue(Integer.valueOf(3));
            }
        });
        GuiTestSupport.click(fillDown);
        assertEquals(14, TagDbDriver.tag("Fan09").getDataType());
        assertNotNull(TagDbDriver.tag("Fan10"));
        assertEquals(null, TagDbDriver.tag("Fan11"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                count.setValue(Integer.valueOf(101));
            }
        });
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fillDown.doClick();
            }
        });
        assertEquals("[Filldown max excceed: 100]", TagDbDriver.message("Error"));
        assertEquals(null, TagDbDriver.tag("Fan11"));
    }

    /** Copy in the tag filter table's menu (View Tag DB) copies the tag name under the pointer. */
    @Test
    public void tagFilterMenuCopiesTheTagName() throws Exception {
        java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection("old"), null);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                new ViewOnlyAction("View").actionPerformed(new java.awt.event.ActionEvent(table, 0, ""));
                GuiTestSupport.findButton(TagFilterPanel.frame, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_BITS_RO")).doClick();
                GuiTestSupport.findButton(TagFilterPanel.frame, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "GENERATE_BTN")).doClick();
            }
        });
        JTable filter = (JTable) TagDbDriver.find(TagFilterPanel.frame.getContentPane(), DataTable.class);
        GuiTestSupport.click(GuiTestSupport.popupItem(filter, 0, 1, javax.swing.TransferHandler.getCopyAction().getValue(javax.swing.Action.NAME)));
        assertEquals("ST_AlwaysOn", java.awt.Toolkit.getDefaultToolkit().getSystemClipboard()
                .getData(java.awt.datatransfer.DataFlavor.stringFlavor));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagFilterPanel.frame.dispose();
            }
        });
    }

    /**
     * A tag ticked Forceable shows in the data view's first view (a "Load error" box
     * before), in a pane with no tab as in one saved, closed and opened again: one Forceable Tags
     * view, first and with no close button, and as many views as tabs (the insert into a pane with
     * no tab threw before its view was listed: two or three such tabs, and the next close threw).
     */
    @Test
    public void aForceableTagOpensInTheDataView() throws Exception {
        // the new project's view closed with its tab's close button: the pane has no tab
        for (int i = 0; i < 100 && DataViewPane.getViews().isEmpty(); i++) {
            Thread.sleep(100);
        }
        final DataViewPane pane = (DataViewPane) ((DataViewEditPanel) DataViewPane.getViews().get(0)).asComponent().getParent();
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                pane.getCloseAction().actionPerformed(null);
            }
        });
        ProjectTestSupport.answer(Integer.valueOf(javax.swing.JOptionPane.OK_OPTION));
        for (int i = 0; i < 50 && pane.getTabCount() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, pane.getTabCount());
        TagDbDriver.addTags(new AdcTag("Valve3", 14, 1, 1, "0", 15, Boolean.FALSE, 0));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setValueAt(Boolean.TRUE, TagDbDriver.row(table, "Valve3"),
                        table.convertColumnIndexToView(TagnameColumn.Forceable.ordinal()));
            }
        });
        assertEquals("Valve3 0 0 false true", forceableView());
        MainFrame frame = (MainFrame) GuiTestSupport.waitFor(MainFrame.class);
        java.io.File file = new java.io.File(ProjectTestSupport.tempDir(), "forced.adpro");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("SAVE_PROJ_MENU")));
        ProjectTestSupport.choose(file);
        ProjectTestSupport.waitUntil(file);
        for (String item : new String[] { "CLOSE_PROJ_MI", "OPEN_PROJ_MI" }) {
            ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action(item)));
            for (int i = 0; i < 100 && ProjectState.getProject() != null; i++) {
                Thread.sleep(100);
            }
        }
        ProjectTestSupport.choose(file);
        assertEquals("Valve3 0 0 false true", forceableView());
    }

    /** The tags the first view lists, then the Forceable Tags tabs' own checks, once all hold (the tags follow the tab). */
    private static String forceableView() throws Exception {
        final String[] shown = { "" };
        for (long end = System.currentTimeMillis() + 10000; !shown[0].equals("Valve3 0 0 false true") && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    shown[0] = "";
                    java.util.List views = DataViewPane.getViews();
                    if (views.isEmpty()) {
                        return;
                    }
                    for (Object row : ((DataViewEditPanel) views.get(0)).getRowTags()) {
                        shown[0] += row == null ? "" : ((com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow) row).getTag().getTagName();
                    }
                    DataViewPane pane = (DataViewPane) ((DataViewEditPanel) views.get(0)).asComponent().getParent();
                    java.util.List titles = pane.getTabTitles();
                    shown[0] += " " + (titles.lastIndexOf("Forceable Tags") - titles.indexOf("Forceable Tags")) + " "
                            + titles.indexOf("Forceable Tags") + " " + pane.isTabClosableAt(0) + " " + (titles.size() == views.size());
                }
            });
        }
        return shown[0];
    }
}
