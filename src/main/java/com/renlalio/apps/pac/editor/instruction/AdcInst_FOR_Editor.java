/*
 * Builds the dialog for a FOR instruction: a numeric input for the number of loops, a numeric
 * output for the current loop count, and a comment panel. The constructor lays out the two
 * labelled fields side by side above the comment panel, packs the window, and types the fields
 * through tagLookup. It then hands them to loadFields under the keys NumberOfCycles and
 * PresentCount. getItems reports only the loop-count input, while createItems reports both fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;

/**
 * Class file for FOR program element.
 */
public class AdcInst_FOR_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Numeric output operand, typed NUMBER_OUT and stored under the "PresentCount" key.
	 * createItems includes it, but getItems does not.
	 */
	private ValueBrowserField currentLoopCountOperand;
	private JLabel currentLoopCountLabel;
	private JLabel numberOfLoopsLabel;
	/**
	 * Numeric input operand, typed NUMBER_IN and stored under the "NumberOfCycles" key; it is the
	 * only field getItems returns.
	 */
	private ValueBrowserField numberOfLoopsOperand;

	public AdcInst_FOR_Editor(Frame owner, AdcInstruction documentElement)
	{
		super(owner, documentElement);

		this.numberOfLoopsOperand = new ValueBrowserField();
		this.commentPanel = new CommentPanel();
		this.numberOfLoopsLabel = new JLabel();
		this.currentLoopCountLabel = new JLabel();
		this.currentLoopCountOperand = new ValueBrowserField();

		// Closing the window disposes of the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// The runs of &nbsp; indent the first line of each two-line HTML label so it sits roughly
		// centred over the second line.
		this.numberOfLoopsLabel.setText("<html>&nbsp;&nbsp;Number<br>of Loops</html>");
		// Right alignment keeps the current-count text against its field when the label is wider
		// than the text.
		this.currentLoopCountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		this.currentLoopCountLabel.setText("<html>&nbsp; &nbsp; &nbsp;&nbsp;Current<br>Loop Count</html>");

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// The trailing container gap can grow, so extra width goes to the right
		// rather than to the fields.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(this.commentPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(this.numberOfLoopsLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.numberOfLoopsOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.currentLoopCountLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.currentLoopCountOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// An 11-pixel top gap comes first. Both label and field pairs align on their bottom edges,
		// with the number-of-loops pair raised 2 pixels and its label fixed at 26 pixels high
		// against 25 for the other label. The gap above the comment panel is at least 61 pixels
		// and takes any extra height.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(11, 11, 11).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.numberOfLoopsOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.numberOfLoopsLabel, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.currentLoopCountOperand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.currentLoopCountLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 61, Short.MAX_VALUE).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

		this.pack();
		this.commentPanel.bindListeners(this);

		this.numberOfLoopsOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.numberOfLoopsOperand.setName("Number of Loops");

		this.currentLoopCountOperand.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.currentLoopCountOperand.setName("Current Loop Count");

		// The keys do not match the labels: "NumberOfCycles" belongs to Number of Loops and
		// "PresentCount" to Current Loop Count. The two rows must stay aligned by position when
		// either one changes.
		this.loadFields(new Object[][]{{"Comment", "NumberOfCycles", "PresentCount"}, {this.commentPanel, this.numberOfLoopsOperand, this.currentLoopCountOperand}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns only the number-of-loops input and leaves out the current-count output that
	 * createItems includes. The list from Arrays.asList is fixed-size.
	 */
	@Override
	protected final Collection getItems()
	{
		ModuleView[] items = new ModuleView[]{this.numberOfLoopsOperand};
		return Arrays.asList(items);
	}

	/**
	 * Returns the input followed by the output, in that order.
	 */
	@Override
	protected final Collection createItems()
	{
		ModuleView[] items = new ModuleView[]{this.numberOfLoopsOperand, this.currentLoopCountOperand};
		return Arrays.asList(items);
	}
}
