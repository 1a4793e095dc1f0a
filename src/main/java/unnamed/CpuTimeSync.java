/*
 * Reads the date and time from the CPU and shows them in a DateTimePanel. run sends operation 62
 * with argument 11 and names this object as the result listener. When the result arrives,
 * onChanged copies the returned bytes into the panel's calendar and refreshes its clock, spinner
 * and date chooser. On failure it shows a dialog and logs the status instead.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

final class CpuTimeSync implements OperationResultListener, Runnable
{
	private DateTimePanel clock = null;
	
	public
	CpuTimeSync(DateTimePanel p)
	{
		this.clock = p;
	}
	
	// send out a read request
	public final void
	run()
	{
		AdcProjectLink link = PlcManager.getLink();
		
		// With no link, run returns without sending anything.
		if (link != null)
		{
			PendingOperation op = new PendingOperation(link, 
													   62,
													   new Integer(11),
													   this);
		
			PlcConfigIo.dispatchOperation(op);
		}
	}
	
	public final void
	onChanged(Object owner, ValueHolder w)
	{
		// Status 0 takes the update path; any other status goes to the error dialog and log.
		if (w.status == 0)
		{
			byte [] time = (byte [])w.value;
			
			// Locks the panel's calendar so the set and the reads that follow see one consistent
			// value.
			synchronized(this.clock.calendar)
			{
				// The year is read as an unsigned 16-bit value from the start of the array, then
				// month, day, hour, minute and second. Month minus one turns a 1-based month into
				// Calendar's 0-based one, e.g. 3 becomes MARCH (2).
				this.clock.calendar.set(ModbusFrames.readUInt16(time), time[2]-1, time[3], time[4], time[5], time[6]);
		
				this.clock.lastTimeMillis = this.clock.calendar.getTimeInMillis();
				this.clock.clockPanel.setCalendar(this.clock.calendar);
				this.clock.timeSpinner.setValue(this.clock.calendar.getTime());
				this.clock.dateChooser.setCalendar(this.clock.calendar, true);
			}
		}
		else
		{
			MessageDialog.showMessage(WindowUtils.getMainFrame(), 
									  ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TIME_NOT_READ"), 
									  ResourceUtil.getText("apps/uilabels/AdcActionMessages", "SET_CPU_TIME"));

			AppLogger.logAt(AppLogger.severeLevel, "Could not retrieve date/time from cpu.  Return code = " 
							+ w.status);
		}
	}
}
