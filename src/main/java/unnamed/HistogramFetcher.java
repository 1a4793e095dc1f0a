package unnamed;

import com.renlalio.common.model.histogram.AdcHistogramDataListener;
import com.renlalio.common.model.histogram.AdcHistogramRecord;
import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Fetches histogram records in chunks, each chunk on its own request thread, blocking until each
 * response arrives before asking for the next.
 */
public final class HistogramFetcher
{
	boolean ready;
	Object lock;
	OperationResult response;
	private AdcHistogramDataListener listener;

	public HistogramFetcher()
	{
		ready = true;
		lock = new Object();
	}

	// Fetch histogram data using the indicated PLC and filter configuration;
	// send the data to the AdcHistogramDataListener interface when retrieved
	public synchronized int fetchHistogram(TagPortCache cache, AdcProjectLink link, int histogramIndex, int filterType, int lastIndex, int seqNum, AdcHistogramDataListener dataListener)
	{
		// Store the interface that was provided
		listener = dataListener;

		// Establish the maximum number of records fetchable
		int maxSize;
		switch (filterType)
		{
			case 0:
			{
				// Filter 0 allows 60 records per request and filter 1 allows 50; any other filter
				// returns seqNum unchanged, with no fetch and no end marker.
				maxSize = 60;
				break;
			}
			case 1:
			{
				maxSize = 50;
				break;
			}
			default:
			{
				return seqNum;
			}
		}

		// Fetch the records in chunks of at most maxSize
		int records = lastIndex;
		// Example: lastIndex 130 with filter 0 asks for 60, 60, then 10 records.
		while (records > 0)
		{
			// Determine the number of records to retrieve
			int fetchThisTime;
			if (records > maxSize)
			{
				fetchThisTime = maxSize;
			}
			else
			{
				fetchThisTime = records;
			}

			// Fetch histogram data from PLC
			ProjectRequestTask fetch = new ProjectRequestTask(cache, link, seqNum, filterType, fetchThisTime, this);
			Thread thread = new Thread(fetch);
			thread.start();

			// Wait for the request thread to signal
			synchronized (lock)
			{
				try
				{
					// Wait for response from ProjectRequestTask
					while (ready)
					{
						lock.wait();
					}
				}
				catch (Exception e)
				{
					AppLogger.logError(e);
				}
				finally
				{
					ready = true;
				}
			}

			// If request failed, leave here
			if (response.returnCode != 0)
			{
				break;
			}

			// Distribute data to views
			byte[] data;
			Vector subResponse = (Vector)response.parameter;
			int trans = ((Integer)subResponse.get(2)).intValue();
			// records only decreases when data came back; when trans is 0 the short-chunk test
			// below ends the loop.
			if (trans > 0)
			{
				data = (byte[])subResponse.get(3);
				dispatchRecords(link, histogramIndex, filterType, trans, data);
				records -= trans;
			}

			// Increment the sequence number
			if (seqNum < 127)
			{
				seqNum += 1;
			}
			else
			{
				seqNum = 1;
			}

			// Stop when fewer records came back than were asked for
			if (trans < fetchThisTime)
			{
				break;
			}
		}
		// Pass the end of batch marker to the listener
		dispatchRecords(link, histogramIndex, filterType, 0, null);

		// Return new sequence number
		return seqNum;
	}

	// Distributes histogram records to the listener
	private void dispatchRecords(AdcProjectLink link, int histogramIndex, int filterType, int numRecords, byte[] data)
	{
		// Nothing to do without a listener
		if (listener == null)
		{
			return;
		}
		else
		if (data == null)
		{
			// End of batch marker
			listener.handleData(link, histogramIndex, null);
			return;
		}

		// Interpret all of the records
		for (int i = 0; i < numRecords; i++)
		{
			AdcHistogramRecord record = null;
			// Only filters 0 and 1 reach this method, so record is never left null below.
			if (filterType == 0)
			{
				// Filter 0 records are 16 bytes each: record 2 starts at offset 32, its values at
				// offset 40.
				int offset = i << 4;

				// 16-byte record: time stamp and six byte values
				record = new AdcHistogramRecord();
				record.setTimeStamp(BigEndianReader.readLong(data, offset));
				offset += 8;
				for (int j = 0; j < 6; j++)
				{
					// Bytes are sign-extended, so each value ranges from -128 to 127.
					record.setDataValue(j, data != null? ((int)data[offset + j]): 0);
				}
				record.setDataType(0);
			}
			else
			if (filterType == 1)
			{
				// Filter 1 records are 20 bytes each: an 8-byte time stamp plus three big-endian
				// 32-bit values.
				int offset = i * 20;

				// 20-byte record: time stamp and three 32-bit values
				record = new AdcHistogramRecord();
				record.setTimeStamp(BigEndianReader.readLong(data, offset));
				offset += 8;
				int n;
				for (int j = 0; j < 3; j++)
				{
					int pos = offset + (j << 2);
					// Example: bytes 00 00 01 02 give 258.
					n = data != null? (((data[pos] & 0xff) << 24) + ((data[pos + 1] & 0xff) << 16) + ((data[pos + 2] & 0xff) << 8) + (data[pos + 3] & 0xff)): 0;
					record.setDataValue(j, n);
				}
				record.setDataType(1);
			}

			// Dispatch data to registered event handler
			record.setNumPlcSamples(numRecords);
			listener.handleData(link, histogramIndex, record);
		}
	}
}
