/*
 * Builds a tag database panel around a filterable TableChangeHandler table and keeps the table's
 * filters in step with ten check boxes and a search field. The constructor lays out the widgets,
 * lets TagDatabasePrefs restore the saved box states, and copies every box state into its filter
 * setter inside one suppressed-refresh span. Only then does it attach the listener objects, each
 * of which is given this panel. The item handlers below turn an ItemEvent into a flag with
 * selected and pass it to one filter setter. The button handlers open the add dialog, delete the
 * selected tags, set all boxes or show help. dispose ends editing, saves preferences and releases
 * the model.
 */
package unnamed;

import com.jidesoft.grid.TableUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Tag database panel shown by ProjectPanel while a project is open: the tag table
 * (TableChangeHandler over TagHierarchyTableModel), the type filter check boxes, the search
 * field and the Add / Delete buttons. Filter settings and the table layout are kept in
 * preferences by TagDatabasePrefs.
 */
public final class TagEditorPanel extends JPanel {

	/**
	 * Built in the constructor as a TableChangeHandler; the constructor, dispose and tagTable()
	 * cast it back, so it must stay one.
	 */
	JTable table;
	JTextField searchField;
	JCheckBox discreteInputsBox;
	JCheckBox discreteOutputsBox;
	JCheckBox analogInputsBox;
	JCheckBox analogOutputsBox;
	JCheckBox booleansBox;
	JCheckBox integersBox;
	JCheckBox floatsBox;
	JCheckBox systemDataBox;
	JCheckBox stringsBox;
	JCheckBox searchBox;
	JButton deleteTagsButton;

	private JButton addTagsButton;
	private JButton allButton;
	private JButton noneButton;
	private JButton helpButton;
	/**
	 * Wraps the shared ProjectTagTableModel instance and is disposed in dispose.
	 */
	private TagHierarchyTableModel model;
	private TagDatabasePrefs prefs;

	public TagEditorPanel() {
		super(new BorderLayout());
		model = new TagHierarchyTableModel(ProjectTagTableModel.getInstance());
		table = new TableChangeHandler(model);
		table.getSelectionModel().addListSelectionListener(new SelectionEnableListener(this));

		discreteInputsBox = new JCheckBox("Include Discrete Inputs");
		discreteOutputsBox = new JCheckBox("Include Discrete Outputs");
		analogInputsBox = new JCheckBox("Include Analog Inputs");
		analogOutputsBox = new JCheckBox("Include Analog Outputs");
		booleansBox = new JCheckBox("Include Internal Booleans");
		integersBox = new JCheckBox("Include Internal Integers");
		floatsBox = new JCheckBox("Include Internal Floats");
		systemDataBox = new JCheckBox("Include System Data");
		stringsBox = new JCheckBox("Include Strings");
		searchBox = new JCheckBox("Include if text found");
		// Twenty columns sets only the field's preferred width, not a limit on the text.
		searchField = new JTextField(20);

		// Zero rows lets GridLayout add rows as needed, so the ten boxes fill two rows of five in
		// the order added here, which puts systemDataBox fifth rather than in field order.
		JPanel filterPanel = new JPanel(new GridLayout(0, 5));
		filterPanel.setBorder(BorderFactory.createTitledBorder("Show"));
		filterPanel.add(discreteInputsBox);
		filterPanel.add(discreteOutputsBox);
		filterPanel.add(analogInputsBox);
		filterPanel.add(analogOutputsBox);
		filterPanel.add(systemDataBox);
		filterPanel.add(booleansBox);
		filterPanel.add(integersBox);
		filterPanel.add(floatsBox);
		filterPanel.add(stringsBox);
		filterPanel.add(searchBox);

		JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		searchPanel.add(new JLabel("Search text:"));
		searchPanel.add(searchField);
		allButton = new JButton("Show All");
		noneButton = new JButton("Show None");
		searchPanel.add(allButton);
		searchPanel.add(noneButton);

		JPanel top = new JPanel(new BorderLayout());
		top.add(filterPanel, BorderLayout.CENTER);
		top.add(searchPanel, BorderLayout.SOUTH);

		addTagsButton = new JButton("Add Tags...");
		deleteTagsButton = new JButton("Delete Tags");
		deleteTagsButton.setEnabled(false);
		helpButton = new JButton("Help");
		HelpManager.setToolTip(helpButton, "TAG_DB");
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(addTagsButton);
		buttons.add(deleteTagsButton);
		buttons.add(helpButton);

		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);

