/*
 * Builds the dialog for a FLASH instruction: one boolean output field, a numeric flash cycle rate
 * input labelled in milliseconds, and a comment panel. The constructor lays out and packs the
 * widgets, types the two fields through tagLookup, and binds them with the comment panel through
 * loadFields. createItems then reports both operand fields, output first.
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
 * Class file for FLASH program element.
 */
public class AdcInst_FLASH_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Numeric input operand, typed NUMBER_IN and bound to the "FlashRate" key; its label gives the
	 * unit as milliseconds.
	 */
	private ValueBrowserField flashRateOperand;
	private JLabel flashRateLabel;
	/**
	 * Boolean output operand, typed BOOLEAN_OUT. Its loadFields key is "Operand" even though its
	 * display name is "Output".
	 */
	private ValueBrowserField outputOperand;

	public AdcInst_FLASH_Editor(Frame owner, AdcInstruction documentElement)
	{
		super(owner, documentElement);

		this.outputOperand = new ValueBrowserField();
		this.commentPanel = new CommentPanel();
		this.flashRateLabel = new JLabel();
		this.flashRateOperand = new ValueBrowserField();

		// Closing the window disposes of the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		this.flashRateLabel.setText("<html>Flash Cycle Rate<br>(msec)</html>");

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// The output field and the comment panel share one column that starts at 244 pixels and
		// can grow. The rate field stays fixed at 148 pixels, and the gap before it stretches,
		// which keeps the field against the right edge.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.outputOperand, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE).addComponent(this.commentPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(this.flashRateLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 16, Short.MAX_VALUE).addComponent(this.flashRateOperand, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// Vertically, the output field comes first, then a 30-pixel gap, then the rate label and
		// field aligned on their baseline. After an 18-pixel gap comes the comment panel, and only
		// the bottom gap can grow.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(this.outputOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.flashRateLabel).addComponent(this.flashRateOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(11, Short.MAX_VALUE)));

		this.pack();
		this.commentPanel.bindListeners(this);

		this.outputOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.outputOperand.setName("Output");
		this.flashRateOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.flashRateOperand.setName("FlashRate");

		// Keys and components are matched by position; the output field is stored under "Operand",
		// not under its display name.
		this.loadFields(new Object[][]{{"Comment", "Operand", "FlashRate"}, {this.commentPanel, this.outputOperand, this.flashRateOperand}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Arrays.asList returns a fixed-size list backed by the array, so callers cannot add items to
	 * it or remove them.
	 */
	@Override
	protected final Collection createItems()
	{
		ModuleView[] items = new ModuleView[]{this.outputOperand, this.flashRateOperand};
		return Arrays.asList(items);
	}
}
