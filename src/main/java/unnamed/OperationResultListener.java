/*
 * Callback that receives the caller's user data and the ValueHolder that produced a result.
 */
package unnamed;

import java.util.EventListener;

public interface OperationResultListener extends EventListener
{
	public void onChanged( Object userData, ValueHolder source );
}
