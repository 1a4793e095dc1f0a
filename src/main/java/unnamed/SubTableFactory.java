/*
 * Supplies the nested tables of a JIDE hierarchical table. Each expanded row's model becomes a
 * TagDataTable with its saved layout, wrapped in an auto-height scroll pane inside a tree-style
 * panel. Its selection model joins the owner's selectionGroup, and destroyChildComponent takes it
 * out again when the row collapses.
 */
package unnamed;

import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableComponentFactory;
import com.jidesoft.grid.TreeLikeHierarchicalPanel;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public final class SubTableFactory implements HierarchicalTableComponentFactory
{
    HashMap childTables;
    private DataViewTable owner;

    public SubTableFactory(DataViewTable owner)
    {
        this.owner = owner;
        childTables = new HashMap();
    }

    public final Component createChildComponent(HierarchicalTable table, Object component, int row)
    {
        // A row without a child model still gets a component, an empty panel.
        if (component == null)
        {
            return new JPanel();
        }

        TagDataTable subTable;

        (subTable = new TagDataTable((TableModel) component, "com.renlalio.apps.pac.desktop.dataview2panel", "ArraySubTable")).restoreLayout();
        // The table is remembered by row number for getChildTable, which returns null for a row
        // never expanded.
        this.childTables.put(row, subTable);
        this.owner.selectionGroup.add(subTable.getSelectionModel());

        TreeLikeHierarchicalPanel panel = new TreeLikeHierarchicalPanel(new AutoHeightScrollPane(subTable));

        panel.setBackground(subTable.getMarginBackground());
        panel.setOpaque(true);

        return panel;
    }

    public final void destroyChildComponent(HierarchicalTable table, Component component, int row)
    {
        // The component passed in is the wrapper panel, so the JTable is searched for inside it
        // before its selection model is removed from the group.
        Component subTable = JideSwingUtilities.getFirstChildOf(JTable.class, component);

        if (subTable instanceof JTable)
        {
            owner.selectionGroup.remove(((JTable) subTable).getSelectionModel());
        }
    }

    public final TagDataTable getChildTable(int row)
    {
        return (TagDataTable) childTables.get(row);
    }
}
