/*
 * Watches "Online" property changes, stores whether the new value equals Boolean.TRUE in the
 * action's pacOnline flag, then refreshes its enabled state; other properties are ignored.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/*package*/ final class TransferProjectOnlineListener implements PropertyChangeListener
{
	private TransferProjectAction model = null;
	
	TransferProjectOnlineListener(TransferProjectAction model)
	{
		this.model = model;
	}
	
	@Override
	public final void propertyChange(PropertyChangeEvent e)
	{
		if (e.getPropertyName().equals("Online"))
		{
			model.pacOnline = e.getNewValue().equals(Boolean.TRUE);
			model.updateEnabledState();
		}
	}
}
