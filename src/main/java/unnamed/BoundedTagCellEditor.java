/*
 * Edits a table cell holding an AdcDataType through a RangeCheckedTextField. setValue keeps the
 * cell's data type and shows its text, and getCellEditorValue returns a clone carrying the typed
 * text, marked bad and left without a parsed value when the field reports invalid input.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.DefaultCellEditor;

public class BoundedTagCellEditor extends DefaultCellEditor {

  AdcDataType dataType;

  public BoundedTagCellEditor(RangeCheckedTextField tf) {

    super(tf);

    ((RangeCheckedTextField)editorComponent).removeActionListener(this.delegate);
    ((RangeCheckedTextField)editorComponent).setVerifyOnFocus(false);
    this.delegate = new DataTypeCellEditorDelegate(this);
    ((RangeCheckedTextField)editorComponent).addActionListener(this.delegate);
	
  }

  /**
   * Returns false and keeps the editor open while the field's input is invalid; only valid input
   * reaches the base class to end editing.
   */
  public boolean stopCellEditing() {
    boolean b = false;

	if (((RangeCheckedTextField)editorComponent).isInputValid())
      b = super.stopCellEditing();

    return b;
  }


  final class DataTypeCellEditorDelegate extends DefaultCellEditor.EditorDelegate {
     private BoundedTagCellEditor host;

     DataTypeCellEditorDelegate(BoundedTagCellEditor host) {
        host.super();
        this.host = host;
     }

     @Override
     public final void setValue(Object value) {
        this.host.dataType = (AdcDataType)value;
        ((RangeCheckedTextField)this.host.editorComponent).setText(value != null ? value.toString() : "");
     }

     @Override
     public final Object getCellEditorValue() {
        RangeCheckedTextField field = (RangeCheckedTextField)this.host.editorComponent;
        // Works on a clone, so the object passed to setValue is not modified.
        AdcDataType dataType = (AdcDataType)this.host.dataType.clone();
        dataType.setRaw(field.getText());
        dataType.setBadValue(!field.isInputValid());
        if (!dataType.isBadValue()) {
           dataType.setValue(field.getText());
        }

        return dataType;
     }
  }
}
