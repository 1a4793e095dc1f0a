/*
 * Runs a HistogramSettingsBuilder on a new thread, blocks until that work finishes, and then
 * returns the stored result's return code.
 */
package unnamed;

import com.renlalio.common.model.histogram.AdcPlcHistogramData;
import com.renlalio.common.model.project.AdcProjectLink;

public final class HistogramSettingsSender 
{
	OperationResult result;

	Object lock = new Object();
	boolean done = true;
	
	public synchronized int fetchHistogram(TagPortCache port, AdcProjectLink source, AdcPlcHistogramData histData)
	{
	
		HistogramSettingsBuilder har = new HistogramSettingsBuilder(port, source, histData, this);
		Thread t  = new Thread(har);
		t.start();
		
		synchronized (lock) 
		{
			try 
			{
				// The loop exits only once another thread sets done to false and notifies lock,
				// which protects against spurious wakeups.
				while ( done ) 
				{
						lock.wait();
				}
				
			}
			catch(Exception ex) 
			{
				AppLogger.logError(ex);
			}
			finally 
			{
				// Resetting done to true makes the next call wait again.
				done = true;
			}
		}
		
	
		
		
		return result.returnCode;
	}


}
