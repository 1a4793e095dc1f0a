/*
 * Builds the editor dialog for a roll instruction: three numeric input fields (core outside
 * diameter, material thickness, current roll diameter), one numeric output field, and a comment
 * panel with the dialog's buttons. The constructor creates the controls, lays them out, packs the
 * dialog, and then types and names each operand field against the inherited tagLookup. It then
 * passes the controls to loadFields with the instruction keys they belong to. createItems returns
 * the four operand fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataTypeMap;
import unnamed.TagDataType;

public class AdcInst_ROLL_Editor extends InstructionDialog {
	
	/**
	 * Create the instruction's editor dialog.
	 * @param owner The parent frame this dialog is associated with.
	 * @param inst The instruction being edited.
	 */
	public AdcInst_ROLL_Editor(Frame owner, AdcInstruction inst) {
		super(owner, inst);
		
		currentRollDiameter = new ValueBrowserField();
		buttonPanel4 = new CommentPanel();
		coreOdLabel = new JLabel();
		thicknessLabel = new JLabel();
		materialThickness = new ValueBrowserField();
		outputLabel = new JLabel();
		output = new ValueBrowserField();
		coreOd = new ValueBrowserField();
		currentRollLabel = new JLabel();

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// The captions give the units: the diameters and the thickness are entered in inches and
		// the output is shown in feet; nothing in this dialog converts between them.
		coreOdLabel.setText("Core Outside Diameter (inch)");
		thicknessLabel.setText("Material Thickness (inch)");
		outputLabel.setText("Output (ft)");
		currentRollLabel.setText("Current Roll Diameter (inch)");

		// GroupLayout needs every component in both the horizontal and the vertical group, so a
		// new control must be added to both groups below or layout will fail.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The labels form the left column, and the thickness and current roll labels are indented
		// 6 pixels and right-aligned. The three input fields form the second column, with the
		// output pair 30 pixels to the right of the current roll field. The non-resizable trailing
		// group keeps the comment panel as wide as these rows.
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
					.addComponent(buttonPanel4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(6)
								.addGroup(layout.createParallelGroup(Alignment.TRAILING)
									.addComponent(thicknessLabel)
									.addComponent(currentRollLabel)))
							.addComponent(coreOdLabel))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(Alignment.LEADING)
							.addComponent(coreOd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGroup(layout.createSequentialGroup()
								.addComponent(currentRollDiameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(30)
								.addComponent(outputLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addComponent(materialThickness, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
				.addContainerGap())
		);
		// From top to bottom the rows are current roll diameter with output beside it, then
		// thickness, then core OD, then a 30 pixel gap and the comment panel. This is the reverse
		// of the order in which the operands are configured below.
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(outputLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(currentRollLabel)
						.addComponent(currentRollDiameter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addComponent(output, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(Alignment.BASELINE)
					.addComponent(thicknessLabel)
					.addComponent(materialThickness, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(Alignment.BASELINE)
					.addComponent(coreOdLabel)
					.addComponent(coreOd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(30)
				.addComponent(buttonPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// pack sizes the dialog from the preferred sizes the layout reports, so it must come after
		// both groups are set.
		pack();

		// Bind all listeners for default functionality
		buttonPanel4.bindListeners(this);

		// Configure each of this instruction's operands
		coreOd.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		coreOd.setName("Core OD");

		// materialThickness is bound below under the key Caliper, not under a key matching its
		// field name or caption.
		materialThickness.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		materialThickness.setName("Material Thickness");

		currentRollDiameter.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		currentRollDiameter.setName("Current Roll Diameter");

		// output is the only field typed NUMBER_OUT; the other three operands take NUMBER_IN.
		output.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		output.setName("Output");

		// Load the passed in instruction into the dialog's controls
		loadFields(new Object[][] {
			{ "Comment",			"CoreOD", 			"Caliper",		"CurrentRollDiameter",		"Output" },
			{ buttonPanel4,		coreOd,	materialThickness,		currentRollDiameter,				output }
		});

		HelpManager.setToolTipForObject(buttonPanel4.getHelpButton(), instruction);
	}
	
	/**
	 * Returns the four operand fields without the comment panel, in the same order as their keys
	 * in loadFields. Arrays.asList gives a fixed-size list.
	 */
	@Override
	protected final Collection createItems() {
		return Arrays.asList(new ModuleView[] { coreOd, materialThickness, currentRollDiameter, output });
	}
	
	/**
	 * Comment panel loaded under the Comment key; bindListeners wires its buttons to this dialog,
	 * and it supplies the help button for the tooltip.
	 */
	private CommentPanel buttonPanel4;
	private ValueBrowserField coreOd;
	private ValueBrowserField currentRollDiameter;
	private ValueBrowserField output;
	private JLabel coreOdLabel;
	private JLabel currentRollLabel;
	private JLabel outputLabel;
	private ValueBrowserField materialThickness;
	private JLabel thicknessLabel;
}
