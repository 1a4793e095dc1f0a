package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

/**
 * Panel to handle cpu error history.
 */
public final class ErrorHistoryPanel extends JPanel implements ActionListener, PropertyChangeListener {

	/** cached table control used to display last 20 critical errors */
	private DataTable criticalTable = null;
	/** cached table control used to display last 20 non-critical errors */
	private DataTable noncriticalTable = null;
	/** cached table model used to display last 20 critical errors */
	RowTableModel criticalModel = null;
	/** cached table model used to display last 20 non-critical errors */
	RowTableModel noncriticalModel = null;
	/** this panel once it is fully constructed; online changes are ignored before that */
	private JComponent attachedPanel = null;
	private JButton clearHistoryButton;
	private JButton helpButton;
	private JButton readHistoryButton;
	private JideTabbedPane tabPane;

	/**
	 * Creates a new Error History panel.
	 */
	public ErrorHistoryPanel() {
		// initComponents must run first, because it creates tabPane and the buttons that the table
		// setup and listener registration below rely on.
		initComponents();

		criticalTable = new DataTable();
		criticalModel = new RowTableModel();
		criticalTable.setBorder(BorderFactory.createLineBorder(new Color(200, 200, 200)));
		criticalTable.setModel(criticalModel);
		// createScrollPane reads the table's model as a RowTableModel, so setModel has to come
		// before this call. It also fills the model with column names and 20 blank rows.
		JComponent c = createScrollPane(criticalTable);
		tabPane.addTab(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "CRITICAL_ERRORS"), c);

		noncriticalTable = new DataTable();
		noncriticalModel = new RowTableModel();
		noncriticalTable.setBorder(BorderFactory.createLineBorder(new Color(200, 200, 200)));
		noncriticalTable.setModel(noncriticalModel);
		c = createScrollPane(noncriticalTable);
		tabPane.addTab(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NONCRIT_ERRORS"), c);

		readHistoryButton.addActionListener(this);
		clearHistoryButton.addActionListener(this);
		HelpManager.setToolTip(helpButton, "ERR_HISTORY");
		helpButton.addActionListener(this);

		// This marks construction as finished. propertyChange acts on Online events only once this
		// field is non-null.
		attachedPanel = this;
		setButtonsEnabled(SystemState.isOnline());
		if (SystemState.isOnline()) {
			// The line above has already enabled the button when online. doClick does nothing on a
			// disabled button, so this order matters. The initial read then takes the same path as
			// a user click.
			readHistoryButton.doClick();
		}
		// The listener is registered last, so no Online event reaches the panel before its tables
		// and buttons exist.
		SystemState.addListener(this);
	}

	/**
	 * Creates the buttons and the tab pane and lays them out.
	 */
	private void initComponents() {
		readHistoryButton = new JButton();
		clearHistoryButton = new JButton();
		tabPane = new JideTabbedPane();
		helpButton = new JButton();

		readHistoryButton.setText("Read CPU Error History");
		// Both action buttons start disabled. The constructor and propertyChange enable them only
		// while online.
		readHistoryButton.setEnabled(false);
		clearHistoryButton.setText("Clear CPU Error History");
		clearHistoryButton.setEnabled(false);
		tabPane.setBackground(new Color(255, 255, 255));
		helpButton.setText("Help");

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(tabPane, GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)
												.addGroup(layout.createSequentialGroup()
														.addComponent(readHistoryButton)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(clearHistoryButton)))
										.addContainerGap())
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addComponent(helpButton)
										.addContainerGap()))));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(readHistoryButton)
								.addComponent(clearHistoryButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(tabPane, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
						.addGap(7, 7, 7)
						.addComponent(helpButton)
						.addContainerGap()));
	}

	/**
	 * Reads the error history from the cpu. If there is no link then an empty list of error rows is added.
	 */
	private void readErrorHistory() {
		AdcProjectLink link = PlcManager.getLink();
		// Without a link, both tables are refilled with 20 blank rows, which replaces any rows
		// shown earlier.
		if (link == null) {
			// if not online then add empty error history
			criticalModel.setRows(CpuErrorRow.createRows(20));
			noncriticalModel.setRows(CpuErrorRow.createRows(20));
			return;
		}
		// The read runs on its own thread named "ReadErrorHistory", off the event thread, and the
		// loader receives this panel.
		new Thread(new ErrorHistoryLoader(this, PlcManager.getLink()), "ReadErrorHistory").start();
	}

	/**
	 * Creates the scroll pane holding an error history table.
	 *
	 * @param jt the table to create a scroll pane for
	 */
	private static JComponent createScrollPane(final DataTable jt) {
		((RowTableModel) jt.getModel()).setColumnIdentifiers(ArrayUtil.toVector(CpuErrorRow.getColumnNames()));
		((RowTableModel) jt.getModel()).setRows(CpuErrorRow.createRows(20));
		jt.setIntercellSpacing(new Dimension(1, 1));
		// Columns 0 and 1 form one joined group and column 2 forms another; both lists are passed
		// to setFrozenColumns.
		ArrayList joined1 = new ArrayList();
		joined1.add(new Integer(0));
		joined1.add(new Integer(1));
		ArrayList joined2 = new ArrayList();
		joined2.add(new Integer(2));
		// 10 * 8 = 80 becomes the width of the fixed columns.
		final int defaultHeight = 10 * 8;
		jt.columnWidth = defaultHeight;
		jt.setFrozenColumns(joined1, joined2);
		// The minimum size is 800 wide by 400 (20 * 20) high. Horizontal scrolling is off, so the
		// viewport width decides the table width.
		jt.setMinimumSize(new Dimension(800, 20 * 20));
		jt.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		final JScrollPane sp = new JScrollPane(jt, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setBorder(new EmptyBorder(0, 0, 0, 0));
		sp.getViewport().setBackground(Color.WHITE);
		return sp;
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(final ActionEvent event) {
		if (event.getSource() == readHistoryButton) {
			readErrorHistory();
		} else if (event.getSource() == clearHistoryButton) {
			// Clearing runs on a thread named "ClearErrorHistory" with the link as returned at
			// click time.
			new Thread(new ClearErrorHistoryTask(this, PlcManager.getLink()), "ClearErrorHistory").start();
		} else if (event.getSource() == helpButton) {
			HelpManager.showTopic("ERR_HISTORY");
		}
	}

	/**
	 * Stops online changes reaching this panel; the frame calls it when it drops the panel.
	 */
	public void teardown() {
		SystemState.removeListener(this);
	}

	private void setButtonsEnabled(final boolean value) {
		readHistoryButton.setEnabled(value);
		clearHistoryButton.setEnabled(value);
	}

	public void propertyChange(final PropertyChangeEvent event) {
		// Only Online events after construction count. Every change, to true or false, sets the
		// buttons and re-reads, which shows blank rows when there is no link.
		if ((attachedPanel != null) && (event.getPropertyName().equals("Online"))) {
			setButtonsEnabled(event.getNewValue().equals(Boolean.TRUE));
			readErrorHistory();
		}
	}
}
