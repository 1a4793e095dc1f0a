/*
 * Refilters the panel's table with the whole search field text after every insert, removal or
 * attribute change, so the filter follows the field's current contents. The panel's table must
 * implement TableChangeHandler.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextChangeListener implements DocumentListener
{
	private TagEditorPanel owner;

	TextChangeListener(TagEditorPanel p){
		owner = p;
	}
	
	@Override
	public final void insertUpdate(DocumentEvent e)
	{
		((TableChangeHandler)owner.table).setFilterText(owner.searchField.getText());
	}
	
	@Override
	public final void removeUpdate(DocumentEvent e)
	{
		((TableChangeHandler)owner.table).setFilterText(owner.searchField.getText());
	}
	
	@Override
	public final void changedUpdate(DocumentEvent e)
	{
		((TableChangeHandler)owner.table).setFilterText(owner.searchField.getText());
	} 
}
