package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import javax.swing.JTextField;

/**
* The purpose of this class is to derive from the javax.swing.DefaultCellEditor
* class and enable such functionality as limited text entry.	
*
*
*/
public class CellTextEditor extends BaseCellEditor
{
	AdcDataType dataType;

	public CellTextEditor(JTextField tf)
	{
		super(tf);
		// Installs the length-limited document before the delegate is swapped.
		tf.setDocument(new LengthLimitedDocument());
		((JTextField)this.editorComponent).removeActionListener(delegate);
		// The default delegate was removed first, so Enter reaches only the TagCellEditorDelegate.
		delegate = new TagCellEditorDelegate(this);
	    ((JTextField)this.editorComponent).addActionListener(delegate);
	}
	
	@Override
	public void cancelCellEditing()
	{ 
	  super.cancelCellEditing();
	}

    @Override
    public boolean stopCellEditing() 
    {
		return super.stopCellEditing();
    }
}
