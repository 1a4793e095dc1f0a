/*
 * Callback that is handed one ValueControl to act on.
 */
package unnamed;

public interface CallbackListener {
	public void handle( ValueControl variable );
}
