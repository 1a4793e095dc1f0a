/*
 * Builds the dialog that edits a SHFT instruction: four direction buttons, the Input, Number of
 * Bits, Bit In and Output operands, and the Include Sign Bit and One Shot boxes. The constructor
 * creates the controls, lays them out in label and control columns with GroupLayout, gives the
 * direction buttons the values 0 to 3 and gives each operand its data type. It then binds the
 * controls to instruction properties through loadFields. A ShiftEditorRefreshListener is attached
 * to each direction button, and refresh enables Bit In only while a shift direction (value 0 or 1)
 * is chosen.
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

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValuedButtonGroup;
import unnamed.ShiftEditorRefreshListener;

/**
 * Editor dialog for the SHFT instruction: shifts or rotates the bits of the input by a number of
 * places. The bit shifted in is used only by the shift directions.
 */
public class AdcInst_SHFT_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValuedButtonGroup directionGroup;
	private JRadioButton directionGroup1;
	private JRadioButton directionGroup2;
	private JRadioButton directionGroup3;
	private JRadioButton directionGroup4;
	private ValueBrowserField inputField;
	private JLabel inputFieldLabel;
	private ValueBrowserField shiftNumberField;
	private JLabel shiftNumberFieldLabel;
	private ValueBrowserField bitInField;
	private JLabel bitInFieldLabel;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;
	private BoolCheckBox signBitBox;
	private BoolCheckBox oneShotBox;

	public AdcInst_SHFT_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		// The group starts empty, and each button is added as soon as it is created. Their values
		// are assigned later through setChoices.
		this.directionGroup = new ValuedButtonGroup();
		this.directionGroup1 = new JRadioButton("Shift Left");
		this.directionGroup.add(this.directionGroup1);
		this.directionGroup2 = new JRadioButton("Shift Right");
		this.directionGroup.add(this.directionGroup2);
		this.directionGroup3 = new JRadioButton("Rotate Left");
		this.directionGroup.add(this.directionGroup3);
		this.directionGroup4 = new JRadioButton("Rotate Right");
		this.directionGroup.add(this.directionGroup4);
		this.inputField = new ValueBrowserField();
		this.inputFieldLabel = new JLabel("Input");
		this.shiftNumberField = new ValueBrowserField();
		this.shiftNumberFieldLabel = new JLabel("Number of Bits");
		this.bitInField = new ValueBrowserField();
		this.bitInFieldLabel = new JLabel("Bit In");
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Output");
		this.signBitBox = new BoolCheckBox("Include Sign Bit");
		this.oneShotBox = new BoolCheckBox("One Shot");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		controls.addComponent(this.directionGroup1);
		// Radio buttons and check boxes are added to rows directly, not in a baseline group,
		// because they have no label beside them.
		rows.addComponent(this.directionGroup1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.directionGroup2);
		rows.addComponent(this.directionGroup2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.directionGroup3);
		rows.addComponent(this.directionGroup3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.directionGroup4);
		rows.addComponent(this.directionGroup4).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.inputFieldLabel);
		controls.addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputFieldLabel).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.shiftNumberFieldLabel);
		controls.addComponent(this.shiftNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.shiftNumberFieldLabel).addComponent(this.shiftNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.bitInFieldLabel);
		controls.addComponent(this.bitInField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.bitInFieldLabel).addComponent(this.bitInField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputFieldLabel);
		controls.addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputFieldLabel).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.signBitBox);
		rows.addComponent(this.signBitBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.oneShotBox);
		rows.addComponent(this.oneShotBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// As in the other instruction editors, the label and control columns sit side by side,
		// with the comment panel below spanning the full width (300 preferred, growing without
		// limit).
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Values match button order: 0 Shift Left, 1 Shift Right, 2 Rotate Left, 3 Rotate Right.
		// refresh depends on the shift directions being below 2.
		this.directionGroup.setChoices(Arrays.asList(new JRadioButton[]{this.directionGroup1, this.directionGroup2, this.directionGroup3, this.directionGroup4}), Arrays.asList(new Integer[]{0, 1, 2, 3}));
		// Input and Number of Bits accept integer inputs, Bit In a boolean input and Output an
		// integer output.
		this.inputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.inputField.setName("Input");
		this.shiftNumberField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.shiftNumberField.setName("Number of Bits");
		this.bitInField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.bitInField.setName("Bit In");
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.outputField.setName("Output");

		// Property names and controls pair by index, with 8 entries in each row.
		this.loadFields(new Object[][]{{"Comment", "ShiftDirection", "Input", "ShiftNumber", "ShiftBitIn", "Output", "InclSignBit", "OneShot"}, {this.commentPanel, this.directionGroup, this.inputField, this.shiftNumberField, this.bitInField, this.outputField, this.signBitBox, this.oneShotBox}});

		ShiftEditorRefreshListener refreshListener = new ShiftEditorRefreshListener(this);
		this.directionGroup1.addActionListener(refreshListener);
		this.directionGroup2.addActionListener(refreshListener);
		this.directionGroup3.addActionListener(refreshListener);
		this.directionGroup4.addActionListener(refreshListener);
		// Runs after loadFields, so the Bit In enable state matches the loaded direction.
		refresh();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Only the four operand fields are returned; the direction group and the two check boxes
		// are not among the items.
		return Arrays.asList(new ModuleView[]{this.inputField, this.shiftNumberField, this.bitInField, this.outputField});
	}

	/**
	 * Enables the Bit In operand for the shift directions (0 and 1) only.
	 */
	public void refresh()
	{
		// The value is null when no direction is selected, and then Bit In is disabled.
		Integer direction = (Integer) this.directionGroup.getValue();
		// Example: Shift Right gives 1, and 1 < 2 enables Bit In. Rotate Left gives 2, and 2 < 2
		// is false, so Bit In is disabled.
		boolean shift = direction != null && direction.intValue() < 2;
		this.bitInField.setEnabled(shift);
		this.bitInFieldLabel.setEnabled(shift);
	}
}
