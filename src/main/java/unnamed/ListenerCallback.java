package unnamed;

import java.util.EventListener;

/**
 * Base of the callbacks that ServerListenerRegistry keeps for each server.
 */
public interface ListenerCallback extends EventListener {
}
