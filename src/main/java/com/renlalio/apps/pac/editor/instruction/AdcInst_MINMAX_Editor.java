/*
 * Builds the MINMAX editor dialog with one numeric input, two numeric outputs for the least and
 * greatest values, and the comment panel. The constructor creates and lays out the controls and
 * sets each field's type map. It then passes each control with its property name to loadFields.
 * createItems returns all three fields.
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
 * Editor for the MINMAX instruction: the least and greatest values a numeric input has taken
 * since its reset, written to two numeric outputs.
 */
public class AdcInst_MINMAX_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField input;
	private JLabel inputLabel;
	private ValueBrowserField minValue;
	private JLabel minValueLabel;
	private ValueBrowserField maxValue;
	private JLabel maxValueLabel;

	public AdcInst_MINMAX_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.input = new ValueBrowserField();
		this.inputLabel = new JLabel("Input");
		this.minValue = new ValueBrowserField();
		this.minValueLabel = new JLabel("Min Value");
		this.maxValue = new ValueBrowserField();
		this.maxValueLabel = new JLabel("Max Value");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls are the horizontal columns, and rows is the vertical sequence; each
		// field is added to a column and to a row so that both axes place it.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.inputLabel);
		controls.addComponent(this.input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Each of the Input, Min Value and Max Value rows baseline-aligns a label with its field
		// and is followed by a related gap.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputLabel).addComponent(this.input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.minValueLabel);
		controls.addComponent(this.minValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.minValueLabel).addComponent(this.minValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.maxValueLabel);
		controls.addComponent(this.maxValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.maxValueLabel).addComponent(this.maxValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The comment panel spans the width below the columns, preferring 300 pixels and
		// stretching as the dialog widens.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// An 18-pixel gap separates the last row from the comment panel, which is shown at its
		// preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// The input accepts NUMBER_IN and both outputs NUMBER_OUT; the maps are set before
		// loadFields fills the fields.
		this.input.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.input.setName("Input");
		this.minValue.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.minValue.setName("Min Value");
		this.maxValue.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.maxValue.setName("Max Value");

		// Names and controls pair by index, so Input, MinValue and MaxValue each go with the field
		// at the same position.
		this.loadFields(new Object[][]{{"Comment", "Input", "MinValue", "MaxValue"}, {this.commentPanel, this.input, this.minValue, this.maxValue}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// All three fields are returned: the input first, then the two outputs.
		return Arrays.asList(new ModuleView[]{this.input, this.minValue, this.maxValue});
	}
}
