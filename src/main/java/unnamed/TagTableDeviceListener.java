package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 *	Listener for device change events in the table.
 */
final class TagTableDeviceListener implements PropertyChangeListener {
	private DataViewModel owner;

	/**
	 * Constructs the device listener.
	 * @param tdvm the table model
	 */
	TagTableDeviceListener(DataViewModel tdvm) {
		super();
		owner =  tdvm;
	}

	//
	// Implementation of Interface: PropertyChangeListener
	//

	/**
	 * Handles property change events for the table model.
	 * @param evt the property change event
	 */
	public final void propertyChange(PropertyChangeEvent evt) {
			// Every event is handled whatever its property name. The new value, not the source, is
			// taken as the updated tag.
			owner.fireTagUpdated((AdcAbstractTag)evt.getNewValue());
	}
}
