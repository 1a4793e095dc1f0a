/*
 * Keeps the add tags dialog's add buttons in step with text edits: insertions and removals recheck
 * them, while attribute changes are ignored.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener implements DocumentListener
{

	private AddTagsDialog owner;
	
	DocumentChangeListener(AddTagsDialog dialog)
	{
		this.owner = dialog;
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.
	 * DocumentEvent)
	 */
	@Override
	public final void insertUpdate(DocumentEvent arg0)
	{
		// Runs once per insertion, so each typed character triggers a recheck.
		AddTagsDialog.updateAddButtons(this.owner);
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.
	 * DocumentEvent)
	 */
	@Override
	public final void removeUpdate(DocumentEvent arg0)
	{
		AddTagsDialog.updateAddButtons(this.owner);
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.
	 * DocumentEvent)
	 */
	@Override
	public final void changedUpdate(DocumentEvent arg0)
	{
		// do nothing
	}
	
}
