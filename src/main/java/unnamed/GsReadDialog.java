package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Modal dialog that discovers a GS drive and reads its
 * configuration, showing the progress of both steps.
 *
 */
public final class GsReadDialog extends BaseDialog implements OperationResultListener, ActionListener {

	private JButton retryButton, closeButton;
	ProgressBarPanel discoverStatus, readConfigStatus;

	int nodeNumber, driveType, modelType;
	String partNumber;
	int readCount;
	Map results;
	
	/**
	 * Instance creator.
	 */
	public GsReadDialog(Window owner, AdcGsDriveModule gsDrive) {
		super(owner);
		
		// The drive values are copied here, so later changes to gsDrive do not reach a retry.
		this.nodeNumber = gsDrive.getNodeNumber();
		this.driveType = gsDrive.getDriveType();
		this.modelType = gsDrive.getModelType();
		this.partNumber = gsDrive.getPartNumber();

		setTitle(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_READ_CONFIG_TITLE"));
		setModal(true);
		setResizable(false);

		retryButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "RETRY_GS_READ"));
		retryButton.addActionListener(this);
		showWithButtons(retryButton);
		
		closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "CLOSE"));
		closeButton.addActionListener(this);
		showWithButtons(closeButton);
		configureDefaultButton(closeButton);
		bindEscapeToClose((AbstractButton) closeButton);

		int position = 0;
		FormRowPanel driveInfoPanel = new FormRowPanel();
		driveInfoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_DRIVE_INFO")));
		
		// Progress status panel components.
		JPanel readConfigPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c1 = new GridBagConstraints();
		c1.fill = GridBagConstraints.HORIZONTAL;
		c1.weightx = 1.0;
		// position stays 0, so every component sits in column 0 and only gridy advances.
		c1.gridx = position;
		c1.gridy = position;
		c1.insets.top = 5;
		c1.insets.left = 25;
		c1.insets.right = 22;
		c1.insets.bottom = 6;

		discoverStatus = new ProgressBarPanel();
		discoverStatus.setNameText(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_DISCOVER_STATUS"));
		discoverStatus.setValue("%");
		readConfigPanel.add(discoverStatus.getNameLabel(), c1);
		// Each label and bar gets its own row: 0 discover label, 1 discover bar, 2 read label, 3
		// read bar.
		c1.gridy++;
		readConfigPanel.add(discoverStatus.getPanelView(), c1);
		c1.gridy++;

		// The top inset of 10 sets the read group apart; it goes back to 5 before the read bar.
		c1.insets.top = 10;
		readConfigStatus = new ProgressBarPanel();
		readConfigStatus.setNameText(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_READ_CONFIG_STATUS"));
		readConfigStatus.setValue("%");
		readConfigPanel.add(readConfigStatus.getNameLabel(), c1);
		c1.gridy++;
		c1.insets.top = 5;
		readConfigPanel.add(readConfigStatus.getPanelView(), c1);

		readConfigPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_READ_CONFIG")));
		this.getContentPane().add(readConfigPanel, BorderLayout.CENTER);

		// Packed after all components are added, since the dialog cannot be resized afterwards.
		this.pack();
		addWindowListener(new WindowOpenedHandler(this));
	}

	/**
	 * Disables the buttons, shows the wait cursor, resets both
	 * progress bars and starts discovering the drive and reading
	 * its configuration.
	 */
	public final void startRead() {
		// Both buttons stay disabled until setReadStatus enables them again, so no retry starts
		// while a read is running.
		retryButton.setEnabled(false);
		closeButton.setEnabled(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// At the start only the discovery bar is indeterminate; the read bar sits at 0.
		discoverStatus.setIndeterminate(true);
		discoverStatus.showValue(Integer.valueOf(0));
		readConfigStatus.setIndeterminate(false);
		readConfigStatus.showValue(Integer.valueOf(0));

		Vector nodes = new Vector();
		nodes.add(new Integer(nodeNumber));
		PendingOperation operation = new PendingOperation(PlcManager.getLink(), 0, nodes, this);
		EDriveConfigs.exportGsDriveConfig(operation);
	}

	/**
	 * Handler for capturing the generation of a button event originating
	 * from this dialog.
	 * @param e the ActionEvent identifying the origin and reason.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == closeButton) {
			// Closing drops any results read so far.
			results = null;
			dispose();
		} else {
			if (e.getSource() == retryButton) {
				startRead();
			}
		}
	}
	
	/**
	 * Response to a change in state of the discovery or read
	 * process for the General Purpose Drive.
	 * @param result an <code>Object</code> that may hold information about the event.
	 * @param sender the origin of the event.
	 */
	@Override
	public final void onChanged(Object result, ValueHolder sender) {
		// Progress events may arrive on another thread, so all handling is queued onto the Swing
		// event thread.
		SwingUtilities.invokeLater(new GsDiscoverHandler(this, sender));
	}

	/**
	 * Shows the final progress of the discovery and the read
	 * and enables the buttons again.
	 * @param discover progress of the discovery, in %.
	 * @param read progress of the read, in %.
	 */
	void setReadStatus(int discover, int read) {
		// Both bars leave indeterminate mode before their final values are shown.
		discoverStatus.setIndeterminate(false);
		discoverStatus.showValue(Integer.valueOf(discover));
		readConfigStatus.setIndeterminate(false);
		readConfigStatus.showValue(Integer.valueOf(read));
		setCursor(Cursor.getDefaultCursor());
		closeButton.setEnabled(true);
		retryButton.setEnabled(true);
	}
	
}
