/*
 * Runnable that moves keyboard focus to the data-logger panel's apply button.
 */
package unnamed;

/*package*/ final class EditorFocusTask implements Runnable
{
	private DataLoggerPanel editor;
	
	EditorFocusTask(DataLoggerPanel editor)
	{
		this.editor = editor;
	}
	
	@Override
	public final void run()
	{
		editor.applyButton.requestFocusInWindow();
	}
}
