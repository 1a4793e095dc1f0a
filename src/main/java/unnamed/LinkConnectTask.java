package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;

/*
 * Background worker that re-checks a project link and then chooses the next step:
 * - account/login list retrieval for new connections
 * - a {@code PlcDisconnectTask} for a different existing link
 */
final class LinkConnectTask implements Runnable
{
    private AdcProjectLink project;
    private PlcConnectHandler listener;
    private Window window;
    private AdcProjectLink existingLink;

    /**
     * Stores callback/context objects for the connection workflow.
     */
    LinkConnectTask(AdcProjectLink project, PlcConnectHandler listener, Window window, AdcProjectLink existingLink)
    {
        this.project = project;
        this.listener = listener;
        this.window = window;
        this.existingLink = existingLink;
    }

    /**
     * Re-resolves the selected link and either starts a new connection flow or
     * delegates to another connect task for a different existing link.
     */
    @Override
    public final void run()
    {
    	/*
         * Re-resolve the selected link and make sure it is still the same device.
         */
        AdcProjectLink link;
        // The MAC comparison confirms that the resolved link is the same device. A missing link or
        // a different MAC reports code 8.
        if((link = CommManager.getInstance().resolveLink(project)) != null && link.getMacAddress().equals(project.getMacAddress())) {
        	/*
            Reject links whose reported IMM version is newer than the client
            understands instead of attempting the full account/connect flow.
            */
           if(link.getImmVersion() > VersionInfo.fwImmVersion.getIntValue()) {
        	   listener.onSuccess(window, project, 10);
           }else if(!CommManager.getInstance().checkCpuStatus(link)) {
        	   // A failed CPU status check reports code 11 before any metadata is copied.
        	   listener.onSuccess(window, project, 11);
           } else {
        	   /*
                Copy the resolved link metadata onto the project link that will be passed to login/connect code.
                */
               project.setUsbId(link.getUsbId());
               project.setUsbSpeed(link.getUsbSpeed());
               project.setStatus(link.getStatus());
               project.setIpAddress(link.getIpAddress());
               project.setPlcName(link.getPlcName());
               project.setDhcpMode(link.getDhcpMode());
               project.setSubnetMask(link.getSubnetMask());
               project.setDefaultGateway(link.getDefaultGateway());
               project.setMgmtIpAddress(link.getMgmtIpAddress());
               project.setPlcId(link.getPlcId());
               project.setCpuModel(link.getCpuModel());
               project.setFirmwareId(link.getFirmwareId());
               project.setPartNumber(link.getPartNumber());
               project.setMgmtPartNumber(link.getMgmtPartNumber());
               // Copying finishes before either follow-up task starts, so both tasks see the
               // refreshed values.
               if(existingLink != null)
               {
                   // This is a reference comparison. When existingLink is the project object
                   // itself, no task is started and no callback is made.
                   if(existingLink != project)
                   {
                	   new Thread(new PlcDisconnectTask(window, null, existingLink, listener)).start();
                   }
               }
               else {
            	   AccountListTask actListTask = new AccountListTask(project, listener);
            	   Thread accthread = new Thread(actListTask);
            	   // The name identifies this worker among other threads.
            	   accthread.setName("GetUsersForConnect");
                   accthread.start();
               }
           }
        }
        else {
                listener.onSuccess(window, project, 8);
        }
        
    }
}
