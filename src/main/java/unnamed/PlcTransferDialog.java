/*
 * Acts on the replies of a transfer that reads a project from the PLC. createTransferThread
 * supplies a LoaderThread, and onValueChanged reacts to each reply status. On status 0 with a
 * non-empty Vector reply, it opens the first reply's file as a project. It may then load retentive
 * tags and copy serial port settings read from the PLC into the CPU module, swap the current
 * project for the new one, load its data view data and dispose the dialog. Each other status
 * except 13 and 853 goes through onTransferFinished, shows an error message and disposes.
 * onTransferFinished deletes projectDir before delegating, and handleChange closes the transfer
 * when the topic 53 event dispatched after a successful swap arrives.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcAllowedModes;

import java.awt.Frame;
import java.io.File;
import java.util.Vector;

/**
 * Dialog that reads the project from the PLC and opens it.
 */
public final class PlcTransferDialog extends FirmwareUpgradeDialog implements ValueChangeListener, RegistryChangeHandler{
    /** Directory of the project read from the PLC; deleted when the transfer ends. */
    volatile File projectDir;
   

    /**
     * Constructor.
     * @param owner  frame that owns this dialog
     * @param request  transfer request
     */
    public PlcTransferDialog(Frame owner, FtpRequestData request) {
        super(owner, request, false);
    }

    /** {@inheritDoc} */
    @Override
	protected final Thread createTransferThread() {
        // Start stays enabled and cancel disabled while the LoaderThread is created; the thread
        // gets this dialog as its argument.
        startButton.setEnabled(true);
        cancelButton.setEnabled(false);
        return new LoaderThread(this);
    }

 

    /** {@inheritDoc} */
    @Override
	public final void onValueChanged(Object source, FtpTransferReplyData reply) {
        switch (reply.status) {
        case 0:
            // userData is used only when it is a Vector. Any other value, null included, goes to
            // the corrupted-file branch below.
            final Vector dattaPlease = reply.userData != null && reply.userData instanceof Vector ? (Vector)reply.userData : null;
            if (dattaPlease != null && !dattaPlease.isEmpty()) {
            	// Only the first element's fileName is used. An element that is not FtpReplyData
            	// raises ClassCastException.
            	FtpReplyData ftpData = (FtpReplyData)dattaPlease.get(0);
            	final String newFile = ftpData.fileName;
                // The session is removed before the file is opened as a project.
                ProjectState.removeSession(this.session);
                AdcProject project = ProjectLoader.openProject(newFile);
                if (null == project) {
                    project = null;
                } else {
                    // When sramOption is 1 and a PLC link exists, retentive tags are loaded into
                    // the new project with a SramReadCallback tied to this dialog. Without a link
                    // this step is skipped.
                    if (this.request.sramOption == 1) {
                        final FtpRequestData request1 = new FtpRequestData();
                        request1.loadOptions = new SramReadCallback(this, project);
                        AdcProjectLink link;
                        if ((link = PlcManager.getLink()) != null){
                            request1.link = link;
                            request1.project = project;
                            PlcConfigIo.loadRetentiveTags(request1);
                        }
                    }
                                       
                    // Index i pairs retrieve[i], ports[i] and portsFromPlc[i]: readValueFlag goes
                    // with port number 1 and the RS-232 port, initFlag with 2 and the RS-485 port.
                    // For each set flag with a non-null link, every listed setting of the decoder
                    // read from the PLC is copied onto the project's own port object. A null
                    // decoder leaves that port unchanged.
                    AdcCpuModule aCpu = project.getPlcConfig().getCpuModule();
                    AdcModuleKey key = new AdcModuleKey(0, 1, 0);
                    boolean[] retrieve = new boolean[]{this.request.readValueFlag, this.request.initFlag};
                    int[] ports = new int[]{1, 2};
                    AdcSerialPort[] portsFromPlc = new AdcSerialPort[]{aCpu.getRs232Port(), aCpu.getRs485Port()};
                    
                    for (int i = 0; i < retrieve.length; ++i){
                        AdcProjectLink link;
                        if ((link = PlcManager.getLink()) != null && retrieve[i]){
                            final AdcSerialPort p = (AdcSerialPort)PlcConfigIo.loadDecoder(project, link, key, ports[i], aCpu);
                            final AdcSerialPort sp = portsFromPlc[i];
                            if (p != null){
                                sp.setBuffFullTagName(p.getBuffFullTagName());
                                sp.setProtocol(p.getProtocol());
                                sp.setBaudRate(p.getBaudRate());
                                sp.setParity(p.getParity());
                                sp.setDataBits(p.getDataBits());
                                sp.setStopBits(p.getStopBits());
                                sp.setRtsOffDelayTime(p.getRtsOffDelayTime());
                                sp.setRtsOffDelayTimeOption(p.getRtsOffDelayTimeOption());
                                sp.setRtsOnDelayTime(p.getRtsOnDelayTime());
                                sp.setRtsOnDelayTimeOption(p.getRtsOnDelayTimeOption());
                                sp.setResponseDelayTime(p.getResponseDelayTime());
                                sp.setResponseDelayTimeOption(p.getResponseDelayTimeOption());
                                sp.setNodeAddress(p.getNodeAddress());
                                sp.setDataQueryTimeout(p.getDataQueryTimeout());
                                sp.setDataQueryTimeoutOption(p.getDataQueryTimeoutOption());
                                sp.setModbusTimeout(p.getModbusTimeout());
                                sp.setModbusTimeoutOption(p.getModbusTimeoutOption());
                                sp.setHeartbeatTimeout(p.getHeartbeatTimeout());
                                sp.setHeartbeatTimeoutOption(p.getHeartbeatTimeoutOption());
                                sp.setPortSecurity(p.getPortSecurity());
                            }
                        }
                    }
                }
                // Reached only when openProject returned null. The transfer ends without any
                // message.
                if (null == project) {
                    this.onTransferFinished(dattaPlease);
                    this.dispose();
                    return;
                }

                this.setProgress(100);
                
                // Both allowed-mode values are set to 0 before the current project is closed and
                // replaced.
                AdcAllowedModes.SetMonitorAllowed(0);
                AdcAllowedModes.SetRunTimeAllowed(0);
                // The replaced project is closed, as From Pen Drive does, so it lets go of its file.
                ProjectState.closeProject(ProjectState.getProject());
                PlcManager.clearDirty();
                PlcManager.setProjectName(project.getProjectName());
                // The listener is added before setProject so that the topic 53 event dispatched
                // below reaches handleChange. If setProject fails, it is removed again.
                ListenerRegistry.addListener(53, this);
                if (ProjectState.setProject(project)) {
                    // Dispatch order: three topic 11 events carrying the project, with the mode
                    // set to 1 between the second and third, then a topic 53 event from this
                    // dialog that triggers handleChange.
                    ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(17));
                    ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(4));
                    SystemState.setMode(1);
                    ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(14));
                    ListenerRegistry.dispatchOnEdt(this, 53, Integer.valueOf(2));
                } else {
                    ListenerRegistry.removeListener(53, this);
                    // Building this message reads projectDir.getPath(), so projectDir must be
                    // non-null here.
                    MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcActionMessages", "INVALID_PROJ_DIR", this.projectDir.getPath()), ResourceUtil.getText("apps/uilabels/AdcActionMessages", "INVALID_PROJ"));
                }

