package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * The find / replace panel of FindReplaceFrame: a tag to search for, a replacement tag, and the
 * results of every project search (ladder, hardware, tag database, data logger, histograms).
 * Replace puts the replacement tag in place of the searched one at each checked result.
 */
final class SearchReplacePanel extends JPanel
{
	ValueBrowserField searchField;
	ValueBrowserField replaceField;
	/** Editors of the two fields, with Enter bound to search and replace. */
	JComponent searchTextComponent;
	JComponent replaceTextComponent;
	/** Runs the search when the search field loses focus. */
	FocusListener focusListener;
	SearchResultsPanel resultsTable;
	JButton searchButton;
	JButton replaceButton;
	/** True while the results belong to the text in the search field. */
	boolean searchStale;
	Thread searchThread;

	SearchReplacePanel()
	{
		super(new BorderLayout(5, 5));
		AdcProject project = ProjectState.getProject();
		List searches = new ArrayList();
		searches.add(new LadderTaskSearch(project));
		searches.add(new HardwareTagSearch(project));
		searches.add(new TagSearchTask(project));
		searches.add(new LoggerNodeList(project));
		searches.add(new HistogramSearch(project));
		resultsTable = new SearchResultsPanel(true);
		resultsTable.setResults(searches);
		resultsTable.addPropertyChangeListener("SearchResultMark", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				updateReplaceButton();
			}
		});

		searchField = new ValueBrowserField();
		replaceField = new ValueBrowserField();
		searchButton = new JButton(new StepAction(this, 1));
		searchButton.setText("Find");
		replaceButton = new JButton(new StepAction(this, 2));
		replaceButton.setText("Replace");
		setComponentsEnabled(false, "No search results selected", new JComponent[] {replaceButton});

		searchTextComponent = (JComponent) searchField.valueField.getEditor().getEditorComponent();
		replaceTextComponent = (JComponent) replaceField.valueField.getEditor().getEditorComponent();
		KeyBindingUtil.bindKey(searchTextComponent, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), searchButton.getAction());
		KeyBindingUtil.bindKey(replaceTextComponent, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), replaceButton.getAction());
		((JTextComponent) searchTextComponent).getDocument().addDocumentListener(new SearchReplaceDocumentListener(this, searchField));
		((JTextComponent) replaceTextComponent).getDocument().addDocumentListener(new SearchReplaceDocumentListener(this, replaceField));
		focusListener = new SearchReplaceFocusListener(this);
		searchField.valueField.addFocusListener(focusListener);

		JPanel fields = new JPanel(new GridLayout(2, 3, 5, 5));
		fields.add(new JLabel("Find:"));
		fields.add(searchField);
		fields.add(searchButton);
		fields.add(new JLabel("Replace with:"));
		fields.add(replaceField);
		fields.add(replaceButton);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(fields);
		add(top, BorderLayout.NORTH);
		add(resultsTable, BorderLayout.CENTER);
	}

	/** Enables or disables the components; a disabled one shows the reason as its tooltip. */
	static void setComponentsEnabled(boolean enabled, String reason, JComponent[] components)
	{
		for (int i = 0; i < components.length; i++)
		{
			components[i].setEnabled(enabled);
			components[i].setToolTipText(enabled ? null : reason);
		}
	}

	/** Text typed in the given field. */
	private static String textOf(ValueBrowserField field)
	{
		return ((JTextComponent) field.valueField.getEditor().getEditorComponent()).getText().trim();
	}

	/**
	 * Searches the project for the tag in the search field, on a thread of its own. Without force
	 * nothing is done while the results still belong to the text. Nothing is done while a search
	 * runs or the field is empty.
	 */
	final synchronized void runSearch(boolean force)
	{
		String text = textOf(searchField);
		if ((!force && searchStale) || searchThread != null || text.length() == 0)
			return;
		setComponentsEnabled(false, "Searching", new JComponent[] {searchButton, replaceButton});
		searchThread = new SearchResultsThread(this, text);
		searchThread.start();
	}

	/**
	 * A change in the search field makes the results old; Find is offered while text is present.
	 */
	final void checkIfSearchNeeded(Document document, ValueBrowserField field)
	{
		if (field == searchField)
		{
			searchStale = false;
			setComponentsEnabled(document.getLength() > 0, "Enter a tag to find", new JComponent[] {searchButton});
		}
		else
		{
			updateReplaceButton();
		}
	}

	/** Replace is offered when current results are checked and a replacement tag is typed. */
	final void updateReplaceButton()
	{
		boolean marked = searchStale && !resultsTable.collectNodes(ChannelStatus.full, null).isEmpty();
		setComponentsEnabled(marked && textOf(replaceField).length() > 0,
			marked ? "Enter a replacement tag" : "No search results selected", new JComponent[] {replaceButton});
	}

	/**
	 * Puts the replacement tag in place at every checked result. A result that cannot take the
	 * tag is reported and left; the search runs again afterwards.
	 */
	final void replaceSelected()
	{
		String text = textOf(replaceField);
		Object[] resolved = text.length() > 0 ? TagUtils.resolveTagRef(text, false) : null;
		AdcAbstractTag tag = resolved != null && resolved.length > 0 ? (AdcAbstractTag) resolved[0] : null;
		if (tag == null)
		{
			MessageDialog.showMessage(this, "Tag " + text + " does not exist.", "Replace");
			return;
		}
		for (Iterator i = resultsTable.collectNodes(ChannelStatus.full, null).iterator(); i.hasNext();)
		{
			TagReference reference = (TagReference) i.next();
			String error = reference.validateTag(tag);
			if (error != null)
			{
				MessageDialog.showMessage(this, reference.describePath() + ": " + error, "Replace");
				continue;
			}
			reference.matches(tag);
		}
		runSearch(true);
	}
}
