/*
 * Builds a dialog for a coil instruction that edits one output bit operand, a One Shot check box
 * and a comment. The constructor creates the three controls and stacks them in a single column. It
 * then types the operand browser as a bit output and passes all three controls to loadFields under
 * Comment, Operand and OneShot. createItems returns only the operand browser.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

/**
 * Editor dialog for the OUT coil: one boolean output, the One Shot option and the comment. SET,
 * RST and TOG use it unchanged.
 */
public class AdcInst_OUT_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField outputOperand;
	private BoolCheckBox oneShotBox;

	public AdcInst_OUT_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.outputOperand = new ValueBrowserField();
		this.oneShotBox = new BoolCheckBox("One Shot");
		this.commentPanel = new CommentPanel();

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// All three controls share one leading column with a preferred width of 220, and the
		// browser and comment panel can stretch to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.outputOperand, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE).addComponent(this.oneShotBox).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)).addContainerGap()));
		// The check box sits a related gap below the operand, and a fixed 14-pixel gap separates
		// it from the comment panel.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.outputOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.oneShotBox).addGap(14, 14, 14).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

		this.pack();
		this.commentPanel.bindListeners(this);

		// The output browser offers only output bit tags from the inherited tagLookup.
		this.outputOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.outputOperand.setName("Output");

		// Names and controls are matched by position: Comment goes with the panel, Operand with
		// the browser and OneShot with the check box.
		this.loadFields(new Object[][]{{"Comment", "Operand", "OneShot"}, {this.commentPanel, this.outputOperand, this.oneShotBox}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The check box and comment panel are not returned, and only the operand browser is.
		return Arrays.asList(new ModuleView[]{this.outputOperand});
	}
}
