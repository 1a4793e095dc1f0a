package unnamed;

import java.util.EventListener;

/**
 * Listener for configuration events.
 *
 */
public interface ConfigEventListener extends EventListener {
	
	/**
	 * Invoked when a configuration event occurs.
	 * @param event the event.
	 */
	void onEvent(SimpleEvent event);

}
