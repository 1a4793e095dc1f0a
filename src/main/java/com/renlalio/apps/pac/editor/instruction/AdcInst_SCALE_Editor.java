/*
 * Builds the editor dialog for a scaling instruction with one numeric input, four numeric range
 * bounds (In Min, In Max, Out Min, Out Max) in a bordered panel, one numeric output, and a comment
 * panel with the dialog's buttons. The constructor gives the range panel its own GroupLayout and
 * nests that panel in the content pane's layout. It then packs the dialog, types and names each
 * operand field, and binds the controls to their instruction keys through loadFields. createItems
 * returns the six operand fields, input first and output last.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataTypeMap;
import unnamed.TagDataType;

public class AdcInst_SCALE_Editor extends InstructionDialog {
	
	/**
	 * Create the instruction's editor dialog.
	 * @param owner The parent frame this dialog is associated with.
	 * @param inst The instruction being edited.
	 */
	public AdcInst_SCALE_Editor(Frame owner, AdcInstruction inst) {
		// The control fields are still null while the base constructor runs; they are created only
		// after it returns.
		super(owner, inst);
		
		buttonPanel6 = new CommentPanel();
		inputLabel = new JLabel();
		outputLabel = new JLabel();
		output = new ValueBrowserField();
		input = new ValueBrowserField();
		rangePanel = new JPanel();
		inMin = new ValueBrowserField();
		inMinLabel = new JLabel();
		inMaxLabel = new JLabel();
		inMax = new ValueBrowserField();
		outMin = new ValueBrowserField();
		outMax = new ValueBrowserField();
		outMinLabel = new JLabel();
		outMaxLabel = new JLabel();

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		inputLabel.setText("Input");

		outputLabel.setText("Output");

		// The titled border has an empty title, so only the frame around the range fields is
		// drawn.
		rangePanel.setBorder(BorderFactory.createTitledBorder(""));

		inMinLabel.setText("In Min");

		inMaxLabel.setText("In Max");

		outMinLabel.setText("Out Min");

		outMaxLabel.setText("Out Max");

		// This GroupLayout is created for rangePanel and set on it. A GroupLayout lays out only
		// the container it was built with, so the content pane needs its own layout below.
		GroupLayout rangePanelLayout = new GroupLayout(rangePanel);
		rangePanel.setLayout(rangePanelLayout);
		// The four labels form a right-aligned column and the four fields a second column. The
		// out-bound fields and the in-bound fields sit in separate subgroups, and the in-bound
		// subgroup is not resizable.
		rangePanelLayout.setHorizontalGroup(
			rangePanelLayout.createParallelGroup(Alignment.LEADING)
			.addGroup(Alignment.TRAILING, rangePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(rangePanelLayout.createParallelGroup(Alignment.TRAILING)
					.addComponent(inMaxLabel)
					.addComponent(inMinLabel)
					.addComponent(outMinLabel)
					.addComponent(outMaxLabel))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(rangePanelLayout.createParallelGroup(Alignment.LEADING)
					.addGroup(rangePanelLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(outMax, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(outMin, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGroup(rangePanelLayout.createParallelGroup(Alignment.LEADING, false)
						.addComponent(inMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(inMin, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// From top to bottom the rows are In Min, In Max, Out Min, Out Max, with related gaps
		// between them and no gap at the top. Each row aligns its label and field on the baseline.
		rangePanelLayout.setVerticalGroup(
			rangePanelLayout.createParallelGroup(Alignment.LEADING)
			.addGroup(rangePanelLayout.createSequentialGroup()
				.addGroup(rangePanelLayout.createParallelGroup(Alignment.BASELINE)
					.addComponent(inMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(inMinLabel))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(rangePanelLayout.createParallelGroup(Alignment.BASELINE)
					.addComponent(inMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(inMaxLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(rangePanelLayout.createParallelGroup(Alignment.BASELINE)
					.addComponent(outMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(outMinLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(rangePanelLayout.createParallelGroup(Alignment.BASELINE)
					.addComponent(outMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(outMaxLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The input pair and the output pair share the first row, with a stretchable gap between
		// them. rangePanel is indented 10 pixels below them, and the comment panel is fixed at 500
		// pixels wide.
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(10)
						.addComponent(rangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createParallelGroup(Alignment.LEADING, false)
						.addGroup(layout.createSequentialGroup()
							.addComponent(inputLabel)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(outputLabel)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGap(12))
						.addComponent(buttonPanel6, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// Every component must appear in both groups. Vertically, the range panel is fixed at 127
		// pixels tall, with a 30 pixel gap after it before the comment panel.
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.TRAILING)
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(inputLabel)
						.addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(outputLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(rangePanel, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
				.addGap(30)
				.addComponent(buttonPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// pack sizes the dialog from the preferred sizes of both layouts, so it must follow all
		// the group setup above.
		pack();
		
		// Bind all listeners for default functionality
		buttonPanel6.bindListeners(this);

		// Configure each of this instruction's operands
		input.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		input.setName("Input");

		// All four range bounds take NUMBER_IN; only output below is NUMBER_OUT. The bounds are
		// bound below under the keys InputMin, InputMax, OutputMin and OutputMax, which differ
		// from their field names.
		inMin.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		inMin.setName("In Min");
		
		inMax.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		inMax.setName("In Max");

		outMin.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		outMin.setName("Out Min");

		outMax.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		outMax.setName("Out Max");

		output.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		output.setName("Output");

		// Load the passed in instruction into the dialog's controls
		loadFields(new Object[][] {
			{ "Comment",			"Input",  "InputMin",         "InputMax",              "OutputMin",              "OutputMax",     "Output" },
			{ buttonPanel6,		input,		inMin,	 				inMax,						outMin,				 	 		outMax,			 output }
		});
		
		// The help button's tooltip is tied to the inherited instruction once the fields are
		// loaded.
		HelpManager.setToolTipForObject(buttonPanel6.getHelpButton(), instruction);
	}
	
	/**
	 * Returns the six operand fields without the comment panel, in the same order as their keys in
	 * loadFields. Arrays.asList gives a fixed-size list.
	 */
	@Override
	protected final Collection createItems() {
		return Arrays.asList(new ModuleView[] { input, inMin, inMax, outMin, outMax, output });
	}
	
	/**
	 * Comment panel loaded under the Comment key; bindListeners wires its buttons to this dialog,
	 * and it supplies the help button.
	 */
	private CommentPanel buttonPanel6;
	private ValueBrowserField input;
	private ValueBrowserField output;
	private JLabel inputLabel;
	private JLabel outputLabel;
	/**
	 * Bordered panel holding the four range fields and their labels, placed in the content pane as
	 * one component.
	 */
	private JPanel rangePanel;
	private ValueBrowserField outMax;
	private ValueBrowserField outMin;
	private ValueBrowserField inMax;
	private ValueBrowserField inMin;
	private JLabel inMaxLabel;
	private JLabel inMinLabel;
	private JLabel outMaxLabel;
	private JLabel outMinLabel;
}
