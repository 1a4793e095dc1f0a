package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class CheckBoxCellEditor2 extends CheckBoxCellEditor3
{
	AdcBoolean value;
	DefaultCellEditor.EditorDelegate originalDelegate = null;
	
	public CheckBoxCellEditor2()
	{
	  this(new JCheckBox());
	}

	/**
	 * Replaces the inherited delegate with CheckBoxCellEditorDelegate2. The old one is first
	 * removed as an action listener so a click is not handled by both.
	 */
	private CheckBoxCellEditor2(final JCheckBox checkBox)
	{ 
	  super (checkBox);
	  checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	  originalDelegate = super.delegate;
	  checkBox.removeActionListener(originalDelegate);
	  super.delegate = new CheckBoxCellEditorDelegate2(this,checkBox);
	  checkBox.addActionListener(super.delegate);
	}
}
