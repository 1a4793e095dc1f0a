/*
 * Shows a write-high-speed-outputs instruction as a panel with a module name and four fixed rows,
 * each pairing a state source with an optional live tag value and an output point name.
 * onStateChanged reads the instruction, chooses the point names through HighSpeedIoHelper, resizes
 * the value labels and hides rows with no state source. It also records four hasOutputState flags,
 * which refresh uses to decide which value labels to update. refresh does nothing until
 * onStateChanged has set those flags, because they all start false.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_WHSO;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.TagUtils;
import unnamed.HighSpeedIoHelper;
import unnamed.InstructionPanel;

public class AdcInst_WHSO_Widget extends InstructionPanel
{

	/**
	 * Cached cast of the inherited instruction, taken again at the start of each public method.
	 */
	private AdcInst_WHSO instruction66 = null;

	public AdcInst_WHSO_Widget()
	{

		title = "WRITE HS OUTPUTS";

		initComponents();
	}

	@Override
	protected final String[] getLabels()
	{
		final String[] labels = {
				"Enable"
		};

		return labels;
	}

	/**
	 * A single flag for the single Enable label, built fresh on every call.
	 */
	@Override
	protected final boolean[] getArrowFlags()
	{
		final boolean[] arrows = {
				true
		};
		return arrows;
	}

	/**
	 * Refreshes text, sizing and visibility for the current instruction; on says whether tag
	 * values are shown.
	 */
	@Override
	protected final void onStateChanged(final boolean on)
	{
		instruction66 = (AdcInst_WHSO) this.instruction;
		boolean showValues = on;
		String moduleName = instruction66.getModuleName();
		// A null module name shows as a dash, but the null is still passed to HighSpeedIoHelper
		// below.
		moduleNameValue.setText(moduleName == null ? "-" : moduleName);

		ArrayList outputPointNames = HighSpeedIoHelper.getOutputDescriptions(moduleName);
		outputState1.setText(toDisplayText(instruction66.getOutputState1()));
		outputState2.setText(toDisplayText(instruction66.getOutputState2()));
		outputState3.setText(toDisplayText(instruction66.getOutputState3()));
		outputState4.setText(toDisplayText(instruction66.getOutputState4()));

		boolean bHasHSO1Points = HighSpeedIoHelper.hasHso1Points(moduleName);
		// Module-specific names are used only when the helper returns at least four descriptions;
		// with fewer, the generic names below are used instead.
		boolean bHasModulePointNames = (!outputPointNames.isEmpty() && ( outputPointNames.size() >= 4));

		// Without module names, modules with HSO1 points label the rows Output 3 to Output 6, and
		// all other modules label them Output 1 to Output 4. For example, a module with HSO1
		// points and two descriptions shows Output 3 here.
		outputPoint1.setText(bHasModulePointNames ? (String) outputPointNames.get(0): (bHasHSO1Points ? "Output 3": "Output 1"));
		outputPoint2.setText(bHasModulePointNames ? (String) outputPointNames.get(1): (bHasHSO1Points ? "Output 4": "Output 2"));
		outputPoint3.setText(bHasModulePointNames ? (String) outputPointNames.get(2): (bHasHSO1Points ? "Output 5": "Output 3"));
		outputPoint4.setText(bHasModulePointNames ? (String) outputPointNames.get(3): (bHasHSO1Points ? "Output 6": "Output 4"));

		// A row counts as present when its operand is non-null and has non-empty display text;
		// these flags drive both the visibility rules below and refresh.
		hasOutputState1 = (instruction66.getOutputState1() != null) && (!(toDisplayText(instruction66.getOutputState1()).isEmpty()));
		hasOutputState2 = (instruction66.getOutputState2() != null) && (!(toDisplayText(instruction66.getOutputState2()).isEmpty()));
		hasOutputState3 = (instruction66.getOutputState3() != null) && (!(toDisplayText(instruction66.getOutputState3()).isEmpty()));
		hasOutputState4 = (instruction66.getOutputState4() != null) && (!(toDisplayText(instruction66.getOutputState4()).isEmpty()));

		// Value labels are replaced only when values are shown and the row is present. The
		// returned label is stored back because refresh and setVisible use the field.
		if (showValues)
		{
			if (hasOutputState1)
			{
				outputValue1 = replaceLabel(outputValue1, TagUtils.getFormattedWidth(instruction66.getOutputState1().getTag()));
			}
			if (hasOutputState2)
			{
				outputValue2 = replaceLabel(outputValue2, TagUtils.getFormattedWidth(instruction66.getOutputState2().getTag()));
			}
			if (hasOutputState3)
			{
				outputValue3 = replaceLabel(outputValue3, TagUtils.getFormattedWidth(instruction66.getOutputState3().getTag()));
			}
			if (hasOutputState4)
			{
				outputValue4 = replaceLabel(outputValue4, TagUtils.getFormattedWidth(instruction66.getOutputState4().getTag()));
			}
		}

		// Point names and state sources depend only on the row being present, while value cells
		// and the Tag State header also need values switched on.
		tagStateHeader.setVisible(showValues);
		outputValue1.setVisible(showValues && hasOutputState1);
  		outputPoint1.setVisible(hasOutputState1);
		outputState1.setVisible(hasOutputState1);
		outputValue2.setVisible(showValues && hasOutputState2);
		outputPoint2.setVisible(hasOutputState2);
		outputState2.setVisible(hasOutputState2);
		outputValue3.setVisible(showValues && hasOutputState3);
		outputPoint3.setVisible(hasOutputState3);
		outputState3.setVisible(hasOutputState3);
		outputValue4.setVisible(showValues && hasOutputState4);
		outputPoint4.setVisible(hasOutputState4);
		outputState4.setVisible(hasOutputState4);
	}

	/**
	 * Writes current tag values only for rows flagged by the last onStateChanged, so rows with no
	 * state source are never read.
	 */
	@Override
	public final void refresh()
	{

		instruction66 = (AdcInst_WHSO) this.instruction;

		AdcDataType tagValue = null;

		if (hasOutputState1)
		{
			tagValue = instruction66.getOutputState1().getTag().getCurnValue();
			// A null current value shows as four spaces instead of formatted text.
			outputValue1.setText((tagValue == null) ? "    " : tagValue.toFormattedString());
		}

		if (hasOutputState2)
		{
			tagValue = instruction66.getOutputState2().getTag().getCurnValue();
			outputValue2.setText((tagValue == null) ? "    " : tagValue.toFormattedString());
		}

		if (hasOutputState3)
		{
			tagValue = instruction66.getOutputState3().getTag().getCurnValue();
			outputValue3.setText((tagValue == null) ? "    " : tagValue.toFormattedString());
		}

		if (hasOutputState4)
		{
			tagValue = instruction66.getOutputState4().getTag().getCurnValue();
			outputValue4.setText((tagValue == null) ? "    " : tagValue.toFormattedString());
		}
	}

	/**
	 * One flag per output row, set in onStateChanged and read by refresh; all stay false until the
	 * first onStateChanged.
	 */
	private boolean hasOutputState1 	= false;
	private boolean hasOutputState2 	= false;
	private boolean hasOutputState3 	= false;
	private boolean hasOutputState4 	= false;


	/**
	 * Creates the module name row, three column headers and four labels per column, and lays them
	 * out with GroupLayout. The T and V texts are placeholders that onStateChanged and refresh
	 * overwrite.
	 */
	private void initComponents()
	{
		outputState1 = new JLabel();
		outputValue1 = new JLabel();
		moduleNameLabel = new JLabel();
		moduleNameValue = new JLabel();
		outputState2 = new JLabel();
		outputValue2 = new JLabel();
		outputState3 = new JLabel();
		outputValue3 = new JLabel();
		outputState4 = new JLabel();
		outputValue4 = new JLabel();
		outputPoint1 = new JLabel();
		outputPoint2 = new JLabel();
		outputPoint3 = new JLabel();
		outputPoint4 = new JLabel();
		outputPointHeader = new JLabel();
		stateSourceHeader = new JLabel();
		tagStateHeader = new JLabel();

		this.setDoubleBuffered(false);
		this.setFont(null);
		this.setOpaque(false);

		outputState1.setFont(null);
		outputState1.setForeground(null);
		outputState1.setText("T");

		outputValue1.setFont(null);
		outputValue1.setForeground(null);
		outputValue1.setText("V");

		moduleNameLabel.setFont(null);
		moduleNameLabel.setForeground(Color.blue);
		moduleNameLabel.setText("Module Name:");

		moduleNameValue.setFont(null);
		moduleNameValue.setForeground(null);
		moduleNameValue.setText("V");

		outputState2.setFont(null);
		outputState2.setForeground(null);
		outputState2.setText("T");

		outputValue2.setFont(null);
		outputValue2.setForeground(null);
		outputValue2.setText("V");

		outputState3.setFont(null);
		outputState3.setForeground(null);
		outputState3.setText("T");

		outputValue3.setFont(null);
		outputValue3.setForeground(null);
		outputValue3.setText("V");

		outputState4.setFont(null);
		outputState4.setForeground(null);
		outputState4.setText("T");

		outputValue4.setFont(null);
		outputValue4.setForeground(null);
		outputValue4.setText("V");

		// Point labels start with no text and get their names only in onStateChanged.
		outputPoint1.setFont(null);
		outputPoint1.setForeground(Color.blue);
		outputPoint1.setHorizontalAlignment(SwingConstants.LEFT);
		outputPoint1.setText(null);

		outputPoint2.setFont(null);
		outputPoint2.setForeground(Color.blue);
		outputPoint2.setHorizontalAlignment(SwingConstants.LEFT);
		outputPoint2.setText(null);

		outputPoint3.setFont(null);
		outputPoint3.setForeground(Color.blue);
		outputPoint3.setHorizontalAlignment(SwingConstants.LEFT);
		outputPoint3.setText(null);

		outputPoint4.setFont(null);
		outputPoint4.setForeground(Color.blue);
		outputPoint4.setHorizontalAlignment(SwingConstants.LEFT);
		outputPoint4.setText(null);
		outputPointHeader.setFont(null);
		outputPointHeader.setForeground(Color.blue);
		outputPointHeader.setHorizontalAlignment(SwingConstants.LEFT);
		outputPointHeader.setText("Output Point");

		stateSourceHeader.setFont(null);
		stateSourceHeader.setForeground(Color.blue);
		stateSourceHeader.setHorizontalAlignment(SwingConstants.LEFT);
		stateSourceHeader.setText("State Source");

		tagStateHeader.setFont(null);
		tagStateHeader.setForeground(Color.blue);
		tagStateHeader.setHorizontalAlignment(SwingConstants.LEFT);
		tagStateHeader.setText("Tag State");

		// Horizontally, the module name row sits on top, followed by the State Source, Tag State
		// and Output Point columns. Each column indents its four entries 5 pixels under its
		// header, and the columns are separated by unrelated gaps.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(moduleNameLabel)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(moduleNameValue))
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(stateSourceHeader)
						.addGroup(layout.createSequentialGroup()
							.addGap(5, 5, 5)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(outputState1)
								.addComponent(outputState2)
								.addComponent(outputState3)
								.addComponent(outputState4))))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(tagStateHeader)
						.addGroup(layout.createSequentialGroup()
							.addGap(5, 5, 5)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
								.addComponent(outputValue4, GroupLayout.Alignment.LEADING)
								.addComponent(outputValue2, GroupLayout.Alignment.LEADING)
								.addComponent(outputValue1, GroupLayout.Alignment.LEADING)
								.addComponent(outputValue3))))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(outputPointHeader)
						.addGroup(layout.createSequentialGroup()
							.addGap(5, 5, 5)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(outputPoint2)
								.addComponent(outputPoint3)
								.addComponent(outputPoint4)
								.addComponent(outputPoint1)))))
		);
		// Vertically, the module name label and value share a baseline. Below them, each column
		// stacks its header and four entries with 1-pixel gaps, so entries at the same position
		// line up across columns. The first point label is fixed at 14 pixels high.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(moduleNameLabel)
						.addComponent(moduleNameValue))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(outputPointHeader)
							.addGap(1, 1, 1)
							.addComponent(outputPoint1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
							.addGap(1, 1, 1)
							.addComponent(outputPoint2)
							.addGap(1, 1, 1)
							.addComponent(outputPoint3)
							.addGap(1, 1, 1)
							.addComponent(outputPoint4))
						.addGroup(layout.createSequentialGroup()
							.addComponent(tagStateHeader)
							.addGap(1, 1, 1)
							.addComponent(outputValue1)
							.addGap(1, 1, 1)
							.addComponent(outputValue2)
							.addGap(1, 1, 1)
							.addComponent(outputValue3)
							.addGap(1, 1, 1)
							.addComponent(outputValue4))
						.addGroup(layout.createSequentialGroup()
							.addComponent(stateSourceHeader)
							.addGap(1, 1, 1)
							.addComponent(outputState1)
							.addGap(1, 1, 1)
							.addComponent(outputState2)
							.addGap(1, 1, 1)
							.addComponent(outputState3)
							.addGap(1, 1, 1)
							.addComponent(outputState4))))
		);
	}

	/**
	 * Row labels are numbered 1 to 4 in each column, so the label with the same number in every
	 * column belongs to the same output row.
	 */
	private JLabel moduleNameLabel;
	private JLabel moduleNameValue;
	private JLabel outputPoint1;
	private JLabel outputPoint2;
	private JLabel outputPoint3;
	private JLabel outputPoint4;
	private JLabel outputPointHeader;
	private JLabel outputState1;
	private JLabel outputState2;
	private JLabel outputState3;
	private JLabel outputState4;
	private JLabel outputValue1;
	private JLabel outputValue2;
	private JLabel outputValue3;
	private JLabel outputValue4;
	private JLabel stateSourceHeader;
	private JLabel tagStateHeader;

}
