/*
 * Builds the dialog that edits a CNTRL instruction: a choice of four control types, six operand
 * fields, a one-shot box and a comment. The constructor creates and lays out the widgets, sizes
 * the dialog, and maps the radio buttons to integer types 0 to 3. It then restricts each operand
 * field to a tag data type and binds all widgets to instruction properties through loadFields. A
 * shared CntrlEditorRefreshListener on the four buttons calls back into refreshControls, which is
 * also run once at the end of construction. That way the Inflow field and its label are enabled
 * only while a shift type is chosen.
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
import unnamed.CntrlEditorRefreshListener;

/**
 * Editor dialog for the CNTRL instruction: shifts or rotates the elements of a 1D array between a
 * start and an end index. Inflow is used only by the shift types.
 */
public class AdcInst_CNTRL_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Holds the four radio buttons and yields the integer value of the selected one, which
	 * refreshControls reads.
	 */
	private ValuedButtonGroup controlTypeGroup;
	private JRadioButton controlTypeGroup1;
	private JRadioButton controlTypeGroup2;
	private JRadioButton controlTypeGroup3;
	private JRadioButton controlTypeGroup4;
	private ValueBrowserField arrayField;
	private JLabel arrayFieldLabel;
	private ValueBrowserField startField;
	private JLabel startFieldLabel;
	private ValueBrowserField endField;
	private JLabel endFieldLabel;
	/**
	 * Inflow operand; refreshControls enables or disables it together with its label.
	 */
	private ValueBrowserField inputField;
	private JLabel inputFieldLabel;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;
	/**
	 * Bound to OneShot. It is not a browser field, so createItems leaves it out.
	 */
	private BoolCheckBox oneShotBox;

	public AdcInst_CNTRL_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.controlTypeGroup = new ValuedButtonGroup();
		this.controlTypeGroup1 = new JRadioButton("Shift Array Elements Right");
		this.controlTypeGroup.add(this.controlTypeGroup1);
		this.controlTypeGroup2 = new JRadioButton("Shift Array Elements Left");
		this.controlTypeGroup.add(this.controlTypeGroup2);
		this.controlTypeGroup3 = new JRadioButton("Rotate Array Elements Right");
		this.controlTypeGroup.add(this.controlTypeGroup3);
		this.controlTypeGroup4 = new JRadioButton("Rotate Array Elements Left");
		this.controlTypeGroup.add(this.controlTypeGroup4);
		this.arrayField = new ValueBrowserField();
		this.arrayFieldLabel = new JLabel("1D Array");
		this.startField = new ValueBrowserField();
		this.startFieldLabel = new JLabel("Start Index");
		this.endField = new ValueBrowserField();
		this.endFieldLabel = new JLabel("End Index");
		this.inputField = new ValueBrowserField();
		this.inputFieldLabel = new JLabel("Inflow");
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Outflow");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");
		this.oneShotBox = new BoolCheckBox("One Shot");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// Each radio button takes a row of its own in the control column with no label, so the
		// buttons line up with the left edge of the operand fields.
		controls.addComponent(this.controlTypeGroup1);
		rows.addComponent(this.controlTypeGroup1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.controlTypeGroup2);
		rows.addComponent(this.controlTypeGroup2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.controlTypeGroup3);
		rows.addComponent(this.controlTypeGroup3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.controlTypeGroup4);
		rows.addComponent(this.controlTypeGroup4).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Operand rows follow the buttons. Labels and fields are added to their columns in the
		// same order as the rows, which keeps each label beside its field on a shared baseline.
		labels.addComponent(this.arrayFieldLabel);
		controls.addComponent(this.arrayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.arrayFieldLabel).addComponent(this.arrayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.startFieldLabel);
		controls.addComponent(this.startField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.startFieldLabel).addComponent(this.startField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.endFieldLabel);
		controls.addComponent(this.endField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.endFieldLabel).addComponent(this.endField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.inputFieldLabel);
		controls.addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputFieldLabel).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputFieldLabel);
		controls.addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputFieldLabel).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Like the radio buttons, the one-shot box has no label and takes its own row in the
		// control column.
		controls.addComponent(this.oneShotBox);
		rows.addComponent(this.oneShotBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The label column, a related gap and the control column sit side by side; the comment
		// panel spans both and stretches without limit from a preferred width of 300.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// After the last row comes a fixed 18-pixel gap, then the comment panel at its preferred
		// height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Buttons map by position: shift right is 0, shift left 1, rotate right 2 and rotate left
		// 3. refreshControls depends on both shift types being below 2.
		this.controlTypeGroup.setChoices(Arrays.asList(new JRadioButton[]{this.controlTypeGroup1, this.controlTypeGroup2, this.controlTypeGroup3, this.controlTypeGroup4}), Arrays.asList(new Integer[]{0, 1, 2, 3}));
		// The array accepts any 1D tag and the two indexes integer inputs. Inflow accepts any
		// input, outflow any output, and overflow a boolean output.
		this.arrayField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_1D));
		this.arrayField.setName("1D Array");
		this.startField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.startField.setName("Start Index");
		this.endField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.endField.setName("End Index");
		this.inputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN));
		this.inputField.setName("Inflow");
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_OUT));
		this.outputField.setName("Outflow");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");

		// Names and widgets pair by index across the two rows. For example, ControlType goes with
		// the button group and OverflowBit with the overflow field, so both rows must be reordered
		// together.
		this.loadFields(new Object[][]{{"Comment", "ControlType", "ControlArray", "StartLocation", "EndLocation", "Input", "Output", "OverflowBit", "OneShot"}, {this.commentPanel, this.controlTypeGroup, this.arrayField, this.startField, this.endField, this.inputField, this.outputField, this.overflowField, this.oneShotBox}});

		// A single listener instance serves all four buttons, so any change of type triggers a
		// refresh of the inflow field.
		CntrlEditorRefreshListener refreshListener = new CntrlEditorRefreshListener(this);
		this.controlTypeGroup1.addActionListener(refreshListener);
		this.controlTypeGroup2.addActionListener(refreshListener);
		this.controlTypeGroup3.addActionListener(refreshListener);
		this.controlTypeGroup4.addActionListener(refreshListener);
		// Runs once after loadFields has been given the button group, so the inflow field's
		// enabled state reflects the type that was loaded rather than waiting for a click.
		refreshControls();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The six operand browser fields in on-screen order; the button group, one-shot box and
		// comment panel are not included.
		return Arrays.asList(new ModuleView[]{this.arrayField, this.startField, this.endField, this.inputField, this.outputField, this.overflowField});
	}

	/**
	 * Enables the inflow operand for the two shift types (0 and 1) only.
	 */
	public void refreshControls()
	{
		// A null value, meaning no button is selected, fails the test below and leaves inflow
		// disabled.
		Integer type = (Integer) this.controlTypeGroup.getValue();
		// Example: Shift Array Elements Left gives 1, and 1 < 2, so inflow is enabled; Rotate
		// Array Elements Right gives 2, which disables it.
		boolean shift = type != null && type.intValue() < 2;
		this.inputField.setEnabled(shift);
		// The label is toggled along with the field so both show the same enabled state.
		this.inputFieldLabel.setEnabled(shift);
	}
}
