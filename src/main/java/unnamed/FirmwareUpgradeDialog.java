package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcTask;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Project transfer dialog. This class transfers the project to the PAC: when the dialog opens
 * while online, the module firmware is checked, retentive values are optionally copied from the
 * PAC into the project (the PAC is stopped for that), and then the project is compiled, its files
 * are built and sent with a FileTransferTask, whose replies drive the progress bar. Subclasses
 * replace the transfer thread (PlcTransferDialog reads the project from the PAC).
 */
public class FirmwareUpgradeDialog extends BaseDialog
    implements ValueChangeListener, OperationResultListener, PropertyChangeListener, ActionListener {

    /** The transfer request; its loadOptions is this dialog, which receives the replies. */
    protected FtpRequestData request;
    AdcProject project;
    AdcProjectLink projectLink;
    /** Key of this dialog's project session. */
    Object session;

    protected JButton startButton = new JButton("Start");
    protected JButton cancelButton = new JButton("Cancel");
    ProgressBarPanel progressPanel = new ProgressBarPanel();
    private JLabel statusLabel = new JLabel(" ");

    /** Copy retentive values from the PAC into the project before the transfer. */
    boolean copyRetentive;
    RetentiveTagCopyDialog retentiveDialog;
    /** The retentive tags chosen for the copy. */
    Vector tags;
    /** The tags whose values are read from the PAC. */
    Vector retentiveTarget;
    boolean retrieveRetentive = false;
    int waitCount = 0;
    PlcStatusRequestTask statusTask;
    OperationResultListener completionListener;
    String errorText = "Project transfer to PAC failed.";
    private CompilationResult compiled;
    private boolean toPlc;

    public FirmwareUpgradeDialog(Frame owner, FtpRequestData request) {
        this(owner, request, true);
    }

    /**
     * @param toPlc true for a transfer to the PAC, false when a subclass reads from it
     */
    public FirmwareUpgradeDialog(Frame owner, FtpRequestData request, boolean toPlc) {
        super(owner, toPlc ? "Transfer Project to PAC" : "Transfer Project from PAC", true);
        this.request = request;
        this.project = request.project;
        this.projectLink = request.link;
        this.session = this;
        this.toPlc = toPlc;
        this.copyRetentive = toPlc && AppPreferences.isCopyRetentive();
        request.loadOptions = this;

        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(statusLabel, BorderLayout.NORTH);
        content.add(progressPanel.getPanel(), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(startButton);
        buttons.add(cancelButton);
        content.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(content);
        startButton.addActionListener(this);
        cancelButton.addActionListener(this);
        startButton.setEnabled(false);
        addWindowListener(new InitialOpenListener(this));
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Starts the transfer when the dialog opens online: the firmware check first for a transfer
     * to the PAC, which then completes or copies retentive values.
     */
    final void connect() {
        if (!toPlc) {
            complete();
            return;
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        statusLabel.setText("Checking PAC...");
        new FirmwareCheckThread(this).start();
    }

    /** Ends the firmware check stage. */
    final void finishCheck() {
        setCursor(Cursor.getDefaultCursor());
        statusLabel.setText(" ");
    }

    /** Starts the transfer thread. */
    final void complete() {
        prepareTransfer();
        createTransferThread().start();
    }

    /** Sets the dialog up for a running transfer. */
    final void prepareTransfer() {
        startButton.setEnabled(false);
        cancelButton.setEnabled(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        statusLabel.setText("Transferring project...");
        setProgress(0);
    }

    /**
     * Returns the thread that runs the transfer. This one compiles the project, builds its files
     * and sends them; the replies come back through onValueChanged.
     */
    protected Thread createTransferThread() {
        return new Thread(new Runnable() {
            public void run() {
                // the package files are built in a transfer directory of their own, removed when the transfer ends
                project.setTempXferDirName(FileUtils.createTempDir().getPath());
                if (compiled == null && execute().returnCode != 0) {
                    FtpTransferReplyData reply = new FtpTransferReplyData();
                    reply.status = 807;
                    reply.userData = compiled;
                    onValueChanged(projectLink, reply);
                    return;
                }
                ProjectDownloadBuilder builder = new ProjectDownloadBuilder();
                OperationResult files = builder.buildPackage(0, projectLink, project, request.docOption, 0, 0, compiled, null);
                if (files.returnCode != 0) {
                    FtpTransferReplyData reply = new FtpTransferReplyData();
                    reply.status = 808;
                    onValueChanged(projectLink, reply);
                    return;
                }
                new FileTransferTask(request, (Vector) files.parameter, 0).start();
            }
        }, "Project Transfer");
    }

    /**
     * Compiles the project for the transfer. The return code is the compile result code, 0 when
     * the project compiled.
     */
    final OperationResult execute() {
        compiled = ProjectManager.validateProject(project, 0);
        return new OperationResult(compiled == null ? 1 : compiled.resultCode, compiled);
    }

    /** Tells the views that the project was compiled for the transfer. */
    static void updateProject(AdcProject project) {
        ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(5));
    }

    /** Ends the project session of this dialog. */
    final void release(AdcProject project) {
        ProjectState.removeSession(session);
    }

    /**
     * Reads the values of the chosen retentive tags from the PAC into the project.
     *
     * @return true when the values were read
     */
    final boolean readValues() {
        retentiveTarget = tags;
        boolean[] read = new boolean[] { true };
        PlcConfigIo.loadRetentiveTags(projectLink, retentiveTarget, new RetentiveReadListener(this, read));
        return read[0];
    }

    /** Reads the retentive values once the PAC has stopped, then transfers. */
    final void readRetentiveValues() {
        retrieveRetentive = false;
        if (readValues()) {
            complete();
        }
    }

    /** Reports that the retentive values of the target could not be copied. */
    final void handleFailure(Object target) {
        errorText = "Retentive values were not copied.";
        release(project);
    }

    final void reportError(Object text) {
        MessageDialog.showMessage(WindowUtils.getMainFrame(), String.valueOf(text),
                ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR"));
    }

    final void setProgress(final int percent) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressPanel.setValue(Integer.valueOf(percent));
            }
        });
    }

    /** Ends the transfer: the session is released and the cursor reset. */
    protected void onTransferFinished(Object userData) {
        ProjectState.removeSession(session);
        if (toPlc && project.getTempXferDirName() != null) {
            FileUtils.deletePath(project.getTempXferDirName());
            project.setTempXferDirName(null);
        }
        setCursor(Cursor.getDefaultCursor());
    }

    /** Closes the dialog once the project read from the PAC has been taken over. */
    final void closeTransfer() {
        ProjectState.removeSession(session);
        dispose();
    }

    /**
     * Handles a reply of the transfer: 13 carries the progress, 853 the load request, 0 the end,
     * and every other status an error that ends the transfer.
     */
    final void handleReply(Object source, FtpTransferReplyData reply) {
        switch (reply.status) {
        case 13:
            if (reply.byteTotal > 0) {
                setProgress((int) ((long) reply.byteTransfered * 100 / reply.byteTotal));
            }
            break;
        case 853:
            statusLabel.setText("Loading project...");
            break;
        case 0:
            setProgress(100);
            onTransferFinished(reply.userData);
            PlcManager.clearDirty();
            // the PAC now holds this project: its name, version and magic number are the PAC's
            // (as the account list read at connect gives them), and its rungs lose their
            // transfer marks, so they are monitored
            PlcManager.setProjectName(project.getProjectName());
            PlcManager.setProjectRevision(project.getVersionIdIntValue());
            PlcManager.setMagicNumber(project.getMagicNum());
            Vector tasks = new Vector(project.getTasks());
            tasks.addAll(project.getSubtasks());
            for (Iterator i = tasks.iterator(); i.hasNext();) {
                RungUtils.setRungsMode((GuiRllProgram) ((AdcTask) i.next()).getProgram(), true);
            }
            // (event 53 value 2, as after a transfer from the PAC)
            PlcManager.updateModes(true, 2);
            dispose();
            break;
        case 807:
            onTransferFinished(reply.userData);
            CompilationResult error = (CompilationResult) reply.userData;
            if (error == null) {
                reportError(errorText);
            } else {
                MessageDialog.showMessage(WindowUtils.getMainFrame(),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "CANNOT_COMPILE", error.programName, ResourceUtil.getText("apps/uilabels/AdcActionMessages", "LOCATION", error.getRungLabel(), error.getLineNumberText()) + ResourceUtil.getText("apps/uilabels/AdcActionMessages", "REASON", error.message)),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
            }
            dispose();
            break;
        case 808:
            onTransferFinished(reply.userData);
            reportError(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_FILE_GEN"));
            dispose();
            break;
        case 809:
            onTransferFinished(reply.userData);
            reportError(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_FTP_START"));
            dispose();
            break;
        case 903:
            onTransferFinished(reply.userData);
            reportError("PAC is not connected.");
            dispose();
            break;
        default:
            onTransferFinished(reply.userData);
            reportError(errorText);
            dispose();
            break;
        }
    }

    public void onValueChanged(Object source, FtpTransferReplyData reply) {
        handleReply(source, reply);
    }

    /**
     * Result of the stop request sent before the retentive values are read: on success the read
     * waits for the PAC to report stop mode.
     */
    public void onChanged(Object source, ValueHolder result) {
        if (result.status == 0) {
            waitCount = 0;
            retrieveRetentive = true;
            PlcManager.addPropertyChangeListener(this);
        } else {
            handleFailure(retentiveTarget);
            reportError(errorText);
            dispose();
        }
    }

    /** PAC state changes while waiting for stop mode. */
    public void propertyChange(PropertyChangeEvent event) {
        new RetentiveWaitThread(this, event).start();
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == startButton) {
            complete();
        } else if (event.getSource() == cancelButton) {
            release(project);
            dispose();
        }
    }
}
