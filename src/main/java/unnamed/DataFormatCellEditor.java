/*
 * Edits a tag's display-format cell with a combo box whose list is rebuilt on each edit from the
 * formats that row's tag offers.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Cell editor for Tag Data Format.
 */
final class DataFormatCellEditor extends DefaultCellEditor {

  /**
   * Editing starts on a double click.
   */
  DataFormatCellEditor(TableChangeHandler tableChanger, JComboBox comboBox) {
    super(comboBox);
    setClickCountToStart(2);
  }

  @Override
  public final Component getTableCellEditorComponent(
    JTable table, Object aValue, boolean isSelected,
    final int row, final int column) {

    JComboBox comboBox = (JComboBox) super.getTableCellEditorComponent(table, aValue, isSelected, row, column);

    // The table's row index is converted with getActualRowAt before the tag is looked up in the
    // shared model.
    int actualRow = ((TableChangeHandler) table).getActualRowAt(row);
    final AdcTag tag = ProjectTagTableModel.getInstance().getTag(actualRow);
    // Replacing the model drops the selection the superclass set, so the cell's value is selected
    // again next.
    comboBox.setModel(new DefaultComboBoxModel(tag.getAvailableDisplayFormats()));
    // make sure this is the proper value
    comboBox.setSelectedItem(aValue);
    
    return comboBox;
  }
}
