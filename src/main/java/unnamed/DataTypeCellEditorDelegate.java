package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.DefaultCellEditor;

final class DataTypeCellEditorDelegate extends DefaultCellEditor.EditorDelegate {
   private TagCellEditor3 host;

   DataTypeCellEditorDelegate(TagCellEditor3 host) {
      host.super();
      this.host = host;
   }

   @Override
   public final void setValue(Object value) {
      // A null value leaves host.dataType null, and getCellEditorValue then throws.
      this.host.dataType = (AdcDataType)value;
      ((BoundedTextField2)this.host.editorComponent).setText(value != null ? value.toString() : "");
   }

   @Override
   public final Object getCellEditorValue() {
      BoundedTextField2 field = (BoundedTextField2)this.host.editorComponent;
      AdcDataType dataType = (AdcDataType)this.host.dataType.clone();
      dataType.setRaw(field.getText());
      dataType.setBadValue(!field.isInputValid());
      if (!dataType.isBadValue()) {
         dataType.setValue(field.getText());
      }

      return dataType;
   }
}
