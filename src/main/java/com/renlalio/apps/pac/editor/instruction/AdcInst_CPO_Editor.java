/*
 * Edits a CPO instruction in a dialog. The constructor builds and lays out the controls, fills the
 * port and checksum-type choices, and loads the instruction's values through loadFields, which
 * pairs property names with controls by position. It then wires the termination-code buttons, the
 * range buttons and the Checksum box to one CpoEditorActionListener. onRadioChanged and
 * onCheckBoxChanged keep the enabled state of the termination-code and checksum controls in step
 * with the current choices, and both run once at the end of construction. The output table has a
 * fixed number of rows whose Location column is recomputed by access from the Length column, and
 * beginCellEdit runs the same computation.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_CPI;
import com.renlalio.common.model.instruction.AdcInst_CPO;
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
import unnamed.CpoCellEditor;
import unnamed.CpoEditorActionListener;
import unnamed.CpoTableModel;
import unnamed.EditableTable;
import unnamed.EditorCellRenderer;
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

/**
 * Editor dialog for the CPO (custom protocol out) instruction: sends a message built from a
 * table of values at computed locations to a serial port, with optional termination codes and
 * checksum.
 */
public class AdcInst_CPO_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueComboBox portCombo;
	private JLabel portComboLabel;
	private JScrollPane tableScrollPane;
	private JLabel tableScrollPaneLabel;
	private JRadioButton noCodeButton;
	private JRadioButton oneCodeButton;
	private JRadioButton twoCodesButton;
	private NumberField termCode1Field;
	private JLabel termCode1FieldLabel;
	private NumberField termCode2Field;
	private JLabel termCode2FieldLabel;
	private BoolCheckBox byteSwapBox;
	/**
	 * The Checksum box, saved as CksumOption; in onCheckBoxChanged its state decides whether any
	 * checksum control is enabled.
	 */
	public BoolCheckBox optionButton;
	private ValueComboBox cksumTypeCombo;
	private JLabel cksumTypeComboLabel;
	private JRadioButton highLowButton;
	private JRadioButton lowHighButton;
	private NumberField cksumStartField;
	private JLabel cksumStartFieldLabel;
	private BoolCheckBox cksumPreloadBox;
	/**
	 * The All Locations choice, value 0 in rangeGroup and saved under CksumRange; it is enabled
	 * only while Checksum is checked.
	 */
	public JRadioButton disableRadio;
	/**
	 * The Byte Ranges choice, value 1 in rangeGroup; the byte list is editable only while this and
	 * Checksum are both selected.
	 */
	public JRadioButton enableRadio;
	/**
	 * Holds the checksum byte list, saved as CksumByteNums.
	 */
	public NamedTextField dependentControl;
	private JLabel dependentControlLabel;
	private ValueBrowserField busyField;
	private JLabel busyFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;
	private ValueBrowserField timeoutField;
	private JLabel timeoutFieldLabel;
	/**
	 * Output rows where column 0 is the computed location, column 1 the length and column 2 the
	 * data operand; access, createItems and the editors set in the constructor all rely on this
	 * column order.
	 */
	private EditableTable dataTable;
	/**
	 * The selected button's Integer is saved with the instruction; here it is the number of
	 * termination codes, 0 to 2.
	 */
	private ValuedButtonGroup termCodeGroup;
	/**
	 * 0 for High - Low, 1 for Low - High, saved as CksumByteOrder.
	 */
	private ValuedButtonGroup byteOrderGroup;
	private ValuedButtonGroup rangeGroup;

	/**
	 * The order of steps matters here. Every control and button group must exist before loadFields
	 * receives them. Listeners are added only after the values are loaded, so the two enable-state
	 * methods are called directly at the end to match the loaded values.
	 */
	public AdcInst_CPO_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.portCombo = new ValueComboBox();
		this.portComboLabel = new JLabel("Serial Port");
		this.tableScrollPane = new JScrollPane();
		this.tableScrollPaneLabel = new JLabel("Output Data");
		this.noCodeButton = new JRadioButton("No Termination Code");
		this.oneCodeButton = new JRadioButton("1 Termination Code");
		this.twoCodesButton = new JRadioButton("2 Termination Codes");
		this.termCode1Field = new NumberField();
		this.termCode1FieldLabel = new JLabel("Termination Code 1");
		this.termCode2Field = new NumberField();
		this.termCode2FieldLabel = new JLabel("Termination Code 2");
		this.byteSwapBox = new BoolCheckBox("Byte Swap");
		this.optionButton = new BoolCheckBox("Checksum");
		this.cksumTypeCombo = new ValueComboBox();
		this.cksumTypeComboLabel = new JLabel("Checksum Type");
		this.highLowButton = new JRadioButton("High - Low");
		this.lowHighButton = new JRadioButton("Low - High");
		this.cksumStartField = new NumberField();
		this.cksumStartFieldLabel = new JLabel("Checksum Location");
		this.cksumPreloadBox = new BoolCheckBox("Checksum Preload");
		this.disableRadio = new JRadioButton("All Locations");
		this.enableRadio = new JRadioButton("Byte Ranges");
		this.dependentControl = new NamedTextField();
		this.dependentControlLabel = new JLabel("Bytes");
		this.busyField = new ValueBrowserField();
		this.busyFieldLabel = new JLabel("Busy");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");
		this.timeoutField = new ValueBrowserField();
		this.timeoutFieldLabel = new JLabel("Timeout");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// For the horizontal layout, each control goes in the controls column and its label, if
		// any, in the labels column, while rows stacks one baseline-aligned row per control for
		// the vertical layout. GroupLayout requires every component in both directions, so a new
		// control needs all three additions. Rows without a label, such as radio buttons and check
		// boxes, add only the control.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.portComboLabel);
		// The port choice gets a fixed width of 150 pixels.
		controls.addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.portComboLabel).addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.tableScrollPaneLabel);
		controls.addComponent(this.tableScrollPane);
		// The table's scroll pane is held at 100 pixels high, so rows beyond that height scroll.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tableScrollPaneLabel).addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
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
		controls.addComponent(this.optionButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.optionButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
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
		controls.addComponent(this.disableRadio);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.disableRadio)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.enableRadio);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.enableRadio)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.dependentControlLabel);
		controls.addComponent(this.dependentControl, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.dependentControlLabel).addComponent(this.dependentControl, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.busyFieldLabel);
		controls.addComponent(this.busyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.busyFieldLabel).addComponent(this.busyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.timeoutFieldLabel);
		controls.addComponent(this.timeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.timeoutFieldLabel).addComponent(this.timeoutField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The label and control columns sit side by side, and the comment panel spans beneath them
		// with a preferred width of 300 that may grow without limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// A fixed 18-pixel gap follows the last row, then the comment panel at its preferred
		// height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// The three status outputs accept only Boolean output tags from the inherited tagLookup,
		// and each is given the name of its label.
		this.busyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.busyField.setName("Busy");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");
		this.timeoutField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.timeoutField.setName("Timeout");

		// The choices are the serial ports set to the ASCII / custom protocol (protocol 2).
		List projectPorts = ProjectState.getPortNameRegistry().getRs485Ports();
		// An empty project list is replaced by one placeholder entry, so the combo always has an
		// item; that placeholder text then also becomes the stored value.
		if (projectPorts.size() == 0)
		{
			projectPorts = Arrays.asList(new String[]{"No Serial Port Configured"});
		}
		// The same list serves as display names and as values, so the chosen port's name is what
		// gets stored under PortName.
		this.portCombo.setItems(null, projectPorts, projectPorts);
		// The checksum types reuse the name and value tables of the CPI instruction, so both
		// instructions offer the same choices.
		this.cksumTypeCombo.setItems(null, Arrays.asList(AdcInst_CPI.cksumTypeNames), Arrays.asList(AdcInst_CPI.cksumTypeValues));
		// The values 0, 1 and 2 are the counts that onRadioChanged reads; choosing 1 Termination
		// Code enables only the first code field.
		this.termCodeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.noCodeButton, this.oneCodeButton, this.twoCodesButton}), Arrays.asList(new Integer[]{0, 1, 2}));
		this.byteOrderGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.highLowButton, this.lowHighButton}), Arrays.asList(new Integer[]{0, 1}));
		// All Locations stores 0 and Byte Ranges stores 1 under CksumRange.
		this.rangeGroup = new ValuedButtonGroup(Arrays.asList(new JRadioButton[]{this.disableRadio, this.enableRadio}), Arrays.asList(new Integer[]{0, 1}));

		// Columns: location (computed from the lengths), length in bytes, data.
		this.dataTable = new EditableTable();
		// The model starts as maxEntries rows of three empty cells under the column titles, and it
		// is given this editor.
		this.dataTable.setModel(new CpoTableModel(this, new Object[AdcInst_CPO.maxEntries][3], new String[]{"Location", "Length", "Data"}));
		// Column 0 gets no edit control because its values come from access; lengths are numbers,
		// and data cells take any input tag.
		this.dataTable.setItems(new ValueControl[]{null, new NumberField(), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN))});
		// The data column is edited through a CpoCellEditor built around its own tag browser
		// field, and the location column is drawn by an EditorCellRenderer; both receive this
		// editor.
		this.dataTable.getColumnModel().getColumn(2).setCellEditor(new CpoCellEditor(this, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN))));
		this.dataTable.getColumnModel().getColumn(0).setCellRenderer(new EditorCellRenderer(this));
		this.tableScrollPane.setViewportView(this.dataTable);

		// The first array holds property names and the second the control for each, matched by
		// position. There are 17 entries in each, so a property added to one array must go at the
		// same index in the other, or values land in the wrong control.
		this.loadFields(new Object[][]{{"Comment", "PortName", "TermCode1", "TermCode2", "ByteSwapOption", "CksumOption", "CksumType", "CksumStartLoc", "CksumPreload", "CksumByteNums", "BusyBit", "CompleteBit", "TimeoutBit", "TermCodeType", "CksumByteOrder", "CksumRange", "OutputData"}, {this.commentPanel, this.portCombo, this.termCode1Field, this.termCode2Field, this.byteSwapBox, this.optionButton, this.cksumTypeCombo, this.cksumStartField, this.cksumPreloadBox, this.dependentControl, this.busyField, this.completeField, this.timeoutField, this.termCodeGroup, this.byteOrderGroup, this.rangeGroup, this.dataTable}});

		// One listener serves all three termination-code buttons, both range buttons and the
		// Checksum box.
		CpoEditorActionListener listener = new CpoEditorActionListener(this);
		this.noCodeButton.addActionListener(listener);
		this.oneCodeButton.addActionListener(listener);
		this.twoCodesButton.addActionListener(listener);
		this.disableRadio.addActionListener(listener);
		this.enableRadio.addActionListener(listener);
		this.optionButton.addActionListener(listener);
		// No listener was attached during loading, so these two calls set the initial enabled
		// states from the loaded choices: onRadioChanged reads termCodeGroup, and
		// onCheckBoxChanged reads the Checksum box and the Byte Ranges button.
		onRadioChanged();
		onCheckBoxChanged();

		// The help button's tooltip is taken from the edited instruction held by the base dialog.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Gathers the operand controls for the base dialog: the three status fields, followed by the
	 * operands of the data column.
	 */
	@Override
	protected Collection createItems()
	{
		// The fixed-size list from Arrays.asList is copied into an ArrayList, because addAll on it
		// would throw UnsupportedOperationException.
		List items = new ArrayList(Arrays.asList(new ModuleView[]{this.busyField, this.completeField, this.timeoutField}));
		items.addAll(this.dataTable.getColumnOperands(2));
		return items;
	}

	/**
	 * The table is handed over on its own, separate from the operands listed in createItems.
	 */
	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.dataTable});
	}

	/**
	 * Each row's location follows from the lengths of the rows before it, starting at 1.
	 */
	public static void access(AdcInst_CPO_Editor editor)
	{
		// Locations are 1-based, and each row's length, when it is an Integer, advances the next
		// location. Example: lengths 4, 2, empty and 3 give locations 1, 5, 7 and 7, because a
		// non-Integer length such as an empty cell adds nothing.
		int location = 1;
		// Every row is visited, including empty ones, and each takes the location reached so far.
		for (int row = 0; row < editor.dataTable.getRowCount(); row++)
		{
			// The location is boxed so equals can compare it with the cell's object; a cell
			// holding null or another type counts as changed.
			Integer current = Integer.valueOf(location);
			// Only changed cells are set, so a repaint does not start another one.
			if (!current.equals(editor.dataTable.getValueAt(row, 0)))
			{
				editor.dataTable.setValueAt(current, row, 0);
			}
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
	public static void beginCellEdit(AdcInst_CPO_Editor editor)
	{
		// Each location depends on all earlier lengths, so the whole column is recomputed rather
		// than only the edited row.
		access(editor);
	}

	/**
	 * The checksum settings are used only with Checksum checked, the byte list only for byte
	 * ranges.
	 */
	public void onCheckBoxChanged()
	{
		// The checksum type, byte order, location, preload and range choice follow the box
		// directly, and the labels are switched along with their fields.
		boolean checksum = this.optionButton.isSelected();
		this.cksumTypeCombo.setEnabled(checksum);
		this.cksumTypeComboLabel.setEnabled(checksum);
		this.highLowButton.setEnabled(checksum);
		this.lowHighButton.setEnabled(checksum);
		this.cksumStartField.setEnabled(checksum);
		this.cksumStartFieldLabel.setEnabled(checksum);
		this.cksumPreloadBox.setEnabled(checksum);
		this.disableRadio.setEnabled(checksum);
		this.enableRadio.setEnabled(checksum);
		// The byte list needs both conditions: it stays disabled with Checksum checked but All
		// Locations chosen, as it does whenever Checksum is cleared.
		this.dependentControl.setEnabled(checksum && this.enableRadio.isSelected());
	}

	/**
	 * Enables as many termination codes as are chosen.
	 */
	public void onRadioChanged()
	{
		// The group's value is the Integer of the selected button, 0 to 2.
		Integer type = (Integer) this.termCodeGroup.getValue();
		// With no button selected the value is null and is treated as 0, which disables both code
		// fields.
		int codes = (type != null) ? type.intValue() : 0;
		// Example: a value of 2 enables both fields, 1 enables only the first, and 0 enables
		// neither.
		this.termCode1Field.setEnabled(codes >= 1);
		this.termCode1FieldLabel.setEnabled(codes >= 1);
		this.termCode2Field.setEnabled(codes >= 2);
		this.termCode2FieldLabel.setEnabled(codes >= 2);
	}
}
