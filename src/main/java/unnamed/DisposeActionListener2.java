package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the owning tag picker dialog on any action event it receives.
 */
final class DisposeActionListener2 implements ActionListener {
    
    private TagPickerDialog owner;
    
    DisposeActionListener2(TagPickerDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.dispose();
    }
}