                // Runs whether setProject succeeded or not. On this path projectDir is deleted
                // directly, because onTransferFinished is not called.
                FileUtils.deleteRecursive(this.projectDir);
                
                // In development mode the project's data view 2 data is imported. Otherwise the
                // older data view data goes to ConnectButton, and the project's copy is cleared.
                if (SystemSettings.isInDev()){
		               ((DataView2Panel)DataView2Panel.getInstance()).importData(project.getDataView2Data());
	                } else {
		                // load the data view data
		                ConnectButton.getInstance();
						ConnectButton.loadData(project.getDataViewData());
						project.setDataViewData(null);
                }
                              
                this.dispose();

                // The modes are updated only after the dialog is disposed.
                PlcManager.updateModes(true, 2);
            }
            else {
	            // Status 0 without usable reply data is reported as a corrupted file.
	            this.onTransferFinished(reply.userData);
	            MessageDialog.showMessage(WindowUtils.getMainFrame(),
	                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FILE_CORRUPTED"),
	                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
	            this.dispose();
            }
            break;
        case 13:
        case 853:
            // these statuses need no action
            break;
        case 809:
            this.onTransferFinished(reply.userData);
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_FTP_START"),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
            this.dispose();
            break;
        case 807:
        	onTransferFinished(reply.userData);
        	// For this status userData must be a CompilationResult. The message combines the
        	// program name, rung label, line text and reason.
        	final CompilationResult error = (CompilationResult)reply.userData;
        	MessageDialog.showMessage(WindowUtils.getMainFrame(),
           	     ResourceUtil.getText("apps/uilabels/AdcActionMessages", "CANNOT_COMPILE", error.programName, ResourceUtil.getText("apps/uilabels/AdcActionMessages", "LOCATION", error.getRungLabel(), error.getLineNumberText()) + ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REASON", error.message)), 
           	     ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
        	this.dispose();
        	break;
        case 808:
            this.onTransferFinished(reply.userData);
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_FILE_GEN"),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
            this.dispose();
            break;
        case 810:
            this.onTransferFinished(reply.userData);
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_FTP_END"),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
            this.dispose();
            break;
        case 802:
            this.onTransferFinished(reply.userData);
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FILE_NOT_EXIST"),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
            this.dispose();
            break;
        case 903:
            this.onTransferFinished(reply.userData);
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_LOSS_OF_COMM"),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
            this.dispose();
            break;
        
        default:
            this.onTransferFinished(reply.userData);
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_READ_TRANSFER"),
                    ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
            this.dispose();
            break;
        }
    }
    
   
    /** {@inheritDoc} */
    @Override
	protected final void onTransferFinished(Object result) {
        // remove the project directory
        FileUtils.deleteRecursive(this.projectDir);
    	// Deletion comes before the superclass call. The success path of onValueChanged does not
    	// call this method and deletes projectDir itself.
    	super.onTransferFinished(result);
    }

    
    @Override
    public final void handleChange(Object src, int topic, Object data0,
            Object data1) {
        // Only topic 53 closes the transfer, but the listener is removed for any topic, so after
        // the first event of any topic this dialog receives no more.
        if (topic == 53){
            closeTransfer();
        }
        ListenerRegistry.removeListener(53, this);
    }
}
