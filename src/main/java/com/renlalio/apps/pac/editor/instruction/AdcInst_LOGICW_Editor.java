/*
 * Builds the LOGICW editor dialog with two integer inputs, a logic option combo placed between
 * them, an integer output and the comment panel. The constructor creates and lays out the controls
 * and gives each field its type map. It then hands each control with its property name to
 * loadFields. createItems returns the three fields and leaves out the combo.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;

/**
 * Editor for the LOGICW instruction: two integer inputs combined bit by bit with the logic option
 * (AND, OR, NAND, NOR, XOR), written to an integer output.
 */
public class AdcInst_LOGICW_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField input1;
	private JLabel input1Label;
	private ValueBrowserField input2;
	private JLabel input2Label;
	private ValueComboBox compareTypeCombo;
	private JLabel compareTypeComboLabel;
	private ValueBrowserField output;
	private JLabel outputLabel;

	public AdcInst_LOGICW_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.input1 = new ValueBrowserField();
		this.input1Label = new JLabel("Input 1");
		this.input2 = new ValueBrowserField();
		this.input2Label = new JLabel("Input 2");
		this.compareTypeCombo = new ValueComboBox();
		// Option labels and values pair by position (AND 0, OR 1, NAND 2, NOR 3, XOR 4), so both
		// lists must change together.
		this.compareTypeCombo.setItems(null, Arrays.asList(new String[]{"AND", "OR", "NAND", "NOR", "XOR"}), Arrays.asList(new Integer[]{0, 1, 2, 3, 4}));
		this.compareTypeComboLabel = new JLabel("Logic Option");
		this.output = new ValueBrowserField();
		this.outputLabel = new JLabel("Output");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Rows are added top to bottom in display order: Input 1, the logic option, Input 2, then
		// Output, so the option reads between its two operands.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.input1Label);
		controls.addComponent(this.input1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Each row aligns the label and its control on their baseline and is followed by a
		// related-size gap.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.input1Label).addComponent(this.input1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.compareTypeComboLabel);
		controls.addComponent(this.compareTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.compareTypeComboLabel).addComponent(this.compareTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.input2Label);
		controls.addComponent(this.input2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.input2Label).addComponent(this.input2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputLabel);
		controls.addComponent(this.output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputLabel).addComponent(this.output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally the label column, a related gap and the control column sit above the
		// comment panel, which prefers 300 pixels and may widen up to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// A fixed 18-pixel gap separates the last row from the comment panel, which keeps its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Both inputs take INTEGER_IN and the output takes INTEGER_OUT; the types are set before
		// loadFields runs.
		this.input1.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.input1.setName("Input 1");
		this.input2.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.input2.setName("Input 2");
		this.output.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.output.setName("Output");

		// The name order follows the row order, and each name is matched to the control at the
		// same index in the second row.
		this.loadFields(new Object[][]{{"Comment", "Input1", "CompareType", "Input2", "Output"}, {this.commentPanel, this.input1, this.compareTypeCombo, this.input2, this.output}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The logic option combo is not in the list; only the two inputs and the output are
		// returned.
		return Arrays.asList(new ModuleView[]{this.input1, this.input2, this.output});
	}
}
