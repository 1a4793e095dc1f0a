/*
 * Builds the custom protocol input editor: serial port choice, a table of input data rows, fixed
 * or variable length with up to two termination codes, checksum options, two timeouts and five
 * status bits, all bound to instruction properties by one loadFields call. Four ValuedButtonGroups
 * turn radio buttons into integer values. The table's first column is computed rather than typed:
 * updateState sums the lengths of earlier rows. Ten controls share one CpiEditorActionListener,
 * and updateMode, updateOptions and handleMenuAction decide which other controls are enabled from
 * the current selections. The groups and table must be built before loadFields, and the three
 * update methods run after it so the enabled states match the loaded values.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_CPI;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.CpiCellEditor;
import unnamed.EditableTable;
import unnamed.CpiEditorActionListener;
import unnamed.CpiCellRenderer;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.InstructionTableModel;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.ProjectState;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * Editor dialog for the CPI (custom protocol in) instruction: receives a message from a serial
 * port into a table of tags at computed locations, with optional termination codes, checksum and
 * timeouts.
 */
public class AdcInst_CPI_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Its items are the project's serial port names, each serving as both the shown text and the
	 * stored PortName value.
	 */
	private ValueComboBox portCombo;
	private JLabel portComboLabel;
	private JScrollPane tableScrollPane;
	private JLabel tableScrollPaneLabel;
	/**
	 * Fixed Length choice, value 0 in lengthTypeGroup; while it is selected, updateMode enables
	 * only the character count among the length settings.
	 */
	public JRadioButton modeButton;
	private NumberField numCharsField;
	private JLabel numCharsFieldLabel;
	/**
	 * Variable Length choice, value 1 in lengthTypeGroup; termination codes can be enabled only in
	 * this mode.
	 */
	public JRadioButton altModeButton;
	private NumberField maxCharsField;
	private JLabel maxCharsFieldLabel;
	/**
	 * The three buttons carry values 0, 1 and 2 in termCodeGroup, which updateOptions uses
	 * directly as the number of termination code fields to enable.
	 */
	private JRadioButton noCodeButton;
	private JRadioButton oneCodeButton;
	private JRadioButton twoCodesButton;
	/**
	 * Enabled by updateOptions: code 1 for one or two codes, code 2 only for two, and neither in
	 * fixed length mode.
	 */
	private NumberField termCode1Field;
	private JLabel termCode1FieldLabel;
	private NumberField termCode2Field;
	private JLabel termCode2FieldLabel;
	private BoolCheckBox byteSwapBox;
	/**
	 * Checksum check box, bound to CksumOption; unchecked, it greys out every checksum control in
	 * handleMenuAction.
	 */
	public BoolCheckBox conditionButton;
	private ValueComboBox cksumTypeCombo;
	private JLabel cksumTypeComboLabel;
	/**
	 * Values 0 and 1 in byteOrderGroup, bound to CksumByteOrder.
	 */
	private JRadioButton highLowButton;
	private JRadioButton lowHighButton;
	/**
	 * Bound to CksumStartLoc; usable only with Checksum checked.
	 */
	private NumberField cksumStartField;
	private JLabel cksumStartFieldLabel;
	/**
	 * Bound to CksumPreload; usable only with Checksum checked.
	 */
	private BoolCheckBox cksumPreloadBox;
	/**
	 * "All Locations" is value 0 and "Byte Ranges" value 1 in rangeGroup, bound to CksumRange.
	 */
	public JRadioButton disableButton;
	public JRadioButton enableButton;
	/**
	 * Byte list bound to CksumByteNums; enabled only when Checksum is checked and Byte Ranges is
	 * selected.
	 */
	public NamedTextField dependentControl;
	private JLabel dependentControlLabel;
	/**
	 * First-character timeout: the box gates the millisecond value and the timeout bit,
	 * independently of the between-characters set below.
	 */
	private BoolCheckBox firstTimeoutBox;
	private NumberField firstTimeoutField;
	private JLabel firstTimeoutFieldLabel;
	private ValueBrowserField firstTimeoutTagField;
	private JLabel firstTimeoutTagFieldLabel;
	/**
	 * Between-characters timeout: its box gates its own value and bit field only.
	 */
	private BoolCheckBox interTimeoutBox;
	private NumberField interTimeoutField;
	private JLabel interTimeoutFieldLabel;
	private ValueBrowserField interTimeoutTagField;
	private JLabel interTimeoutTagFieldLabel;
	/**
	 * The five status bit fields, from error to success, accept BOOLEAN_OUT tags.
	 */
	private ValueBrowserField errorField;
	private JLabel errorFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;
	private ValueBrowserField busyField;
	private JLabel busyFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;
	private ValueBrowserField successField;
	private JLabel successFieldLabel;
	/**
	 * Three-column table of input data rows: a computed location, a length and a data tag.
	 */
	private EditableTable dataTable;
	/**
	 * The four groups are built after the layout from buttons that already exist, and each maps
	 * its buttons to consecutive integers from 0.
	 */
	private ValuedButtonGroup termCodeGroup;
	private ValuedButtonGroup byteOrderGroup;
	private ValuedButtonGroup rangeGroup;
	private ValuedButtonGroup lengthTypeGroup;

	public AdcInst_CPI_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		// Every component exists before the layout refers to it; the button groups and the table
		// contents are set up only after pack.
		this.commentPanel = new CommentPanel();
		this.portCombo = new ValueComboBox();
		this.portComboLabel = new JLabel("Serial Port");
		this.tableScrollPane = new JScrollPane();
		this.tableScrollPaneLabel = new JLabel("Input Data");
		this.modeButton = new JRadioButton("Fixed Length");
		this.numCharsField = new NumberField();
		this.numCharsFieldLabel = new JLabel("Number of Characters");
		this.altModeButton = new JRadioButton("Variable Length");
		this.maxCharsField = new NumberField();
		this.maxCharsFieldLabel = new JLabel("Maximum Characters");
		this.noCodeButton = new JRadioButton("No Termination Code");
		this.oneCodeButton = new JRadioButton("1 Termination Code");
		this.twoCodesButton = new JRadioButton("2 Termination Codes");
		this.termCode1Field = new NumberField();
		this.termCode1FieldLabel = new JLabel("Termination Code 1");
		this.termCode2Field = new NumberField();
		this.termCode2FieldLabel = new JLabel("Termination Code 2");
		this.byteSwapBox = new BoolCheckBox("Byte Swap");
		this.conditionButton = new BoolCheckBox("Checksum");
		this.cksumTypeCombo = new ValueComboBox();
		this.cksumTypeComboLabel = new JLabel("Checksum Type");
		this.highLowButton = new JRadioButton("High - Low");
		this.lowHighButton = new JRadioButton("Low - High");
		this.cksumStartField = new NumberField();
		this.cksumStartFieldLabel = new JLabel("Checksum Location");
		this.cksumPreloadBox = new BoolCheckBox("Checksum Preload");
		this.disableButton = new JRadioButton("All Locations");
		this.enableButton = new JRadioButton("Byte Ranges");
		this.dependentControl = new NamedTextField();
		this.dependentControlLabel = new JLabel("Bytes");
		this.firstTimeoutBox = new BoolCheckBox("First Character Timeout");
		this.firstTimeoutField = new NumberField();
		this.firstTimeoutFieldLabel = new JLabel("Timeout (ms)");
		this.firstTimeoutTagField = new ValueBrowserField();
		this.firstTimeoutTagFieldLabel = new JLabel("Timeout Bit");
		this.interTimeoutBox = new BoolCheckBox("Between Characters Timeout");
		this.interTimeoutField = new NumberField();
		this.interTimeoutFieldLabel = new JLabel("Timeout (ms)");
		this.interTimeoutTagField = new ValueBrowserField();
		this.interTimeoutTagFieldLabel = new JLabel("Timeout Bit");
		this.errorField = new ValueBrowserField();
		this.errorFieldLabel = new JLabel("Error");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");
		this.busyField = new ValueBrowserField();
		this.busyFieldLabel = new JLabel("Busy");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");
		this.successField = new ValueBrowserField();
		this.successFieldLabel = new JLabel("Success");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Same two-column pattern as the simpler editors: labels and controls sit side by side
		// horizontally, rows stacks each pair vertically, and GroupLayout needs every component in
		// both.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.portComboLabel);
		// The port combo has a preferred width of 150 pixels in the controls column.
		controls.addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.portComboLabel).addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.tableScrollPaneLabel);
		controls.addComponent(this.tableScrollPane);
		// The table's scroll pane is held at 100 pixels high, so a long table scrolls instead of
		// growing the dialog.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tableScrollPaneLabel).addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.modeButton);
		// A radio button or check box with no label takes a row alone in the controls column; its
		// baseline group has this one member.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.modeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.numCharsFieldLabel);
		controls.addComponent(this.numCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.numCharsFieldLabel).addComponent(this.numCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.altModeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.altModeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.maxCharsFieldLabel);
		controls.addComponent(this.maxCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.maxCharsFieldLabel).addComponent(this.maxCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The three termination buttons sit directly under the variable length fields, ahead of
		// the two code fields they enable.
		controls.addComponent(this.noCodeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.noCodeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.oneCodeButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.oneCodeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.twoCodesButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.twoCodesButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCode1FieldLabel);
		controls.addComponent(this.termCode1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCode1FieldLabel).addComponent(this.termCode1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCode2FieldLabel);
		controls.addComponent(this.termCode2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCode2FieldLabel).addComponent(this.termCode2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.byteSwapBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.byteSwapBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.conditionButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.conditionButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Checksum type, byte order, start location, preload and range rows follow the Checksum
		// box that enables them.
		labels.addComponent(this.cksumTypeComboLabel);
		controls.addComponent(this.cksumTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cksumTypeComboLabel).addComponent(this.cksumTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.highLowButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.highLowButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.lowHighButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.lowHighButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.cksumStartFieldLabel);
		controls.addComponent(this.cksumStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cksumStartFieldLabel).addComponent(this.cksumStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.cksumPreloadBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cksumPreloadBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.disableButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.disableButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.enableButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.enableButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.dependentControlLabel);
		controls.addComponent(this.dependentControl, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.dependentControlLabel).addComponent(this.dependentControl, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Each timeout box is followed by its value row and its bit row.
		controls.addComponent(this.firstTimeoutBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstTimeoutBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.firstTimeoutFieldLabel);
		controls.addComponent(this.firstTimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstTimeoutFieldLabel).addComponent(this.firstTimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.firstTimeoutTagFieldLabel);
		controls.addComponent(this.firstTimeoutTagField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstTimeoutTagFieldLabel).addComponent(this.firstTimeoutTagField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.interTimeoutBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.interTimeoutBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.interTimeoutFieldLabel);
		controls.addComponent(this.interTimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.interTimeoutFieldLabel).addComponent(this.interTimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.interTimeoutTagFieldLabel);
		controls.addComponent(this.interTimeoutTagField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.interTimeoutTagFieldLabel).addComponent(this.interTimeoutTagField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The five status bits close the form before the comment panel.
		labels.addComponent(this.errorFieldLabel);
		controls.addComponent(this.errorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.errorFieldLabel).addComponent(this.errorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.busyFieldLabel);
		controls.addComponent(this.busyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.busyFieldLabel).addComponent(this.busyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.successFieldLabel);
		controls.addComponent(this.successField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.successFieldLabel).addComponent(this.successField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The form and the comment panel share one parallel group, so the wider sets the dialog
		// width; the comment panel prefers 300 pixels and may stretch.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// pack sizes the dialog from the groups just set, so it has to follow them.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Timeout and status bits accept BOOLEAN_OUT tags; the data column's tag fields are typed
		// separately, as ANY_OUT.
		this.firstTimeoutTagField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.firstTimeoutTagField.setName("Timeout Bit");
		this.interTimeoutTagField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.interTimeoutTagField.setName("Timeout Bit");
		this.errorField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.errorField.setName("Error");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");
		this.busyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.busyField.setName("Busy");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");
		this.successField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.successField.setName("Success");

		// The choices are the serial ports set to the ASCII / custom protocol (protocol 2).
		List projectPorts = ProjectState.getPortNameRegistry().getRs485Ports();
		// With no suitable port, a single placeholder line is shown so the combo is never empty;
		// that text is then also the item's value.
		if (projectPorts.size() == 0)
		{
			projectPorts = Arrays.asList(new String[]{"No Serial Port Configured"});
		}
		// The same list supplies labels and values, so the stored value is the port name itself.
		this.portCombo.setItems(null, projectPorts, projectPorts);
		// Checksum type names and values come from two arrays on AdcInst_CPI and pair by index.
		this.cksumTypeCombo.setItems(null, Arrays.asList(AdcInst_CPI.cksumTypeNames), Arrays.asList(AdcInst_CPI.cksumTypeValues));
		// The values are the number of codes: no code 0, one code 1, two codes 2.
		this.termCodeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.noCodeButton, this.oneCodeButton, this.twoCodesButton}), Arrays.asList(new Integer[]{0, 1, 2}));
		// High - Low is 0, Low - High 1.
		this.byteOrderGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.highLowButton, this.lowHighButton}), Arrays.asList(new Integer[]{0, 1}));
		// All Locations is 0, Byte Ranges 1.
		this.rangeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.disableButton, this.enableButton}), Arrays.asList(new Integer[]{0, 1}));
		// Fixed Length is 0, Variable Length 1.
		this.lengthTypeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.modeButton, this.altModeButton}), Arrays.asList(new Integer[]{0, 1}));

		// Columns: location (computed from the lengths), length in bytes, data.
		this.dataTable = new EditableTable();
		// The model has AdcInst_CPI.maxEntries rows of three cells, all starting empty, and is
		// given the dialog along with the column titles.
		this.dataTable.setModel(new InstructionTableModel(this, new Object[AdcInst_CPI.maxEntries][3], new String[]{"Location", "Length", "Data"}));
		// the data column's operands are typed like its editor's field
		this.dataTable.setItems(new ValueControl[]{null, new NumberField(), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_OUT))});
		// Data cells are edited through a CpiCellEditor holding its own ANY_OUT tag field.
		this.dataTable.getColumnModel().getColumn(2).setCellEditor(new CpiCellEditor(this, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_OUT))));
		// Location cells are drawn by a CpiCellRenderer that is given the dialog.
		this.dataTable.getColumnModel().getColumn(0).setCellRenderer(new CpiCellRenderer(this));
		// The table is shown inside the scroll pane, so only a 100-pixel window of rows is visible
		// at once.
		this.tableScrollPane.setViewportView(this.dataTable);

		// The 28 property names and 28 controls pair by index, and several names differ from their
		// controls: "CksumOption" is conditionButton, "CksumByteNums" is dependentControl,
		// "CksumRange" is rangeGroup and "InputData" is the whole table. The groups and the table
		// must already exist here, which is why they are built above.
		this.loadFields(new Object[][]{{"Comment", "PortName", "NumChars", "MaxChars", "TermCode1", "TermCode2", "ByteSwapOption", "CksumOption", "CksumType", "CksumStartLoc", "CksumPreload", "CksumByteNums", "FirstCharTimeoutEnabled", "FirstCharTimeoutValue", "FirstCharTimeoutTag", "InterCharTimeoutEnabled", "InterCharTimeoutValue", "InterCharTimeoutTag", "ErrBitTag", "OverflowBit", "BusyBit", "CompleteBit", "SuccessBit", "TermCodeType", "CksumByteOrder", "CksumRange", "InputData", "LengthType"}, {this.commentPanel, this.portCombo, this.numCharsField, this.maxCharsField, this.termCode1Field, this.termCode2Field, this.byteSwapBox, this.conditionButton, this.cksumTypeCombo, this.cksumStartField, this.cksumPreloadBox, this.dependentControl, this.firstTimeoutBox, this.firstTimeoutField, this.firstTimeoutTagField, this.interTimeoutBox, this.interTimeoutField, this.interTimeoutTagField, this.errorField, this.overflowField, this.busyField, this.completeField, this.successField, this.termCodeGroup, this.byteOrderGroup, this.rangeGroup, this.dataTable, this.lengthTypeGroup}});

		// One listener instance is shared by the ten controls whose state the three update methods
		// read.
		CpiEditorActionListener listener = new CpiEditorActionListener(this);
		this.noCodeButton.addActionListener(listener);
		this.oneCodeButton.addActionListener(listener);
		this.twoCodesButton.addActionListener(listener);
		this.disableButton.addActionListener(listener);
		this.enableButton.addActionListener(listener);
		this.conditionButton.addActionListener(listener);
		this.modeButton.addActionListener(listener);
		this.altModeButton.addActionListener(listener);
		this.firstTimeoutBox.addActionListener(listener);
		this.interTimeoutBox.addActionListener(listener);
		// Run after loadFields so the enabled states follow the loaded values; updateMode ends by
		// calling updateOptions itself, and handleMenuAction covers checksum and timeouts.
		updateMode();
		updateOptions();
		handleMenuAction();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the seven bit fields plus the operands of table column 2, the data column.
	 */
	@Override
	protected Collection createItems()
	{
		// Copied into an ArrayList because a list from Arrays.asList is fixed in size and addAll
		// on it would throw UnsupportedOperationException.
		List items = new ArrayList(Arrays.asList(new ModuleView[]{this.firstTimeoutTagField, this.interTimeoutTagField, this.errorField, this.overflowField, this.busyField, this.completeField, this.successField}));
		items.addAll(this.dataTable.getColumnOperands(2));
		return items;
	}

	/**
	 * The table itself is handed over separately from the items in createItems.
	 */
	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.dataTable});
	}

	/**
	 * Each row's location follows from the lengths of the rows before it, starting at 1.
	 */
	public static void updateState(AdcInst_CPI_Editor editor)
	{
		// Worked example: lengths 4, 2, empty, 3 give locations 1, 5, 7, 7, because an empty row
		// adds nothing and the next row starts where it did.
		int location = 1;
		// Every model row is visited, up to maxEntries, so empty rows at the end also receive a
		// location.
		for (int row = 0; row < editor.dataTable.getRowCount(); row++)
		{
			// Boxed so the comparison with the cell's Integer can use equals.
			Integer current = Integer.valueOf(location);
			// Only changed cells are set, so a repaint does not start another one.
			if (!current.equals(editor.dataTable.getValueAt(row, 0)))
			{
				editor.dataTable.setValueAt(current, row, 0);
			}
			// Only Integer lengths count; null or any other type adds nothing, while zero or
			// negative Integers are added as they are.
			Object length = editor.dataTable.getValueAt(row, 1);
			if (length instanceof Integer)
			{
				location += ((Integer) length).intValue();
			}
		}
	}

	/**
	 * Brings the locations up to date before a cell is edited.
	 */
	public static void prepareEditor(AdcInst_CPI_Editor editor)
	{
		// Runs the full location pass each time, not only for the row about to be edited.
		updateState(editor);
	}

	/**
	 * The checksum settings are used only with Checksum checked, the byte list only for byte
	 * ranges.
	 */
	public void handleMenuAction()
	{
		// One flag drives every checksum control, including the byte order and range radio
		// buttons.
		boolean checksum = this.conditionButton.isSelected();
		this.cksumTypeCombo.setEnabled(checksum);
		this.cksumTypeComboLabel.setEnabled(checksum);
		this.highLowButton.setEnabled(checksum);
		this.lowHighButton.setEnabled(checksum);
		this.cksumStartField.setEnabled(checksum);
		this.cksumStartFieldLabel.setEnabled(checksum);
		this.cksumPreloadBox.setEnabled(checksum);
		this.disableButton.setEnabled(checksum);
		this.enableButton.setEnabled(checksum);
		// Needs both conditions: with Checksum checked but All Locations chosen, the byte list
		// stays disabled.
		this.dependentControl.setEnabled(checksum && this.enableButton.isSelected());
		// Each timeout's value and bit fields follow only their own box.
		boolean first = this.firstTimeoutBox.isSelected();
		this.firstTimeoutField.setEnabled(first);
		this.firstTimeoutTagField.setEnabled(first);
		boolean inter = this.interTimeoutBox.isSelected();
		this.interTimeoutField.setEnabled(inter);
		this.interTimeoutTagField.setEnabled(inter);
	}

	/**
	 * Enables as many termination codes as are chosen.
	 */
	public void updateOptions()
	{
		// A null value, meaning no button is selected, counts as no codes.
		Integer type = (Integer) this.termCodeGroup.getValue();
		int codes = (type != null) ? type.intValue() : 0;
		// In fixed length mode no termination code is used, whatever button is selected: Variable
		// with two codes enables both fields, Fixed with two codes enables none.
		if (!this.altModeButton.isSelected())
		{
			codes = 0;
		}
		// One code enables the first field only; two codes enable both.
		this.termCode1Field.setEnabled(codes >= 1);
		this.termCode1FieldLabel.setEnabled(codes >= 1);
		this.termCode2Field.setEnabled(codes >= 2);
		this.termCode2FieldLabel.setEnabled(codes >= 2);
	}

	/**
	 * A fixed length uses the character count; a variable length the maximum and the termination.
	 */
	public void updateMode()
	{
		// With neither length button selected, fixed is false and the variable length controls are
		// the ones enabled.
		boolean fixed = this.modeButton.isSelected();
		this.numCharsField.setEnabled(fixed);
		this.numCharsFieldLabel.setEnabled(fixed);
		this.maxCharsField.setEnabled(!fixed);
		this.maxCharsFieldLabel.setEnabled(!fixed);
		this.noCodeButton.setEnabled(!fixed);
		this.oneCodeButton.setEnabled(!fixed);
		this.twoCodesButton.setEnabled(!fixed);
		// Called here because updateOptions depends on altModeButton, whose state goes with the
		// mode just applied.
		updateOptions();
	}
}
