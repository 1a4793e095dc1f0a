/*
 * Builds a dialog of labelled controls for one instruction and binds each control to a named
 * property of that instruction through loadFields. It also keeps disabled any control that the
 * current choices make irrelevant. The constructor creates every component, lays them out in two
 * columns, gives each tag field its data type and display name, and fills the port list. It then
 * loads the stored values, and only after that attaches the action listener and runs the enable
 * handlers once, so the starting state matches what was loaded. handleInputChange ends by calling
 * handleSelector, so a change of length choice also re-evaluates the termination codes;
 * handleOtherAction works on its own, covering the null-conversion and timeout boxes.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import unnamed.AinEditorActionListener;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NumberField;
import unnamed.ProjectState;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValuedButtonGroup;

/**
 * Editor dialog for the AIN instruction: reads characters from a serial port into a string tag,
 * either a fixed number or up to a maximum ended by one or two termination codes, with optional
 * timeouts and null conversion.
 */
public class AdcInst_AIN_Editor extends InstructionDialog
{
	/**
	 * Placed below every other row across the full width and bound to the "Comment" property in
	 * loadFields.
	 */
	private CommentPanel commentPanel;
	private ValueComboBox portCombo;
	private JLabel portComboLabel;
	private ValueBrowserField destField;
	private JLabel destFieldLabel;
	/**
	 * The two length radio buttons are joined into lengthTypeGroup with stored values 0 and 1;
	 * firstInput being selected is what handleInputChange treats as fixed length.
	 */
	public JRadioButton firstInput;
	private NumberField numCharsField;
	private JLabel numCharsFieldLabel;
	public JRadioButton secondInput;
	private NumberField maxCharsField;
	private JLabel maxCharsFieldLabel;
	/**
	 * Its values 0, 1 and 2 equal the number of termination codes, and handleSelector uses the
	 * value directly as that count.
	 */
	public ValueComboBox selectorInput;
	private JLabel selectorInputLabel;
	private NumberField termCode1Field;
	private JLabel termCode1FieldLabel;
	private NumberField termCode2Field;
	private JLabel termCode2FieldLabel;
	/**
	 * Holds one of the values 0, 1 or 2, stored as the ByteSwapOption property.
	 */
	private ValueComboBox byteSwapCombo;
	private JLabel byteSwapComboLabel;
	private BoolCheckBox convertNullBox;
	private NumberField nullCodeField;
	private JLabel nullCodeFieldLabel;
	private BoolCheckBox char1TimeoutBox;
	private NumberField char1TimeoutField;
	private JLabel char1TimeoutFieldLabel;
	private ValueBrowserField char1TimeoutBitField;
	private JLabel char1TimeoutBitFieldLabel;
	private BoolCheckBox charxTimeoutBox;
	private NumberField charxTimeoutField;
	private JLabel charxTimeoutFieldLabel;
	private ValueBrowserField charxTimeoutBitField;
	private JLabel charxTimeoutBitFieldLabel;
	private ValueBrowserField portBusyField;
	private JLabel portBusyFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;
	private ValueBrowserField successField;
	private JLabel successFieldLabel;
	private ValueBrowserField bytesReceivedField;
	private JLabel bytesReceivedFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;
	/**
	 * Built after the layout because it groups the two radio buttons that already exist; this
	 * group, not either button alone, is the control bound to "LengthType".
	 */
	private ValuedButtonGroup lengthTypeGroup;