		// The saved filter settings are restored before the listeners are added; load turns the
		// table refresh off meanwhile, so the filters are set below from the boxes in one pass.
		prefs = new TagDatabasePrefs(this);
		prefs.load(this);
		TableChangeHandler tagTable = (TableChangeHandler) table;
		tagTable.setSuppressRefresh(true);
		// Each box drives one filter setter. The same box-to-setter pairing appears in the item
		// handlers below and in the list in setAllBoxes, so a new filter box needs all three
		// places.
		tagTable.setRetentiveFilterEnabled(discreteInputsBox.isSelected());
		tagTable.setForceableFilterEnabled(discreteOutputsBox.isSelected());
		tagTable.setInitForcedFilterEnabled(analogInputsBox.isSelected());
		tagTable.setInitValueFilterEnabled(analogOutputsBox.isSelected());
		tagTable.setInitForceValueFilterEnabled(booleansBox.isSelected());
		tagTable.setTypeFilterEnabled(integersBox.isSelected());
		tagTable.setCommentFilterEnabled(floatsBox.isSelected());
		tagTable.setTagnameFilterEnabled(systemDataBox.isSelected());
		tagTable.setUsedFilterEnabled(stringsBox.isSelected());
		tagTable.setModbusFilterEnabled(searchBox.isSelected());
		// The search text is applied whatever searchBox's state; searchBox only sets
		// setModbusFilterEnabled.
		tagTable.setFilterText(searchField.getText());
		tagTable.setSuppressRefresh(false);

