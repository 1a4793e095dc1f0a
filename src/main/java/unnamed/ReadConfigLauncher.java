/*
 * Starts FetchTableTask for a pending operation on its own named thread and returns without
 * waiting.
 */
package unnamed;

import java.util.Vector;

public final class ReadConfigLauncher {

	public final synchronized void start2(PendingOperation operation) {
		OperationResultListener listener = operation.listener;
		Object owner = operation.owner;	
		// argument must be a Vector of at least three Integers: index 0 is axis2, 1 is axis1 and 2
		// is ethId. FetchTableTask receives them as axis1, ethId, axis2.
		Vector driveArgs = (Vector)operation.argument;
		int axis2 = ((Integer)driveArgs.get(0)).intValue();
		int axis1 = ((Integer)driveArgs.get(1)).intValue();
		int ethId = ((Integer)driveArgs.get(2)).intValue();
		Runnable r = new FetchTableTask(owner, axis1, ethId, axis2, listener);
		Thread t = new Thread(r, "ReadGsDriveConfigThread");
		t.start();
	}
}
