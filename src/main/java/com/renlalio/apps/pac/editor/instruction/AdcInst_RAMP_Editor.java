/*
 * Builds the RAMP editor: two reference-type radio buttons, Target and Rate fields, an S-Curve box
 * with its own rate field and an Output field, stacked in one column above a comment panel. After
 * layout and pack, the constructor maps the radio buttons to stored values, types the four tag
 * fields as numbers and registers seven controls with loadFields. It then attaches a
 * RampEditorCheckBoxListener to the S-Curve box and calls updateControls once, so the S-Curve Rate
 * field starts enabled or disabled to match the loaded box. createItems lists the four numeric
 * fields.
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
import unnamed.RampEditorCheckBoxListener;

/**
 * Editor dialog for the RAMP instruction: a position or velocity reference with a ramp rate, and
 * an S-curve option whose second parameter is used only when the option is set.
 */
public class AdcInst_RAMP_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * The group holds both radio buttons; setChoices later ties them to the values 1 and 2, and
	 * loadFields receives the group rather than either button.
	 */
	private ValuedButtonGroup referenceGroup;
	private JRadioButton referenceGroup1;
	private JRadioButton referenceGroup2;
	private ValueBrowserField inputField;
	private JLabel inputFieldLabel;
	private ValueBrowserField firstField;
	private JLabel firstFieldLabel;
	private BoolCheckBox sCurveBox;
	private ValueBrowserField secondField;
	private JLabel secondFieldLabel;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;

	public AdcInst_RAMP_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.referenceGroup = new ValuedButtonGroup();
		this.referenceGroup1 = new JRadioButton("Position Reference");
		this.referenceGroup.add(this.referenceGroup1);
		this.referenceGroup2 = new JRadioButton("Velocity Reference");
		this.referenceGroup.add(this.referenceGroup2);
		this.inputField = new ValueBrowserField();
		this.inputFieldLabel = new JLabel("Target");
		this.firstField = new ValueBrowserField();
		this.firstFieldLabel = new JLabel("Rate");
		this.sCurveBox = new BoolCheckBox("S-Curve");
		this.secondField = new ValueBrowserField();
		this.secondFieldLabel = new JLabel("S-Curve Rate");
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Output");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		// The radio buttons and the S-Curve box have no label, so each joins only the controls
		// column and takes a row of its own.
		controls.addComponent(this.referenceGroup1);
		rows.addComponent(this.referenceGroup1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.referenceGroup2);
		rows.addComponent(this.referenceGroup2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.inputFieldLabel);
		controls.addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputFieldLabel).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.firstFieldLabel);
		controls.addComponent(this.firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstFieldLabel).addComponent(this.firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.sCurveBox);
		rows.addComponent(this.sCurveBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.secondFieldLabel);
		controls.addComponent(this.secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondFieldLabel).addComponent(this.secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputFieldLabel);
		controls.addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputFieldLabel).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally the labels column, a related gap and the controls column sit side by side,
		// with the comment panel beneath at 300 preferred width and no upper limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically come the rows, then a fixed 18 pixel gap and the comment panel at its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Packing precedes the choices, typing and loading below, so the window size comes from
		// the controls as they are here.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Position Reference maps to 1 and Velocity Reference to 2; the two lists are matched by
		// index, so their order must agree.
		this.referenceGroup.setChoices(Arrays.asList(new JRadioButton[]{this.referenceGroup1, this.referenceGroup2}), Arrays.asList(new Integer[]{1, 2}));
		// Target, Rate and S-Curve Rate accept numeric input tags, while Output takes a numeric
		// output tag.
		this.inputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.inputField.setName("Target");
		this.firstField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.firstField.setName("Rate");
		this.secondField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.secondField.setName("S-Curve Rate");
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.outputField.setName("Output");

		// There are seven names and seven controls matched by index, and the radio group stands in
		// for both buttons under one name.
		this.loadFields(new Object[][]{{"Comment", "ReferenceTypeSelection", "Input", "FirstDerivativeParameter", "SCurveOption", "SecondDerivativeParameter", "Output"}, {this.commentPanel, this.referenceGroup, this.inputField, this.firstField, this.sCurveBox, this.secondField, this.outputField}});

		// The listener is attached after loadFields, so it did not exist when loadFields set the
		// box; updateControls is therefore run once by hand to match the loaded state.
		this.sCurveBox.addActionListener(new RampEditorCheckBoxListener(this));
		updateControls();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The S-Curve Rate field is listed whether or not S-Curve is checked, unlike its enabled
		// state.
		return Arrays.asList(new ModuleView[]{this.inputField, this.firstField, this.secondField, this.outputField});
	}

	/**
	 * Enables the second derivative parameter only while S-Curve is checked.
	 */
	public void updateControls()
	{
		// For example, a loaded unchecked box disables the S-Curve Rate field and label; checking
		// it enables both, and unchecking disables them again.
		boolean sCurve = this.sCurveBox.isSelected();
		this.secondField.setEnabled(sCurve);
		this.secondFieldLabel.setEnabled(sCurve);
	}
}