		discreteInputsBox.addItemListener(new ItemSelectionListener(this));
		discreteOutputsBox.addItemListener(new ControlPanelItemListener(this));
		analogInputsBox.addItemListener(new TagEditorSelectionForwarder(this));
		analogOutputsBox.addItemListener(new ControlPanelModeListener(this));
		booleansBox.addItemListener(new ConfigItemListener(this));
		integersBox.addItemListener(new OwnerItemListener(this));
		floatsBox.addItemListener(new SecondaryItemListener(this));
		systemDataBox.addItemListener(new OptionItemListener(this));
		stringsBox.addItemListener(new TagEditorItemForwarder(this));
		searchBox.addItemListener(new TagEditorToggleForwarder(this));
		searchField.getDocument().addDocumentListener(new TextChangeListener(this));
		searchField.addActionListener(new TagEditorActionForwarder(this));
		addTagsButton.addActionListener(new OwnerActionListener(this));
		deleteTagsButton.addActionListener(new OwnerActionListenerB(this));
		allButton.addActionListener(new OwnerActionListenerC(this));
		noneButton.addActionListener(new OwnerActionListenerD(this));
		helpButton.addActionListener(new ActionRouteListener(this));
	}

	/**
	 * Applies a layout saved by TableUtils.getTablePreferenceByName; null leaves the layout as is.
	 */
	static void restoreColumnLayout(TableChangeHandler tagTable, String layout) {
		if (layout != null) {
			TableUtils.setTablePreferenceByName(tagTable, layout);
		}
	}

	/**
	 * Saves the filter settings and table layout and detaches the model from the tag table.
	 */
	public final void dispose() {
		((TableChangeHandler) table).stopEditing();
		// stopEditing runs first, so a cell editor still open is closed before the layout is saved
		// and the model disposed.
		prefs.save(this);
		model.dispose();
	}

	private TableChangeHandler tagTable() {
		return (TableChangeHandler) table;
	}

	/**
	 * True only for SELECTED; a DESELECTED event gives false, so each handler mirrors the box's
	 * new state.
	 */
	private static boolean selected(ItemEvent e) {
		return e.getStateChange() == ItemEvent.SELECTED;
	}

	final void isItemSelected(ItemEvent e) {
		tagTable().setRetentiveFilterEnabled(selected(e));
	}

	final void handleItemChanged(ItemEvent e) {
		tagTable().setForceableFilterEnabled(selected(e));
	}

	final void onSelectionChange(ItemEvent e) {
		tagTable().setInitForcedFilterEnabled(selected(e));
	}

	final void handleModeChanged(ItemEvent e) {
		tagTable().setInitValueFilterEnabled(selected(e));
	}

	final void handleConfigItemChanged(ItemEvent e) {
		tagTable().setInitForceValueFilterEnabled(selected(e));
	}

	final void onOwnerItemChange(ItemEvent e) {
		tagTable().setTypeFilterEnabled(selected(e));
	}

	/**
	 * Static form of the same pattern, taking the panel as an argument; it drives the filter the
	 * constructor seeds from floatsBox.
	 */
	static void access$500(TagEditorPanel panel, ItemEvent e) {
		panel.tagTable().setCommentFilterEnabled(selected(e));
	}

	/**
	 * Static form taking the panel; it drives the filter the constructor seeds from systemDataBox.
	 */
	static void access$400(TagEditorPanel panel, ItemEvent e) {
		panel.tagTable().setTagnameFilterEnabled(selected(e));
	}

	final void onItemChange(ItemEvent e) {
		tagTable().setUsedFilterEnabled(selected(e));
	}

	final void onToggleChange(ItemEvent e) {
		tagTable().setModbusFilterEnabled(selected(e));
	}

	/** Enter in the search field applies the search text. */
	final void onAction(ActionEvent e) {
		// Reads the field when the event arrives rather than from the event, so the whole current
		// text is applied.
		tagTable().setFilterText(searchField.getText());
	}

	/** Add Tags button. */
	final void onOwnerAction(ActionEvent e) {
		// getWindowAncestor returns null while the panel is not inside a window, and getInstance
		// then receives that null.
		AddTagsDialog.getInstance(SwingUtilities.getWindowAncestor(this)).setVisible(true);
	}

	/** Delete Tags button. */
	final void onOwnerActionB(ActionEvent e) {
		tagTable().deleteSelectedTags();
	}

	/** Show All button: selects every filter box. */
	final void onOwnerActionC(ActionEvent e) {
		setAllBoxes(true);
	}

	/** Show None button: clears every filter box. */
	final void onOwnerActionD(ActionEvent e) {
		setAllBoxes(false);
	}

	/** Help button. */
	final void handleAction(ActionEvent e) {
		HelpManager.showTopic("TAG_DB");
	}

	/**
	 * setSelected fires item events only for boxes whose state actually changes, so a box already
	 * at flag calls no handler. All changes land between the two setSuppressRefresh calls, as in
	 * the constructor.
	 */
	private void setAllBoxes(boolean flag) {
		tagTable().setSuppressRefresh(true);
		discreteInputsBox.setSelected(flag);
		discreteOutputsBox.setSelected(flag);
		analogInputsBox.setSelected(flag);
		analogOutputsBox.setSelected(flag);
		booleansBox.setSelected(flag);
		integersBox.setSelected(flag);
		floatsBox.setSelected(flag);
		systemDataBox.setSelected(flag);
		stringsBox.setSelected(flag);
		// searchBox is included, so Show All and Show None also set the search filter box.
		searchBox.setSelected(flag);
		tagTable().setSuppressRefresh(false);
	}
}
