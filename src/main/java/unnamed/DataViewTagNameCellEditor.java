/*
 * Double-click editor for tag-name cells; the combo box it is given must be a TagComboBox. Each
 * time editing starts, the tag dictionary is fetched fresh, stored on the parent table and set as
 * the combo's source before its tag list is rebuilt.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

final class DataViewTagNameCellEditor extends DefaultCellEditor {

  private DataViewTable parent;

  /**
   * Creates new DataViewTagNameCellEditor
   * 
   * @param dTextField
   */
  DataViewTagNameCellEditor(final DataViewTable p, final JComboBox dTextField) {
    super(dTextField);
    this.parent = p;
    setClickCountToStart(2);
  }

  @Override
  public final Component getTableCellEditorComponent(JTable tabel, Object value, boolean isSelected, int row, int column) {
    TagComboBox comp = (TagComboBox)super.getTableCellEditorComponent(tabel, value, isSelected, row, column);
    parent.columnChooserPopup = ProjectState.getTagDictionary();
    comp.setTagSource(parent.columnChooserPopup);
    comp.refreshTagList();
    return comp;
  }
}
