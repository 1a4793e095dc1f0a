/*
 * Builds and drives the settings dialog for the WX instruction on top of InstructionDialog. The
 * constructor creates every control and lays them out as a column of labels beside a column of
 * controls, with the comment panel below. It then fills the port, buffer and table choices, hands
 * the controls to loadFields under their setting names, wires the toggles to one
 * WxEditorSelectionListener and ends with refreshState. Enable states rest on one shared flag,
 * wxEnabled, ANDed with each toggle's selection; refreshState enables the toggles and then calls
 * the update methods, and updatePortType in turn calls updateSkipExec. createItems and
 * getExtraItems hand the tag controls to the base dialog, and isInputValid checks the slave IP
 * only for an Ethernet port.
 */
package com.renlalio.apps.pac.editor.instruction;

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
import javax.swing.table.DefaultTableModel;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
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
import unnamed.WxEditorSelectionListener;

/**
 * Editor dialog for the WX instruction: writes tags to a remote project over an Ethernet or a
 * serial port, either a range of an array or a list of tag pairs, optionally polling automatically.
 */
public class AdcInst_WX_Editor extends InstructionDialog
{
	/**
	 * Spans the full width under the label and control columns; its help button gets the
	 * instruction's tooltip at the end of the constructor.
	 */
	private CommentPanel commentPanel;
	/**
	 * Radio buttons and check boxes sit in the control column with no label of their own, while
	 * every other control has a JLabel field beside it, so the update methods can grey the label
	 * and its control together.
	 */
	private JRadioButton ethernetPortButton;
	private ValueComboBox ethernetPortField;
	private JLabel ethernetPortFieldLabel;
	private NamedTextField slaveIpField;
	private JLabel slaveIpFieldLabel;
	private NumberField tcpPortField;
	private JLabel tcpPortFieldLabel;
	/**
	 * The Ethernet and serial sides each keep their own slave node field, and only the one for the
	 * selected port type is enabled.
	 */
	private NumberField ethernetNodeField;
	private JLabel ethernetNodeFieldLabel;
	private JRadioButton serialPortButton;
	private ValueComboBox serialPortCombo;
	private JLabel serialPortComboLabel;
	private NumberField serialNodeField;
	private JLabel serialNodeFieldLabel;
	private NamedTextField remoteProjectField;
	private JLabel remoteProjectFieldLabel;
	/**
	 * Selects array mapping, which uses the start tags and index fields below; nonSeqButton
	 * selects the tag table instead.
	 */
	private JRadioButton seqButton;
	private ValueBrowserField thisStartField;
	private JLabel thisStartFieldLabel;
	private NumberField thisStartIndexField;
	private JLabel thisStartIndexFieldLabel;
	private NumberField thisEndIndexField;
	private JLabel thisEndIndexFieldLabel;
	private ValueBrowserField remoteStartField;
	private JLabel remoteStartFieldLabel;
	private NumberField remoteStartIndexField;
	private JLabel remoteStartIndexFieldLabel;
	private JRadioButton nonSeqButton;
	/**
	 * Hosts tagTable, which is created and set as its view later in the constructor.
	 */
	private JScrollPane tableScrollPane;
	private JLabel tableScrollPaneLabel;
	private BoolCheckBox autoPollingBox;
	private NumberField pollingRateField;
	private JLabel pollingRateFieldLabel;
	private NumberField pollingOffsetField;
	private JLabel pollingOffsetFieldLabel;
	private BoolCheckBox skipExecBox;
	/**
	 * Offers buffer levels from 5% to 100% in steps of 5 and is enabled only while skipExecBox is
	 * checked.
	 */
	private ValueComboBox queueFullCombo;
	private JLabel queueFullComboLabel;
	private ValueBrowserField busyField;
	private JLabel busyFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;
	private ValueBrowserField successField;
	private JLabel successFieldLabel;
	private ValueBrowserField timeoutField;
	private JLabel timeoutFieldLabel;
	private ValueBrowserField errorField;
	private JLabel errorFieldLabel;
	private ValueBrowserField errorStringField;
	private JLabel errorStringFieldLabel;
	private ValueBrowserField exceptionStringField;
	private JLabel exceptionStringFieldLabel;
	private EditableTable tagTable;
	/**
	 * Maps the Ethernet button to 0 and the serial button to 1; stored under the setting name
	 * PortOpt.
	 */
	private ValuedButtonGroup portGroup;
	/**
	 * Maps the Array button to 0 and the Non-Array button to 1; stored under the setting name
	 * SequentialOpt.
	 */
	private ValuedButtonGroup sequenceGroup;
	/** Cleared while the settings are locked; refreshState applies it. */
	private boolean wxEnabled = true;

