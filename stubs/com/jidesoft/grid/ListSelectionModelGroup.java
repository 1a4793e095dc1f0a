/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.ListSelectionModelGroup: joins the selection
 * models of several tables (a table and its child tables) so that selecting in one clears the
 * selection of the others.
 */
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListSelectionModelGroup {
    private final List<ListSelectionModel> models = new ArrayList<ListSelectionModel>();
    private boolean clearing;

    private final ListSelectionListener listener = new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel source = (ListSelectionModel) e.getSource();
            if (clearing || source.isSelectionEmpty())
                return;
            clearing = true;
            try {
                for (ListSelectionModel other : models)
                    if (other != source)
                        other.clearSelection();
            } finally {
                clearing = false;
            }
        }
    };

    public void add(ListSelectionModel model) {
        if (!models.contains(model)) {
            models.add(model);
            model.addListSelectionListener(listener);
        }
    }

    public void remove(ListSelectionModel model) {
        if (models.remove(model))
            model.removeListSelectionListener(listener);
    }
}
