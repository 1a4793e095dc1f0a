/*
 * Action listener that ignores every event; it keeps the panel it was given but never reads it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*package*/ final class LogMinuteFieldNoOpListener implements ActionListener
{
	@SuppressWarnings("unused")
	private DataLoggerPanel editor;
	
	LogMinuteFieldNoOpListener(DataLoggerPanel editor)
	{
		this.editor = editor;
	}
	@Override
	public final void actionPerformed(ActionEvent e)
	{
	}
}
