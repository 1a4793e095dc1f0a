/*
 * Edits tag values in a text field. setValue records the cell's data type and shows its text,
 * wrapping a String, Integer or Float in an AdcString. getCellEditorValue then returns a copy of
 * that type holding the typed text. setValue must run before getCellEditorValue, because the copy
 * is made from dataType.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import com.renlalio.common.model.tag.AdcString;
import javax.swing.InputVerifier;

/**
 * Text field cell editor for tag values. Its delegate (TagCellEditorDelegate) keeps the data type
 * of the edited value in dataType and returns the typed text as a value of that type.
 */
public class BaseCellEditor extends DefaultCellEditor {
	AdcDataType dataType;

	public BaseCellEditor(JTextField tf) {
		super(tf);
		// The field already sends its events to the default delegate, so it is removed first and
		// only the new delegate hears Enter.
		tf.removeActionListener(delegate);
		delegate = new TagCellEditorDelegate(this);
		tf.addActionListener(delegate);
	}

	/**
	 * The BaseCellEditor's default editor
	 */
	final class TagCellEditorDelegate extends DefaultCellEditor.EditorDelegate {
	    private BaseCellEditor editor;
    
	    TagCellEditorDelegate(BaseCellEditor baseCellEditor) {
	        // The qualified call binds the inherited EditorDelegate to this editor.
	        baseCellEditor.super();
	        this.editor = baseCellEditor;
	    }
    
	    /**
	     * A null value or one of any other type keeps the previous dataType and only changes the
	     * text.
	     */
	    public final void setValue(Object newValue) {
	        if (newValue instanceof AdcDataType) {
	            this.editor.dataType = (AdcDataType)newValue;
	        } else if (newValue instanceof String) {
	            this.editor.dataType = new AdcString((String)newValue);
	        } else if (newValue instanceof Integer) {
	            this.editor.dataType = new AdcString(((Integer)newValue).intValue());
	        } else if (newValue instanceof Float) {
	            this.editor.dataType = new AdcString(newValue.toString());
	        }
	        ((JTextField)this.editor.editorComponent).setText(newValue != null ? newValue.toString() : "");
	    }
    
	    public final Object getCellEditorValue() {
	        JTextField tf = (JTextField)editor.editorComponent;
	        // Edits go into a copy, so the recorded type stays unchanged.
	        AdcDataType value = (AdcDataType) editor.dataType.clone();
	        value.setRaw(tf.getText());
	        InputVerifier verifier = tf.getInputVerifier();
	        // A field with no verifier accepts any text.
	        boolean valid = (verifier == null) ? true : verifier.verify(tf);
        
	        value.setBadValue(!valid);
        
	        // Rejected text is kept only as the raw value, with the bad-value flag set.
	        if (valid) {
	            value.setValue(tf.getText());
	        }
        
	        return value;
	    }
	}
}
