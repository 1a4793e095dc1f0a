/*
 * Builds a dialog that edits one instruction's input bit operand and its comment. The constructor
 * creates both controls, lays them out with the operand above the comment panel, types the operand
 * browser, and then hands both controls to the inherited loadFields under the property names
 * Comment and Operand. createItems gives back only the operand browser.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

/**
 * Editor dialog for the NOE instruction: the contact's bit operand and the comment, as NCE's
 * generic dialog edits them.
 */
public class AdcInst_NOE_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField inputOperand;

	public AdcInst_NOE_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.inputOperand = new ValueBrowserField();

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// The labels column never receives a component, so the row is just the controls column
		// beside an empty group, while the rows group stacks the operand vertically.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		controls.addComponent(this.inputOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addComponent(this.inputOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// The comment panel shares the leading column with the operand row, with a preferred width
		// of 300 that may stretch up to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// A fixed 18-pixel gap separates the operand from the comment panel.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// The operand browser is limited to input bit tags from the inherited tagLookup.
		this.inputOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.inputOperand.setName("Input");

		// loadFields takes two parallel rows, property names first and controls second, matched by
		// position, so a new control needs its name at the same index.
		this.loadFields(new Object[][]{{"Comment", "Operand"}, {this.commentPanel, this.inputOperand}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The comment panel is left out, and only the operand browser is returned.
		return Arrays.asList(new ModuleView[]{this.inputOperand});
	}
}
