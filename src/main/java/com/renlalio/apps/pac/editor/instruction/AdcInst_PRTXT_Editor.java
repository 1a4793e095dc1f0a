/*
 * Builds the PRTXT editor: one column of labelled controls for serial port, string, termination
 * type and codes, byte swap, null conversion and two status bits, with a comment panel beneath.
 * The constructor creates and lays out the controls, packs, types the three tag fields, fills the
 * port combo from the project's port registry and registers all eleven controls with loadFields.
 * It then attaches one PrtxtEditorActionListener to the null-conversion box and the termination
 * combo. It calls handlePrimaryButton and handleOtherAction once, so the enabled state matches the
 * loaded values, and createItems reports only the three tag fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NumberField;
import unnamed.ProjectState;
import unnamed.PrtxtEditorActionListener;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;

/**
 * Editor dialog for the PRTXT instruction: prints a string tag to a serial port followed by up
 * to two termination codes, optionally converting null characters.
 */
public class AdcInst_PRTXT_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueComboBox portCombo;
	private JLabel portComboLabel;
	private ValueBrowserField stringField;
	private JLabel stringFieldLabel;
	/**
	 * Its values 0, 1 and 2 are the number of termination codes, which handleOtherAction uses
	 * directly.
	 */
	private ValueComboBox termCodeCombo;
	private JLabel termCodeComboLabel;
	private NumberField termCode1Field;
	private JLabel termCode1FieldLabel;
	private NumberField termCode2Field;
	private JLabel termCode2FieldLabel;
	private ValueComboBox byteSwapCombo;
	private JLabel byteSwapComboLabel;
	/**
	 * This is the Convert Null Characters box, and its state drives handlePrimaryButton.
	 */
	public BoolCheckBox primaryButton;
	private NumberField nullCodeField;
	private JLabel nullCodeFieldLabel;
	private ValueBrowserField portBusyField;
	private JLabel portBusyFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;

	public AdcInst_PRTXT_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.portCombo = new ValueComboBox();
		this.portComboLabel = new JLabel("Serial Port");
		this.stringField = new ValueBrowserField();
		this.stringFieldLabel = new JLabel("String");
		this.termCodeCombo = new ValueComboBox();
		// Labels and values are parallel lists matched by index: None stores 0, one code stores 1
		// and two codes store 2.
		this.termCodeCombo.setItems(null, Arrays.asList(new String[]{"None", "1 Termination Code", "2 Termination Codes"}), Arrays.asList(new Integer[]{0, 1, 2}));
		this.termCodeComboLabel = new JLabel("Termination");
		this.termCode1Field = new NumberField();
		this.termCode1FieldLabel = new JLabel("Termination Code 1");
		this.termCode2Field = new NumberField();
		this.termCode2FieldLabel = new JLabel("Termination Code 2");
		this.byteSwapCombo = new ValueComboBox();
		// The choice is stored as 0, 1 or 2 in label order, and no handler in this dialog reacts
		// to it.
		this.byteSwapCombo.setItems(null, Arrays.asList(new String[]{"No Byte Swap", "All Characters", "All But Null Characters"}), Arrays.asList(new Integer[]{0, 1, 2}));
		this.byteSwapComboLabel = new JLabel("Byte Swap");
		this.primaryButton = new BoolCheckBox("Convert Null Characters");
		this.nullCodeField = new NumberField();
		this.nullCodeFieldLabel = new JLabel("Null Character Code");
		this.portBusyField = new ValueBrowserField();
		this.portBusyFieldLabel = new JLabel("Port Busy");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		// rows collects the vertical order top to bottom, while labels and controls collect the
		// two horizontal columns; each labelled control is added to both, so it has a place on
		// each axis.
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.portComboLabel);
		controls.addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.portComboLabel).addComponent(this.portCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.stringFieldLabel);
		controls.addComponent(this.stringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.stringFieldLabel).addComponent(this.stringField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCodeComboLabel);
		controls.addComponent(this.termCodeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCodeComboLabel).addComponent(this.termCodeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCode1FieldLabel);
		controls.addComponent(this.termCode1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCode1FieldLabel).addComponent(this.termCode1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.termCode2FieldLabel);
		controls.addComponent(this.termCode2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.termCode2FieldLabel).addComponent(this.termCode2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.byteSwapComboLabel);
		controls.addComponent(this.byteSwapCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.byteSwapComboLabel).addComponent(this.byteSwapCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The check box has no label, so it joins only the controls column and forms a row of its
		// own.
		controls.addComponent(this.primaryButton);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.primaryButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.nullCodeFieldLabel);
		controls.addComponent(this.nullCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.nullCodeFieldLabel).addComponent(this.nullCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.portBusyFieldLabel);
		controls.addComponent(this.portBusyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.portBusyFieldLabel).addComponent(this.portBusyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally the labels column, a related gap and the controls column sit side by side,
		// with the comment panel beneath at 300 preferred width and no upper limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically the rows run first, then a fixed 18 pixel gap and the comment panel at its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Packing precedes the typing, filling and loading below, so the window size comes from
		// the controls as they are here.
		this.pack();
		this.commentPanel.bindListeners(this);

		// The string is a string input tag, while Port Busy and Complete take boolean output tags.
		this.stringField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
		this.stringField.setName("String");
		this.portBusyField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.portBusyField.setName("Port Busy");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");

		// The choices are the serial ports set to the ASCII / custom protocol (protocol 2).
		List projectPorts = ProjectState.getPortNameRegistry().getRs485Ports();
		// An empty list is swapped for a one-entry placeholder list, so the combo has a choice to
		// show even with no matching port.
		if (projectPorts.size() == 0)
		{
			projectPorts = Arrays.asList(new String[]{"No Serial Port Configured"});
		}
		// The same list serves as labels and values, so the stored port value is the port name as
		// shown.
		this.portCombo.setItems(null, projectPorts, projectPorts);

		// There are eleven names and eleven controls, matched by index, so a new control needs its
		// name at the same position in both rows.
		this.loadFields(new Object[][]{{"Comment", "PortName", "StringTag", "TermCodeType", "TermCode1", "TermCode2", "ByteSwapOption", "ConvertNullOption", "NullCode", "PortBusyBit", "CompleteBit"}, {this.commentPanel, this.portCombo, this.stringField, this.termCodeCombo, this.termCode1Field, this.termCode2Field, this.byteSwapCombo, this.primaryButton, this.nullCodeField, this.portBusyField, this.completeField}});

		// One listener instance, given the dialog, serves both the check box and the termination
		// combo.
		PrtxtEditorActionListener listener = new PrtxtEditorActionListener(this);
		this.primaryButton.addActionListener(listener);
		this.termCodeCombo.addActionListener(listener);
		// Both handlers run after loadFields, so they read the loaded check box and combo; run
		// earlier, the enabled state would follow the empty controls instead.
		handlePrimaryButton();
		handleOtherAction();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Only the tag fields are listed; the port, termination, byte swap and null-code settings
		// are not in this list.
		return Arrays.asList(new ModuleView[]{this.stringField, this.portBusyField, this.completeField});
	}

	/**
	 * The null code is used only with Convert Null Characters checked.
	 */
	public void handlePrimaryButton()
	{
		// For example, with the box unchecked the null code field and its label are both disabled,
		// and checking it enables both.
		boolean convert = this.primaryButton.isSelected();
		this.nullCodeField.setEnabled(convert);
		this.nullCodeFieldLabel.setEnabled(convert);
	}

	/**
	 * Enables as many termination codes as the termination uses.
	 */
	public void handleOtherAction()
	{
		// The value is one of the Integers given to setItems; a null value, as with no selection,
		// counts as zero codes.
		Integer type = (Integer) this.termCodeCombo.getValue();
		int codes = (type != null) ? type.intValue() : 0;
		// Worked through: 0 or null enables neither code, 1 enables code 1 only and 2 enables
		// both, and each label follows its field.
		this.termCode1Field.setEnabled(codes >= 1);
		this.termCode1FieldLabel.setEnabled(codes >= 1);
		this.termCode2Field.setEnabled(codes >= 2);
		this.termCode2FieldLabel.setEnabled(codes >= 2);
	}
}
