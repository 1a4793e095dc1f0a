/*
 * Builds a dialog in which an input row is followed by four rows, each pairing a level field with
 * its alarm-bit field. The names, levels and bits are all kept in the same index order, from high
 * high to low low. The constructor lays out and types the fields and then binds them to properties
 * through loadFields. getItems narrows the tag fields to the input plus the pairs whose level is
 * filled in, while createItems returns all nine.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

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
 * Editor for the ALRM instruction: one numeric input compared against four levels (high high, high,
 * low, low low), each with its boolean alarm output. An alarm output is required only where its
 * level is set, as the compiler checks them.
 */
public class AdcInst_ALRM_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField input;
	/**
	 * Index i of both arrays belongs to names[i]; loadFields relies on index 0 being high high and
	 * index 3 being low low.
	 */
	private ValueBrowserField[] levels;
	private ValueBrowserField[] bits;

	public AdcInst_ALRM_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		String[] names = {"High High", "High", "Low", "Low Low"};
		this.commentPanel = new CommentPanel();
		this.input = new ValueBrowserField();
		this.levels = new ValueBrowserField[names.length];
		this.bits = new ValueBrowserField[names.length];
		JLabel inputLabel = new JLabel("Input");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Labels are trailing-aligned so each one ends against its control; the alarm labels and
		// alarm fields form a second pair of columns 24 pixels to the right of the level fields.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup bitLabels = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
		GroupLayout.ParallelGroup bitControls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(inputLabel);
		controls.addComponent(this.input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// An 18-pixel gap separates the input from the four level rows.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(inputLabel).addComponent(this.input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18);
		for (int i = 0; i < names.length; i++)
		{
			this.levels[i] = new ValueBrowserField();
			this.bits[i] = new ValueBrowserField();
			JLabel levelLabel = new JLabel(names[i]);
			// For example, names[3] gives the label "Low Low Alarm", which is also the field's
			// name set further down.
			JLabel bitLabel = new JLabel(names[i] + " Alarm");
			labels.addComponent(levelLabel);
			controls.addComponent(this.levels[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			bitLabels.addComponent(bitLabel);
			bitControls.addComponent(this.bits[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(levelLabel).addComponent(this.levels[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(bitLabel).addComponent(this.bits[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		}
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls).addGap(24, 24, 24).addGroup(bitLabels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(bitControls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// The input and the levels are numeric inputs, the alarms boolean outputs.
		this.input.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.input.setName("Input");
		for (int i = 0; i < names.length; i++)
		{
			this.levels[i].setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
			this.levels[i].setName(names[i]);
			this.bits[i].setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
			this.bits[i].setName(names[i] + " Alarm");
		}

		// Property names and controls line up by position, so HhLevel maps to levels[0] and LlBit
		// to bits[3].
		this.loadFields(new Object[][]{
			{"Comment", "Input", "HhLevel", "HLevel", "LLevel", "LlLevel", "HhBit", "HBit", "LBit", "LlBit"},
			{this.commentPanel, this.input, this.levels[0], this.levels[1], this.levels[2], this.levels[3], this.bits[0], this.bits[1], this.bits[2], this.bits[3]}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * The input, and the alarm output of each level that is set.
	 */
	@Override
	protected Collection getItems()
	{
		List<ModuleView> result = new ArrayList<>();
		result.add(this.input);
		for (int i = 0; i < this.levels.length; i++)
		{
			// For example, with only the High level filled in, the result is input, levels[1] and
			// bits[1]; an empty level drops both itself and its alarm bit.
			if (this.levels[i].getValue() != null)
			{
				result.add(this.levels[i]);
				result.add(this.bits[i]);
			}
		}
		return result;
	}

	@Override
	protected Collection createItems()
	{
		// Returns all nine fields, input first, then the four levels, then the four bits,
		// whichever levels are set.
		List<ModuleView> result = new ArrayList<>(Arrays.asList(new ModuleView[]{this.input}));
		result.addAll(Arrays.asList(this.levels));
		result.addAll(Arrays.asList(this.bits));
		return result;
	}
}
