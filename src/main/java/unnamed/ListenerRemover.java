package unnamed;

import com.renlalio.common.model.plc.AdcPlcState;

import java.beans.PropertyChangeListener;

/**
 * Simple class for removing a listener from a plc
 * state
 */
public final class ListenerRemover implements Runnable
{
	private PropertyChangeListener listener = null;
	private AdcPlcState state = null;
	
	public ListenerRemover(AdcPlcState state, PropertyChangeListener l)
	{
		this.state = state;
		this.listener = l;
	}
	
	public final void run()
	{
		// Removes one equal entry; a listener that is not present leaves the list unchanged.
		this.state.listeners.remove(this.listener);
	}
}
