package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Text field cell editor for tag values. Its delegate (TagCellEditorDelegate) keeps the data type
 * of the edited value in dataType and returns the typed text as a value of that type.
 */
public class BaseCellEditor extends DefaultCellEditor {
	AdcDataType dataType;

	public BaseCellEditor(JTextField tf) {
		super(tf);
		tf.removeActionListener(delegate);
		delegate = new TagCellEditorDelegate(this);
		tf.addActionListener(delegate);
	}
}
