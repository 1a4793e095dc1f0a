package unnamed;

import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * Tag Table Cell Editor
 */
final class TagTextCellEditor extends CellTextEditor {

	
	/**
	 * Constructs a new CellEditor that will use a JTextField
	 */
	TagTextCellEditor(ConfigTable table, JTextField field) {
		super(field);
	}


	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int col) {
		
		JTextField inner = (JTextField)super.getTableCellEditorComponent(table,value,selected,row,col);

		// The table's model may be wrapped, so it is unwrapped first. The actual model must be a
		// TagElementTableModel, or the cast throws.
		TableModel tm = TableModelWrapperUtils.getActualTableModel(table.getModel());
		TagElementTableModel tm2 = (TagElementTableModel)tm;
		AdcTag tag = tm2.getTag();
		
		// When editing a STRING tag, the max number of characters is the length of the string

		if (TagUtils.isStringTag(tag)) {

			// The field's document must be a LengthLimitedDocument. The limit is set each time
			// editing starts, from the tag's string length.
			LengthLimitedDocument doc = (LengthLimitedDocument)inner.getDocument();
			int maxChars = tag.getStrLength();
			doc.maxLength = maxChars;
		}
		
		return inner;
		
	}


}
