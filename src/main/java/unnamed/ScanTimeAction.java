/*
 * Singleton action that opens a modal dialog for the average PAC scan time, with Update, Close and
 * Help buttons. The constructor ties the action's enabled state to SystemState's online flag. Each
 * perform builds a new dialog and read-only text field, stores both in fields, and hands this
 * action to the button and window listeners it creates.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Retrieve PAC scan time action.
 */
public final class ScanTimeAction
    extends BaseAction {
    
    private static ScanTimeAction _instance = null;
    
    BaseDialog scanTimeView = null;
    JTextField scanTimeField = null;
    
    /**
     * Return a singleton instance of this action
     *
     * @return ScanTimeAction singleton
     */
    public synchronized static ScanTimeAction getInstance() {
        // Created lazily on the first call; the class-level lock keeps two threads from building
        // separate instances.
        return _instance == null ? _instance = new ScanTimeAction() : _instance;
    }
   
    /**
     * Constructor
     */
    protected ScanTimeAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "GET_SCAN_TIME_MI"));
        
        // called whenever the online state changes
        ScanTimeActionOnlineListener r = new ScanTimeActionOnlineListener(this);
        // The listener keeps enablement in step with later online changes, and the next statement
        // sets the starting state.
        SystemState.addListener(r);
        
        // set enabled state base on online state
        setEnabled(SystemState.isOnline());
    }
    
    /**
     * Show the scan time dialog.
     */
    public final void perform(ActionEvent ev) {
    
        JPanel content = new JPanel(new BorderLayout());
        
        JLabel label = new JLabel("Average PAC Scan Time (Click Update to get value from PAC)");
        content.add(label, BorderLayout.NORTH);
        
        // Replaced on every perform, so the field always refers to the most recently opened
        // dialog.
        scanTimeField = new JTextField(16);
        scanTimeField.setHorizontalAlignment(JTextField.CENTER);
        scanTimeField.setEditable(false);
        JPanel sp = new JPanel();
        sp.add(scanTimeField);
        sp.add(new JLabel("msec"));
        content.add(sp, BorderLayout.WEST);
        
        // buttons
        JButton updateButton = new JButton("Update");
        // Update starts enabled only when online; the onlineListener registered below is given the
        // button for later changes.
        updateButton.setEnabled(SystemState.isOnline());
        JButton closeButton = new JButton("Close");
        JButton helpButton = new JButton("Help");

        // button listeners
        updateButton.addActionListener(new WaitCursorStarter(this));
        closeButton.addActionListener(new DisposeActionListener(this));
        helpButton.addActionListener(new ScanTimeActionListener(this));
        
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(updateButton);
        buttonPanel.add(closeButton);
        buttonPanel.add(helpButton);
        content.add(buttonPanel, BorderLayout.SOUTH);
        
        OnlineButtonListener onlineListener = new OnlineButtonListener(this, updateButton);
        SystemState.addListener(onlineListener);
        
        // The dialog is modal, so setVisible below blocks until it is closed; the onlineListener
        // is handed to the dialog as well.
        scanTimeView = new ListenerDialog(this, WindowUtils.getMainFrame(), "Get Scan Time", true, onlineListener);
        scanTimeView.setResizable(false);
        scanTimeView.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        scanTimeView.bindEscapeToClose(closeButton);
        scanTimeView.configureDefaultButton(closeButton);
        scanTimeView.addWindowListener(new WaitCursorWindowListener(this));
        
        scanTimeView.getContentPane().add(content);
        scanTimeView.pack();
        scanTimeView.setVisible(true);
    }
}
