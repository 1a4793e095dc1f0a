package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/*
 * Stores the new property value shared by all clipboard actions and
 * refreshes each of them.
 */

@SuppressWarnings("all")
final class SharedValueListener implements PropertyChangeListener
{
	@Override
	public final void propertyChange(PropertyChangeEvent e)
	{
		// If no clipboard actions exist, the new value is never stored.
		for (ClipboardAction action : ClipboardAction.instances)
		{
			// Stored before each refresh, so every action sees the new value when it recomputes.
			ClipboardAction.selection = e.getNewValue();
			action.refreshEnabled();
		}
	}
}
