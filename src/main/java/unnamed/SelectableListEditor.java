/*
 * Value editor that shows a single-selection list inside a scroll panel. setItems keeps display
 * labels and underlying values in parallel, so the list index maps back to a value. Selection
 * changes are forwarded to the parent editor through the list listener. setValue and selectValue
 * select items by matching values, and getValue reads the value at the selected index. lastIndex
 * suppresses repeated reports of the same selection, and reset detaches the listener so no further
 * selections reach the parent.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Editor for setting values based on a one-of-many strategy.
 * 
 */
public final class SelectableListEditor extends AbstractValueEditor implements FocusListener, ListSelectionListener {
    /** The UI component that lists the items. */
    private JList list;
    /** The vector of items to choose from. */
    private Vector items;
    /** Keeps track of the last selection. */
    private int lastIndex;
    /**
     * The panel wraps the list in this scroll pane; getPanel returns the panel, while getComponent
     * returns the bare list.
     */
    private JScrollPane scrollPane;
    private JPanel panel;

    public SelectableListEditor() {
        nameLabel = new JLabel("");
        valueLabel = new JLabel("");
        nameLabel.getFont();
        items = new Vector<String>();
        value = "";
        lastIndex = -1;
        panel = new JPanel(new BorderLayout(0, 0));

        list = new JList<String>();
        // Single selection means only one index can stay selected, even when selectValue passes
        // several.
        list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        int numRowsToShow = 5;
        // Five rows set the scroll pane's preferred height.
        list.setVisibleRowCount(numRowsToShow);
        list.addListSelectionListener(this);
        scrollPane = new JScrollPane(list);
        panel.add(scrollPane, BorderLayout.CENTER);
        list.addFocusListener(this);
    }

    // Focus Listeners
    public final void focusGained(FocusEvent evt) {
        // Scroll to have the selected item visible
        int index = list.getSelectedIndex();
        // Nothing is selected when the index is -1, and then no scrolling is done.
        if (index > -1) {
            list.invalidate();
            list.ensureIndexIsVisible(index);
            list.validate();
        }
    }

    // Focus Listeners
    public final void focusLost(FocusEvent evt) {
    }

    public final void reset() {

        // Clearing the items and detaching the listener means later list selections are no longer
        // reported to the parent editor.
        items = null;

        if (list != null) {
            list.removeListSelectionListener(this);
        }

        super.reset();
    }

    // List Listeners
    public final void valueChanged(ListSelectionEvent evt) {
        if (parentEditor != null) {
            int index = list.getSelectedIndex();
            // The parent is told only when the selection moves to a different item, or when it is
            // cleared (passing null). Reselecting the same index, as with repeated events, sends
            // nothing. For example, selecting index 2 twice reports once, then clearing reports
            // null and resets lastIndex.
            if (index != lastIndex && index != -1) {
                lastIndex = index;
                parentEditor.accept(this, items.elementAt(index));
            }
            else {
                // Clearing the selection always reports null and resets lastIndex, so selecting
                // the same item again later is reported.
                if (index == -1) {
                    lastIndex = -1;
                    parentEditor.accept(this, null);
                }
            }
        }
    }

    public final JComponent getComponent() {
        return list;
    }

    public final JComponent getPanel() {
        return panel;
    }

    public final void setEditable(boolean yes) {
        list.setEnabled(yes);
        super.setEditable(yes);
    }

    public final Object getValue() {
        Object val = null;
        int index = list.getSelectedIndex();
        // Returns null when nothing is selected; otherwise returns the underlying value at the
        // same index, not the displayed label.
        if (index > -1) {
            val = items.elementAt(index);
        }
        return val;
    }

    public final void setValue(Object val) {
        // The value is stored even if it matches no item; in that case the current selection is
        // left unchanged.
        value = val;
        selectValue(val);
    }

    public final void selectValue(Object val) {
        // A Vector is treated as a set of values to select: each one is mapped to its index, and a
        // value that is not found gives -1.
        if (val instanceof Vector) {
            Vector storedIndices = (Vector) val;
            int[] indices = new int[storedIndices.size()];

            for (int i = 0, n = indices.length; i < n; i++) {
                indices[i] = items.indexOf(storedIndices.elementAt(i));
            }

            list.setSelectedIndices(indices);

            if (indices.length > 0) {
                list.invalidate();
                // The list scrolls to show the first requested value.
                list.ensureIndexIsVisible(indices[0]);
                list.validate();
            }
        }
        else {
            // A value is matched with equals via indexOf, so it must equal one of the stored
            // values, not the displayed label.
            int index = items.indexOf(val);
            if (index > -1) {
                list.setSelectedIndex(index);
                list.invalidate();
                list.ensureIndexIsVisible(index);
                list.validate();
            }
        }
    }

    /**
     * Sets the items to be used in the selection list. Items can be any
     * object, but it is their String representation that is presented
     * in the list as choices.
     * @param choices The list of choices that appear in the list.
     * @param values The underlying values of the choices.
     */
    public final void setItems(List choices, List values) {
        if (choices != null && values != null) {
            int nValues = choices.size();
            int nLabels = values.size();
            // Lists of unequal size, or a null list, are ignored, and the old items stay. For
            // example, choices of Low and High with values 0 and 1 show Low and High, and
            // selecting High passes 1 to the parent.
            if (nValues == nLabels) {
                Vector<String> v = new Vector<String>();
                items.clear();
                for (int i = 0; i < nLabels; i++) {
                    Object s = choices.get(i);
                    Object o = values.get(i);
                    v.add(String.valueOf(s));
                    items.add(o);
                }
                if (values.size() > 0) {
                    // The editor's value becomes the first underlying value, but no list row is
                    // selected by this.
                    this.value = values.get(0);
                }
                else {
                    this.value = null;
                }
                // The list shows the String form of each choice; items keeps the values at the
                // same indices.
                list.setListData(v);
            }
        }
    }
}
