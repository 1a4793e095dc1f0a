/*
 * Looks up the route of each module id in the request's Set argument, sending one SystemIdPacket
 * per id through the channel. It collects each route string into a map keyed by id and reports a
 * ValueHolder holding the status and that map to the request's listener. It stops at the first
 * failure, and the map then holds only the routes gathered before it. After reporting, both
 * references are cleared, so each instance serves a single run.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ReadSetTask implements Runnable
{
	private PendingOperation request = null;
	private AbstractTagValue channel = null;

	public ReadSetTask(final PendingOperation _request,
			final AbstractTagValue _channel)
	{
		this.request = _request;
		this.channel = _channel;
	}

	public final void run()
	{
	HashMap route = new HashMap();
		Long modId;
		// Status starts at 0. The same map object is handed to the listener whether the run
		// succeeds or fails.
		ValueHolder retVal = new ValueHolder(0, route);

		Set modules = (Set) this.request.argument;
		Iterator i = modules.iterator();
		while( i.hasNext() )
		{
			modId = (Long) i.next();

			// Request the route of this module.
			SystemIdPacket packet = new SystemIdPacket(modId.longValue());
			ProtocolFrame frame;
			if ((frame = this.channel.transform(packet)) != null)
			{
				// Only a group 135, id 34 reply is accepted; any other reply gives status 1.
				if( frame.getMsgGroup() != 135 ||
					frame.getMsgId() != 34 )
				{
					retVal.status = 1;
					break;
				}

				EnableFlagData response = (EnableFlagData)frame;
				try
				{
					route.put(modId, response.routeToString());
				}
				catch(Exception _ex)
				{
					AppLogger.logError(_ex);
					retVal.status = 1;
					break;
				}
			}
			else
			{
				// A missing reply gives 904, which keeps "no answer" apart from the 1 used for a
				// wrong or unreadable reply.
				retVal.status = 904;
				break;
			}
		}

		// Notify the listener of the result, if there is one.
		if( this.request.listener != null )
		{
			this.request.listener.onChanged( this.request.owner, retVal );
		}

		// Clear all member references.
		this.request = null;
		this.channel = null;
	}
}
