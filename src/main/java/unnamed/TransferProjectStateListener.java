/*
 * Watches "State" property changes, copies the new Integer value into the action's pacMode, then
 * refreshes its enabled state; other properties are ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/*package*/ final class TransferProjectStateListener implements PropertyChangeListener
{
	private TransferProjectAction model = null;
	
	TransferProjectStateListener(TransferProjectAction model)
	{
		this.model = model;
	}
	
	@Override
	public final void propertyChange(PropertyChangeEvent e)
	{
		if (e.getPropertyName().equals("State"))
		{
			model.pacMode = (Integer) e.getNewValue();
			model.updateEnabledState();
		}
	}
}
