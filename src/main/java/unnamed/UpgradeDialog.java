/*
 * Modal Swing dialog that lists PAC modules, lets the user choose a firmware file, uploads it to
 * the selected modules, reads back firmware versions, and on close sums up the per-module results
 * and offers a PAC reboot. Button clicks go through actionPerformed: Upgrade calls startUpgrade,
 * which hands the file to a ChunkedFileUploader. Progress and per-module results then come back
 * through onUpgradeEvent as numeric status codes. Version reading is a chain: readCpuVersion sets
 * the CPU row from the link, requestModuleVersion asks for one module, and each reply to onChanged
 * starts the next request. Both flows share the pendingModules queue, and button enablement is
 * recomputed on "Online" and "Switch" property changes.
 */
package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.text.Document;

/*
 * The main UI for firmware image upgrade
 */
public final class UpgradeDialog extends BaseDialog
	implements PlcEventListener, OperationResultListener, ActionListener, PropertyChangeListener
{
	private JButton browseButton;
	private JButton upgradeButton;
	private JButton fwVersionButton;
	private JButton closeButton;
	private JButton helpButton;
	/**
	 * Column 4 of this table holds each module's firmware version text and column 5 holds its
	 * upgrade result mark; the close summary reads column 5 to count results.
	 */
	EditableTable moduleTable;
	private TextFieldWidget filePicker;
	private Document locationDocument;
	ProgressBarPanel progressPanel;
	JTextArea reportArea;
	AdcProjectLink projectLink;
	private File firmwareFile;
	/**
	 * Sum of the reply codes from the file list for one file set, multiplied by the number of
	 * queued modules; the denominator for the progress percentage.
	 */
	private int totalBytes;
	private int bytesDone;
	/**
	 * Progress in the range 0 to 99 while an upgrade runs; it is raised to 100 only when the last
	 * queued module completes after reaching 99.
	 */
	int percent;
	/**
	 * Queue of module keys shared by the version-read chain and the upgrade run; it holds
	 * whichever queue was started most recently.
	 */
	LinkedList pendingModules;
	/**
	 * Counts status-1 events in the current run and is reset to zero by startUpgrade; it picks the
	 * final message on success.
	 */
	private int failureCount = 0;
	/**
	 * Starts true for each version-read pass and is cleared by any failed reply, so only one error
	 * dialog is shown at the end of the pass.
	 */
	private boolean versionRetrieved;
	boolean upgrading = false;
	/**
	 * Temporary directory made by startUpgrade; it is deleted when the run finishes, fails on its
	 * last module, or ends on an error status.
	 */
	private File imageFile;
	
	/*
	 * Constructor
	 */
	public UpgradeDialog(Window owner) {
		super(owner);
		
		// These two registrations are undone in dispose; without that, the closed dialog would
		// keep receiving state and property events.
		SystemState.addListener(this);
		PlcManager.addPropertyChangeListener(this);
		
		projectLink = PlcManager.getLink();
		
	setTitle(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE_TITLE"));
	setModal(true);
	setResizable(false);
	
	// Upgrade button
	upgradeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE"));
	upgradeButton.addActionListener(this);
	showWithButtons(upgradeButton);
	
	// Firmware version button
	fwVersionButton = new ColorRestoringButton(this, ResourceUtil.getText
		("apps/uilabels/AdcFwUpgrade", "GET_FW_VER"));
	fwVersionButton.addActionListener(this);
	showWithButtons(fwVersionButton);
	
	// Close button
	closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "CLOSE"));
	closeButton.addActionListener(this);
	showWithButtons(closeButton);
	bindEscapeToClose(closeButton);
	configureDefaultButton(closeButton);
	
	// Help button
	helpButton = new JButton("Help");
	helpButton.addActionListener(this);
	showWithButtons(helpButton);
	HelpManager.setToolTip(helpButton, "FW_UPGRADE");
 	
 	// Top panel
	JPanel topPanel = new JPanel(new GridBagLayout());
	GridBagConstraints constraints = new GridBagConstraints();
	
	// Module table
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.gridwidth = 3;
	constraints.insets = new Insets(2, 6, 3, 6);
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.LINE_START;
	
	moduleTable = new EditableTable();
	moduleTable.setModel(new UpgradeModuleTableModel(this));
	moduleTable.getSelectionModel().addListSelectionListener(new SelectionListener(this));
	moduleTable.getColumnModel().getColumn(5).setCellRenderer(new CheckMarkRenderer(this));
	
	JScrollPane scrollPane = new JScrollPane(moduleTable);
	scrollPane.setPreferredSize(new Dimension(460, 120));
	
	topPanel.add(new JLabel("Select Modules for Firmware Upgrade:"), constraints);
	constraints.gridy++;
	// GridBagLayout stores its own copy of the constraints, Insets included, on each add, so
	// changing this one object between adds affects only components added later.
	constraints.insets.left = 12;
	topPanel.add(scrollPane, constraints);
	
	constraints.gridx = 0;
	constraints.gridy++;
	topPanel.add(new JLabel("<html>* in the Module column indicates that the module is in service " +
		"mode and<br>its name, group, base, slot, and firmware version are not available.</html>"), 
		constraints);
	
	constraints.gridy++;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.insets.top = 10;
	constraints.insets.left = 6;
	constraints.insets.bottom = 10;
	constraints.gridwidth = 3;
	constraints.weightx = 1;
	
	SeparatorLine separator = new SeparatorLine();
	separator.setForeground(ColorPalette.lightTeal);
	topPanel.add(separator, constraints);
	
	constraints.weightx = 0;
	constraints.fill = GridBagConstraints.NONE;
	constraints.insets.top = 2;
	constraints.insets.bottom = 3;
	constraints.gridx = 0;
	constraints.gridy++;
	constraints.gridwidth = 3;
	
	// File location
	filePicker = new TextFieldWidget(40);
	filePicker.applyValue(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "FW_FILE_LOCATION"));
	// The document is kept so that updateUpgradeButton can test for an empty location by its
	// length, without reading the widget value.
	locationDocument = ((JTextField) filePicker.getComponent()).getDocument();
	locationDocument.addDocumentListener(new UpgradeDialogDocumentListener(this));
	topPanel.add(filePicker.getNameLabel(), constraints);
	
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.insets.top = 2;
	constraints.insets.left = 12;
	constraints.gridwidth = 2;
	constraints.gridy++;
	topPanel.add(filePicker.getPanel(), constraints);
	
	// Browse button
	constraints.fill = GridBagConstraints.NONE;
	constraints.insets.left = 6;
	constraints.gridwidth = 1;
	constraints.gridx += 2;
	
	browseButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "BROWSE"));
	browseButton.addActionListener(this);
	topPanel.add(browseButton, constraints);
	
	// Progress bar 
	constraints.insets.top = 5;
	constraints.gridx = 0;
	constraints.gridy++;
	constraints.gridwidth = 3;
	
	progressPanel = new ProgressBarPanel();
	progressPanel.setNameText(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "PROGRESS"));
	progressPanel.setValue(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "PERCENT"));
	progressPanel.showValue(new Integer(0));
	topPanel.add(progressPanel.getNameLabel(), constraints);
	
	constraints.fill = GridBagConstraints.HORIZONTAL;
	constraints.insets.left = 12;
	constraints.insets.right = 12;
	constraints.gridy++;
	topPanel.add(progressPanel.getPanelView(), constraints);
	
	// Upgrade report
	constraints.gridy++;
	constraints.insets.left = 6;
	constraints.insets.right = 10;
	topPanel.add(new JLabel("Upgrade Report"), constraints);
	
	constraints.gridy++;
	constraints.insets.left = 12;
	constraints.insets.bottom = 12;
	
	reportArea = new JTextArea();
	reportArea.setEditable(false);
	scrollPane = new JScrollPane(reportArea);
	// Width 0 leaves the report area's width to the HORIZONTAL fill and the three-column span, so
	// the table row above sets the dialog width.
	scrollPane.setPreferredSize(new Dimension(0, 100));
	topPanel.add(scrollPane, constraints);
	
	// Place everything in the content pane
	RoundedLineBorder outerBorder = new RoundedLineBorder(ColorPalette.lightTeal);
	outerBorder.arc = 10;
	topPanel.setBorder(new CompoundBorder
		(outerBorder, new EmptyBorder(5, 5, 5, 5)));
	getContentPane().add(topPanel, BorderLayout.CENTER);
	pack();
	
	// Set column widths after sizing the dialog
	Dimension tableSize = moduleTable.getSize();
	JTableHeader tableHeader = moduleTable.getTableHeader();
	
	tableHeader.setReorderingAllowed(false);
	
	Dimension size = tableHeader.getSize();
	tableHeader.setPreferredSize(new Dimension(size.width, 40));
	
	TableColumnModel columnModel = moduleTable.getColumnModel();

	// The six shares add up to 100 percent. For a table 460 pixels wide, column 0 gets (int)(460 *
	// 0.22) = 101 and column 4 gets 124.
	columnModel.getColumn(0).setPreferredWidth((int)(tableSize.width * 0.22));
	columnModel.getColumn(1).setPreferredWidth((int)(tableSize.width * 0.12));
	columnModel.getColumn(2).setPreferredWidth((int)(tableSize.width * 0.12));
	columnModel.getColumn(3).setPreferredWidth((int)(tableSize.width * 0.12));
	columnModel.getColumn(4).setPreferredWidth((int)(tableSize.width * 0.27));
	columnModel.getColumn(5).setPreferredWidth((int)(tableSize.width * 0.15));

	// A second pack applies the 40-pixel header height and the new preferred column widths.
	pack();
	
	// Initial enablement is set here. Later changes come from propertyChange and from other
	// handlers that call these methods.
	updateBrowseButton();
	updateUpgradeButton();
	updateFwVersionButton();
	
	// Get the list of modules
	if (projectLink.isFullMode()) {
		// In full mode the module rows arrive through UpgradeModuleListLoader rather than being set
		// here.
		UpgradeModuleListLoader listener = new UpgradeModuleListLoader(this);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		reportArea.setText("Retrieving module information from PAC...\n");
		PlcConfigIo.startPolling(projectLink, listener, false);
	} else {
		// Add one module key to the table in service mode
		((UpgradeModuleTableModel) moduleTable.getModel()).setModules
			(Arrays.asList(new String[] {"* Service"}), 
			Arrays.asList(new Integer[] {Integer.valueOf(0)}), 
			Arrays.asList(new AdcModuleKey[] {new AdcModuleKey()}));
		// In service mode the row count is 1 after setModules, so index is 0. The -1 case would
		// set an empty selection interval.
		int index = (moduleTable.getRowCount() > 0) ? 0 : -1;
		moduleTable.getSelectionModel().setSelectionInterval(index, index);
	}
	}
	
	/*
	 * Update the status of the Browse button
	 */
	void updateBrowseButton() {
		boolean enabled = false;
		String tooltip = null;
		
		// The checks run in order, and the first failing one provides the tooltip. When all pass,
		// the tooltip stays null, which clears any earlier tooltip.
		if (!SystemState.isOnline())
			tooltip = "No PAC connection";
		else if (!projectLink.isCpuConnection())
			tooltip = "Connection through a CPU module is required for firmware upgrade";
		else if (PlcManager.getSwitchPos() == 0)
			tooltip = "CPU run/stop switch is not in stop position";
		else if (moduleTable.getRowCount() == 0)
			tooltip = "No modules are found in PAC";
		else
			enabled = true;
		
		browseButton.setEnabled(enabled);
		filePicker.setEditable(enabled);
		browseButton.setToolTipText(tooltip);
		filePicker.getComponent().setToolTipText(tooltip);	
	}
	
	/*
	 * Update the status of the Upgrade button
	 */
	void updateUpgradeButton() {
		boolean enabled = false;
		String tooltip = null;

		if (!SystemState.isOnline())
			tooltip = "No PAC connection";
		else if (!projectLink.isCpuConnection())
			tooltip = "Connection through a CPU module is required for firmware upgrade";
		else if (PlcManager.getSwitchPos() == 0)
			tooltip = "CPU run/stop switch is not in stop position";
		else if (moduleTable.getSelectedRowCount() == 0)
			tooltip = "No modules are selected";
		else if (locationDocument.getLength() == 0)
			tooltip = "Firmware zip file location is not specified";
		else
			enabled = true;
		
		upgradeButton.setEnabled(enabled);
		upgradeButton.setToolTipText(tooltip);
	}
	
	/*
	 * Update the status of the Get Firmware Version button
	 */
	void updateFwVersionButton() {
		boolean enabled = false;
		String tooltip = null;

		if (!SystemState.isOnline())
			tooltip = "No PAC connection";
		else if (!projectLink.isFullMode())
			tooltip = "PAC is in service mode";
		else if (moduleTable.getRowCount() == 0)
			tooltip = "No modules are found in PAC";
		else
			enabled = true;
		
		fwVersionButton.setEnabled(enabled);
		fwVersionButton.setToolTipText(tooltip);
	}
	
	/*
	 * Disposal
	 */
	@Override
	public final void dispose() {
		closeButton.removeActionListener(this);
		browseButton.removeActionListener(this);
		fwVersionButton.removeActionListener(this);
		upgradeButton.removeActionListener(this);
		SystemState.removeListener(this);
		PlcManager.removePropertyChangeListener(this);
		super.dispose();
	}
	
	/*
	 * Update controls based on system status changes
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		String property = event.getPropertyName();
		// Only the online state and the run/stop switch affect the three buttons, so any other
		// property change is ignored.
		boolean statusChange = property.equals("Online") || property.equals("Switch");
		
		if (statusChange) {
			updateBrowseButton();
			updateUpgradeButton();
			updateFwVersionButton();
		}
	}
	
	/*
     * Button commands
     */
	@Override
	public final void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		
	// Closing is gated by the results in column 5. An optional warning is shown first, then an
	// optional reboot prompt, and the dialog is disposed only when neither returns early.
	if (source == closeButton) {
		UpgradeModuleTableModel model = (UpgradeModuleTableModel) moduleTable.getModel();
		int successCount = 0;
		int failureCount = 0;
		int notUpgradedCount = 0;
		int rowCount = model.getRowCount();
		
		// Upgrade status summary
		for (int i = 0; i < rowCount; i++) {
			Object value = model.getValueAt(i, 5);
			
			if (value.equals("\u2713"))
				successCount++;
			else if (value.equals("\u2717"))
				failureCount++;
			else
				notUpgradedCount++;
		}
		
		int[] count = new int[] {successCount, failureCount, notUpgradedCount};
		String upgradeStatus = "";
		JButton button1;
		JButton button2;
		int type = JOptionPane.QUESTION_MESSAGE;
		
		// Generate a summary message
		if (count[1] > 0) {
			String str = String.valueOf(count[1]) + " module" + ((count[1] > 1) ? "s" : "");
			upgradeStatus = str + " failed to be upgraded" + ((count[2] > 0) ? " and<br>" : "");
		}
		
		// Not-upgraded rows are reported only if some module was attempted; when nothing was
		// attempted, upgradeStatus stays empty and the dialog closes without prompts.
		if (count[2] > 0 && (count[0] > 0 || count[1] > 0)) {
			String str = upgradeStatus + String.valueOf(count[2]) + " module";
			upgradeStatus = str + ((count[2] > 1) ? "s have" : " has") + " not been upgraded";
		}
		
		// Failed upgrade warning
		if (!upgradeStatus.isEmpty()) {
			String message = "<html>" + upgradeStatus + ".<br><br>";
			
			button1 = new JButton(new DismissDialogAction(this, "Yes"));
			button2 = new JButton(new DismissDialogAction(this, "No"));
			JButton defaultButton = button1;
			
			// With failures, the message type becomes a warning and "No" is the default button.
			// The warning type also carries over to the reboot prompt below.
			if (count[1] > 0) {
				type = JOptionPane.WARNING_MESSAGE;
				defaultButton = button2;
				message += "If rebooted, units that failed the upgrade process could go into an unpredictable state!<br>Attempt the upgrade again or remove the units from service.<br><br>";
			}
			
			message += "Are you sure you want to quit before firmware of all modules is upgraded?</html>";
			JOptionPane pane = new JOptionPane(message, type, JOptionPane.DEFAULT_OPTION, null,
				new Object[] {button1, button2}, defaultButton);
			JDialog dialog = pane.createDialog(this, "Close");
			dialog.setVisible(true);
			
			// Any result other than the Yes button, including closing the option pane, keeps the
			// dialog open.
			if (pane.getValue() != button1)
				return;
		}

		// A reboot is offered only when at least one module was attempted, whether it succeeded or
		// failed.
		if (count[0] > 0 || count[1] > 0) {	
			button1 = new JButton(new DismissDialogAction(this, "OK"));
			button2 = new JButton(new DismissDialogAction(this, "Cancel"));
			JButton defaultButton = button1;
			String message = "<html>Upgrade process has been done on some modules and " +
				"the PAC needs to be rebooted.<br><br>";
			
			if (count[1] > 0) {
				message += "The upgrade process failed for some modules.<br>" +
					"Rebooting a module that failed firmware upgrade could put it into " +
					"an unpredictable state.<br><br>";
				defaultButton = button2;
			}
			
			message += "Press OK to reboot and close the upgrade window, or Cancel to go back " +
				"and upgrade more modules.</html>";
			JOptionPane pane = new JOptionPane(message, type, JOptionPane.DEFAULT_OPTION, null,
				new Object[] {button1, button2}, defaultButton);
			JDialog dialog = pane.createDialog(this, "Reboot PAC");
			dialog.setVisible(true);
			Object selection = pane.getValue();
		
			// While online, OK sends operation 63 for the CPU key with a ResultDispatcher, and
			// both OK and Cancel return without disposing here. When offline, the warning is shown
			// and execution falls through to dispose.
			if (SystemState.isOnline()) {
				if (selection == button1) {
					// Request a PAC reboot
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					Vector modules = new Vector(Arrays.asList(new AdcModuleKey[] {AdcModuleKey.CpuModuleKey()}));
					PendingOperation operation = new PendingOperation(projectLink,
						63, modules, new ResultDispatcher(this));
					PlcConfigIo.dispatchOperation(operation);
				}
				return;
			} else
				JOptionPane.showMessageDialog(this, "<html>PAC connection is lost. " + 
					"Please reconnect and reboot PAC,<br>or reboot the PAC manually.</html>", 
					"Reboot PAC", JOptionPane.WARNING_MESSAGE);
		}
		
		dispose();
		
	} else if (source == browseButton) {
		// Browse for a firmware image file
		firmwareFile = null;
		boolean selected = false;
		String imageDir = AppPreferences.getFirmwareImageDir();
		DriveChooser chooser = new DriveChooser
			(imageDir, ResourceUtil.loadImage("apps/images/open.png"));
		chooser.setFileFilter(new FirmwareFileFilter());
		
		if (chooser.showDialog(this, "Select") == JFileChooser.APPROVE_OPTION) {
			firmwareFile = chooser.getSelectedFile();
			
			if (firmwareFile != null && firmwareFile.isFile()) {
				if (firmwareFile.canRead()) {
					AppPreferences.setFirmwareImageDir(firmwareFile.getParent());
					selected = true;
				}
			}
		}
		
		if (selected)
			filePicker.setValue(firmwareFile.getPath());
		
	} else if (source == fwVersionButton) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		reportArea.setText("");
		readCpuVersion();
	} else if (source == upgradeButton) {
		// Check firmware file validity
		boolean isValid = false;
		// This check only rejects a missing path or a directory. Other paths go on to
		// startUpgrade, where an empty file list ends in status 808.
		Object location = filePicker.getValue();
		
		if (location != null && String.valueOf(location).length() > 0) {
			String firmwareFile = String.valueOf(location);
			File file = new File(firmwareFile);
			
			if (!file.exists() || file.isDirectory()) {
				MessageDialog.showMessage(this, ResourceUtil.getText
					("apps/uilabels/AdcFwUpgrade", "FILE_NOT_EXIST"), 
					ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE_TITLE"));
			} else
				isValid = true;
		}
		
		if (isValid)
			// Upgrade modules
			startUpgrade();
	} else if (source == helpButton)
		HelpManager.showTopic("FW_UPGRADE");
	}
	
	/*
     * Upgrade event callback
     */
	public final void onUpgradeEvent(ModuleInfo event) {
		AdcModuleKey key = event.moduleKey;

	// Status 852 comes from startUpgrade before the uploader begins. It resets both counters and
	// adds up the replyCode of every FtpReplyData in the result's Vector.
	if (event.status == 852) {
		totalBytes = 0;
		bytesDone = 0;
		OperationResult result = (OperationResult) event.userData;
		Vector replyData = (Vector) result.parameter;
		
		for (Iterator i = replyData.iterator(); i.hasNext();) {
			FtpReplyData data = (FtpReplyData) i.next();
			totalBytes += data.replyCode;
		}
		
		// Upgrading multiple modules
		totalBytes *= pendingModules.size();
	} else if (event.status == 13) {
		bytesDone += event.byteTransfered;
		percent = (int) (((float) bytesDone / (float) totalBytes) * 100);
		percent = (percent > 99) ? 99 : percent;
		
		// The percentage reaches the progress bar through a task queued on the event thread, not
		// by setting it directly from this callback.
		SwingUtilities.invokeLater(new OwnerRefreshTask(this));
	} else if (event.status == 0) {
		reportArea.append("Upgrade completed for the module at " + key.toString() + "\n");
		
		// Reset non-CPU modules
		if (!key.isCpuModuleKey())
			reportArea.append("Reset initiated for the module at " + key.toString() + "\n");
		
		// Update the UI
		UpgradeModuleTableModel model = (UpgradeModuleTableModel) moduleTable.getModel();
		int row = model.getModuleKeys().indexOf(key);
		model.setValueAt("\u2713", row, 5);
		
		// Upgrade next module
		int index = pendingModules.indexOf(key);
		
		if (index > 0) {
			reportArea.append("Upgrading the module at " + 
				((AdcModuleKey) pendingModules.get(index - 1)).toString() + "...\n");
		} else {
			// Finished
			percent = (percent >= 99) ? 100 : percent;
			SwingUtilities.invokeLater(new RefreshRunnable(this));
			FileUtils.deleteRecursive(imageFile);
			setCursor(Cursor.getDefaultCursor());
			
			PlcManager.stopRun();
			
			String title = (failureCount > 0) ? "Upgrade failed on at least one module!" :
				"Firmware upgrade succeeded.";
			JOptionPane.showMessageDialog(this, title, "Upgrade Status", JOptionPane.INFORMATION_MESSAGE);
			closeButton.requestFocusInWindow();
		}
	} else if (event.status == 1) {
		failureCount++;
		
		// Update the UI
		UpgradeModuleTableModel model = (UpgradeModuleTableModel) moduleTable.getModel();
		int row = model.getModuleKeys().indexOf(key);
		model.setValueAt("\u2717", row, 5);
		
		// Upgrade next module
		int index = pendingModules.indexOf(key);
		
		if (index > 0) {
			reportArea.append("Upgrading the module at " + ((AdcModuleKey) 
				pendingModules.get(index - 1)).toString() + "...\n");
		} else {
			progressPanel.setIndeterminate(false);
			FileUtils.deleteRecursive(imageFile);
			setCursor(Cursor.getDefaultCursor());

			PlcManager.stopRun();

			JOptionPane.showMessageDialog(this, "Upgrade failed on at least one module!", 
				"Upgrade Status", JOptionPane.INFORMATION_MESSAGE);
			closeButton.requestFocusInWindow();
		}
	} else {
		PlcManager.stopRun();
		progressPanel.setIndeterminate(false);
		FileUtils.deleteRecursive(imageFile);
		setCursor(Cursor.getDefaultCursor());
		
		// Handle errors
		if (event.status == 810) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "FAILED_FTP_END", 
				key.toString()) + "\n");
		} else if (event.status == 808) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "FAILED_FILE_GEN",
				key.toString()) + "\n");
		} else if (event.status == 811) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE_FW_FAILED",
				key.toString()) + "\n");
		} else if (event.status == 809) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "FAILED_FTP_START", 
				key.toString()) + "\n");
		} else if (event.status == 813) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "CHECK_STATUS_FAILED", 
				key.toString()) + "\n");
		} else if (event.status == 814) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "RESET_MODULE_FAILED", 
				key.toString()) + "\n");
		} else if (event.status == 903) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "FAILED_LOSS_OF_COMM", 
				key.toString()) + "\n");			
		} else if (event.status == 802) {
			reportArea.append("A firmware image file cannot be found\n");
		} else if (event.status == 10) {
			reportArea.append(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "INCOMPATIBLE_HARDWARE",
				key.toString()) + "\n");
		}
	}
	}
	
	/*
     * Version check thread completion callback
     */
	@Override
	public final void onChanged(Object sender, ValueHolder reply) {
		// Replies come in the same order as the requests. requestModuleVersion is always called
		// with the queue's head, so polling here removes the key this reply belongs to.
		AdcModuleKey key = (AdcModuleKey) pendingModules.poll();
		
		if (reply.status != 1) {
			ModuleVersionInfo info = (ModuleVersionInfo) reply.value;
			reportArea.append("Firmware version retrieved for module at " + key + "\n");
			AdcVersionId id = new AdcVersionId(info.versionId);
			int majorId = id.getMajorId();
			int minorId = id.getMinorId();
			String prefix = (majorId == 0 && minorId == 0) ? "" : majorId + "." + minorId + ".";
			String version = prefix + id.getRevisionId() + "." + id.getBuildId();
			int row = ((UpgradeModuleTableModel) moduleTable.getModel()).getModuleKeys().indexOf(key);
			((UpgradeModuleTableModel) moduleTable.getModel()).setValueAt(version, row, 4);
		} else {
			reportArea.append("Failed to retrieve firmware version for module at " + key + "\n");
			versionRetrieved = false;
		}

		// Read the next module
		if (pendingModules.isEmpty()) {
			setCursor(Cursor.getDefaultCursor());
			
			if (!versionRetrieved) {
				MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", 
					"GET_MOD_INFO_ERROR"), ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE_TITLE") );
			}
		} else {
			new FirmwareVersionThread(this).start();
		}
	}
	
	/*
	 * Multi-module upgrade
	 */
	private void startUpgrade() {
		// The result column of every selected row is cleared first, so the close summary counts
		// these rows as not upgraded until events arrive for them.
		int[] selection = moduleTable.getSelectedRows();
		
		// Reset the report column
		for (int i : selection)
			((UpgradeModuleTableModel) moduleTable.getModel()).setValueAt("", i, 5);
		
		// Collect the keys of the selected modules
		UpgradeModuleTableModel model = ((UpgradeModuleTableModel) moduleTable.getModel());
		// Sorting puts the keys in ascending row order. The location loop below walks the same
		// sorted array, so locations and keys stay paired by position.
		Arrays.sort(selection);
		LinkedList selectedKeys = new LinkedList();
		
		if (selection != null) {
			for (int row : selection)
				selectedKeys.add(model.moduleKeys.get(row));
		}
		
		pendingModules = selectedKeys;
		
		if (pendingModules.isEmpty())
			return;
		
		// Set up the UI
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		progressPanel.setIndeterminate(true);
		progressPanel.showValue(new Integer(0));
		failureCount = 0;
		// The last key is announced first, to match the back-to-front order that onUpgradeEvent
		// follows when announcing the next module.
		reportArea.setText("Upgrading the module at " + 
			((AdcModuleKey) pendingModules.getLast()).toString() + "...\n");
		
		// Start upgrade
		PlcManager.startRun();
		// The temporary directory receives the extracted files and is deleted in the completion,
		// final-failure and error branches of onUpgradeEvent.
		imageFile = FileUtils.createTempDir(); // Create a temp directory
		Vector firmwareLocations = new Vector();
		
		for (int i : selection)
			firmwareLocations.add((Integer) model.locations.get(i));
		
		Vector upgradeKeys = new Vector(pendingModules);
		FwUpgradeRequest request = new FwUpgradeRequest(projectLink, firmwareLocations,
			(String) filePicker.getValue(), upgradeKeys, this);
		// The listener taken from the request receives the first event directly. Each element of
		// fileList must be an FtpReplyData, because the 852 branch casts them that way.
		new ProjectLoader();
		UpgradeDialog listener = (UpgradeDialog) request.loadOptions;
		Vector fileList = ProjectLoader.listFiles2(request.fileName, imageFile);
		OperationResult result = new OperationResult(0, fileList);
		
		// With files, the 852 event sets the byte total before the uploader starts. With no files,
		// a single 808 event goes through the error branch, which deletes the temp directory and
		// ends the run.
		if (fileList.size() > 0) {
			// Obtain file stats
			if (listener != null) {
				ModuleInfo info = new ModuleInfo();
				info.status = 852;
				info.userData = result;
				listener.onUpgradeEvent(info);
			}
			
			ChunkedFileUploader loader = new ChunkedFileUploader(request, fileList, 0);
			loader.start();
		} else if (listener != null) {
			ModuleInfo info = new ModuleInfo();
			info.status = 808;
			info.userData = result;
			listener.onUpgradeEvent(info);
		}
	}
	
	/*
	 * Get firmware versions for all modules
	 */
	void readCpuVersion() {
		// Clearing the selection also means Upgrade is disabled during the read, once its state is
		// next recomputed.
		moduleTable.clearSelection();

		// Clear version information
		UpgradeModuleTableModel model = (UpgradeModuleTableModel) moduleTable.getModel();
		int rowCount = moduleTable.getRowCount();
		
		for (int row = 0; row < rowCount; row++)
			model.setValueAt("", row, 4);
		
		// Get the list of modules
		pendingModules = ((UpgradeModuleTableModel) moduleTable.getModel()).getModuleKeys();
		
		// Update the CPU module firmware version
		AdcModuleKey key = AdcModuleKey.CpuModuleKey();
		reportArea.append("Retrieving firmware version for module at " + key + "...\n");
		int row = pendingModules.indexOf(key);
		// This cell gets an AdcVersionId object, while rows read through onChanged get a formatted
		// string.
		model.setValueAt(new AdcVersionId(projectLink.getFirmwareId()), row, 4);
		pendingModules.remove(key);
		reportArea.append("Firmware version retrieved for module at " + key + "\n");
		
		// With only the CPU module present, the pass ends here, with no request and no error
		// dialog.
		if (pendingModules.isEmpty()) {
			setCursor(Cursor.getDefaultCursor());
			return;
		} 
		
		// Read the next module
		reportArea.append("Retrieving firmware version for module at " + pendingModules.peek() + "...\n");
		versionRetrieved = true;
		requestModuleVersion((AdcModuleKey) pendingModules.peek());
	}
	
	/*
	 * Issue an async read command to get the firmware version of a module
	 */
	void requestModuleVersion(AdcModuleKey key) {
		// The request parameters are group, base and slot, in that order, as Integers in one
		// Vector.
		Vector keyData = new Vector();
      	keyData.add(new Integer(key.getGroup()));
      	
      	int base = key.getBase();
		int slot = key.getSlot();
      	
		// For firmware at or above the feature minimum, a comm module is addressed at base 1 and
		// slot 0 is sent as 128. Example: slot 0 becomes 128, while slot 5 stays 5.
		if (VersionInfo.getCurrentFirmwareVersion().compareTo(VersionInfo.fwFeatureVersionMin) >= 0) {
			base = key.isCommModuleKey() ? 1 : base;
			slot = (slot == 0) ? 128 : slot;
   		}

      	keyData.add(new Integer(base));
      	keyData.add(new Integer(slot));
      	// Operation 32 reports back to this dialog, so its reply arrives in onChanged.
      	PendingOperation operation = new PendingOperation(projectLink, 
      		32, keyData, this);
      	PlcConfigIo.dispatchOperation(operation);
	}
}
