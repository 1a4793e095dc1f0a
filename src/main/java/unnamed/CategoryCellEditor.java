/*
 * Edits a tag data-type cell with a combo box that is refilled on every edit with only the types
 * in the current value's category. Types that TagUtils.isIoType or isModStatBitsType accepts are
 * left out. The chosen entry is handed back as an Integer code.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagDefine;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Cell editor for Tag Data Type. Creates new model with
 * only the data types of the current value's category.
 */
final class CategoryCellEditor extends DefaultCellEditor {

  CategoryCellEditor(TableChangeHandler tableChanger, JComboBox comboBox) {
    super(comboBox);
    // Editing starts on a double click, so a single click only selects the cell.
    setClickCountToStart(2);
  }

  @Override
  public final Component getTableCellEditorComponent(
    JTable table, Object aValue, boolean isSelected,
    final int row, final int column) {

    JComboBox comboBox = (JComboBox) super.getTableCellEditorComponent(table, aValue, isSelected, row, column);

    int actualRow = ((TableChangeHandler) table).getActualRowAt(row);
    final AdcTag tag = ProjectTagTableModel.getInstance().getTag(actualRow);
    int datatype = ((Integer) aValue).intValue();
    int category = AdcTagDefine.GetCategory(datatype);
    int[] datatypes = TagUtils.getTypeCodesForGroup(category);

    // A fresh model for each edit keeps entries from another row's category out of the list.
    comboBox.setModel(new DefaultComboBoxModel());

    for (int k = 0, l = datatypes.length; k < l; k++) {
      int dt = datatypes[k];
      if (TagUtils.isIoType(dt) || TagUtils.isModStatBitsType(dt)) {
        continue;
      }
      NamedIndex n = new NamedIndex(this, dt, AdcTag.getDisplayDataType(dt));
      comboBox.addItem(n);
      // Selecting the entry that matches the stored code makes the cell's current type show as
      // chosen.
      if (dt == datatype) {
        comboBox.setSelectedItem(n);
      }
    }
    return comboBox;
  }

  @Override
  public final Object getCellEditorValue() {
    // Items are NamedIndex wrappers, so the integer code is unwrapped to match the Integer the
    // table holds.
    NamedIndex named = (NamedIndex) super.getCellEditorValue();
    return new Integer(named.index);
  }
}
