/*
 * Searches the project's data views for tags that match the search text and returns one
 * TableRowEntry per matching row, using a TagFilter built on this task. With the dev setting on,
 * rows come from each DataView2Panel series as DataViewRow tags. Otherwise they come from each
 * DataViewPanel's table model, where each tag is resolved from a reference string.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class TagSearchTask extends ProjectSearch {
    
    public TagSearchTask(final AdcProject p)
    {
        super(p, new LabelElement("Data View"));
    }

    @Override
    protected List lookup(String text)
    {
        List results = new ArrayList();
        PropertyFilter filter = new TagFilter(this);
        // The dev setting searches the DataView2Panel series; otherwise the DataViewManager items
        // are searched.
        if (SystemSettings.isInDev()) {
            String name;
            DataView2Panel view = (DataView2Panel) DataView2Panel.getInstance();
            List names = view.getLegendNames();
            List views = view.getSeriesList();
            int size = views.size();
            // Every loop also tests the inherited loaded flag, so clearing it stops the scan and
            // returns the matches gathered so far. Names and views are read at the same index i,
            // so the two lists must line up.
            for (int i = 0; (loaded) && (i < size); i++) {
                name = (String)names.get(i);
                DataViewEditPanel gview = (DataViewEditPanel)views.get(i);
                Vector v = gview.getRowTags();
                for (int j = 0, k = v.size(); (loaded) && (j < k); j++) {
                    DataViewRow row = (DataViewRow)v.get(j);
                    if ((row != null) && (filter.accept(text, row.getTag()) == true)) {
                        // Each entry keeps the search text, the view's name, the row index j
                        // within that view, and the inherited source.
                        results.add(new TableRowEntry(text, name, j, source));
                    }
                }
            }
        } else {
            String name;
            ConnectButton manager = ConnectButton.getInstance();
            List names = manager.getNames();
            List views = manager.getItems();
            int size = views.size();
            for (int i = 0; (loaded) && (i < size); i++) {
                name = (String)names.get(i);
                DataViewPanel panel = (DataViewPanel)views.get(i);
                RowTableModel model = (RowTableModel) (panel.getTableView().getModel());
                Vector rows = model.getRows();
                for (int j = 0, k = rows.size(); (loaded) && (j < k); j++) {
                    TagViewRow row = (TagViewRow)rows.get(j);
                    // Column 0 holds a tag reference string that resolveTagRef turns into a tag.
                    // Rows that resolve to null are skipped.
                    String lookup = (String)row.getValue2(0);
                    AdcAbstractTag tag = (AdcAbstractTag) (TagUtils.resolveTagRef(lookup, false)[0]);
                    if ((tag != null) && (filter.accept(text, tag) == true)) {
                        results.add(new TableRowEntry(text, name, j, source));
                    }
                }
            }
        }
        return results;
    }
}
