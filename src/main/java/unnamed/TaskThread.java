/*
 * Thread that, when started, loads the project through the given pen drive transfer listener.
 */
package unnamed;

final class TaskThread extends Thread {
	
	private PenDriveTransferListener task;
	
	TaskThread(PenDriveTransferListener l){
		task = l;
	}
	
	@Override
	public final void run()
	{
		task.loadProject();
	}
}
