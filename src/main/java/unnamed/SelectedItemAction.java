/*
 * Opens the properties of the owner's selected list item, which is cast to ObjectAction; with none
 * or several selected it does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SelectedItemAction extends AbstractAction {
    private HardwarePanel owner;

    SelectedItemAction(HardwarePanel hp) {
        super();
        this.owner = hp;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        Object[] selectedObjects = this.owner.itemList.getSelectedValues();
        if(selectedObjects != null && selectedObjects.length == 1) {
            ((ObjectAction)selectedObjects[0]).showProperties();
        }
    }
}
