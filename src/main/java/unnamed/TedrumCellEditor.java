/*
 * Edits cells of the TEDRUM editor's table with a ValueControl widget. getTableCellEditorComponent
 * loads the cell value into the widget, reducing an AdcDataOperand to its tag name data. Any
 * action from the widget stops editing, which refreshes the widget before the value is read back
 * through getCellEditorValue. Whether a cell may be edited is left to the editor's static
 * canEditCell.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class TedrumCellEditor
  extends AbstractCellEditor
  implements ActionListener, TableCellEditor
{
  private ValueControl editorWidget;
  
  private AdcInst_TEDRUM_Editor editor;
  
  public TedrumCellEditor(AdcInst_TEDRUM_Editor editor, ValueControl widget)
  {
    this.editor = editor;
    editorWidget = widget;
    editorWidget.addActionListener(this);
  }
  
  @Override
  public final boolean isCellEditable(EventObject e)
  {
    // Without a mouse event the lead cell of the drum table is the one to edit.
    if (!(e instanceof MouseEvent))
    {
      int row = editor.table.getSelectionModel().getLeadSelectionIndex();
      // With no selection the lead row is -1, and editing is refused without asking canEditCell.
      return row >= 0 && AdcInst_TEDRUM_Editor.canEditCell(editor, editor.table, row, editor.table.getColumnModel().getSelectionModel().getLeadSelectionIndex());
    }
    // A mouse event comes from an EditableTable.
    MouseEvent event = (MouseEvent)e;
    EditableTable table = (EditableTable)e.getSource();
    // The cell under the pointer is checked, not the selected one.
    int column = table.columnAtPoint(event.getPoint());
    int row = table.rowAtPoint(event.getPoint());
    return AdcInst_TEDRUM_Editor.canEditCell(editor, table, row, column);
  }
  
  @Override
  public final Object getCellEditorValue()
  {
    return editorWidget.getValue();
  }
  
  @Override
  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
  {
    if ((value != null) && ((value instanceof AdcDataOperand))) {
      value = ((AdcDataOperand)value).getTagNameData();
    }
    editorWidget.setDefaultValue(value);
    return (Component)editorWidget;
  }
  
  @Override
  public final boolean stopCellEditing()
  {
    // Refreshing comes first because super.stopCellEditing notifies the listeners, which read the
    // value right away.
    editorWidget.refresh();
    return super.stopCellEditing();
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    stopCellEditing();
  }
}
