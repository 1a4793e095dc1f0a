package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcPlcState;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

/**
 * Notifies the listeners of a plc state that one of its properties
 * has changed.
 */
public final class PlcStateChangeNotifier implements Runnable {

	private String propertyName = null;
	private Object oldValue = null;
	private Object newValue = null;
	private AdcPlcState state = null;
	
	/**
	 * Constructs a new run command with given state and property
	 * and associate property parameters
	 */
	public PlcStateChangeNotifier(AdcPlcState self, String pName, 
			Object oldValue, Object newValue)
	{
		this.state = self;
		this.propertyName = pName;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}
	
	public final void run()
	{
		// A fresh AdcPlc replaces a missing plc, because a PropertyChangeEvent rejects a null
		// source.
		AdcPlc ctx = (this.state.plc!=null)
			?this.state.plc:new AdcPlc();
		/*-- notify each listener --*/
		for(PropertyChangeListener plcSupport : (ArrayList<PropertyChangeListener>) this.state.listeners)
		{
			// Each listener gets its own event. A listener that changes the list during this loop
			// breaks the iteration.
			plcSupport.propertyChange(new PropertyChangeEvent(
					ctx, this.propertyName, this.oldValue, this.newValue));
		}
	}
}
