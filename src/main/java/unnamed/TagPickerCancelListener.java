/*
 * Closes the tag picker by disposing its TagPickerDialog whenever the cancel action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TagPickerCancelListener implements ActionListener {
    
    private TagPickerDialog owner;
    
    TagPickerCancelListener(TagPickerDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.dispose();
    }
}
