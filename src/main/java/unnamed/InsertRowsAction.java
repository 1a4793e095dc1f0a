/*
 * Inserts blank rows at the first selected row of the data view panel, one for each selected row.
 * It widens the panel's tag array, leaving null slots, and adds the same number of new rows to the
 * table model at that index.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.event.ActionEvent;
import java.util.Vector;

public final class InsertRowsAction
extends BaseAction {
    protected InsertRowsAction(DataViewPanel owner) {
        super(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "INSERT_ROWS_ACTION"));
        ((BaseAction)this).userData = owner;
    }

    @Override
    public final void perform(ActionEvent evt) {
        this.actionPerformed(evt);
    }

    public final void actionPerformed(ActionEvent evt) {
        if (((BaseAction)this).userData instanceof DataViewPanel) {
            DataViewPanel panel = (DataViewPanel)((BaseAction)this).userData;
            DataTable table = panel.getTableView();
            int[] rowList = table.getSelectedRows();
            // With nothing selected there is no insert point, so nothing changes.
            if (rowList.length == 0) {
                return;
            }
            AdcAbstractTag[] tags = panel.getRowTags();
            AdcAbstractTag[] temp = new AdcAbstractTag[tags.length + rowList.length];
            int i = 0;
            while (i < rowList[0]) {
                temp[i] = tags[i];
                ++i;
            }
            // Tags from the first selected row onward shift down by the selection count. For
            // example, with 5 tags and rows 1 and 3 selected, temp gets 7 slots: tags 1 to 4 land
            // at 3 to 6, and slots 1 and 2 stay null.
            while (i < tags.length) {
                temp[rowList.length + i] = tags[i];
                ++i;
            }
            panel.setRowTags(temp);
            RowTableModel model = (RowTableModel)table.getModel();
            Vector rows = model.getRows();
            Vector newRows = TagViewRow.createRows(rowList.length);
            // The same count is inserted at the same index, so the model rows stay aligned with
            // the tag array.
            rows.addAll(rowList[0], newRows);
            model.setRows(rows);
        }
    }
}
