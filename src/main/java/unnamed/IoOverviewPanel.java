/*
 * Panel that shows I/O modules in a sortable, non-editable table inside a vertical scroll pane,
 * with a help button below it. Column headers come from IoOverviewModuleRow, and saved table
 * preferences are applied once those columns are set. refreshContent queues a ModuleListLoader for
 * this panel on the Swing event queue, and buildContent asks the table to refresh.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public final class IoOverviewPanel extends HelpButtonPanel implements ActionListener
{
	PreferenceSortableTable table = null;
	private JScrollPane scrollPane;

	/**
	 * Creates new form IoOverviewPanel
	 */
	public IoOverviewPanel()
	{
		// The table's preferences are stored under this key and table name.
		table = new PreferenceSortableTable(this, "com.renlalio.apps.pac.desktop.iooverviewpanel", "IOModules");
		table.disableEditing(false);
		table.setAutoCreateRowSorter(true);
		((DefaultTableModel)table.getActualModel()).setColumnIdentifiers(ArrayUtil.toVector(IoOverviewModuleRow.getColumnNames()));
		table.applyPreferences();

		// There is no horizontal scrollbar, so columns must share the visible width.
		scrollPane = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		helpButton.setText("Help");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The help button is pushed to the right by a stretchable gap of at least 522, and the
		// table spans the full width.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap(522, Short.MAX_VALUE)
								.addComponent(helpButton))
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE)
		);
		// The table takes the stretching height, and the help button sits below it after an
		// unrelated-component gap.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
								.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(helpButton))
		);
	}

	@Override
	protected final void refreshContent()
	{
		// The Thread is handed to invokeLater, which calls its run method on the event dispatch
		// thread.
		SwingUtilities.invokeLater(new Thread(new ModuleListLoader(this), "IoDataRetriever"));
	}

	@Override
	protected final void buildContent()
	{
		table.refreshHelper();
	}
}
