package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Component;
import java.text.Format;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cell editor for float tag values. Editing stays open while the text is not a number in the
 * given format; the edited value is a copy of the cell's data type holding the new text.
 */
final class FloatEditor extends DefaultCellEditor {
    private Format format;
    private AdcDataType dataType;

    FloatEditor(Format format) {
        super(new JTextField());
        this.format = format;
        ((JTextField) editorComponent).setHorizontalAlignment(JTextField.RIGHT);
    }

    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        dataType = (AdcDataType) value;
        ((JTextField) editorComponent).setText(value != null ? format.format(value) : "");
        return editorComponent;
    }

    @Override
    public final boolean stopCellEditing() {
        try {
            format.parseObject(((JTextField) editorComponent).getText());
        } catch (ParseException e) {
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public final Object getCellEditorValue() {
        String text = ((JTextField) editorComponent).getText().trim();
        AdcDataType value = (AdcDataType) dataType.clone();
        value.setRaw(text);
        value.setBadValue(false);
        value.setValue(text);
        return value;
    }
}
