package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.event.ActionEvent;

/**
 * Popup-menu action of the tag table that changes one property of the tags in the selected
 * rows. The rows are model rows of ProjectTagTableModel; subclasses change each tag in printTag.
 */
abstract class TagRowsAction extends BaseAction {

	protected int[] rows;

	TagRowsAction(String name, int[] rows) {
		super(name);
		this.rows = rows;
	}

	/**
	 * Applies printTag to the tag of every row, as one undo step.
	 */
	public void perform(ActionEvent event) {
		ProjectTagTableModel model = ProjectTagTableModel.getInstance();
		UndoRedoManager.beginUpdate();
		try {
			for (int index : rows) {
				printTag(model.getTag(index));
			}
		} finally {
			UndoRedoManager.endUpdate();
		}
	}

	protected abstract void printTag(AdcTag tag);
}