	/**
	 * Runs in a fixed order: create controls, lay out and pack, set tag types and names, fill
	 * choices and the table, load the settings, add listeners, then refreshState; later steps
	 * depend on the earlier ones being done.
	 */
	public AdcInst_WX_Editor(Frame owner, AdcInstruction instruction)
	{
		// Must come first; the tagLookup read below is not declared in this class, so it comes
		// from InstructionDialog and is ready once this call returns.
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.ethernetPortButton = new JRadioButton("Ethernet Port");
		this.ethernetPortField = new ValueComboBox();
		this.ethernetPortFieldLabel = new JLabel("Ethernet Port");
		this.slaveIpField = new NamedTextField();
		this.slaveIpFieldLabel = new JLabel("Slave IP Address");
		this.tcpPortField = new NumberField();
		this.tcpPortFieldLabel = new JLabel("Modbus TCP Port");
		this.ethernetNodeField = new NumberField();
		this.ethernetNodeFieldLabel = new JLabel("Slave Node Number");
		this.serialPortButton = new JRadioButton("Serial Port");
		this.serialPortCombo = new ValueComboBox();
		this.serialPortComboLabel = new JLabel("Serial Port");
		this.serialNodeField = new NumberField();
		this.serialNodeFieldLabel = new JLabel("Slave Node Number");
		this.remoteProjectField = new NamedTextField();
		this.remoteProjectFieldLabel = new JLabel("Remote Project");
		this.seqButton = new JRadioButton("Array");
		this.thisStartField = new ValueBrowserField();
		this.thisStartFieldLabel = new JLabel("This Project Start Tag");
		this.thisStartIndexField = new NumberField();
		this.thisStartIndexFieldLabel = new JLabel("Starting Index");
		this.thisEndIndexField = new NumberField();
		this.thisEndIndexFieldLabel = new JLabel("Ending Index");
		this.remoteStartField = new ValueBrowserField();
		this.remoteStartFieldLabel = new JLabel("Remote Project Start Tag");
		this.remoteStartIndexField = new NumberField();
		this.remoteStartIndexFieldLabel = new JLabel("Remote Starting Index");
		this.nonSeqButton = new JRadioButton("Non-Array");
		this.tableScrollPane = new JScrollPane();
		this.tableScrollPaneLabel = new JLabel("Tags");
		this.autoPollingBox = new BoolCheckBox("Automatic Polling");
		// Component names are separate from the visible text: some equal the label, others such as
		// this one and skipExecPercChkbx do not, so code that finds controls by name must use
		// these exact strings.
		this.autoPollingBox.setName("autoPollingChkbx");
		this.pollingRateField = new NumberField();
		this.pollingRateFieldLabel = new JLabel("Polling Rate (ms)");
		this.pollingOffsetField = new NumberField();
		this.pollingOffsetFieldLabel = new JLabel("Polling Offset (ms)");
		this.skipExecBox = new BoolCheckBox("Skip Execution if buffer is greater than");
		this.skipExecBox.setName("skipExecPercChkbx");
		this.queueFullCombo = new ValueComboBox();
		// The first list is shown and the second holds the matching values, so choosing "25%"
		// gives 25; both lists have 20 entries and must stay the same length and order.
		this.queueFullCombo.setItems(null, Arrays.asList(new String[]{"5%", "10%", "15%", "20%", "25%", "30%", "35%", "40%", "45%", "50%", "55%", "60%", "65%", "70%", "75%", "80%", "85%", "90%", "95%", "100%"}), Arrays.asList(new Integer[]{5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100}));
		this.queueFullComboLabel = new JLabel("Buffer Full (%)");
		this.busyField = new ValueBrowserField();
		this.busyFieldLabel = new JLabel("Busy");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");
		this.successField = new ValueBrowserField();
		this.successFieldLabel = new JLabel("Success");
		this.timeoutField = new ValueBrowserField();
		this.timeoutFieldLabel = new JLabel("Timeout");
		this.errorField = new ValueBrowserField();
		this.errorFieldLabel = new JLabel("Error");
		this.errorStringField = new ValueBrowserField();
		this.errorStringFieldLabel = new JLabel("Error String");
		this.exceptionStringField = new ValueBrowserField();
		this.exceptionStringFieldLabel = new JLabel("Exception String");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// GroupLayout needs both a horizontal and a vertical group; the label column, control
		// column and row sequence are built side by side below and only joined at the end.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		// Each row is a baseline-aligned group of a label and its control, followed by a related
		// gap; the container gap at the start leaves the top margin.
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// A toggle row adds its button only to the control column, so the label column stays empty
		// on that row and the button lines up with the fields below it.
		controls.addComponent(this.ethernetPortButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ethernetPortButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.ethernetPortFieldLabel);
		// Preferred width 150 with min and max fixed to the preferred size keeps this combo from
		// stretching; the other combos and text fields given 150 follow the same rule.
		controls.addComponent(this.ethernetPortField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ethernetPortFieldLabel).addComponent(this.ethernetPortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.slaveIpFieldLabel);
		controls.addComponent(this.slaveIpField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.slaveIpFieldLabel).addComponent(this.slaveIpField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.tcpPortFieldLabel);
		controls.addComponent(this.tcpPortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tcpPortFieldLabel).addComponent(this.tcpPortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.ethernetNodeFieldLabel);
		controls.addComponent(this.ethernetNodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ethernetNodeFieldLabel).addComponent(this.ethernetNodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.serialPortButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.serialPortButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.serialPortComboLabel);
		controls.addComponent(this.serialPortCombo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.serialPortComboLabel).addComponent(this.serialPortCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.serialNodeFieldLabel);
		controls.addComponent(this.serialNodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.serialNodeFieldLabel).addComponent(this.serialNodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.remoteProjectFieldLabel);
		controls.addComponent(this.remoteProjectField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.remoteProjectFieldLabel).addComponent(this.remoteProjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.seqButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.seqButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.thisStartFieldLabel);
		controls.addComponent(this.thisStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.thisStartFieldLabel).addComponent(this.thisStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.thisStartIndexFieldLabel);
		controls.addComponent(this.thisStartIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.thisStartIndexFieldLabel).addComponent(this.thisStartIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.thisEndIndexFieldLabel);
		controls.addComponent(this.thisEndIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.thisEndIndexFieldLabel).addComponent(this.thisEndIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.remoteStartFieldLabel);
		controls.addComponent(this.remoteStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.remoteStartFieldLabel).addComponent(this.remoteStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.remoteStartIndexFieldLabel);
		controls.addComponent(this.remoteStartIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.remoteStartIndexFieldLabel).addComponent(this.remoteStartIndexField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.nonSeqButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nonSeqButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.tableScrollPaneLabel);
		controls.addComponent(this.tableScrollPane);
		// The table row is held at a height of 56, far less than its 15 rows, so the scroll pane
		// scrolls; horizontally it is added with default sizes and follows the control column.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tableScrollPaneLabel).addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.autoPollingBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.autoPollingBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.pollingRateFieldLabel);
		controls.addComponent(this.pollingRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.pollingRateFieldLabel).addComponent(this.pollingRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.pollingOffsetFieldLabel);
		controls.addComponent(this.pollingOffsetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.pollingOffsetFieldLabel).addComponent(this.pollingOffsetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.skipExecBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.skipExecBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.queueFullComboLabel);
		controls.addComponent(this.queueFullCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.queueFullComboLabel).addComponent(this.queueFullCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.busyFieldLabel);
		controls.addComponent(this.busyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.busyFieldLabel).addComponent(this.busyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.successFieldLabel);
		controls.addComponent(this.successField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.successFieldLabel).addComponent(this.successField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.timeoutFieldLabel);
		controls.addComponent(this.timeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.timeoutFieldLabel).addComponent(this.timeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.errorFieldLabel);
		controls.addComponent(this.errorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.errorFieldLabel).addComponent(this.errorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.errorStringFieldLabel);
		controls.addComponent(this.errorStringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.errorStringFieldLabel).addComponent(this.errorStringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.exceptionStringFieldLabel);
		controls.addComponent(this.exceptionStringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.exceptionStringFieldLabel).addComponent(this.exceptionStringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The horizontal group puts the label column, a related gap and the control column side by
		// side, and lets the comment panel span the full width, at a preferred 300 wide and
		// growing up to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically, the rows are followed by an 18-pixel gap and then the comment panel at its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Sizes the dialog to the preferred sizes laid out above, before any values are loaded
		// into the controls.
		this.pack();
		this.commentPanel.bindListeners(this);

		// The type maps limit what each browser accepts: the local start tag takes ANY_IN and the
		// remote start tag ANY_OUT, the five status bits BOOLEAN_OUT, and the two string outputs
		// STRING_OUT.
		this.thisStartField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN));
		this.thisStartField.setName("This Project Start Tag");
		this.remoteStartField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_OUT));
		this.remoteStartField.setName("Remote Project Start Tag");
		this.busyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.busyField.setName("Busy");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");
		this.successField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.successField.setName("Success");
		this.timeoutField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.timeoutField.setName("Timeout");
		this.errorField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.errorField.setName("Error");
		this.errorStringField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		this.errorStringField.setName("Error String");
		this.exceptionStringField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		this.exceptionStringField.setName("Exception String");

		this.ethernetPortButton.setName("ethernetPortOpt");
		this.serialPortButton.setName("serialPortOpt");
		this.seqButton.setName("seqOpt");
		this.nonSeqButton.setName("nonSeqOpt");
		// Each button list pairs by position with its value list, so reordering either list
		// changes the stored number for a choice.
		this.portGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.ethernetPortButton, this.serialPortButton}), Arrays.asList(new Integer[]{0, 1}));
		this.sequenceGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.seqButton, this.nonSeqButton}), Arrays.asList(new Integer[]{0, 1}));

		// The choices are the serial ports set to Modbus RTU (protocol 1).
		List projectPorts = ProjectState.getPortNameRegistry().getRs232Ports();
		// With no serial ports the combo would be empty, so a single placeholder entry is used
		// instead.
		if (projectPorts.size() == 0)
		{
			projectPorts = Arrays.asList(new String[]{"No Serial Port Configured"});
		}
		// The same list serves as shown text and as values, so the selected port name, or the
		// placeholder, is the stored value.
		this.serialPortCombo.setItems(null, projectPorts, projectPorts);
		// Unlike the serial ports, an empty Ethernet list gets no placeholder and leaves the combo
		// empty.
		List ethernetPorts = ProjectState.getEthernetPortLookup().getSelectableNames();
		this.ethernetPortField.setItems(null, ethernetPorts, ethernetPorts);

		// Non-array mapping pairs tags of this project (column 0) with tags of the remote project (column 1).
		this.tagTable = new EditableTable();
		// Creates 15 empty rows of two columns; column 0 is the local tag and column 1 the remote
		// tag, and createItems reads them back by those column numbers.
		this.tagTable.setModel(new DefaultTableModel(new Object[15][2], new String[]{"Local Tag", "Remote Tag"}));
		// The column editors use the same type maps as the array start fields: ANY_IN for the
		// local column and ANY_OUT for the remote column.
		this.tagTable.setItems(new ValueControl[]{new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_OUT))});
		this.tableScrollPane.setViewportView(this.tagTable);

		// The first row names each setting and the second gives the control at the same position,
		// 28 of each, so both rows must keep the same order and length. It runs after the combos
		// and table have their items and editors.
		this.loadFields(new Object[][]{{"Comment", "EthernetPortName", "SlaveIpAddress", "ModbusTcpPort", "SlaveEthernetNodeNum", "SerialPortName", "SlaveSerialNodeNum", "RemoteProjectName", "StartTagThisProject", "ThisStartingIndex", "ThisEndingIndex", "StartTagRemoteProject", "RemoteStartingIndex", "AutoPolling", "PollingRate", "PollingOffset", "SkipExecution", "QueueFullPercent", "BusyBit", "CompleteBit", "SuccessBit", "TimeoutBit", "ErrorBit", "ErrorString", "ExceptionString", "PortOpt", "SequentialOpt", "InputTable"}, {this.commentPanel, this.ethernetPortField, this.slaveIpField, this.tcpPortField, this.ethernetNodeField, this.serialPortCombo, this.serialNodeField, this.remoteProjectField, this.thisStartField, this.thisStartIndexField, this.thisEndIndexField, this.remoteStartField, this.remoteStartIndexField, this.autoPollingBox, this.pollingRateField, this.pollingOffsetField, this.skipExecBox, this.queueFullCombo, this.busyField, this.completeField, this.successField, this.timeoutField, this.errorField, this.errorStringField, this.exceptionStringField, this.portGroup, this.sequenceGroup, this.tagTable}});

		// One listener serves all seven controls that change enable states, including the buffer
		// combo; it is added only after the fields are loaded.
		WxEditorSelectionListener listener = new WxEditorSelectionListener(this);
		this.ethernetPortButton.addActionListener(listener);
		this.serialPortButton.addActionListener(listener);
		this.seqButton.addActionListener(listener);
		this.nonSeqButton.addActionListener(listener);
		this.autoPollingBox.addActionListener(listener);
		this.skipExecBox.addActionListener(listener);
		this.queueFullCombo.addActionListener(listener);
		// Runs last so the enable states match the selections the controls hold once loading is
		// done.
		refreshState();

		// Gives the comment panel's help button a tooltip for this instruction.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the tag-browsing controls as a raw Collection for the base dialog.
	 */
	@Override
	protected Collection createItems()
	{
		// The nine single-tag browse fields come first, in this fixed order; the number, index and
		// port fields are not included.
		ArrayList items = new ArrayList(Arrays.asList(new ModuleView[]{this.thisStartField, this.remoteStartField, this.busyField, this.completeField, this.successField, this.timeoutField, this.errorField, this.errorStringField, this.exceptionStringField}));
		// The table's local-column operands follow, then all of its remote-column operands, so the
		// two columns are not interleaved row by row.
		items.addAll(this.tagTable.getColumnOperands(0));
		items.addAll(this.tagTable.getColumnOperands(1));
		return items;
	}

	@Override
	protected Collection getExtraItems()
	{
		// Returns a one-element list holding only the tag table.
		return Arrays.asList(new EditableTable[]{this.tagTable});
	}

	/**
	 * An Ethernet port needs the slave's address; a serial port the slave's node on that port.
	 */
	public void updatePortType()
	{
		// Both flags are false while wxEnabled is cleared, and also when neither port button is
		// selected.
		boolean ethernet = this.wxEnabled && this.ethernetPortButton.isSelected();
		boolean serial = this.wxEnabled && this.serialPortButton.isSelected();
		this.ethernetPortField.setEnabled(ethernet);
		this.ethernetPortFieldLabel.setEnabled(ethernet);
		this.slaveIpField.setEnabled(ethernet);
		this.slaveIpFieldLabel.setEnabled(ethernet);
		this.tcpPortField.setEnabled(ethernet);
		this.tcpPortFieldLabel.setEnabled(ethernet);
		this.ethernetNodeField.setEnabled(ethernet);
		this.ethernetNodeFieldLabel.setEnabled(ethernet);
		// The serial port combo and serial node field follow only the serial button; the Ethernet
		// fields above follow only the Ethernet button.
		this.serialPortCombo.setEnabled(serial);
		this.serialPortComboLabel.setEnabled(serial);
		this.serialNodeField.setEnabled(serial);
		this.serialNodeFieldLabel.setEnabled(serial);
		// refreshState reaches updateSkipExec only through this call, so removing it would leave
		// the buffer combo out of step after a refresh.
		updateSkipExec();
	}

	/**
	 * Array mapping uses the start tags and indexes; non-array mapping the tag table.
	 */
	public void updateSequenceMode()
	{
		// Example: with wxEnabled true and Array selected, the ten start and index controls are
		// enabled and the table is disabled; with Non-Array selected the reverse holds.
		boolean array = this.wxEnabled && this.seqButton.isSelected();
		this.thisStartField.setEnabled(array);
		this.thisStartFieldLabel.setEnabled(array);
		this.thisStartIndexField.setEnabled(array);
		this.thisStartIndexFieldLabel.setEnabled(array);
		this.thisEndIndexField.setEnabled(array);
		this.thisEndIndexFieldLabel.setEnabled(array);
		this.remoteStartField.setEnabled(array);
		this.remoteStartFieldLabel.setEnabled(array);
		this.remoteStartIndexField.setEnabled(array);
		this.remoteStartIndexFieldLabel.setEnabled(array);
		// The table follows the Non-Array button on its own rather than !array, so with wxEnabled
		// cleared both sides end up disabled.
		this.tagTable.setEnabled(this.wxEnabled && this.nonSeqButton.isSelected());
		// Redraws the table so its cells show the new enabled state.
		this.tagTable.repaint();
	}

	/**
	 * Polling rate and offset are used only with Automatic Polling checked.
	 */
	public void toggleAutoPolling()
	{
		// Rate and offset are enabled only while both wxEnabled and the check box are true.
		boolean polling = this.wxEnabled && this.autoPollingBox.isSelected();
		this.pollingRateField.setEnabled(polling);
		this.pollingRateFieldLabel.setEnabled(polling);
		this.pollingOffsetField.setEnabled(polling);
		this.pollingOffsetFieldLabel.setEnabled(polling);
	}

	/**
	 * The buffer level is used only with Skip Execution checked.
	 */
	public void updateSkipExec()
	{
		// Example: with wxEnabled true and Skip Execution unchecked, the combo and its label are
		// greyed and the combo keeps its last value.
		boolean skip = this.wxEnabled && this.skipExecBox.isSelected();
		this.queueFullCombo.setEnabled(skip);
		this.queueFullComboLabel.setEnabled(skip);
	}

	/**
	 * An Ethernet slave needs a valid IP address.
	 */
	@Override
	protected boolean isInputValid()
	{
		// Only the Ethernet choice is checked, using the inherited validateIpAddress on the raw
		// field text; wxEnabled plays no part.
		if (this.ethernetPortButton.isSelected())
		{
			return validateIpAddress(this.slaveIpField.getText());
		}
		// With the serial port selected, or neither port button selected, the input always passes.
		return true;
	}

	/**
	 * Only stores the flag; nothing on screen changes until refreshState is called.
	 */
	public void setWxEnabled(boolean enabled)
	{
		this.wxEnabled = enabled;
	}

	/**
	 * Applies the enable state of every setting.
	 */
	public void refreshState()
	{
		// The six toggles follow wxEnabled directly, while the fields that depend on them are set
		// by the calls below. The comment panel, remote project field and status browse fields are
		// not touched here.
		this.ethernetPortButton.setEnabled(this.wxEnabled);
		this.serialPortButton.setEnabled(this.wxEnabled);
		this.seqButton.setEnabled(this.wxEnabled);
		this.nonSeqButton.setEnabled(this.wxEnabled);
		this.autoPollingBox.setEnabled(this.wxEnabled);
		this.skipExecBox.setEnabled(this.wxEnabled);
		// Order does not matter among these three calls, since each reads only wxEnabled and its
		// own toggles; the buffer combo is updated inside updatePortType.
		updatePortType();
		updateSequenceMode();
		toggleAutoPolling();
	}
}