	public AdcInst_AIN_Editor(Frame owner, AdcInstruction instruction)
	{
		// Java requires this call to come first; the inherited tagLookup and instruction fields
		// used further down belong to the base class.
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.portCombo = new ValueComboBox();
		this.portComboLabel = new JLabel("Serial Port");
		this.destField = new ValueBrowserField();
		this.destFieldLabel = new JLabel("Destination String");
		this.firstInput = new JRadioButton("Fixed Length");
		this.numCharsField = new NumberField();
		this.numCharsFieldLabel = new JLabel("Number of Characters");
		this.secondInput = new JRadioButton("Variable Length");
		this.maxCharsField = new NumberField();
		this.maxCharsFieldLabel = new JLabel("Maximum Characters");
		this.selectorInput = new ValueComboBox();
		// Labels and values are parallel lists, so "2 Termination Codes" carries the value 2,
		// which handleSelector reads as both code fields enabled.
		this.selectorInput.setItems(null, Arrays.asList(new String[]{"None", "1 Termination Code", "2 Termination Codes"}), Arrays.asList(new Integer[]{0, 1, 2}));
		this.selectorInputLabel = new JLabel("Termination");
		this.termCode1Field = new NumberField();
		this.termCode1FieldLabel = new JLabel("Termination Code 1");
		this.termCode2Field = new NumberField();
		this.termCode2FieldLabel = new JLabel("Termination Code 2");
		this.byteSwapCombo = new ValueComboBox();
		// Same pattern as the termination selector: the option shown at position i stores the
		// value i.
		this.byteSwapCombo.setItems(null, Arrays.asList(new String[]{"No Byte Swap", "All Characters", "All But Null Characters"}), Arrays.asList(new Integer[]{0, 1, 2}));
		this.byteSwapComboLabel = new JLabel("Byte Swap");
		this.convertNullBox = new BoolCheckBox("Convert Null Characters");
		this.nullCodeField = new NumberField();
		this.nullCodeFieldLabel = new JLabel("Null Character Code");
		this.char1TimeoutBox = new BoolCheckBox("First Character Timeout");
		this.char1TimeoutField = new NumberField();
		this.char1TimeoutFieldLabel = new JLabel("Timeout (ms)");
		this.char1TimeoutBitField = new ValueBrowserField();
		this.char1TimeoutBitFieldLabel = new JLabel("Timeout Bit");
		this.charxTimeoutBox = new BoolCheckBox("Between Characters Timeout");
		this.charxTimeoutField = new NumberField();
		this.charxTimeoutFieldLabel = new JLabel("Timeout (ms)");
		this.charxTimeoutBitField = new ValueBrowserField();
		this.charxTimeoutBitFieldLabel = new JLabel("Timeout Bit");
		this.portBusyField = new ValueBrowserField();
		this.portBusyFieldLabel = new JLabel("Port Busy");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");
		this.successField = new ValueBrowserField();
		this.successFieldLabel = new JLabel("Success");
		this.bytesReceivedField = new ValueBrowserField();
		this.bytesReceivedFieldLabel = new JLabel("Bytes Received");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");

		// Closing the window disposes the dialog and releases its native resources instead of only
		// hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// GroupLayout needs every component placed in both the horizontal and the vertical groups,
		// or laying out fails; each labelled row adds its label to labels, its control to
		// controls, and both to one baseline group in rows.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Labels form one leading-aligned column and controls a second one to its right, so all
		// controls start at the same x position.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.portComboLabel);
		controls.addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Each row is appended to the vertical sequence followed by a related gap, so rows appear
		// top to bottom in the order they are added here.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.portComboLabel).addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.destFieldLabel);
		controls.addComponent(this.destField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.destFieldLabel).addComponent(this.destField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Radio buttons and check boxes carry their own text, so they go only into the controls
		// column, on a row of their own under the controls rather than under the labels.
		controls.addComponent(this.firstInput);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstInput)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.numCharsFieldLabel);
		controls.addComponent(this.numCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.numCharsFieldLabel).addComponent(this.numCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.secondInput);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondInput)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.maxCharsFieldLabel);
		controls.addComponent(this.maxCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.maxCharsFieldLabel).addComponent(this.maxCharsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.selectorInputLabel);
		controls.addComponent(this.selectorInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.selectorInputLabel).addComponent(this.selectorInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCode1FieldLabel);
		controls.addComponent(this.termCode1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCode1FieldLabel).addComponent(this.termCode1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCode2FieldLabel);
		controls.addComponent(this.termCode2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCode2FieldLabel).addComponent(this.termCode2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.byteSwapComboLabel);
		controls.addComponent(this.byteSwapCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.byteSwapComboLabel).addComponent(this.byteSwapCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The null-conversion box gets a row to itself; its code field follows on the next row so
		// the two stay together.
		controls.addComponent(this.convertNullBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.convertNullBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.nullCodeFieldLabel);
		controls.addComponent(this.nullCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nullCodeFieldLabel).addComponent(this.nullCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.char1TimeoutBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.char1TimeoutBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.char1TimeoutFieldLabel);
		controls.addComponent(this.char1TimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.char1TimeoutFieldLabel).addComponent(this.char1TimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.char1TimeoutBitFieldLabel);
		controls.addComponent(this.char1TimeoutBitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.char1TimeoutBitFieldLabel).addComponent(this.char1TimeoutBitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.charxTimeoutBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.charxTimeoutBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.charxTimeoutFieldLabel);
		controls.addComponent(this.charxTimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.charxTimeoutFieldLabel).addComponent(this.charxTimeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.charxTimeoutBitFieldLabel);
		controls.addComponent(this.charxTimeoutBitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.charxTimeoutBitFieldLabel).addComponent(this.charxTimeoutBitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.portBusyFieldLabel);
		controls.addComponent(this.portBusyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.portBusyFieldLabel).addComponent(this.portBusyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.successFieldLabel);
		controls.addComponent(this.successField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.successFieldLabel).addComponent(this.successField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.bytesReceivedFieldLabel);
		controls.addComponent(this.bytesReceivedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bytesReceivedFieldLabel).addComponent(this.bytesReceivedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally the labels, a related gap and the controls sit side by side, and the
		// comment panel runs parallel to them below, preferring 300 pixels wide and free to grow.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// The rows end with a fixed 18-pixel gap before the comment panel, which keeps its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Sizes the dialog to the preferred sizes of the layout just built.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Each tag field is given the data type it accepts: the destination a string output, the
		// six bit fields boolean outputs, and the byte count an integer output.
		this.destField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		// The name repeats the label text; both timeout bit fields are named "Timeout Bit", so the
		// name alone does not tell them apart.
		this.destField.setName("Destination String");
		this.char1TimeoutBitField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.char1TimeoutBitField.setName("Timeout Bit");
		this.charxTimeoutBitField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.charxTimeoutBitField.setName("Timeout Bit");
		this.portBusyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.portBusyField.setName("Port Busy");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");
		this.successField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.successField.setName("Success");
		this.bytesReceivedField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.bytesReceivedField.setName("Bytes Received");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");

		// The choices are the serial ports set to the ASCII / custom protocol (protocol 2).
		List projectPorts = ProjectState.getPortNameRegistry().getRs485Ports();
		// When no ports are found, the combo gets a single placeholder entry that serves as both
		// its label and its value, so the list is not left empty.
		if (projectPorts.size() == 0)
		{
			projectPorts = Arrays.asList(new String[]{"No Serial Port Configured"});
		}
		// The same list serves as both labels and values, so the stored PortName is the port's
		// name itself; the items are set before loadFields runs, so the combo already holds its
		// choices when values are loaded.
		this.portCombo.setItems(null, projectPorts, projectPorts);
		this.lengthTypeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.firstInput, this.secondInput}), Arrays.asList(new Integer[]{0, 1}));

		// The two rows are parallel, 23 entries each, so a property name and its control share a
		// position; adding or removing a field means changing both rows at the same index.
		this.loadFields(new Object[][]{{"Comment", "PortName", "DestTagName", "NumChars", "MaxChars", "TermCodeType", "TermCode1", "TermCode2", "ByteSwapOption", "ConvertNullOption", "NullCode", "Char1TimeoutOption", "Char1TimeoutValue", "Char1TimeoutBit", "CharxTimeoutOption", "CharxTimeoutValue", "CharxTimeoutBit", "PortBusyBit", "CompleteBit", "SuccessBit", "NumBytesReceived", "OverflowBit", "LengthType"}, {this.commentPanel, this.portCombo, this.destField, this.numCharsField, this.maxCharsField, this.selectorInput, this.termCode1Field, this.termCode2Field, this.byteSwapCombo, this.convertNullBox, this.nullCodeField, this.char1TimeoutBox, this.char1TimeoutField, this.char1TimeoutBitField, this.charxTimeoutBox, this.charxTimeoutField, this.charxTimeoutBitField, this.portBusyField, this.completeField, this.successField, this.bytesReceivedField, this.overflowField, this.lengthTypeGroup}});

		// The listener is attached after loading, so it receives none of the changes loadFields
		// makes. The two handler calls below set the enabled state once from the loaded values
		// instead.
		AinEditorActionListener listener = new AinEditorActionListener(this);
		this.firstInput.addActionListener(listener);
		this.secondInput.addActionListener(listener);
		this.selectorInput.addActionListener(listener);
		this.convertNullBox.addActionListener(listener);
		this.char1TimeoutBox.addActionListener(listener);
		this.charxTimeoutBox.addActionListener(listener);
		// This call also runs handleSelector, so the termination-code fields are set up here as
		// well.
		handleInputChange();
		handleOtherAction();

		// The help button's tooltip is taken from the instruction being edited.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Lists the eight tag-bound fields only; the number fields, combo boxes, check boxes and
		// radio buttons are left out.
		return Arrays.asList(new ModuleView[]{this.destField, this.char1TimeoutBitField, this.charxTimeoutBitField, this.portBusyField, this.completeField, this.successField, this.bytesReceivedField, this.overflowField});
	}

	/**
	 * A fixed length uses the character count; a variable length the maximum and the termination.
	 */
	public void handleInputChange()
	{
		// For example, with Variable Length chosen, fixed is false, so Number of Characters is
		// greyed out and Maximum Characters and Termination become usable. If neither button is
		// selected, the variable-length controls are enabled as well, but handleSelector still
		// disables both codes.
		boolean fixed = this.firstInput.isSelected();
		this.numCharsField.setEnabled(fixed);
		this.numCharsFieldLabel.setEnabled(fixed);
		this.maxCharsField.setEnabled(!fixed);
		this.maxCharsFieldLabel.setEnabled(!fixed);
		this.selectorInput.setEnabled(!fixed);
		this.selectorInputLabel.setEnabled(!fixed);
		// Called last so the termination codes follow the new length choice; in fixed mode they
		// end up disabled whatever the selector holds.
		handleSelector();
	}

	/**
	 * Enables as many termination codes as the termination uses.
	 */
	public void handleSelector()
	{
		// The selector's values are the Integers given in setItems; with nothing selected the
		// value is null, which counts as zero codes.
		Integer type = (Integer) this.selectorInput.getValue();
		// For example, Variable Length with "1 Termination Code" gives codes = 1, which enables
		// code 1 only, while Fixed Length gives 0 even if the selector still shows 2.
		int codes = (this.secondInput.isSelected() && type != null) ? type.intValue() : 0;
		// The comparisons are "at least", so two codes enable both fields rather than only the
		// second.
		this.termCode1Field.setEnabled(codes >= 1);
		this.termCode1FieldLabel.setEnabled(codes >= 1);
		this.termCode2Field.setEnabled(codes >= 2);
		this.termCode2FieldLabel.setEnabled(codes >= 2);
	}

	/**
	 * The null code and the timeouts are used only while their boxes are checked.
	 */
	public void handleOtherAction()
	{
		// Each box controls only its own group. Labels are disabled together with their fields so
		// the greying shows on the whole row.
		boolean convert = this.convertNullBox.isSelected();
		this.nullCodeField.setEnabled(convert);
		this.nullCodeFieldLabel.setEnabled(convert);
		boolean first = this.char1TimeoutBox.isSelected();
		this.char1TimeoutField.setEnabled(first);
		this.char1TimeoutFieldLabel.setEnabled(first);
		// The timeout bit tag field belongs to the same option as its time value, so it is
		// switched on and off with it.
		this.char1TimeoutBitField.setEnabled(first);
		this.char1TimeoutBitFieldLabel.setEnabled(first);
		boolean between = this.charxTimeoutBox.isSelected();
		this.charxTimeoutField.setEnabled(between);
		this.charxTimeoutFieldLabel.setEnabled(between);
		this.charxTimeoutBitField.setEnabled(between);
		this.charxTimeoutBitFieldLabel.setEnabled(between);
	}
}
