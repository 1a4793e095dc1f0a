/*
 * Thread started by a StartProjectConnectListener. It disposes the listener owner's dialog and
 * then starts a PLC connection, giving it a callback that refers back to this thread.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

final class StartProjectConnectThread extends java.lang.Thread
{

	/**  */
	final ActionEvent actionEvent;

	/**  */
	final StartProjectConnectListener owner;

	/*==========================================================*/
	/**
	* Constructor.
	*
	* @param theListener
	*/
	StartProjectConnectThread(final StartProjectConnectListener theListener, final ActionEvent c)
	{
	  super();
	  this.owner = theListener;
	  this.actionEvent = c;
	}

	/*==========================================================*/
	/**
	*  Disposes the owner's dialog and connects.
	*/
	@Override
	public final void run()
	{
	  // The dialog is disposed before the connection attempt starts.
	  this.owner.owner.dispose();
	  ConnectPlcAction.getInstance();
	  // The callback wraps this thread, so it can reach the original event and the listener.
	  ConnectPlcAction.connect(new DialogCallbackListener(this));
	}
}
