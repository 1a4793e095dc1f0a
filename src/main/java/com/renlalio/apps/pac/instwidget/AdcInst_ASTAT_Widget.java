/*
 * Shows an array-statistics instruction as a panel of labels: a source array, start and end rows,
 * start and end columns, an Output and an Overflow operand, plus a statistic name with an optional
 * threshold. The constructor builds the labels and a GroupLayout once. onStateChanged reads the
 * instruction held by InstructionPanel, fills the type lines, sets presence flags and decides what
 * is visible. refresh copies current tag values into the value lines of operands flagged present.
 * The threshold line follows the stat type, and because every write in refresh is guarded by flags
 * that start false, refresh writes no label text before the first onStateChanged call.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ASTAT;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_ASTAT_Widget extends InstructionPanel {
	/**
	 * Typed view of the superclass instruction, re-cast at the start of onStateChanged and refresh
	 * so both use the instruction the panel currently holds.
	 */
	private AdcInst_ASTAT instruction = null;

	/**
	 * Presence flags set only in onStateChanged and read by refresh; each is true when its operand
	 * is non-null and has non-empty display text.
	 */
	private boolean hasSourceArray = false;
	private boolean hasSourceStartColumn = false;
	private boolean hasSourceEndColumn = false;
	private boolean hasSourceStartRow = false;
	private boolean hasSourceEndRow = false;
	private boolean hasOverflow = false;
	private boolean hasOutput = false;
	/**
	 * The threshold flags are computed before the stat-type branch in onStateChanged because that
	 * branch already reads them.
	 */
	private boolean hasGreaterThanValue = false;
	private boolean hasLessThanValue = false;

	/**
	 * Each operand has a blue key label, a type label starting as "T" and a value label starting
	 * as "V"; onStateChanged overwrites the type text and refresh the value text.
	 */
	private JLabel sourceArrayTypeLabel;
	private JLabel sourceArrayValueLabel;
	private JLabel endColumnValueLabel;
	private JLabel endRowValueLabel;
	/**
	 * One threshold value line shared by stat types 5 and 6; it holds whichever threshold operand
	 * the current stat type selects.
	 */
	private JLabel thresholdValueLabel;
	private JLabel outputValueLabel;
	private JLabel overflowValueLabel;
	private JLabel startColumnValueLabel;
	private JLabel startRowValueLabel;
	private JLabel outputLabel;
	private JLabel sourceArrayLabel;
	private JLabel endRowTypeLabel;
	private JLabel endColumnTypeLabel;
	private JLabel startColumnLabel;
	private JLabel endColumnLabel;
	private JLabel endRowLabel;
	private JLabel overflowLabel;
	private JLabel startRowLabel;
	private JLabel thresholdTypeLabel;
	/**
	 * Shows the statistic's name from getStatTypeText; nothing in this class ever hides it.
	 */
	private JLabel statTypeLabel;
	private JLabel outputTypeLabel;
	private JLabel overflowTypeLabel;
	private JLabel startColumnTypeLabel;
	private JLabel startRowTypeLabel;

	/**
	 * The title goes into the superclass field before the labels and layout are built;
	 * onStateChanged and refresh use these labels, so they need construction to have finished.
	 */
	public AdcInst_ASTAT_Widget() {
		title = "ARRAY STATISTICS";
		initComponents();
	}

	private void initComponents() {
		endColumnValueLabel = new JLabel();
		sourceArrayLabel = new JLabel();
		sourceArrayTypeLabel = new JLabel();
		startRowLabel = new JLabel();
		startRowTypeLabel = new JLabel();
		startRowValueLabel = new JLabel();
		endRowLabel = new JLabel();
		endRowTypeLabel = new JLabel();
		endRowValueLabel = new JLabel();
		startColumnLabel = new JLabel();
		startColumnTypeLabel = new JLabel();
		startColumnValueLabel = new JLabel();
		endColumnLabel = new JLabel();
		endColumnTypeLabel = new JLabel();
		outputLabel = new JLabel();
		outputTypeLabel = new JLabel();
		outputValueLabel = new JLabel();
		statTypeLabel = new JLabel();
		thresholdTypeLabel = new JLabel();
		thresholdValueLabel = new JLabel();
		overflowLabel = new JLabel();
		overflowTypeLabel = new JLabel();
		overflowValueLabel = new JLabel();
		sourceArrayValueLabel = new JLabel();

		// A non-opaque panel lets the parent background show through; the null fonts and
		// foregrounds below make Swing take them from the parent container, while key labels are
		// set blue.
		setDoubleBuffered(false);
		setFont(null);
		setOpaque(false);

		endColumnValueLabel.setFont(null);
		endColumnValueLabel.setForeground(null);
		endColumnValueLabel.setText("V");

		sourceArrayLabel.setFont(null);
		sourceArrayLabel.setForeground(Color.blue);
		sourceArrayLabel.setText("Array");

		sourceArrayTypeLabel.setFont(null);
		sourceArrayTypeLabel.setForeground(null);
		sourceArrayTypeLabel.setText("T");

		startRowLabel.setFont(null);
		startRowLabel.setForeground(Color.blue);
		startRowLabel.setText("Start Row");

		startRowTypeLabel.setFont(null);
		startRowTypeLabel.setForeground(null);
		startRowTypeLabel.setText("T");

		startRowValueLabel.setFont(null);
		startRowValueLabel.setForeground(null);
		startRowValueLabel.setText("V");
		// The layout adds this label with minimum and maximum both PREFERRED_SIZE, so it is held
		// at exactly this 6 by 14 size; sourceArrayValueLabel gets the same treatment below.
		startRowValueLabel.setPreferredSize(new Dimension(6, 14));

		endRowLabel.setFont(null);
		endRowLabel.setForeground(Color.blue);
		endRowLabel.setText("End Row");

		endRowTypeLabel.setFont(null);
		endRowTypeLabel.setForeground(null);
		endRowTypeLabel.setText("T");

		endRowValueLabel.setFont(null);
		endRowValueLabel.setForeground(null);
		endRowValueLabel.setText("V");

		startColumnLabel.setFont(null);
		startColumnLabel.setForeground(Color.blue);
		startColumnLabel.setText("Start Column");

		startColumnTypeLabel.setFont(null);
		startColumnTypeLabel.setForeground(null);
		startColumnTypeLabel.setText("T");

		startColumnValueLabel.setFont(null);
		startColumnValueLabel.setForeground(null);
		startColumnValueLabel.setText("V");

		endColumnLabel.setFont(null);
		endColumnLabel.setForeground(Color.blue);
		endColumnLabel.setText("End Column");

		endColumnTypeLabel.setFont(null);
		endColumnTypeLabel.setForeground(null);
		endColumnTypeLabel.setText("T");

		outputLabel.setFont(null);
		outputLabel.setForeground(Color.blue);
		outputLabel.setHorizontalAlignment(SwingConstants.LEFT);
		outputLabel.setText("Output");

		outputTypeLabel.setFont(null);
		outputTypeLabel.setForeground(null);
		outputTypeLabel.setText("T");

		outputValueLabel.setFont(null);
		outputValueLabel.setForeground(null);
		outputValueLabel.setText("V");

		statTypeLabel.setFont(null);
		statTypeLabel.setForeground(Color.blue);
		statTypeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// Text stays null until onStateChanged writes the statistic name.
		statTypeLabel.setText(null);

		thresholdTypeLabel.setFont(null);
		thresholdTypeLabel.setForeground(null);
		thresholdTypeLabel.setText("T");

		thresholdValueLabel.setFont(null);
		thresholdValueLabel.setForeground(null);
		thresholdValueLabel.setText("V");

		overflowLabel.setFont(null);
		overflowLabel.setForeground(Color.blue);
		overflowLabel.setHorizontalAlignment(SwingConstants.LEFT);
		overflowLabel.setText("Overflow");

		overflowTypeLabel.setFont(null);
		overflowTypeLabel.setForeground(null);
		overflowTypeLabel.setText("T");

		overflowValueLabel.setFont(null);
		overflowValueLabel.setForeground(null);
		overflowValueLabel.setText("V");

		sourceArrayValueLabel.setFont(null);
		sourceArrayValueLabel.setForeground(null);
		sourceArrayValueLabel.setText("V");
		sourceArrayValueLabel.setPreferredSize(new Dimension(6, 14));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Horizontally, a left column holds the array, column and row keys and values, and a right
		// column after an unrelated gap holds Output and Overflow, with each value indented 10
		// pixels under its key. The right column's group is not resizable and its rows are
		// left-aligned inside it. The statistic name, threshold type and threshold value span
		// below both columns, and the trailing container gap with Short.MAX_VALUE takes any extra
		// width on the right.
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGap(
																				1,
																				1,
																				1)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												sourceArrayValueLabel,
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												sourceArrayLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												sourceArrayTypeLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												startColumnValueLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												startColumnLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												startColumnTypeLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												endColumnValueLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												endRowLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												endRowTypeLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												endRowValueLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												endColumnLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												endColumnTypeLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												startRowLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												startRowTypeLabel))
																						.addGroup(
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												startRowValueLabel,
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.TRAILING,
																								false)
																						.addGroup(
																								GroupLayout.Alignment.LEADING,
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												outputLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												outputTypeLabel))
																						.addGroup(
																								GroupLayout.Alignment.LEADING,
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												outputValueLabel))
																						.addGroup(
																								GroupLayout.Alignment.LEADING,
																								layout
																										.createSequentialGroup()
																										.addComponent(
																												overflowLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												overflowTypeLabel))
																						.addGroup(
																								GroupLayout.Alignment.LEADING,
																								layout
																										.createSequentialGroup()
																										.addGap(
																												10,
																												10,
																												10)
																										.addComponent(
																												overflowValueLabel))))
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addComponent(
																				statTypeLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				thresholdTypeLabel))
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGap(
																				10,
																				10,
																				10)
																		.addComponent(
																				thresholdValueLabel)))
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		// Vertically the left stack runs array, start row, end row, start column, end column, with
		// 1-pixel gaps between operands and no gap between a key and its value; Output and
		// Overflow stack in parallel from the top. A 1-pixel gap after the taller of the two
		// stacks leads to the statistic row and then the threshold value.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								sourceArrayLabel)
																						.addComponent(
																								sourceArrayTypeLabel))
																		.addGap(
																				0,
																				0,
																				0)
																		.addComponent(
																				sourceArrayValueLabel,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(
																				1,
																				1,
																				1)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								startRowLabel)
																						.addComponent(
																								startRowTypeLabel))
																		.addComponent(
																				startRowValueLabel,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(
																				1,
																				1,
																				1)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								endRowLabel)
																						.addComponent(
																								endRowTypeLabel))
																		.addGap(
																				0,
																				0,
																				0)
																		.addComponent(
																				endRowValueLabel)
																		.addGap(
																				1,
																				1,
																				1)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								startColumnLabel)
																						.addComponent(
																								startColumnTypeLabel))
																		.addGap(
																				0,
																				0,
																				0)
																		.addComponent(
																				startColumnValueLabel)
																		.addGap(
																				1,
																				1,
																				1)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								endColumnLabel)
																						.addComponent(
																								endColumnTypeLabel))
																		.addGap(
																				0,
																				0,
																				0)
																		.addComponent(
																				endColumnValueLabel))
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								outputLabel)
																						.addComponent(
																								outputTypeLabel))
																		.addGap(
																				0,
																				0,
																				0)
																		.addComponent(
																				outputValueLabel)
																		.addGap(
																				1,
																				1,
																				1)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								overflowLabel)
																						.addComponent(
																								overflowTypeLabel))
																		.addGap(
																				0,
																				0,
																				0)
																		.addComponent(
																				overflowValueLabel)))
										.addGap(1, 1, 1)
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																statTypeLabel)
														.addComponent(
																thresholdTypeLabel))
										.addGap(0, 0, 0).addComponent(
												thresholdValueLabel)));
	}

	/**
	 * One input label for the panel.
	 */
	@Override
	protected final String[] getLabels() {
		return new String[] { "Enable" };
	}

	@Override
	protected final boolean[] getArrowFlags() {
		return new boolean[] { false, false };
	}

	/**
	 * Rebuilds type text, presence flags and visibility from the current instruction. Only while
	 * active are the value labels of present operands passed through replaceLabel with the width
	 * TagUtils reports for the tag, and each returned label is stored back in its field so refresh
	 * writes to it. Rows and overflow hide their key and type labels when absent, while array,
	 * column and output keys stay visible.
	 */
	@Override
	protected final void onStateChanged(boolean active) {
		instruction = (AdcInst_ASTAT) super.instruction;

		// Type lines are written whether or not the operand is present; an absent operand shows
		// whatever toDisplayText returns for it.
		sourceArrayTypeLabel.setText(toDisplayText(instruction.getSourceArray()));
		startRowTypeLabel.setText(toDisplayText(instruction.getSourceStartRow()));
		endRowTypeLabel.setText(toDisplayText(instruction.getSourceEndRow()));
		startColumnTypeLabel.setText(toDisplayText(instruction.getSourceStartColumn()));
		endColumnTypeLabel.setText(toDisplayText(instruction.getSourceEndColumn()));
		outputTypeLabel.setText(toDisplayText(instruction.getOutput()));
		overflowTypeLabel.setText(toDisplayText(instruction.getOverFlow()));
		hasGreaterThanValue = (instruction.getGreaterThanValue() != null && !toDisplayText(
				instruction.getGreaterThanValue()).isEmpty());
		hasLessThanValue = (instruction.getLessThanValue() != null && !toDisplayText(
				instruction.getLessThanValue()).isEmpty());

		// The statistic name is written whether or not the panel is active.
		statTypeLabel.setText(instruction.getStatTypeText());

		// stat type 5 compares against a greater-than value, 6 against a less-than value
		if (instruction.getStatType() == 5) {
			// Here the value label is swapped through replaceLabelForType using the current value
			// itself rather than a tag width, and its text is written at once so it is correct
			// before the next refresh. For example, type 5, active, and a greater-than operand
			// whose current value is null gives a visible line of four spaces.
			thresholdTypeLabel.setVisible(true);
			thresholdValueLabel.setVisible(active && hasGreaterThanValue);
			thresholdTypeLabel.setText(toDisplayText(instruction.getGreaterThanValue()));
			if (active && hasGreaterThanValue) {
				AdcDataType value = instruction.getGreaterThanValue().getTag()
						.getCurnValue();
				thresholdValueLabel = replaceLabelForType(thresholdValueLabel,
						value);
				thresholdValueLabel.setText(value == null ? "    "
						: value.toFormattedString());
			}

		} else if (instruction.getStatType() == 6) {
			thresholdTypeLabel.setVisible(true);
			thresholdValueLabel.setVisible(active && hasLessThanValue);
			thresholdTypeLabel.setText(toDisplayText(instruction.getLessThanValue()));
			if (active && hasLessThanValue) {
				AdcDataType value = instruction.getLessThanValue().getTag()
						.getCurnValue();
				thresholdValueLabel = replaceLabelForType(thresholdValueLabel,
						value);
				thresholdValueLabel.setText(value == null ? "    "
						: value.toFormattedString());
			}
		} else {
			// Any other stat type hides both threshold labels, while statTypeLabel still shows the
			// statistic name.
			thresholdTypeLabel.setVisible(false);
			thresholdValueLabel.setVisible(false);
		}


		// The remaining flags are computed after the threshold branch; nothing above reads them,
		// so moving them earlier changes nothing.
		hasSourceArray = (instruction.getSourceArray() != null && !toDisplayText(
				instruction.getSourceArray()).isEmpty());
		hasSourceStartColumn = (instruction.getSourceStartColumn() != null && !toDisplayText(
				instruction.getSourceStartColumn()).isEmpty());
		hasSourceEndColumn = (instruction.getSourceEndColumn() != null && !toDisplayText(
				instruction.getSourceEndColumn()).isEmpty());
		hasSourceStartRow = (instruction.getSourceStartRow() != null && !toDisplayText(
				instruction.getSourceStartRow()).isEmpty());
		hasSourceEndRow = (instruction.getSourceEndRow() != null && !toDisplayText(
				instruction.getSourceEndRow()).isEmpty());
		hasOverflow = (instruction.getOverFlow() != null && !toDisplayText(
				instruction.getOverFlow()).isEmpty());
		hasOutput = (instruction.getOutput() != null && !toDisplayText(
				instruction.getOutput()).isEmpty());

		// Label swapping happens only while active; when inactive the value labels are just hidden
		// below and keep their last text.
		if (active) {
			if (hasSourceArray) {
				sourceArrayValueLabel = replaceLabel(sourceArrayValueLabel, TagUtils.getFormattedWidth(instruction.getSourceArray().getTag()));
			}

			if (hasSourceStartColumn) {
				startColumnValueLabel = replaceLabel(startColumnValueLabel, TagUtils.getFormattedWidth(instruction.getSourceStartColumn().getTag()));
			}

			if (hasSourceEndColumn) {
				endColumnValueLabel = replaceLabel(endColumnValueLabel, TagUtils.getFormattedWidth(instruction.getSourceEndColumn().getTag()));
			}

			if (hasSourceStartRow) {
				startRowValueLabel = replaceLabel(startRowValueLabel, TagUtils.getFormattedWidth(instruction.getSourceStartRow().getTag()));
			}
			if (hasSourceEndRow) {
				endRowValueLabel = replaceLabel(endRowValueLabel, TagUtils.getFormattedWidth(instruction.getSourceEndRow().getTag()));
			}

			if (hasOverflow) {
				overflowValueLabel = replaceLabel(overflowValueLabel, TagUtils.getFormattedWidth(instruction.getOverFlow().getTag()));
			}

			if (hasOutput) {
				outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction.getOutput().getTag()));
			}
		}

		// Array, column and output hide only their value lines; their key and type labels stay
		// visible.
		sourceArrayValueLabel.setVisible(active && hasSourceArray);
		startColumnValueLabel.setVisible(active && hasSourceStartColumn);
		endColumnValueLabel.setVisible(active && hasSourceEndColumn);
		outputValueLabel.setVisible(active && hasOutput);

		// Start and end rows hide the whole row when the operand is absent, and their value lines
		// also need active. For example, an active panel with no end row hides endRowLabel,
		// endRowTypeLabel and endRowValueLabel, while an inactive panel with an end row shows its
		// key and type but not its value.
		startRowValueLabel.setVisible(active && hasSourceStartRow);
		startRowLabel.setVisible(hasSourceStartRow);
		startRowTypeLabel.setVisible(hasSourceStartRow);
		endRowValueLabel.setVisible(active && hasSourceEndRow);
		endRowLabel.setVisible(hasSourceEndRow);
		endRowTypeLabel.setVisible(hasSourceEndRow);


		// Overflow follows the same rule as the rows.
		overflowValueLabel.setVisible(active && hasOverflow);
		overflowLabel.setVisible(hasOverflow);
		overflowTypeLabel.setVisible(hasOverflow);
	}

	/**
	 * Copies each present operand's current tag value into its value line, writing four spaces for
	 * a null value. Text is updated even when the panel is inactive and the line hidden, because
	 * only onStateChanged decides what is shown.
	 */
	@Override
	public final void refresh() {
		AdcDataType value = null;

		instruction = (AdcInst_ASTAT) super.instruction;

		// Each block reads the tag's current value afresh on every call; the widget keeps no copy
		// between refreshes.
		if (hasSourceArray) {
			value = instruction.getSourceArray().getTag().getCurnValue();
			sourceArrayValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasSourceStartRow) {
			value = instruction.getSourceStartRow().getTag().getCurnValue();
			startRowValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasSourceEndRow) {
			value = instruction.getSourceEndRow().getTag().getCurnValue();
			endRowValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasSourceStartColumn) {
			value = instruction.getSourceStartColumn().getTag().getCurnValue();
			startColumnValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasSourceEndColumn) {
			value = instruction.getSourceEndColumn().getTag().getCurnValue();
			endColumnValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasOutput) {
			value = instruction.getOutput().getTag().getCurnValue();
			outputValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}


		if (hasOverflow) {
			value = instruction.getOverFlow().getTag().getCurnValue();
			overflowValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		// The threshold line is refreshed from the operand the current stat type selects, gated by
		// the flag saved in onStateChanged; other stat types leave the hidden threshold label
		// untouched.
		if (instruction.getStatType() == 5) {
			if (hasGreaterThanValue) {
				value = instruction.getGreaterThanValue().getTag().getCurnValue();
				thresholdValueLabel.setText(value == null ? "    "	: value.toFormattedString());
			}
		} else if (instruction.getStatType() == 6) {
			if (hasLessThanValue) {
				value = instruction.getLessThanValue().getTag().getCurnValue();
				thresholdValueLabel.setText(value == null ? "    "	: value.toFormattedString());
			}
		} 

	}

}
