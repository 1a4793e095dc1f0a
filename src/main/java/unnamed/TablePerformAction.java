package unnamed;

import java.awt.event.ActionEvent;

/**
 * Delete key of the data view table: removes the selected rows, clearing their forcing first.
 */
final class TablePerformAction extends BaseAction {
    private DataViewPanel owner;

    TablePerformAction(DataViewPanel owner) {
        super("Delete");
        this.owner = owner;
    }

    @Override
    public final void perform(ActionEvent event) {
        owner.forceSelectedRows();
    }
}
