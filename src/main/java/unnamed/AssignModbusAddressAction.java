/*
 * Changes the data type of tags in the tag editor table through MoveTagDialog, posting every
 * change as one grouped undo update. perform first asks an array editor to confirm a run-time
 * edit, then shows the dialog with the selection size. For each of the dialog's newTagNumber rows
 * it builds a property map with a fresh system id, the chosen data type and a recomputed last
 * Modbus address, and applies the map with TagMergeAction.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JTable;

public final class AssignModbusAddressAction extends BaseAction {

	private TagTypeEditorPanel tagList = null;
	private JTable table = null;

	public AssignModbusAddressAction(TagTypeEditorPanel tagList, JTable table) {
		super(ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MOVE_MI"));

		this.tagList = tagList;
		this.table = table;
	}

	@Override
	public final void perform(ActionEvent e) {
		TagTypeEditorPanel editor;
		// When the active editor is an array editor and the user declines the run-time edit,
		// nothing else happens and no dialog opens.
		if ((editor = TagDatabaseView.getInstance().getTagEditor()) instanceof ArrayTagEditPanel) {
			if (!((ArrayTagEditPanel) editor).confirmRunTimeEdit()) {
				return;
			}
		}

		int[] selRows;
		if ((selRows = table.getSelectedRows()).length > 0) {
			MoveTagDialog dialog;
			(dialog = new MoveTagDialog(WindowUtils.getMainFrame(), tagList.getDataType(),
					selRows.length)).setVisible(true);
			int n = 0;
			int selectedValue = -1;

			// A newTagNumber of zero or less leaves every tag unchanged and posts no undo group.
			if ((n = dialog.newTagNumber) > 0) {
				selectedValue = dialog.selectedValue;

				UndoRedoManager.beginUpdate();

				// Rows are taken consecutively from the first selected row, not from selRows[i]:
				// with rows 3 and 7 selected and n = 2, rows 3 and 4 are changed.
				for (int i = 0; i < n; i++) {
					int row = selRows[0] + i;
					AdcTag oldTag = tagList.getTagAt(row);

					HashMap propertyList = new HashMap();
					AdcTagSystemId newId = new AdcTagSystemId(AdcTagSystemId.NextSystemId(selectedValue));

					propertyList.put("TagSystemId", newId);
					propertyList.put("DataType", new Integer(selectedValue));

					int addr = oldTag.getModbusStartAddr();
					int size = ProjectState.getProject().getModbusAddrOption().getAddressSize(selectedValue);
					int cols = oldTag.getCols();
					int rows = oldTag.getRows();
					// The last address spans every element at the new size, e.g. start 100, size 2
					// and a 3 x 4 tag give 100 + 2 * 12 - 1 = 123.
					propertyList.put("ModbusLastAddr", new Integer(addr + size * (cols * rows) - 1));

					// Stores the number just used for this data type before the next row asks
					// NextSystemId for an id.
					AdcTagSystemId.SetNextSystemId(selectedValue, newId.getNumber());

					TagMergeAction action = null;
					(action = new TagMergeAction(oldTag, propertyList,
							TagDatabaseView.getInstance()
							)).apply();
					UndoRedoManager.postEdit(action);
				}// for

				UndoRedoManager.endUpdate();
			}// if
		}// if
	}// perform
}// AssignModbusAddressAction
