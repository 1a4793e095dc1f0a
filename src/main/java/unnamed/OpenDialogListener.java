/*
 * Action listener for a value browser field. It opens a tag picker dialog built from the field's
 * value-field model and view, owned by the field's top-level window.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class OpenDialogListener implements ActionListener {

    private ValueBrowserField owner;

    OpenDialogListener(ValueBrowserField valuebrowserfield) {
        owner = valuebrowserfield;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        Component component = SwingUtilities.getRoot(owner);

        TagPickerDialog dialog;
        // TagPickerDialog takes the root as its owner: the root is cast to Dialog when it is one,
        // and to Frame otherwise.
        if (component instanceof Dialog) {
            dialog = new TagPickerDialog((Dialog) component,
                    owner.valueField.getModel2(), owner.valueField.getView(),
                    owner.valueField);
        } else {
            dialog = new TagPickerDialog((Frame) component,
                    owner.valueField.getModel2(), owner.valueField.getView(),
                    owner.valueField);
        }

        dialog.setVisible(true);
    }
}
