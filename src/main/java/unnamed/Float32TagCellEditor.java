package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.DefaultCellEditor;

/**
 * A Tag Cell Editor	 
 */
public final class Float32TagCellEditor extends BaseCellEditor {
  AdcDataType dataType ;

  /**
   * Constructs a table tag cell editor.
   * @param tf the text field component
   */
  public Float32TagCellEditor(LimitedTextField tf) {
    // The default delegate is removed before a TagCellEditorDelegate is added, so action events
    // from the text field reach only the new delegate.
    super(tf);
    ((LimitedTextField)editorComponent).removeActionListener(delegate);
    delegate = new TagCellEditorDelegate(this);
    ((LimitedTextField)editorComponent).addActionListener(delegate);
  }

  /**
   * Cancel editing.
   */
  public final void cancelCellEditing() {
    super.cancelCellEditing();
  }

  /**
   * Stops current editing.
   * @return boolean true if stop happens
   */
  public final boolean stopCellEditing() {
    return super.stopCellEditing();
  }
}
