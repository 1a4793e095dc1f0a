/*
 * Builds the AVGC form with three operand rows (Input, Average Time Constant, Output) above a
 * comment panel, types each field and binds it to a same-named instruction property through
 * loadFields. getItems and createItems return the operand fields; the only difference is that
 * getItems leaves out the average time constant.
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

/**
 * Editor for the AVGC instruction: the running average of a numeric input over an average time
 * constant, written to a numeric output.
 */
public class AdcInst_AVGC_Editor extends InstructionDialog
{
	/**
	 * Holds the comment panel; its help button gets this instruction's help tooltip.
	 */
	private CommentPanel commentPanel;
	private ValueBrowserField input;
	private JLabel inputLabel;
	private ValueBrowserField averageConstant;
	private JLabel averageConstantLabel;
	private ValueBrowserField output;
	private JLabel outputLabel;

	/**
	 * Controls are built, laid out and packed before they are typed and bound, so loadFields fills
	 * fields that already sit in the window.
	 */
	public AdcInst_AVGC_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.input = new ValueBrowserField();
		this.inputLabel = new JLabel("Input");
		this.averageConstant = new ValueBrowserField();
		this.averageConstantLabel = new JLabel("Average Time Constant");
		this.output = new ValueBrowserField();
		this.outputLabel = new JLabel("Output");

		// Closing the window disposes the dialog.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Uses the same two-column GroupLayout as the other editors: each label and field pair is
		// added to the labels and controls columns and to one baseline-aligned row.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.inputLabel);
		controls.addComponent(this.input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputLabel).addComponent(this.input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.averageConstantLabel);
		controls.addComponent(this.averageConstant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.averageConstantLabel).addComponent(this.averageConstant, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputLabel);
		controls.addComponent(this.output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputLabel).addComponent(this.output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// An 18-pixel fixed gap sits between the last operand row and the comment panel.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Input and average time constant both take NUMBER_IN, and Output takes NUMBER_OUT.
		this.input.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.input.setName("Input");
		this.averageConstant.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.averageConstant.setName("Average Time Constant");
		this.output.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.output.setName("Output");

		// Four property names paired by index with four controls; both rows must stay the same
		// length and order.
		this.loadFields(new Object[][]{{"Comment", "Input", "AverageConstant", "Output"}, {this.commentPanel, this.input, this.averageConstant, this.output}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * The input and the output; the average time constant may stay empty, as the compiler takes it.
	 */
	@Override
	protected Collection getItems()
	{
		// Two of the three operand fields. createItems below adds averageConstant, so the two
		// lists differ in that field alone.
		return Arrays.asList(new ModuleView[]{this.input, this.output});
	}

	@Override
	protected Collection createItems()
	{
		// All three operand fields, in form order.
		return Arrays.asList(new ModuleView[]{this.input, this.averageConstant, this.output});
	}
}
