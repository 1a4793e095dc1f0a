package unnamed;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *   A listener that makes the supplied text field reflect the selection in the list that fires the event.
 */
final class ListSelectionTextUpdater implements ListSelectionListener {

    private JTextField target;

    ListSelectionTextUpdater(JTextField target) {
        this.target = target;
    }

    @Override
    public final void valueChanged(ListSelectionEvent evt) {
        JList source = (JList) evt.getSource();
        // Skips events while the selection is still adjusting and when nothing is selected (index
        // -1), so the field keeps its last text.
        if (!evt.getValueIsAdjusting() && source.getSelectedIndex() >= 0) {
            // The cast assumes the list holds only Strings.
            target.setText((String) source.getSelectedValue());
        }
    }
}
