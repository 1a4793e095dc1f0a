/*
 * Text editor for tag value cells. In the init-value column, it limits entry length to the string
 * length of that row's tag.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cell editor for Tag Value
 */
final class TagValueCellEditor extends BaseCellEditor {

  TagValueCellEditor(TableChangeHandler tableChanger, JTextField editor) {
    super(editor);
  }

  @Override
  public final Component getTableCellEditorComponent(
    final JTable table, Object aValue, boolean isSelected,
    final int row, final int column) {

    // The editor's document must be a LimitedDocument for the cast in the init-value branch to
    // succeed.
    JTextField editor = (JTextField) super.getTableCellEditorComponent(table, aValue, isSelected, row, column);

    int actualRow = ((TableChangeHandler) table).getActualRowAt(row);
    final AdcTag tag = ProjectTagTableModel.getInstance().getTag(actualRow);
    // The column is identified by its model index, not its view position, so it still matches
    // TagnameColumn after columns are moved.
    int columnType = table.getColumnModel().getColumn(column).getModelIndex();

    // set limits on text entry
    if (columnType == TagnameColumn.InitValue.ordinal()) {
      // set maximum number of characters in STRING init value
      ((LimitedDocument) editor.getDocument()).setMaxLength(tag.getStrLength());
    }
    return editor;
  }

}
