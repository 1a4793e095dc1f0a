package unnamed;

import com.renlalio.common.model.plc.AdcCpuEventData;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * This class uses asynchronous events to request the CPU event log.
 */
public final class CpuEventReader 
{
	OperationResult	response = null;
	Object lock = new Object();
	/**
	 * Stays true until the reply arrives, so the wait below is skipped if the reply comes first.
	 */
	boolean pending = true;

	/**
	 * This method returns parsed cpu event data based on the parameters. 
	 * 
	 * It fires an asynchronous request to perform the action and waits for the reply.
	 * @param link   the project link to query
	 * @param param  the request parameter
	 * @return the parsed events, empty if the request failed
	 */
	public final synchronized Vector requestEvents(AdcProjectLink link, int param)
	{
		Vector results = new Vector();
		
		// The task is given this reader. Its reply must set response and pending and notify lock
		// before response is read below.
		ProjectLinkTask request = new ProjectLinkTask(link, param, this);
		Thread task = new Thread(request);
		task.start();
	
		synchronized(lock) 
		{
			try {	
				while (this.pending) {
					lock.wait();
				}
			}
			catch(Exception ex) {
				AppLogger.logError(ex);
			}
			finally {
				// Reset on every exit, including an interrupted wait, so the next call waits
				// again.
				this.pending = true;
			}
		}
	
		if (response.returnCode == 0) {
			results = parseEvents((Vector) response.parameter);
		}

		return results;
	}

	private Vector parseEvents(Vector from)
	{
		Vector events = new Vector();
		if (from == null) {
			return events;
		}
		
		// Element 0 holds the entry count and element 1 the packed entry bytes.
		int numEvents = ((Integer)from.get(0)).intValue();
		if (numEvents <= 0) {
			return events;
		}
		
		byte[] binData = (byte[])from.get(1);

		// Each 52-byte entry holds three text fields: 7 bytes at offset 2,
		// 5 bytes at offset 10 and 36 bytes at offset 16.
		final int startPos = 0;
		final int slotSize = 52;
		final int filePos  = 2;
		final int fileLen  = 7;
		final int fname  = 8;
		final int flen  = 5;
		final int fmsg  = 14;
		final int flenmsg  = 36;
		for (int i = 0; i < numEvents; i++) {
			// Entry i starts at i * 52. For i = 2 the offset is 104, and the fields start at 106
			// (7 bytes), 114 (5 bytes) and 120 (36 bytes).
			int offset = startPos + i * slotSize;
			
			// An entry is skipped if it runs past the end of the data or its first field has no
			// positive byte.
			AdcCpuEventData event = binData.length >= offset + slotSize
				&& hasData(binData, offset + filePos, fileLen)
				? new AdcCpuEventData(
					new String(binData, offset + filePos, fileLen),
					new String(binData, offset + filePos + fname, flen),
					new String(binData, offset + filePos + fmsg, flenmsg))
				: null;
			if (event != null) {
				events.add(event);
			}
		}
		return events;
	}
	
	// True if any of the 7 bytes starting at offset is positive.
	private static boolean hasData(byte[] source, int offset, int count)
	{
		if (source != null) 
		{
			for (int i = offset; i < offset + 7; i++) 
			{
				// Java bytes are signed, so values 0x80 and above do not count as data.
				if (source[i] > (byte)0) 
				{
					return true;
				}
			}
		}
		return false;
	}
	
}
