/*
 * Edits AdcBoolean table cells with a centered check box. The inner delegate loads an AdcBoolean
 * into the box and writes the box state back into that same object when editing ends. Values of
 * any other type go to the delegate the superclass created, which is kept in originalDelegate and
 * no longer receives clicks.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class AdcBooleanCellEditor extends PanelCheckBoxCellEditor
{
	/**
	 * Set by the delegate's setValue; null means the current cell is not an AdcBoolean and the
	 * original delegate handles it.
	 */
	AdcBoolean value;
	DefaultCellEditor.EditorDelegate originalDelegate = null;
	
	public AdcBooleanCellEditor()
	{
	  this(new JCheckBox());
	}

	/**
	 * Replaces the inherited delegate with AdcBooleanEditorDelegate. The old one is first
	 * removed as an action listener so a click is not handled by both.
	 */
	private AdcBooleanCellEditor(final JCheckBox checkBox)
	{ 
	  super (checkBox);
	  checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	  originalDelegate = super.delegate;
	  checkBox.removeActionListener(originalDelegate);
	  super.delegate = new AdcBooleanEditorDelegate(this,checkBox);
	  checkBox.addActionListener(super.delegate);
	}

	final class AdcBooleanEditorDelegate extends DefaultCellEditor.EditorDelegate {
		private JCheckBox checkBox;
		private AdcBooleanCellEditor owner;

		AdcBooleanEditorDelegate(AdcBooleanCellEditor editor, JCheckBox jcb) {
			// Qualified super call: EditorDelegate is an inner class of DefaultCellEditor, so it
			// needs the editor as its enclosing instance.
			editor.super();
			this.owner = editor;
			this.checkBox = jcb;
		}

		@Override
		final public void setValue(Object value) {
			if ((value instanceof AdcBoolean))
			{
				owner.value = (AdcBoolean)value;
				checkBox.setSelected(owner.value.getValue());
			}
			else
			{
				owner.value = null;
				owner.originalDelegate.setValue(value);
			}
		}

		@Override
		final public Object getCellEditorValue() {
			if (owner.value != null)
			{
				// Changes the AdcBoolean passed to setValue and returns that same object rather
				// than a new one.
				owner.value.setValue(Boolean.valueOf(checkBox.isSelected()));
				return owner.value;
			}
			return owner.originalDelegate.getCellEditorValue();
		}
	}
}
