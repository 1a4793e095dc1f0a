package unnamed;

import com.renlalio.common.model.plc.AdcPlcState;

import java.beans.PropertyChangeListener;

/**
 * Simple class for adding a listener object to plc state
 */
public final class ListenerAdder implements Runnable
{
	private PropertyChangeListener listener = null;
	private AdcPlcState state = null;
	
	public ListenerAdder(AdcPlcState self, PropertyChangeListener l)
	{
		this.state = self;
		this.listener = l;
	}
	
	/**
	 * Duplicates are never added, so one ListenerRemover run fully detaches a listener.
	 */
	public final void run()
	{
		// check for duplicates
		if(!this.state.listeners.contains(this.listener))
		{
			this.state.listeners.add(this.listener);
		}
	}
}
