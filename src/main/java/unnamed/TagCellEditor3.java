package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.DefaultCellEditor;

public class TagCellEditor3 extends DefaultCellEditor {

  /**
   * Kept beside the delegate that was swapped in below.
   */
  AdcDataType dataType;

  public TagCellEditor3(BoundedTextField2 tf) {

    super(tf);

    ((BoundedTextField2)editorComponent).removeActionListener(this.delegate);
    ((BoundedTextField2)editorComponent).setVerifyOnFocus(false);
    // The default delegate is removed first, so Enter is handled only by the data-type delegate.
    this.delegate = new DataTypeCellEditorDelegate(this);
    ((BoundedTextField2)editorComponent).addActionListener(this.delegate);
	
  }

  /**
   * Returns false while the input is invalid, so the editor stays open and nothing is committed.
   */
  public boolean stopCellEditing() {
    boolean b = false;

	if (((BoundedTextField2)editorComponent).hasValidInput())
      b = super.stopCellEditing();

    return b;
  }

}
