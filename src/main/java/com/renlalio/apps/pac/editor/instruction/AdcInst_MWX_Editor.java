package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_MWX;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.MwxEditorActionListener;
import unnamed.MwxEditorChangeListener;
import unnamed.EditorFocusListener;
import unnamed.EditorNoOpActionListener;
import unnamed.EditorSpinnerListener;
import unnamed.EditorTableModel;
import unnamed.HelpManager;
import unnamed.MwxTagCellEditor;
import unnamed.ModuleParameterValidator;
import unnamed.MwxCellRenderer;
import unnamed.NamedTextField;
import unnamed.NumberField;
import unnamed.NumericSpinner;
import unnamed.PlcManager;
import unnamed.ProjectState;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.ValuedButtonGroup;

/**
 * Editor dialog for the MWX instruction: writes coils or registers of a Modbus slave over an
 * Ethernet or a serial port from a range of an array or from a list of tags, optionally polling
 * automatically.
 */
public class AdcInst_MWX_Editor extends ModuleParameterValidator
{
	/** Number of tags of the list (non-array mapping). */
	public NumericSpinner countSpinner;
	/** Non-Array mapping: the tag list is used, and its cells can be edited. */
	public JRadioButton nonSeqButton;
	/** Array mapping: the array range is used. */
	public JRadioButton seqButton;
	private CommentPanel commentPanel;
	private ValueComboBox functionCodeCombo;
	private JRadioButton ethernetPortButton;
	private JRadioButton serialPortButton;
	private ValueComboBox ethernetPortField;
	private NamedTextField slaveIpField;
	private NumberField tcpPortField;
	private NumberField ethernetNodeField;
	private ValueComboBox serialPortCombo;
	private NumberField serialNodeField;
	private JRadioButton decimalButton;
	private JRadioButton zeroBasedButton;
	private NumericSpinner addressSpinner;
	private JLabel addressRangeLabel;
	private ValueBrowserField startField;
	private NumericSpinner startIndexSpinner;
	private NumericSpinner endIndexSpinner;
	private JLabel lengthLabel;
	private EditableTable tagTable;
	private BoolCheckBox wordSwapBox;
	private BoolCheckBox map32Box;
	private BoolCheckBox autoPollingBox;
	private NumberField pollingRateField;
	private NumberField pollingOffsetField;
	private BoolCheckBox skipExecBox;
	private ValueComboBox queueFullCombo;
	private ValueBrowserField busyField;
	private ValueBrowserField completeField;
	private ValueBrowserField successField;
	private ValueBrowserField errorField;
	private ValueBrowserField timeoutField;
	private ValueBrowserField errorStringField;
	private ValuedButtonGroup portGroup;
	private ValuedButtonGroup addressingGroup;
	private ValuedButtonGroup sequenceGroup;
	/** The label of each control, enabled with it. */
	private HashMap labelOf = new HashMap();

