/*
 * Builds a dialog that edits one string search instruction: a source string, one of three search
 * inputs chosen by radio buttons, from and to indexes, an instance field, and outputs for the
 * found index and success. The constructor lays out the form, gives the tag fields their types,
 * wraps the three radio buttons in a ValuedButtonGroup that maps them to 0, 1 and 2, binds
 * everything to instruction keys through loadFields, attaches one AfindEditorActionListener to all
 * three buttons and calls handleAction. handleAction reads the group's value and enables only the
 * input that belongs to it; it changes no other field.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import unnamed.AfindEditorActionListener;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;

/**
 * Editor dialog for the AFIND instruction: finds text, the content of a string tag or up to
 * two control characters given in hex in a source string. Only the search field of the chosen
 * search type is used.
 */
public class AdcInst_AFIND_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField sourceField;
	private JLabel sourceFieldLabel;
	/**
	 * The radio buttons have no JLabel; each one shows its own text and sits on the row above the
	 * field it enables.
	 */
	private JRadioButton textButton;
	/**
	 * Plain text input for search type 0. As a NamedTextField it gets no tag type and is not among
	 * the items returned by createItems.
	 */
	private NamedTextField searchStringField;
	private JLabel searchStringFieldLabel;
	private JRadioButton tagButton;
	/**
	 * Tag input for search type 1; it is typed like the source field.
	 */
	private ValueBrowserField stringTagField;
	private JLabel stringTagFieldLabel;
	private JRadioButton ctrlCharsButton;
	/**
	 * Text input for search type 2, holding the characters in hex as the button text says.
	 */
	private NamedTextField ctrlCharsField;
	private JLabel ctrlCharsFieldLabel;
	private ValueBrowserField startIndexField;
	private JLabel startIndexFieldLabel;
	private ValueBrowserField toIndexField;
	private JLabel toIndexFieldLabel;
	private ValueBrowserField instanceField;
	private JLabel instanceFieldLabel;
	private ValueBrowserField foundIndexField;
	private JLabel foundIndexFieldLabel;
	private ValueBrowserField foundStatusField;
	private JLabel foundStatusFieldLabel;
	/**
	 * Maps each radio button to an Integer by position, textButton 0, tagButton 1 and
	 * ctrlCharsButton 2. handleAction compares against these same numbers, so the two lists and
	 * handleAction must change together.
	 */
	private ValuedButtonGroup searchTypeGroup;

	/**
	 * Components, layout, pack, comment panel listeners, types, the button group, loadFields,
	 * listeners, then handleAction so the enabled input matches the loaded search type.
	 */
	public AdcInst_AFIND_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.sourceField = new ValueBrowserField();
		this.sourceFieldLabel = new JLabel("Source String");
		this.textButton = new JRadioButton("Search for Text");
		this.searchStringField = new NamedTextField();
		this.searchStringFieldLabel = new JLabel("Text");
		this.tagButton = new JRadioButton("Search for String Tag");
		this.stringTagField = new ValueBrowserField();
		this.stringTagFieldLabel = new JLabel("String Tag");
		this.ctrlCharsButton = new JRadioButton("Search for Control Characters (Hex)");
		this.ctrlCharsField = new NamedTextField();
		this.ctrlCharsFieldLabel = new JLabel("Control Characters");
		this.startIndexField = new ValueBrowserField();
		this.startIndexFieldLabel = new JLabel("From Index");
		this.toIndexField = new ValueBrowserField();
		this.toIndexFieldLabel = new JLabel("To Index");
		this.instanceField = new ValueBrowserField();
		this.instanceFieldLabel = new JLabel("Instance");
		this.foundIndexField = new ValueBrowserField();
		this.foundIndexFieldLabel = new JLabel("Found Index");
		this.foundStatusField = new ValueBrowserField();
		this.foundStatusFieldLabel = new JLabel("Success");

		// The window is disposed when closed instead of being only hidden.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls are the two horizontal columns and rows stacks the lines vertically.
		// GroupLayout needs each component in a horizontal and a vertical group, so a new
		// component must go into controls and rows at least.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.sourceFieldLabel);
		controls.addComponent(this.sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceFieldLabel).addComponent(this.sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Each radio button takes a control cell and a row of its own with nothing in the label
		// column.
		controls.addComponent(this.textButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.textButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.searchStringFieldLabel);
		// Both text fields get a preferred width of 150 pixels, with the minimum and maximum held
		// to that preferred size, so they neither shrink nor stretch horizontally; the browser
		// fields keep their default size.
		controls.addComponent(this.searchStringField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.searchStringFieldLabel).addComponent(this.searchStringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.tagButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tagButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.stringTagFieldLabel);
		controls.addComponent(this.stringTagField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.stringTagFieldLabel).addComponent(this.stringTagField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.ctrlCharsButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ctrlCharsButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.ctrlCharsFieldLabel);
		controls.addComponent(this.ctrlCharsField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ctrlCharsFieldLabel).addComponent(this.ctrlCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.startIndexFieldLabel);
		controls.addComponent(this.startIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.startIndexFieldLabel).addComponent(this.startIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.toIndexFieldLabel);
		controls.addComponent(this.toIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.toIndexFieldLabel).addComponent(this.toIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.instanceFieldLabel);
		controls.addComponent(this.instanceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.instanceFieldLabel).addComponent(this.instanceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.foundIndexFieldLabel);
		controls.addComponent(this.foundIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.foundIndexFieldLabel).addComponent(this.foundIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.foundStatusFieldLabel);
		controls.addComponent(this.foundStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.foundStatusFieldLabel).addComponent(this.foundStatusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The label and control columns sit side by side above a comment panel that starts at 300
		// pixels wide and can grow to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Rows, then a fixed 18 pixel gap, then the comment panel at its preferred height and the
		// closing container gap.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Types: STRING_IN for the source and the string tag, INTEGER_IN for the from, to and
		// instance fields, INTEGER_OUT for the found index and BOOLEAN_OUT for success. The two
		// NamedTextFields take no type.
		this.sourceField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.sourceField.setName("Source String");
		this.stringTagField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.stringTagField.setName("String Tag");
		this.startIndexField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.startIndexField.setName("From Index");
		this.toIndexField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.toIndexField.setName("To Index");
		this.instanceField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.instanceField.setName("Instance");
		this.foundIndexField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.foundIndexField.setName("Found Index");
		this.foundStatusField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.foundStatusField.setName("Success");

		// The group has to exist before loadFields, because it is one of the components passed
		// there under the SearchType key.
		this.searchTypeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.textButton, this.tagButton, this.ctrlCharsButton}), Arrays.asList(new Integer[]{0, 1, 2}));

		// Eleven keys line up by position with eleven components. Some keys differ from the field
		// names: SourceTag goes with sourceField, StartingIndex with startIndexField, EmbeddedTag
		// with instanceField, and SearchType with the button group.
		this.loadFields(new Object[][]{{"Comment", "SourceTag", "SearchString", "StringTag", "CtrlChars", "StartingIndex", "ToIndex", "EmbeddedTag", "FoundIndex", "FoundStatus", "SearchType"}, {this.commentPanel, this.sourceField, this.searchStringField, this.stringTagField, this.ctrlCharsField, this.startIndexField, this.toIndexField, this.instanceField, this.foundIndexField, this.foundStatusField, this.searchTypeGroup}});

		// One listener instance, built with this editor, serves all three buttons. handleAction
		// runs after loadFields so the enabled input reflects the search type already held by the
		// group.
		AfindEditorActionListener listener = new AfindEditorActionListener(this);
		this.textButton.addActionListener(listener);
		this.tagButton.addActionListener(listener);
		this.ctrlCharsButton.addActionListener(listener);
		handleAction();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the seven value browser fields as ModuleView items; the text fields, radio buttons,
	 * group and comment panel are left out.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.sourceField, this.stringTagField, this.startIndexField, this.toIndexField, this.instanceField, this.foundIndexField, this.foundStatusField});
	}

	/**
	 * Enables the search field of the chosen search type.
	 */
	public void handleAction()
	{
		Integer type = (Integer) this.searchTypeGroup.getValue();
		// A null value, as when no button is selected, counts as 0, so the text search field is
		// the one enabled by default.
		int searchType = (type != null) ? type.intValue() : 0;
		// Example: a searchType of 1 enables only stringTagField and its label and disables the
		// text and control character fields; a value outside 0 to 2 disables all three. setEnabled
		// leaves each field's value in place, so a disabled input keeps its content.
		this.searchStringField.setEnabled(searchType == 0);
		this.searchStringFieldLabel.setEnabled(searchType == 0);
		this.stringTagField.setEnabled(searchType == 1);
		this.stringTagFieldLabel.setEnabled(searchType == 1);
		this.ctrlCharsField.setEnabled(searchType == 2);
		this.ctrlCharsFieldLabel.setEnabled(searchType == 2);
	}
}
