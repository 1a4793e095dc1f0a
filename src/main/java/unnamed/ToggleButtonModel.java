/*
 * Flips the owning checkbox's selection when an armed, enabled button is released, before the
 * pressed state is updated.
 */
package unnamed;

import javax.swing.DefaultButtonModel;

final class ToggleButtonModel extends DefaultButtonModel {
    private StyledCheckBox owner;

    ToggleButtonModel(StyledCheckBox owner) {
        this.owner = owner;
    }

    @Override // javax.swing.DefaultButtonModel, javax.swing.ButtonModel
    public final void setPressed(boolean b) {
        // Requires an actual change from pressed to released while armed.
        if (isEnabled() && !b && b != isPressed() && isArmed()) {
            this.owner.setSelected(!this.owner.isSelected());
        }
        super.setPressed(b);
    }
}
