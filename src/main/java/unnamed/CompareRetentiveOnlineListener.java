package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * PropertyChangeListener to enable or disable an action based on the "Online" property.
 */
final class CompareRetentiveOnlineListener implements PropertyChangeListener
{
	/** Action to be enabled or disabled. */
	private CompareRetentiveTagsAction target = null;

	/**
	 * Constructor.
	 */
	CompareRetentiveOnlineListener(CompareRetentiveTagsAction target)
	{
		this.target = target;
	}

	/**
	 * Enable or disable action if the online state changes.
	 * 
	 * @param evt
	 *            PropertyChangeEvent
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent evt)
	{
		// Other property names are ignored, and the name match is case-sensitive.
		if (evt.getPropertyName().equals("Online"))
		{
			// Any new value other than Boolean.TRUE disables the action.
			this.target.setEnabled(evt.getNewValue().equals(Boolean.TRUE));
		}
	}
}
