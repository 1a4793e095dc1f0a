/*
 * Builds a Swing panel with a read button, one tab holding a read-only table of CPU events, and a
 * bottom row showing the current user name beside a help button. Pressing read starts a background
 * ProjectLinkCopier thread when a project link exists; otherwise it resets the table to 20 rows
 * from CpuEventRow. The panel listens to SystemState for online changes, which toggle the read
 * button and trigger another read, and to ListenerRegistry for user changes. The owner must call
 * teardown to unregister both listeners.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcUserAccount;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.border.EmptyBorder;

/**
 * Panel that shows the system event history read from the CPU.
 */
public final class EventHistoryPanel extends JPanel implements RegistryChangeHandler, ActionListener, PropertyChangeListener {

	/**
	 * Stays null until the constructor has built the table and wired the buttons; propertyChange
	 * does nothing while it is null.
	 */
	private JComponent ready = null;
    private JButton readButton;
    private JButton helpButton;
    private JLabel userLabel;
    private NamedTextField userNameField;
	
	private DataTable historyTable = null;
    RowTableModel historyModel = null;
    private JideTabbedPane tabbedPane;
	
	
	public EventHistoryPanel() {
		super();
		// initComponents must run first because the code below uses tabbedPane, readButton,
		// helpButton and userNameField, which it creates.
		initComponents();
		historyTable = new DataTable();
        historyModel = new RowTableModel();
        historyTable.setBorder(BorderFactory.createLineBorder(new Color(200, 200, 200)));
        historyTable.setModel(historyModel);
        historyTable.setEditable(false);
        ((RowTableModel) historyTable.getModel()).setColumnIdentifiers(ArrayUtil.toVector(CpuEventRow.getHeaders()));
        ((RowTableModel) historyTable.getModel()).setRows(CpuEventRow.createRows(20));
        historyTable.setIntercellSpacing(new Dimension(1, 1));
        // Columns 0 and 1 go in the first list and column 2 in the second; both lists are passed
        // to setFrozenColumns.
        ArrayList leftAlignedCols = new ArrayList();
        leftAlignedCols.add(new Integer(0));
        leftAlignedCols.add(new Integer(1));
        ArrayList rightAlignedCols = new ArrayList();
        rightAlignedCols.add(new Integer(2));
        historyTable.columnWidth = 80;
        historyTable.setFrozenColumns(leftAlignedCols, rightAlignedCols);
        historyTable.setMinimumSize(new Dimension(800, 400));
        // No horizontal scroll bar is ever shown; a vertical one appears only when the rows
        // overflow the view.
        JScrollPane historyScroll = new JScrollPane(historyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        historyScroll.setBorder(new EmptyBorder(0,0,0,0));
        historyScroll.getViewport().setBackground(Color.WHITE);
        tabbedPane.addTab(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "SYSTEM_EVENTS"), historyScroll);
        readButton.addActionListener(this);        
        HelpManager.setToolTip(helpButton, "EVENT_HISTORY");
        helpButton.addActionListener(this);        
        ready = this;
        /* Initialize the UI */
        if (SystemState.isOnline()) {
            setReadEnabled(true);
        } 
        else {
            setReadEnabled(false);
        }
        showUser(AdcUserAccount.CurrentUser());
        // When already online, clicking the read button in code goes through actionPerformed and
        // starts a first read at once.
        if (SystemState.isOnline()) {
            readButton.doClick();
        }
        // Registered last, once the initial state is set, so listener calls only arrive after the
        // panel is fully built.
        SystemState.addListener(this);
        // 35: current user changed
        ListenerRegistry.addListener(35, this);
	}

    /**
     * Stops online and user changes reaching this panel; the frame calls it when it drops the panel.
     */
    public void teardown() {
        SystemState.removeListener(this);
        ListenerRegistry.removeListener(35, this);
    }

    /**
     * Starts reading the event history in a background thread, or clears
     * the table when there is no project link.
     */
    private void readEventHistory() {
    	AdcProjectLink link = PlcManager.getLink();
        if(link == null) {
        	// clear the table and return
        	historyModel.setRows(CpuEventRow.createRows(20));
        	return;
        }
    	boolean standAlone = false;
    	// Tab index 1 selects stand-alone mode, passed to ProjectLinkCopier as 1; any other index
    	// passes 0.
    	int index = tabbedPane.getSelectedIndex();
    	if (index == 1) {
    		standAlone = true;
    	}
    	// The read runs on a new thread named ReadEventHistory so the Swing event thread is not
    	// blocked; the copier receives this panel as its first argument.
    	new Thread(new ProjectLinkCopier(this, PlcManager.getLink(), standAlone ? 1 : 0), "ReadEventHistory").start();
    }

    /**
     * Displays the user in the input field.
     *
     * @param account The user to show.
     */
    private void showUser(AdcUserAccount account) {
        // A null account shows an empty field instead of leaving the previous name.
        String userName = "";
        if (account != null) {
            userName = account.getUserName();
        }
        userNameField.setText(userName);

    }

    
    @Override
    public final void handleChange(Object source, int property, Object oldValue, Object newValue) {
        // 35: current user changed
        if (property == 35) {
            // Only a null or AdcUserAccount value reaches showUser, so the cast cannot throw.
            if (oldValue == null || oldValue instanceof AdcUserAccount) {
                showUser((AdcUserAccount) oldValue);
            }
        }
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent event) {
        // Both buttons share this listener, so the event source decides which action runs.
        if (event.getSource() == readButton) {
            readEventHistory();
        } else if (event.getSource() == helpButton) {
            HelpManager.showTopic("EVENT_HISTORY");
        }
    }

    private void setReadEnabled(boolean enable) {
        readButton.setEnabled(enable);
    }

    /**
     * Enables reading while online and reads the history again when the
     * online state changes.
     */
    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // Any new value other than Boolean.TRUE disables the read button; a read is started in
        // either state, and with no link that read only clears the table.
        if (ready != null && evt.getPropertyName().equals("Online")) {
            setReadEnabled(evt.getNewValue().equals(Boolean.TRUE));
            readEventHistory();
        }
    }

    
    @SuppressWarnings("unchecked")
    private void initComponents() {
        readButton = new JButton();
        helpButton = new JButton();
        userLabel = new JLabel();
        userNameField = new NamedTextField();
        tabbedPane = new JideTabbedPane();

        setAutoscrolls(true);
        setFocusable(false);
        readButton.setText("Read CPU Event History");
        // Starts disabled; the constructor enables it only when SystemState reports online.
        readButton.setEnabled(false);
        helpButton.setText("Help");
        userLabel.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "CURRENT_USER"));
        userNameField.setEditable(false);
        tabbedPane.setAutoscrolls(true);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The tab pane, read button and bottom row share one column; the tab pane prefers 480
        // pixels and can grow without limit, the user field stays at 181, and a stretchable gap
        // that prefers 176 pushes the help button to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
                    .addComponent(readButton)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(userLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(userNameField, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 176, Short.MAX_VALUE)
                        .addComponent(helpButton)))
                .addContainerGap())
        );
        // The read button sits on top, the tab pane prefers 302 pixels and takes any extra height,
        // and the label, field and help button share a baseline in the bottom row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(readButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(userLabel)
                    .addComponent(userNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(helpButton))
                .addContainerGap())
        );
    }

}
