package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * DisplayFormatComboEditor - An override to the base DefaultCellEditor that
 * fills the combo box with the display formats available for the tag of the
 * edited row.
 */
final class DisplayFormatComboEditor extends DefaultCellEditor {
  private DataViewTable parent;

  /**
   * Creates new DisplayFormatComboEditor
   * 
   * @param dTextField
   */
  DisplayFormatComboEditor(final DataViewTable p, final JComboBox dTextField) {
    super(dTextField);
    this.parent = p;
    // Editing starts only on a double click; a single click just selects the cell.
    setClickCountToStart(2);
  }

  @Override
  public final Component getTableCellEditorComponent(JTable tabel, Object value, boolean isSelected, int row, int column) {
    JComboBox comp = (JComboBox)super.getTableCellEditorComponent(tabel, value, isSelected, row, column);
    DataViewModel model = (DataViewModel)parent.getActualModel();
    AdcTag t = model.getAdcTagAt(row);
    // The list is rebuilt on every edit, so it always holds the formats available for this row's
    // tag.
    comp.setModel(new DefaultComboBoxModel(t.getAvailableDisplayFormats()));
    // The selection is set after the model swap, because the new model starts with its own
    // selection.
    comp.setSelectedItem(value);
    return comp;
  }
}