	/**
	 * Builds the controls, lays them out, loads the instruction's stored values into them,
	 * attaches the listeners and sets the initial enabled state; the steps run in that order.
	 */
	public AdcInst_MWX_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		// The function code labels and values are two parallel arrays, so the label at each
		// position shows the value at that position, and getValue returns the value.
		this.functionCodeCombo = new ValueComboBox(Arrays.asList(AdcInst_MWX.modbusFunctionCodeLabels), Arrays.asList(AdcInst_MWX.modbusFunctionCodes));
		this.functionCodeCombo.setName("modbusFunctionCode");
		this.ethernetPortButton = new JRadioButton("Ethernet Port");
		this.ethernetPortButton.setName("ethernetPortOpt");
		this.ethernetPortField = new ValueComboBox();
		this.slaveIpField = new NamedTextField();
		this.tcpPortField = new NumberField();
		this.ethernetNodeField = new NumberField();
		this.serialPortButton = new JRadioButton("Serial Port");
		this.serialPortButton.setName("serialPortOpt");
		this.serialPortCombo = new ValueComboBox();
		this.serialPortCombo.setName("serialPort");
		this.serialNodeField = new NumberField();
		this.decimalButton = new JRadioButton("Modbus Decimal Addressing");
		this.zeroBasedButton = new JRadioButton("Zero Based Modbus Addressing");
		this.addressSpinner = new NumericSpinner();
		// The upper bound 465536 is the top of the decimal holding register range from
		// getAddressRange, so any address valid in some addressing mode can be typed here;
		// isInputValid narrows it to the range of the current function code and addressing.
		this.addressSpinner.setModel(new SpinnerNumberModel(0, 0, 465536, 1));
		this.addressRangeLabel = new JLabel();
		this.seqButton = new JRadioButton("Array");
		this.seqButton.setName("seqOpt");
		this.startField = new ValueBrowserField();
		this.startIndexSpinner = new NumericSpinner();
		this.startIndexSpinner.setModel(new SpinnerNumberModel(1, 1, 65535, 1));
		this.endIndexSpinner = new NumericSpinner();
		this.endIndexSpinner.setModel(new SpinnerNumberModel(1, 1, 65535, 1));
		this.nonSeqButton = new JRadioButton("Non-Array");
		this.nonSeqButton.setName("nonSeqOpt");
		this.countSpinner = new NumericSpinner();
		// The spinner allows up to 2000, but updateTable never builds more than getMaxCount(false)
		// rows, and isInputValid rejects a count above that limit: with code 16 a count of 20
		// fails with "Number of Tags" 1 - 16.
		this.countSpinner.setModel(new SpinnerNumberModel(1, 1, 2000, 1));
		this.lengthLabel = new JLabel();
		JScrollPane tableScrollPane = new JScrollPane();
		tableScrollPane.setPreferredSize(new java.awt.Dimension(260, 150));
		this.wordSwapBox = new BoolCheckBox("Word Swap");
		this.map32Box = new BoolCheckBox("Map 32 bit data to 16 bit");
		this.autoPollingBox = new BoolCheckBox("Automatic Polling");
		this.autoPollingBox.setName("autoPollingChkbx");
		this.pollingRateField = new NumberField();
		this.pollingOffsetField = new NumberField();
		this.skipExecBox = new BoolCheckBox("Skip Execution if buffer is greater than");
		this.skipExecBox.setName("skipExecPercChkbx");
		this.queueFullCombo = new ValueComboBox();
		// Twenty entries, 5% to 100% in steps of 5, each paired with its integer; the integer is
		// what getSkipExecutionPercent returns.
		this.queueFullCombo.setItems(null, Arrays.asList(new String[]{"5%", "10%", "15%", "20%", "25%", "30%", "35%", "40%", "45%", "50%", "55%", "60%", "65%", "70%", "75%", "80%", "85%", "90%", "95%", "100%"}), Arrays.asList(new Integer[]{5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100}));
		this.busyField = new ValueBrowserField();
		this.completeField = new ValueBrowserField();
		this.successField = new ValueBrowserField();
		this.errorField = new ValueBrowserField();
		this.timeoutField = new ValueBrowserField();
		this.errorStringField = new ValueBrowserField();

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// two columns of rows: the slave and its addresses on the left, the options and status on the right
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// In each column pair, index 0 collects the labels and index 1 the controls, so labels
		// line up in one column and controls in the next.
		GroupLayout.ParallelGroup[] left = {layout.createParallelGroup(GroupLayout.Alignment.LEADING), layout.createParallelGroup(GroupLayout.Alignment.LEADING)};
		GroupLayout.ParallelGroup[] right = {layout.createParallelGroup(GroupLayout.Alignment.LEADING), layout.createParallelGroup(GroupLayout.Alignment.LEADING)};
		GroupLayout.SequentialGroup leftRows = layout.createSequentialGroup();
		GroupLayout.SequentialGroup rightRows = layout.createSequentialGroup();
		// The order of the addRow calls is the top-to-bottom order of the rows; rows without a
		// label are the radio buttons and check boxes, whose own text serves as the label.
		addRow(layout, left, leftRows, "Modbus Function Code", this.functionCodeCombo);
		addRow(layout, left, leftRows, null, this.ethernetPortButton);
		addRow(layout, left, leftRows, "Ethernet Port", this.ethernetPortField);
		addRow(layout, left, leftRows, "Slave IP Address", this.slaveIpField);
		addRow(layout, left, leftRows, "TCP Port Number", this.tcpPortField);
		addRow(layout, left, leftRows, "Slave Node Number", this.ethernetNodeField);
		addRow(layout, left, leftRows, null, this.serialPortButton);
		addRow(layout, left, leftRows, "Serial Port", this.serialPortCombo);
		addRow(layout, left, leftRows, "Slave Node Number", this.serialNodeField);
		addRow(layout, left, leftRows, null, this.decimalButton);
		addRow(layout, left, leftRows, null, this.zeroBasedButton);
		addRow(layout, left, leftRows, "Slave Modbus Starting Address", this.addressSpinner);
		addRow(layout, left, leftRows, "Valid Addresses", this.addressRangeLabel);
		addRow(layout, left, leftRows, null, this.seqButton);
		addRow(layout, left, leftRows, "Array Name", this.startField);
		addRow(layout, left, leftRows, "Starting Index", this.startIndexSpinner);
		addRow(layout, left, leftRows, "End Index", this.endIndexSpinner);
		addRow(layout, left, leftRows, null, this.nonSeqButton);
		addRow(layout, left, leftRows, "Number of Tags", this.countSpinner);
		addRow(layout, left, leftRows, "Tag Name Mapping", tableScrollPane);
		addRow(layout, right, rightRows, "Addresses Written", this.lengthLabel);
		addRow(layout, right, rightRows, null, this.wordSwapBox);
		addRow(layout, right, rightRows, null, this.map32Box);
		addRow(layout, right, rightRows, null, this.autoPollingBox);
		addRow(layout, right, rightRows, "Polling Rate (ms)", this.pollingRateField);
		addRow(layout, right, rightRows, "Polling Offset (ms)", this.pollingOffsetField);
		addRow(layout, right, rightRows, null, this.skipExecBox);
		addRow(layout, right, rightRows, "Buffer Full (%)", this.queueFullCombo);
		addRow(layout, right, rightRows, "In Progress", this.busyField);
		addRow(layout, right, rightRows, "Complete", this.completeField);
		addRow(layout, right, rightRows, "Success", this.successField);
		addRow(layout, right, rightRows, "Error", this.errorField);
		addRow(layout, right, rightRows, "Timeout", this.timeoutField);
		addRow(layout, right, rightRows, "Response String", this.errorStringField);
		// Horizontally: left labels, left controls, an 18 pixel gap, right labels, right controls,
		// with the comment panel spanning the full width beneath them.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(left[0]).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(left[1]).addGap(18, 18, 18).addGroup(right[0]).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(right[1])).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically, the left and right row sequences run side by side from the top, followed by
		// an 18 pixel gap and the comment panel at its preferred height.
		layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(leftRows).addGroup(rightRows)).addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// The array name accepts a one-dimensional primitive array; the status fields below accept
		// boolean outputs, and the response string a string output.
		this.startField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_1D));
		this.startField.setName("Array Name");
		this.busyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.busyField.setName("In Progress");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");
		this.successField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.successField.setName("Success");
		this.errorField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.errorField.setName("Error");
		this.timeoutField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.timeoutField.setName("Timeout");
		this.errorStringField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		this.errorStringField.setName("Response String");

		// The integers are the values each group reports and is set to: port 0 Ethernet and 1
		// serial, addressing 1 decimal and 2 zero based, mapping 0 array and 1 non-array.
		this.portGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.ethernetPortButton, this.serialPortButton}), Arrays.asList(new Integer[]{0, 1}));
		this.addressingGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.decimalButton, this.zeroBasedButton}), Arrays.asList(new Integer[]{1, 2}));
		this.sequenceGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.seqButton, this.nonSeqButton}), Arrays.asList(new Integer[]{0, 1}));

		// The choices are the serial ports set to Modbus RTU (protocol 1).
		List projectPorts = ProjectState.getPortNameRegistry().getRs232Ports();
		// With no ports listed, a single placeholder entry is shown, used as both label and value,
		// so the combo is never empty.
		if (projectPorts.size() == 0)
		{
			projectPorts = Arrays.asList(new String[]{"No Serial Port Configured"});
		}
		// The port lists are filled before loadFields runs, so the combo already holds its choices
		// when the stored port name is loaded.
		this.serialPortCombo.setItems(null, projectPorts, projectPorts);
		List ethernetPorts = ProjectState.getEthernetPortLookup().getSelectableNames();
		this.ethernetPortField.setItems(null, ethernetPorts, ethernetPorts);

		// Non-array mapping: row number (column 0) and the tag each written item is taken from (column 1).
		this.tagTable = new EditableTable();
		// The table starts with no rows; updateTable sets the row count and numbers the rows after
		// the values are loaded.
		this.tagTable.setModel(new EditorTableModel(this, new Object[0][2], new String[]{"#", "Tag Name"}));
		ValueBrowserField tagItem = new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.PRIMITIVE_IN));
		// Column 0 has no control, so the row numbers are not edited through a value field; column
		// 1 edits tag names that accept primitive inputs.
		this.tagTable.setItems(new ValueControl[]{null, tagItem});
		this.tagTable.getColumnModel().getColumn(1).setCellEditor(new MwxTagCellEditor(this, tagItem));
		// the renderers grey the rows not in use
		this.tagTable.paintReadOnlyBackground = false;
		this.tagTable.getColumnModel().getColumn(0).setCellRenderer(new MwxCellRenderer(this));
		this.tagTable.getColumnModel().getColumn(1).setCellRenderer(new MwxCellRenderer(this));
		this.tagTable.getColumnModel().getColumn(0).setMaxWidth(40);
		tableScrollPane.setViewportView(this.tagTable);

		// Field names and controls are given as two parallel rows of 30 entries each and paired by
		// position, so adding a field needs an entry at the same position in both rows.
		this.loadFields(new Object[][]{{"Comment", "ModbusFunctionCode", "PortOpt", "EthernetPortName", "SlaveIpAddress", "ModbusTcpPort", "SlaveEthernetNodeNum", "SerialPortName", "SlaveSerialNodeNum", "ModbusAddressing", "ModbusAddress", "SequentialOpt", "StartTag", "StartingIndex", "EndIndex", "NumberOfTags", "InputTable", "WordSwap", "Map32To16Bit", "AutoPolling", "PollingRate", "PollingOffset", "SkipExecution", "QueueFullPercent", "BusyBit", "CompleteBit", "SuccessBit", "ErrorBit", "TimeoutBit", "ErrorString"}, {this.commentPanel, this.functionCodeCombo, this.portGroup, this.ethernetPortField, this.slaveIpField, this.tcpPortField, this.ethernetNodeField, this.serialPortCombo, this.serialNodeField, this.addressingGroup, this.addressSpinner, this.sequenceGroup, this.startField, this.startIndexSpinner, this.endIndexSpinner, this.countSpinner, this.tagTable, this.wordSwapBox, this.map32Box, this.autoPollingBox, this.pollingRateField, this.pollingOffsetField, this.skipExecBox, this.queueFullCombo, this.busyField, this.completeField, this.successField, this.errorField, this.timeoutField, this.errorStringField}});

		// The listeners are attached only after loadFields, so loading the stored values fires
		// none of them.
		MwxEditorActionListener listener = new MwxEditorActionListener(this);
		this.functionCodeCombo.addActionListener(listener);
		this.ethernetPortButton.addActionListener(listener);
		this.serialPortButton.addActionListener(listener);
		this.serialPortCombo.addActionListener(listener);
		this.seqButton.addActionListener(listener);
		this.nonSeqButton.addActionListener(listener);
		this.autoPollingBox.addActionListener(listener);
		this.skipExecBox.addActionListener(listener);
		this.queueFullCombo.addActionListener(new EditorNoOpActionListener(this));
		// The addressing choice, the starting address and both indexes share one change listener,
		// as each of them changes the shown address range or the addresses written.
		MwxEditorChangeListener rangeListener = new MwxEditorChangeListener(this);
		this.decimalButton.addChangeListener(rangeListener);
		this.addressSpinner.addChangeListener(rangeListener);
		this.startIndexSpinner.addChangeListener(rangeListener);
		this.endIndexSpinner.addChangeListener(rangeListener);
		this.countSpinner.addChangeListener(new EditorSpinnerListener(this));
		EditorFocusListener commitListener = new EditorFocusListener(this);
		JSpinner[] spinners = {this.addressSpinner, this.startIndexSpinner, this.endIndexSpinner, this.countSpinner};
		// The cast needs each spinner's editor to be a JSpinner.DefaultEditor; another editor type
		// throws ClassCastException here.
		for (int i = 0; i < spinners.length; i++)
		{
			((JSpinner.DefaultEditor) spinners[i].getEditor()).getTextField().addFocusListener(commitListener);
		}

		// These calls bring the enabled state and labels in line with the loaded values;
		// updateControls runs before updateTable so that in single-row mode the count is already 1
		// when the table is sized.
		updatePortOptions();
		updateSequenceOptions();
		updatePollingOptions();
		updateControls(this);
		updateTable(this);

		// pack sizes the dialog from the finished layout; the comment panel's listeners and help
		// tooltip are bound afterwards.
		this.pack();
		this.commentPanel.bindListeners(this);
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/** One row of a column: the label (none for a radio button or check box) and its control. */
	private void addRow(GroupLayout layout, GroupLayout.ParallelGroup[] column, GroupLayout.SequentialGroup rows, String label, JComponent control)
	{
		// A scroll pane row aligns to the top of the row, every other row on the text baseline.
		GroupLayout.ParallelGroup line = layout.createParallelGroup(control instanceof JScrollPane ? GroupLayout.Alignment.LEADING : GroupLayout.Alignment.BASELINE);
		if (label != null)
		{
			JLabel jlabel = new JLabel(label);
			// Only controls given a label get an entry in labelOf; enable then switches that label
			// along with its control.
			this.labelOf.put(control, jlabel);
			column[0].addComponent(jlabel);
			line.addComponent(jlabel);
		}
		// Combo boxes and text fields get a width of 150 pixels; -1 is GroupLayout.DEFAULT_SIZE,
		// which keeps the control's own preferred width.
		int width = control instanceof ValueComboBox || control instanceof NamedTextField ? 150 : -1;
		column[1].addComponent(control, GroupLayout.PREFERRED_SIZE, width, GroupLayout.PREFERRED_SIZE);
		// Each row is added to the column's vertical sequence followed by a related gap, which
		// places it below the previous row.
		rows.addGroup(line.addComponent(control, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
	}

	/** Enables a control together with its label. */
	private void enable(JComponent control, boolean enabled)
	{
		control.setEnabled(enabled);
		// A control without a label has no entry, so the lookup returns null and only the control
		// changes.
		JLabel label = (JLabel) this.labelOf.get(control);
		if (label != null)
		{
			label.setEnabled(enabled);
		}
	}

	@Override
	protected Collection createItems()
	{
		// The six status fields are always included; the source of the written data depends on the
		// mapping.
		ArrayList items = new ArrayList(Arrays.asList(new ValueBrowserField[]{this.busyField, this.completeField, this.successField, this.errorField, this.timeoutField, this.errorStringField}));
		// With array mapping only the array name is included; otherwise every operand of the tag
		// column is, so the fields of the unused mapping are left out.
		if (this.seqButton.isSelected())
		{
			items.add(this.startField);
		}
		else
		{
			items.addAll(this.tagTable.getColumnOperands(1));
		}
		return items;
	}

	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.tagTable});
	}

	/** Codes 5 and 6 write a single coil or register: only the first row of the tag list is used. */
	public boolean isSingleRowMode()
	{
		// A missing function code counts as single-row mode, which also keeps getMaxCount from
		// unboxing a null.
		Integer code = (Integer) this.functionCodeCombo.getValue();
		return code == null || code.intValue() == 5 || code.intValue() == 6;
	}

	/**
	 * Most items one request writes with the selected function code (the Modbus limits: one for
	 * codes 5 and 6, 1968 coils or 123 registers); a tag list (array false) holds at most 16 tags.
	 */
	public int getMaxCount(boolean array)
	{
		Integer code = (Integer) this.functionCodeCombo.getValue();
		// Code 5 or 6 gives 1, code 15 gives 1968, code 16 gives 123; for a tag list the result is
		// capped at 16, so code 16 gives 123 for an array and 16 for a list.
		int max = isSingleRowMode() ? 1 : (code.intValue() == 15 ? 1968 : 123);
		return array ? max : Math.min(max, 16);
	}

	/** First and last slave address the function code can address in the selected addressing. */
	private int[] getAddressRange()
	{
		// Zero-based addressing gives 0 - 65535 for every function code.
		if (this.zeroBasedButton.isSelected())
		{
			return new int[]{0, 65535};
		}
		// decimal addressing: 0xxxxx coils (codes 5 and 15), 4xxxxx holding registers (codes 6 and 16)
		Integer code = (Integer) this.functionCodeCombo.getValue();
		// Codes 6 and 16 give base 400000 and the range 400001 - 465536; codes 5 and 15, or no
		// code, give 1 - 65536.
		int base = (code != null && (code.intValue() == 6 || code.intValue() == 16)) ? 400000 : 0;
		return new int[]{base + 1, base + 65536};
	}

	/** Number of items written: the array's index range, or the number of tags of the list. */
	private int getLength()
	{
		if (this.seqButton.isSelected())
		{
			// The range is inclusive at both ends: start index 3 and end index 7 give 5 items.
			return ((Integer) this.endIndexSpinner.getValue()).intValue() - ((Integer) this.startIndexSpinner.getValue()).intValue() + 1;
		}
		return ((Integer) this.countSpinner.getValue()).intValue();
	}

	/**
	 * Follows the function code: word swap and 32 to 16 bit mapping concern registers only, a single
	 * write takes one tag. Shows the slave addresses the code and addressing allow and those written.
	 */
	public static void updateControls(AdcInst_MWX_Editor editor)
	{
		Integer code = (Integer) editor.functionCodeCombo.getValue();
		// Word swap and 32 to 16 bit mapping are enabled only for codes 6 and 16, so both are
		// disabled while no code is selected.
		boolean registers = code != null && (code.intValue() == 6 || code.intValue() == 16);
		editor.wordSwapBox.setEnabled(registers);
		editor.map32Box.setEnabled(registers);
		// In single-row mode the count is forced to 1; setting the spinner value notifies its
		// change listeners when the value differs.
		if (editor.isSingleRowMode())
		{
			editor.countSpinner.setValue(Integer.valueOf(1));
		}
		int[] range = editor.getAddressRange();
		// Shows the range as first and last address, as "400001 - 465536" for code 16 with decimal
		// addressing.
		editor.addressRangeLabel.setText(range[0] + " - " + range[1]);
		refreshLength(editor);
	}

	/** Shows the slave addresses the write takes, from the starting address over the items written. */
	private static void refreshLength(AdcInst_MWX_Editor editor)
	{
		int first = ((Integer) editor.addressSpinner.getValue()).intValue();
		// With starting address 400001 and 5 items the label reads "400001 - 400005 (5)";
		// getLength is read twice, once for the last address and once for the count.
		editor.lengthLabel.setText(first + " - " + (first + editor.getLength() - 1) + " (" + editor.getLength() + ")");
	}

	/** Sizes the tag list to the number of tags, numbering its rows; tags already entered stay. */
	public static void updateTable(AdcInst_MWX_Editor editor)
	{
		// An open cell edit is stopped first so the typed tag name is stored before rows are added
		// or removed.
		if (editor.tagTable.isEditing())
		{
			editor.tagTable.getCellEditor().stopCellEditing();
		}
		// The row count is capped at the tag-list limit, so a count of 2000 builds at most 16
		// rows, and 1 row in single-row mode.
		int count = Math.min(((Integer) editor.countSpinner.getValue()).intValue(), editor.getMaxCount(false));
		DefaultTableModel model = (DefaultTableModel) editor.tagTable.getModel();
		// Growing the model appends empty rows after the existing ones and shrinking drops rows
		// from the end, so tags in rows that remain are kept.
		model.setRowCount(count);
		for (int row = 0; row < count; row++)
		{
			// Rows are numbered from 1, so row index 0 shows 1.
			model.setValueAt(Integer.valueOf(row + 1), row, 0);
		}
		refreshLength(editor);
	}

	/** Commits the text typed into the spinners; text that is no number is put back to the value. */
	public void handleFocusLost()
	{
		JSpinner[] spinners = {this.addressSpinner, this.startIndexSpinner, this.endIndexSpinner, this.countSpinner};
		for (int i = 0; i < spinners.length; i++)
		{
			try
			{
				// commitEdit throws ParseException when the typed text does not parse into a value
				// the spinner accepts.
				spinners[i].commitEdit();
			}
			catch (ParseException e)
			{
				((JSpinner.DefaultEditor) spinners[i].getEditor()).getTextField().setValue(spinners[i].getValue());
			}
		}
	}

	/** An Ethernet port needs the slave's address and TCP port; a serial port the port of this PAC. */
	public void updatePortOptions()
	{
		// The Ethernet and serial settings are mutually exclusive: exactly one set is enabled at a
		// time, with the labels following.
		boolean ethernet = this.ethernetPortButton.isSelected();
		enable(this.ethernetPortField, ethernet);
		enable(this.slaveIpField, ethernet);
		enable(this.tcpPortField, ethernet);
		enable(this.ethernetNodeField, ethernet);
		enable(this.serialPortCombo, !ethernet);
		enable(this.serialNodeField, !ethernet);
		// Whether execution can be skipped depends on the port choice, so the queue options are
		// recomputed after every port change.
		updateExecOptions();
	}

	/** Array mapping uses the array and its indexes; non-array mapping the tag list. */
	public void updateSequenceOptions()
	{
		boolean array = this.seqButton.isSelected();
		enable(this.startField, array);
		enable(this.startIndexSpinner, array);
		enable(this.endIndexSpinner, array);
		// The count is editable only for a tag list and not in single-row mode, where
		// updateControls has fixed it at 1.
		enable(this.countSpinner, !array && !isSingleRowMode());
		// The table is disabled with array mapping; the repaint lets the cell renderers redraw its
		// rows with the new state.
		this.tagTable.setEnabled(!array);
		this.tagTable.repaint();
		// The number of items comes from a different control in each mapping, so the written range
		// is recomputed.
		refreshLength(this);
	}

	/** Polling rate and offset are used only with Automatic Polling checked. */
	public void updatePollingOptions()
	{
		boolean polling = this.autoPollingBox.isSelected();
		enable(this.pollingRateField, polling);
		enable(this.pollingOffsetField, polling);
	}

	/** Execution can be skipped only on a port whose requests queue: Ethernet or a serial port of this PAC. */
	public void updateExecOptions()
	{
		// Ethernet always allows queuing; on a serial port it depends on whether the selected
		// name, which may be the placeholder entry, is a port of this PAC.
		boolean queuable = this.ethernetPortButton.isSelected() || PlcManager.isPlcSerialPort((String) this.serialPortCombo.getValue());
		// The check box has no separate label, so only the box itself is switched.
		this.skipExecBox.setEnabled(queuable);
		// The percentage is enabled only when skipping is both possible and checked.
		enable(this.queueFullCombo, queuable && this.skipExecBox.isSelected());
	}

	/**
	 * Checks the slave's address, node and polling, the starting address against the function
	 * code's range and the number of items against the most one request writes.
	 */
	@Override
	protected boolean isInputValid()
	{
		// Committing first makes text that is typed but not yet committed take part in the checks,
		// and puts unparseable text back to the last value.
		handleFocusLost();
		boolean ethernet = this.ethernetPortButton.isSelected();
		// The IP address is checked only for Ethernet; a serial port ignores that field.
		if (ethernet && !validateIpAddress(this.slaveIpField.getText()))
		{
			return false;
		}
		// Skipping execution counts only when its box is both enabled and checked, so a checked
		// box left disabled by a serial port outside this PAC is not validated.
		if (!validateAll(Boolean.valueOf(ethernet), Boolean.valueOf(this.autoPollingBox.isSelected()), Boolean.valueOf(this.skipExecBox.isEnabled() && this.skipExecBox.isSelected())))
		{
			return false;
		}
		int[] range = getAddressRange();
		int address = ((Integer) this.addressSpinner.getValue()).intValue();
		// For code 16 with decimal addressing, address 400000 is below 400001 and fails, while
		// 400001 passes.
		if (address < range[0] || address > range[1])
		{
			showOutOfRange("Slave Modbus Starting Address", range[0], range[1]);
			return false;
		}
		boolean array = this.seqButton.isSelected();
		// The index check runs only for array mapping, before the length check, so the indexes are
		// known to pass check1DIndices when the item count is compared.
		if (array && !check1DIndices(this.startField, null, (Integer) this.startIndexSpinner.getValue(), (Integer) this.endIndexSpinner.getValue(), null))
		{
			return false;
		}
		if (getLength() > getMaxCount(array))
		{
			// The message names the elements of the array or the tags of the list, with 1 as the
			// lowest and the mapping's limit as the highest allowed value.
			showOutOfRange(array ? "Number of Elements" : "Number of Tags", 1, getMaxCount(array));
			return false;
		}
		// A tag list passes only if checkNotEmpty accepts column 1 of the table; array mapping has
		// passed every check at this point.
		return array || checkNotEmpty(this.tagTable, 1);
	}

	@Override
	protected boolean hasTcpPort()
	{
		// This instruction always reports a TCP port, whose number comes from the TCP port field
		// even when a serial port is selected.
		return true;
	}

	@Override
	protected Integer getTcpPortNumber()
	{
		return (Integer) this.tcpPortField.getValue();
	}

	@Override
	protected Integer getSlaveNumber()
	{
		// The node number comes from the field of the selected port, Ethernet or serial.
		return (Integer) (this.ethernetPortButton.isSelected() ? this.ethernetNodeField : this.serialNodeField).getValue();
	}

	@Override
	protected Integer getMinSlaveNumber()
	{
		// Ethernet uses the superclass bounds for the slave number; a serial port uses the serial
		// write bounds from getSerialWriteMbusMinSlaveId.
		return this.ethernetPortButton.isSelected() ? super.getMinSlaveNumber() : getSerialWriteMbusMinSlaveId();
	}

	@Override
	protected Integer getMaxSlaveNumber()
	{
		// The upper bound follows the same port choice, taken from getSerialMbusMaxSlaveId on a
		// serial port.
		return this.ethernetPortButton.isSelected() ? super.getMaxSlaveNumber() : getSerialMbusMaxSlaveId();
	}

	@Override
	protected Integer getAutoPollRate()
	{
		return (Integer) this.pollingRateField.getValue();
	}

	@Override
	protected Integer getAutoPollOffset()
	{
		return (Integer) this.pollingOffsetField.getValue();
	}

	@Override
	protected Integer getSkipExecutionPercent()
	{
		return (Integer) this.queueFullCombo.getValue();
	}
}
