package unnamed;

/**
 * Notified with the changed ValueHolder and caller-supplied user data.
 */
public interface ValueChangeListener2 extends Listener
{
	public void onChanged( Object userData, ValueHolder source );
}
