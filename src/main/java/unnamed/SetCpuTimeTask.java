package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Calendar;
import java.util.Vector;

final class SetCpuTimeTask implements OperationResultListener, Runnable {

	//where to get the date and time information
	private DateTimePanel panel;
	
	public SetCpuTimeTask(DateTimePanel dt){
		panel = dt;
	}
	
	/**
	 * Sends the date and time chosen in the panel to the linked controller.
	 */
	@Override
	public final void run() {
		
		int year;
		int month;
		int day;
		int hour;
		int minute;
		int second;
		
		AdcProjectLink link = PlcManager.getLink();
		Vector currArg;
		PendingOperation request;
		// Without a link, nothing is sent and onChanged is never called.
		if(link!=null){
			
			//get these chosen in the datetime panel
			year = panel.dateChooser.calendar.get(Calendar.YEAR) ;
			// Calendar.MONTH counts from 0, so January is sent as 1.
			month = panel.dateChooser.calendar.get(Calendar.MONTH) + 1;
			day = panel.dateChooser.calendar.get(Calendar.DATE) ;
			// The date comes from the date chooser; the time of day comes from the panel's own
			// calendar.
			hour = panel.calendar.get(Calendar.HOUR_OF_DAY);
			minute = panel.calendar.get(Calendar.MINUTE) ;
			second = panel.calendar.get(Calendar.SECOND) ;

	      	byte[] dateBytes = ModbusFrames.buildRequestFrame(
	      			year,month, day, hour,minute,second);
	      	
	      	// Field values to send to plc
	        currArg = new Vector();
	        // The argument order is the constant 2, then the MAC address, then the frame. This
	        // task is passed as the listener, so onChanged receives the result.
	        currArg.add(new Integer(2));
	        currArg.add(link.getMacAddress());
	        currArg.add(dateBytes);						

	        //The receiving class to call while at the physical machine
	        request = new PendingOperation(
	        		link,
	        		61,
	        		currArg,
	        		this); 

	        PlcConfigIo.dispatchOperation(request);
		}

	}

	@Override
	public final void onChanged(Object o, ValueHolder w) {
		
		// Code 0 is shown as TIME_UPDATED. Every other code shows TIME_NOT_UPDATED and is logged
		// as severe.
		if(w.status==0){
			MessageDialog.showWarning(
					WindowUtils.getMainFrame(), 
					ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TIME_UPDATED"), 
					ResourceUtil.getText("apps/uilabels/AdcActionMessages", "SET_CPU_TIME") 
			); 
			
		}else{
			MessageDialog.showMessage(
					WindowUtils.getMainFrame(), 
					ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TIME_NOT_UPDATED"), 
					ResourceUtil.getText("apps/uilabels/AdcActionMessages", "SET_CPU_TIME")
			);
			
			
	    	AppLogger.logAt(AppLogger.severeLevel,  
	    			"Could not set date/time to cpu." +
	    			"  Return code = " + w.status
	    	);
		}		
	}

}
