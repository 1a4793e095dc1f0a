/*
 * Table cell editor backed by a ValueControl. Only rows whose column 3 value fails
 * checkVoltageRange can be edited, and any action from the control ends the edit.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class ThermocoupleCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {
  private ValueControl editor;
  
  private AdcModule_P3_08THM_View view;
  
  public ThermocoupleCellEditor(AdcModule_P3_08THM_View view, ValueControl editor) {
    this.view = view;
    this.editor = editor;
    // Registering this editor as the control's listener means an action from the control ends
    // editing through actionPerformed and stopCellEditing.
    this.editor.addActionListener(this);
  }
  
  public final boolean isCellEditable(EventObject event) {
    // The event source must be an EditableTable. The row comes from the mouse position for mouse
    // events and from the selected row otherwise. A result below 0 means the cell is not editable.
    EditableTable source = (EditableTable)event.getSource();
    int rowAtPoint;
    if (event instanceof MouseEvent) {
      rowAtPoint = source.rowAtPoint(((MouseEvent)event).getPoint());
    } else {
      rowAtPoint = source.getSelectedRow();
    } 
    if (rowAtPoint < 0)
      return false;
    // Column 3 must hold an Integer, or the cast fails.
    int intValue = ((Integer)source.getValueAt(rowAtPoint, 3)).intValue();
    // Editable exactly when the check returns false.
    if (!AdcModule_P3_08THM_View.checkVoltageRange(this.view, intValue))
      return true; 
    return false;
  }
  
  public final Object getCellEditorValue() {
    return this.editor.getValue();
  }
  
  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    // The control is primed with the cell's value and is itself returned as the component, so it
    // must be a Component.
    this.editor.setDefaultValue(value);
    return (Component)this.editor;
  }
  
  public final boolean stopCellEditing() {
    // refresh runs before the superclass fires editingStopped, so getCellEditorValue returns the
    // latest value when listeners read it.
    this.editor.refresh();
    return super.stopCellEditing();
  }
  
  public final void actionPerformed(ActionEvent event) {
    stopCellEditing();
  }
}
