package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BMOVE_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * TableCellEditor implementation for BMOVE Operand
 */
public final class BmoveOperandCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor
{
  private ValueControl valueComponent;
  private AdcInst_BMOVE_Editor editor;

  /**
   * @param editor              parent Editor
   * @param valueComponent      ValueControl used for editing operands
   */
  public BmoveOperandCellEditor(AdcInst_BMOVE_Editor editor, ValueControl valueComponent)
  {
    super();
    this.editor = editor;
    this.valueComponent = valueComponent;

    // Any action from the value control commits the edit through actionPerformed.
    this.valueComponent.addActionListener(this);
  }

  /**
   * Overridden method from AbstractCellEditor
   * @see javax.swing.AbstractCellEditor#isCellEditable
   */
  @Override
  public final boolean isCellEditable(EventObject x)
  {
    // Editing is allowed only while the parent editor's edit toggle is selected, whatever the
    // triggering event.
    return editor.editToggle.isSelected();
  }

  /**
   * Abstract method implementation
   * @see javax.swing.CellEditor#getCellEditorValue
   */
  @Override
  public final Object getCellEditorValue()
  {
    return valueComponent.getValue();
  }

  /**
   * Overriden method from TableCellEditor
   * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent
   */
  @Override
  public final Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int rowIndex, int vColIndex)
  {
    // An operand is edited by its tag name data. Any other value, including null, is passed to the
    // control unchanged.
    if(value != null && value instanceof AdcDataOperand)
      value = ( (AdcDataOperand)value).getTagNameData();

    valueComponent.setDefaultValue(value);

    // The value control must be a Component, or this cast fails.
    return (Component)valueComponent;
  }

  /**
   * Overriden method from AbstractCellEditor
   * @see javax.swing.CellEditor#stopCellEditing
   */
  @Override
  public final boolean stopCellEditing()
  {
    // Runs before super so that it happens before listeners are told editing stopped and read
    // getCellEditorValue.
    valueComponent.refresh();

    return super.stopCellEditing();
  }

  /**
   * ActionListener implementaion
   *
   * @param ae ActionEvent
   */
  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    stopCellEditing();
  }
}
