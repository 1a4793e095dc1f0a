/*
 * Edits a table cell through a button labelled from the cell value; clicks go to a
 * TedrumEditingStopListener given this editor and the instruction editor. Starting an edit raises
 * isPushed, and the next getCellEditorValue call opens a SeqOutputDialog for the editor's selected
 * row before clearing the flag. stopCellEditing clears the flag before delegating.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

public final class ButtonCellEditor extends DefaultCellEditor
{
	  private JButton button;
	  private String label;
	  private boolean isPushed; 
	  private AdcInst_TEDRUM_Editor editor;

	  public ButtonCellEditor(AdcInst_TEDRUM_Editor rcutaReplaceCrossCommentEditor, JCheckBox checkBox)
	  {
	    super(checkBox);
	    
	    editor = rcutaReplaceCrossCommentEditor;
	    button = new JButton();
	    button.setOpaque(true);
	   
	    button.addActionListener(new TedrumEditingStopListener(this, editor));
	    
	  }

	  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	  {
	    if (isSelected) 
	    {
	      button.setForeground(table.getSelectionForeground());
	      button.setBackground(table.getSelectionBackground());
	    } 
	    else 
	    {
	      button.setForeground(table.getForeground());
	      button.setBackground(table.getBackground());
	    }
	    
	    // A null or empty value shows "Show"; any other value shows its string form, so 3 becomes
	    // "3".
	    label = (value == null || "".equals(value)) ? "Show" : value.toString();
	    button.setText( label );
	    isPushed = true;
	    return button;
	  }

	  public final Object getCellEditorValue() 
	  {
	    if (isPushed) 
	    {
	      // The row index is passed as text, so row 2 becomes "2".
	      new SeqOutputDialog(editor, editor.instruction, editor.table.getSelectedRow()+"");
	    }
	    isPushed = false;
	    return new String( label ) ;
	  }

	  public final boolean stopCellEditing() 
	  {
	    // Cleared before the superclass stops editing, so a value read during that stop opens no
	    // dialog.
	    isPushed = false;
	    return super.stopCellEditing();
	  }
	  
	  protected final void fireEditingStopped() 
	  {
	    super.fireEditingStopped();
	  }
}
