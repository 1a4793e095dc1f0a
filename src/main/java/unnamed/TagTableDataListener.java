package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 *	Listener for property change events in the table.
 */
final class TagTableDataListener implements PropertyChangeListener {
	private DataViewModel owner;

	/**
	 * Constructs the event listener.
	 * @param tdvm the table model
	 */
	TagTableDataListener(DataViewModel tdvm) {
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
		// The event source must be the tag, and for "deleted" the new value must be a Boolean. A
		// rename passes the old and new names and then refreshes the row.
		if ("deleted".equals(evt.getPropertyName())) {
			owner.updateForcedState((AdcAbstractTag)evt.getSource(), ((Boolean)evt.getNewValue()).booleanValue());
		} else if ("tagdatatype".equals(evt.getPropertyName())) {
			owner.refreshRowsForTag((AdcAbstractTag)evt.getSource());
		} else if ("tagname".equals(evt.getPropertyName())) {
			owner.renameElementRows((AdcAbstractTag)evt.getSource(), (String)evt.getOldValue(), (String)evt.getNewValue());
			owner.refreshRowsForTag((AdcAbstractTag)evt.getSource());
		}
		// Fires for every event, including property names not handled above.
		owner.fireTableDataChanged();
	}
}
