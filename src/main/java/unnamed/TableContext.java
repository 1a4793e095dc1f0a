package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Asks what becomes of the I/O tags the project still uses before they are removed. Each row is
 * deleted when checked, otherwise kept under its user tag name with the new data type. Selecting
 * a row lists the places that use its tag. OK sets autoClose; Cancel or closing leaves it false.
 */
final class TableContext extends BaseDialog implements ActionListener
{
	final SearchResultsPanel searchPanel;
	private JButton okButton;

	/**
	 * @param dataTypeGroups sets of IoTagRemovalRow, one set per new data type
	 * @param searches the ProjectSearch objects run for the selected row's tag
	 */
	TableContext(Component parent, Map dataTypeGroups, List searches)
	{
		super(SwingUtilities.getWindowAncestor(parent), "I/O Tags In Use", true);

		TagTable table = new TagTable(this);
		TagTableModel model = (TagTableModel) table.getModel();
		for (Iterator i = dataTypeGroups.values().iterator(); i.hasNext();)
		{
			model.addRows((Set) i.next());
		}

		searchPanel = new SearchResultsPanel(false);
		searchPanel.setResults(searches);

		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				new JScrollPane(table), searchPanel);
		split.setResizeWeight(0.5);
		getContentPane().add(split, BorderLayout.CENTER);

		okButton = new JButton("OK");
		okButton.addActionListener(this);
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(this);
		showWithButtons(okButton);
		showWithButtons(cancelButton);
		configureDefaultButton(okButton);
		bindEscapeToClose(cancelButton);

		pack();
	}

	public final void actionPerformed(ActionEvent e)
	{
		autoClose = (e.getSource() == okButton);
		dispose();
	}
}
