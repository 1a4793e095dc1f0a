/*
 * Runs a transfer sequence against the controller in context.link and picks its steps by mode.
 * Each step is a request object that is run and then followed by awaitSignal, after which the
 * inherited level field holds that step's result, with 0 meaning success. Mode 0 sends a
 * ProjectTagRecord, uploads every entry of children, sends a TaggedValueRequest and ends with a
 * DelayedNotifyTask. Mode 1 sends a FirmwareUpdateTask, downloads every entry and ends with a
 * WriteRequestBuilder. Progress and failures go to the listener held in context.loadOptions as
 * FtpTransferReplyData status codes, but only when that listener is not null.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcUserAccount;

import java.io.File;
import java.util.Vector;

public final class FileTransferTask extends FileTransfer {

	/**
	 * Supplies the link, the listener in loadOptions, and the transfer rate, mode and type that
	 * are handed to each step.
	 */
	private FtpRequestData context = null;

    /**
     * A value of 0 selects the upload sequence and 1 the download sequence; with any other value
     * run returns without doing anything.
     */
    private int mode = 0;

    /**
     * Only the mode 0 sequence uses this, as the argument to DelayedNotifyTask.
     */
    private int loadWaitSeconds = 30;

    public FileTransferTask(FtpRequestData ftpRequestData, Vector vector, int i) {
        super(ftpRequestData.link);
        UiText.getBoolean("core/conf/AdcPlcComm", "LOAD_PACK_OPTION", false);
        UiText.getBoolean("core/conf/AdcPlcComm", "ADC_FILE_CHUNKING_OPTION", false);
        loadWaitSeconds = 30;
        controller = MessageQueueThread.getInstance();
        context = ftpRequestData;
        children = vector;
        mode = i;
        // The thread wraps this task but is not started here.
        thread = new Thread(this);
        int j;
        // The config value is kept only when it is positive: a missing key yields -1 and 0 is also
        // rejected, so both become 30, while a value of 45 stays 45.
        loadWaitSeconds = (j = UiText.getInt("core/conf/AdcPlcComm", "LOAD_STATUS_WAIT_TIME", -1)) <= 0 ? 30 : j;
    }

    @Override
    public final void run() {
        if(mode == 0) {
            AdcProjectLink projectLink = context.link;
            ValueChangeListener listener = (ValueChangeListener) context.loadOptions;
            String macAddress = null;
            if(macAddress != null && macAddress.length() > 0)
            {
                MacAddressRequest macAddressRequest = new MacAddressRequest(this, controller, projectLink, macAddress);
                macAddressRequest.run();
                awaitSignal();
                if(level != 0 && listener != null)
                {
                    FtpTransferReplyData ftpReplyData2 = new FtpTransferReplyData();
                    ftpReplyData2.status = 812;
                    listener.onValueChanged(projectLink, ftpReplyData2);
                    return;
                }
            }
            int i = 0;
            AdcUserAccount usr = AdcUserAccount.CurrentUser();
            if(usr != null)
                i = (macAddress = usr.getUserName()).length();
            ProjectTagRecord tagRecord = new ProjectTagRecord(this, controller, projectLink, context.transferRate, 0, context.transferMode, 0, i, macAddress);
            tagRecord.run();
            awaitSignal();
            // Any nonzero level from the ProjectTagRecord step skips the whole upload and jumps to
            // the 809 report at the end.
            if(level == 0)
            {
                String s = getFullPath();
                FtpTransferReplyData transferReply = new FtpTransferReplyData();
                transferReply.addItems(children);
                transferReply.status = 13;
                int j = 0;
                for(Object item : children)
                {
                    FtpReplyData entry = (FtpReplyData) item;
                    String srcFile = entry.fileName;
                    String dstFile = entry.targetFileName;
                    File file = new File(srcFile);
                    File file2 = new File(dstFile);
                    if(s != null)
                        file2 = new File(s, file2.getName());
                    // The first nonzero upload result ends the loop, so later entries are never
                    // attempted; the entry is recorded with code 1 and j is forced to 1, whatever
                    // code upload returned.
                    if((j = upload(file2.getPath(), file)) != 0)
                    {
                        transferReply.recordTransfer(entry, 1);
                        if(listener != null)
                            listener.onValueChanged(projectLink, transferReply);
                        j = 1;
                        break;
                    }
                    // Each uploaded entry is recorded as 853, and the same reply object is passed
                    // to the listener after every file.
                    transferReply.recordTransfer(entry, 853);
                    if(listener != null)
                        listener.onValueChanged(projectLink, transferReply);
                }
                // At this point level is 1 after a failed upload and 0 when every file succeeded
                // or children was empty.
                level = j;
                if(level != 0)
                {
                    if(listener != null)
                    {
                        FtpTransferReplyData failureReply = new FtpTransferReplyData();
                        failureReply.status = 1;
                        listener.onValueChanged(projectLink, failureReply);
                    }
                    return;
                }
                int k = 0;
                String packFileName = null;
                if(packFileName != null)
                    k = packFileName.length();
                TaggedValueRequest taggedValueRequest = new TaggedValueRequest(this, controller, projectLink, context.transferType, k, packFileName);
                taggedValueRequest.run();
                awaitSignal();
                // The failure return sits inside the listener check, so with no listener the
                // delayed step still runs after a failed request.
                if(listener != null)
                    if(level != 0)
                    {
                        FtpTransferReplyData requestReply = new FtpTransferReplyData();
                        requestReply.status = 810;
                        listener.onValueChanged(projectLink, requestReply);
                        return;
                    } else
                    {
                        FtpTransferReplyData requestReply = new FtpTransferReplyData();
                        requestReply.status = 853;
                        listener.onValueChanged(projectLink, requestReply);
                    }
                // The level this step leaves behind is reported unchanged as the final status, so
                // 0 signals overall success.
                DelayedNotifyTask delayedNotifyTask = new DelayedNotifyTask(this, projectLink, loadWaitSeconds);
                delayedNotifyTask.run();
                awaitSignal();
                if(listener != null)
                {
                    FtpTransferReplyData resultReply = new FtpTransferReplyData();
                    resultReply.status = level;
                    listener.onValueChanged(projectLink, resultReply);
                }
                return;
            }
            // This point is reached only when the ProjectTagRecord step ended with a nonzero
            // level.
            if(listener != null)
            {
                FtpTransferReplyData errorReply = new FtpTransferReplyData();
                errorReply.status = 809;
                listener.onValueChanged(projectLink, errorReply);
            }
        } else
        if(mode == 1)
        {
            // In mode 1 a single reply object carries every report, with the file list attached as
            // userData.
            FtpTransferReplyData reply = new FtpTransferReplyData();
            reply.userData = children;
            AdcProjectLink projectLink = context.link;
            ValueChangeListener listener = (ValueChangeListener)context.loadOptions;
            String userName = null;
            int nameLength = 0;
            AdcUserAccount userAccount = AdcUserAccount.CurrentUser();
            if(userAccount != null)
                nameLength = (userName = userAccount.getUserName()).length();
            FirmwareUpdateTask firmwareUpdateTask = new FirmwareUpdateTask(this, controller, projectLink, context.transferRate, context.transferMode, nameLength, userName);
            firmwareUpdateTask.run();
            awaitSignal();
            if(level != 0)
            {
                if(listener != null)
                {
                    // Only 903 is passed through unchanged; any other failure code is reported as
                    // 809.
                    int i2 = level == 903 ? 903 : 809;
                    reply.status = i2;
                    listener.onValueChanged(projectLink, reply);
                }
                return;
            }
            // On return, level holds the code of the first failed download, or 0.
            transferFiles(projectLink, listener);
            if(level != 0)
            {
                if(listener != null)
                {
                    // Only 802 is passed through unchanged; any other download failure is reported
                    // as 1.
                    int j2 = level == 802 ? 802 : 1;
                    reply.status = j2;
                    listener.onValueChanged(projectLink, reply);
                }
                return;
            }
            int fileCount = 0;
            String fwuPackFileName = null;
            if(fwuPackFileName != null)
                fileCount = fwuPackFileName.length();
            WriteRequestBuilder writeRequestBuilder = new WriteRequestBuilder(this, controller, projectLink, context.transferType, fileCount, fwuPackFileName);
            writeRequestBuilder.run();
            awaitSignal();
            if(listener != null)
            {
                // The result maps 0 to 0, 903 to 815 and any other code to 810; for example, a
                // level of 5 is reported as 810.
                int k1 = 0;
                if(level != 0)
                {
                    if(level == 903)
                        k1 = 815;
                    else
                        k1 = 810;
                }
                reply.status = k1;
                listener.onValueChanged(projectLink, reply);
            }
        }
    }

    /**
     * Unlike the upload loop, this keeps going after a failed file. Status takes the code of the
     * first failed download, and stays 0 when every download succeeds or for an empty list.
     */
    private void transferFiles(AdcProjectLink projectLink, ValueChangeListener listener) {
        String s1 = getFullPath();
        FtpTransferReplyData transferReply = new FtpTransferReplyData();
        transferReply.addItems(children);
        transferReply.status = 13;
        int j = 0;
        int failed = 0;
        for(Object item : children)
        {
            FtpReplyData entry = (FtpReplyData) item;
            String srcFile = entry.fileName;
            File file = new File(srcFile);
            // Without a full path the local file is just the bare name, which java.io.File
            // resolves against the working directory.
            File file2 = new File(file.getName());
            if(s1 != null)
            {
                file2 = new File(s1, file.getName());
            }
            j = download(file2.getPath(), file);
            if(j != 0 && failed == 0)
                failed = j;
            // The entry's record and the report to the listener both happen only when a listener
            // exists; a failed entry keeps its own code, so a result of 802 is recorded as 802.
            if(listener != null)
            {
                transferReply.recordTransfer(entry, j == 0 ? 853 : j);
                listener.onValueChanged(projectLink, transferReply);
            }
        }
        level = failed;
    }
	
}
