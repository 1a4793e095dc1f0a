/*
 * Passes each selection action, with its event, to the static TagPickerDialog.acceptSelection for
 * the owning dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TagPickerSelectionListener implements ActionListener {
    
    private TagPickerDialog owner;
    
    TagPickerSelectionListener(TagPickerDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        TagPickerDialog.acceptSelection(owner, evt);
    }
}
