/*
 * Swing panel that shows a set-date/time instruction: a blue header with the instruction's
 * set-type text, then a row for each of year, month, day, hour, minute and second. Each row holds
 * a blue name, the operand's display text, and under them the current value of the operand's tag.
 * onStateChanged decides which rows are valid and visible, and while enabled it swaps each valid
 * row's value label for one sized by the tag's formatted width. refresh then writes current tag
 * values only into rows that onStateChanged marked valid, so the valid flags are the state both
 * methods share. Until onStateChanged has run, refresh shows nothing.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TIME;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_TIME_Widget extends InstructionPanel
{
	/**
	 * Typed view of the inherited instruction, cast again at the start of onStateChanged and
	 * refresh so each call works on the instruction set at that moment.
	 */
	private AdcInst_TIME instruction60 = null;
	/**
	 * Per-row flags written by onStateChanged: true only for set type 2 with a non-null operand
	 * whose display text is non-empty. refresh and the visibility rules read them, and they start
	 * false.
	 */
	private boolean yearValid = false;
	private boolean monthValid = false;
	private boolean dayValid = false;
	private boolean hourValid = false;
	private boolean minuteValid = false;
	private boolean secondValid = false;
	private JLabel yearValue;
	private JLabel yearLabel;
	private JLabel monthValue;
	private JLabel monthLabel;
	private JLabel dayValue;
	private JLabel dayLabel;
	private JLabel hourValue;
	private JLabel hourLabel;
	private JLabel minuteValue;
	private JLabel minuteLabel;
	private JLabel secondValue;
	private JLabel secondLabel;
	private JLabel setTypeLabel;
	private JLabel yearType;
	private JLabel monthType;
	private JLabel dayType;
	private JLabel hourType;
	private JLabel minuteType;
	private JLabel secondType;

	/**
	 * Sets the inherited title, then builds and lays out the labels; their texts are overwritten
	 * once onStateChanged and refresh run.
	 */
	public AdcInst_TIME_Widget()
	{
		title = "SET DATE/TIME";
		initComponents();
	}

	/**
	 * One entry, matching the single flag returned by getArrowFlags.
	 */
	@Override
	protected final String[] getLabels()
	{
		return new String[] { "Enable" };
	}

	@Override
	protected final boolean[] getArrowFlags()
	{
		return new boolean[] { true };
	}

	@Override
	protected final void onStateChanged(boolean enabled)
	{
		// Cast the instruction (interface) into a known (class) data type.
		instruction60 = (AdcInst_TIME) instruction;
		// set type 2: date and time values come from tags
		boolean isSetDate = instruction60.getSetType() == 2;
		// For other set types the type labels are not rewritten and keep older text, but every row
		// is hidden anyway, because all valid flags below come out false.
		if (isSetDate)
		{
			yearType.setText(toDisplayText(instruction60.getYear()));
			monthType.setText(toDisplayText(instruction60.getMonth()));
			dayType.setText(toDisplayText(instruction60.getDay()));
			hourType.setText(toDisplayText(instruction60.getHour()));
			minuteType.setText(toDisplayText(instruction60.getMinute()));
			secondType.setText(toDisplayText(instruction60.getSecond()));
		}
		setTypeLabel.setText(instruction60.getSetTypeText());
		// The null check precedes toDisplayText through short-circuit evaluation. For example, set
		// type 2 with a year operand whose display text is empty gives yearValid false and hides
		// the whole year row.
		yearValid = isSetDate && instruction60.getYear() != null && (!toDisplayText(instruction60.getYear()).isEmpty());
		monthValid = isSetDate && instruction60.getMonth() != null && (!toDisplayText(instruction60.getMonth()).isEmpty());
		dayValid = isSetDate && instruction60.getDay() != null && (!toDisplayText(instruction60.getDay()).isEmpty());
		hourValid = isSetDate && instruction60.getHour() != null && (!toDisplayText(instruction60.getHour()).isEmpty());
		minuteValid = isSetDate && instruction60.getMinute() != null && (!toDisplayText(instruction60.getMinute()).isEmpty());
		secondValid = isSetDate && instruction60.getSecond() != null && (!toDisplayText(instruction60.getSecond()).isEmpty());
		// Value labels are only replaced while enabled. Each field takes the label that
		// replaceLabel returns, so refresh and the visibility calls below act on that label.
		if (enabled)
		{
			if (yearValid)
			{
				yearValue = replaceLabel(yearValue, TagUtils.getFormattedWidth(instruction60.getYear().getTag()));
			}
			if (monthValid)
			{
				monthValue = replaceLabel(monthValue, TagUtils.getFormattedWidth(instruction60.getMonth().getTag()));
			}
			if (dayValid)
			{
				dayValue = replaceLabel(dayValue, TagUtils.getFormattedWidth(instruction60.getDay().getTag()));
			}
			if (hourValid)
			{
				hourValue = replaceLabel(hourValue, TagUtils.getFormattedWidth(instruction60.getHour().getTag()));
			}
			if (minuteValid)
			{
				minuteValue = replaceLabel(minuteValue, TagUtils.getFormattedWidth(instruction60.getMinute().getTag()));
			}
			if (secondValid)
			{
				secondValue = replaceLabel(secondValue, TagUtils.getFormattedWidth(instruction60.getSecond().getTag()));
			}
		}
		// Name and operand text show whenever the row is valid, but the value only when the panel
		// is also enabled. A valid year row in a disabled panel shows "Year" and its operand but
		// no value.
		yearValue.setVisible(enabled && yearValid);
		yearLabel.setVisible(yearValid);
		yearType.setVisible(yearValid);
		monthValue.setVisible(enabled && monthValid);
		monthLabel.setVisible(monthValid);
		monthType.setVisible(monthValid);
		dayValue.setVisible(enabled && dayValid);
		dayLabel.setVisible(dayValid);
		dayType.setVisible(dayValid);
		hourValue.setVisible(enabled && hourValid);
		hourLabel.setVisible(hourValid);
		hourType.setVisible(hourValid);
		minuteValue.setVisible(enabled && minuteValid);
		minuteLabel.setVisible(minuteValid);
		minuteType.setVisible(minuteValid);
		secondValue.setVisible(enabled && secondValid);
		secondLabel.setVisible(secondValid);
		secondType.setVisible(secondValid);
	}

	/**
	 * Writes each valid row's current tag value as its data type formats it. A null current value
	 * becomes four spaces, so the label keeps some width. Rows with false flags are skipped, which
	 * also avoids reaching through operands that may be null. Rows that are valid but hidden
	 * because the panel is disabled still get their text updated.
	 */
	@Override
	public final void refresh()
	{
		// Cast the instruction (interface) into a known (class) data type.
		instruction60 = (AdcInst_TIME) instruction;
		if (yearValid)
		{
			AdcDataType curnValue = instruction60.getYear().getTag().getCurnValue();
			yearValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (monthValid)
		{
			AdcDataType curnValue = instruction60.getMonth().getTag().getCurnValue();
			monthValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (dayValid)
		{
			AdcDataType curnValue = instruction60.getDay().getTag().getCurnValue();
			dayValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (hourValid)
		{
			AdcDataType curnValue = instruction60.getHour().getTag().getCurnValue();
			hourValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (minuteValid)
		{
			AdcDataType curnValue = instruction60.getMinute().getTag().getCurnValue();
			minuteValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
		if (secondValid)
		{
			AdcDataType curnValue = instruction60.getSecond().getTag().getCurnValue();
			secondValue.setText(curnValue == null ? "    " : curnValue.toFormattedString());
		}
	}

	// This method is called from within the constructor to initialize the
	// form.
	private void initComponents()
	{

		setTypeLabel = new JLabel();
		dayValue = new JLabel();
		dayLabel = new JLabel();
		dayType = new JLabel();
		yearLabel = new JLabel();
		yearType = new JLabel();
		monthValue = new JLabel();
		monthLabel = new JLabel();
		monthType = new JLabel();
		hourLabel = new JLabel();
		hourType = new JLabel();
		secondLabel = new JLabel();
		secondType = new JLabel();
		secondValue = new JLabel();
		minuteLabel = new JLabel();
		minuteType = new JLabel();
		minuteValue = new JLabel();
		hourValue = new JLabel();
		yearValue = new JLabel();

		// Not opaque, so the container's background shows through the panel.
		setDoubleBuffered(false);
		setOpaque(false);

		// A null font or foreground makes a Swing label use its container's font and color. Only
		// the header and the row names are forced blue.
		setTypeLabel.setFont(null);
		setTypeLabel.setForeground(Color.blue);
		setTypeLabel.setText(null);

		dayValue.setFont(null);
		dayValue.setForeground(null);
		dayValue.setText("V");

		dayLabel.setFont(null);
		dayLabel.setForeground(Color.blue);
		dayLabel.setText("Day");

		dayType.setFont(null);
		dayType.setForeground(null);
		dayType.setText("T");

		yearLabel.setFont(null);
		yearLabel.setForeground(Color.blue);
		yearLabel.setText("Year");

		yearType.setFont(null);
		yearType.setForeground(null);
		yearType.setText("T");

		monthValue.setFont(null);
		monthValue.setForeground(null);
		monthValue.setText("V");

		monthLabel.setFont(null);
		monthLabel.setForeground(Color.blue);
		monthLabel.setText("Month");

		monthType.setFont(null);
		monthType.setForeground(null);
		monthType.setText("T");

		hourLabel.setFont(null);
		hourLabel.setForeground(Color.blue);
		hourLabel.setText("Hour");

		hourType.setFont(null);
		hourType.setForeground(null);
		hourType.setText("T");

		secondLabel.setFont(null);
		secondLabel.setForeground(Color.blue);
		secondLabel.setText("Second");

		secondType.setFont(null);
		secondType.setForeground(null);
		secondType.setText("T");

		secondValue.setFont(null);
		secondValue.setForeground(null);
		secondValue.setText("V");

		minuteLabel.setFont(null);
		minuteLabel.setForeground(Color.blue);
		minuteLabel.setText("Minute");

		minuteType.setFont(null);
		minuteType.setForeground(null);
		minuteType.setText("T");

		minuteValue.setFont(null);
		minuteValue.setForeground(null);
		minuteValue.setText("V");

		hourValue.setFont(null);
		hourValue.setForeground(null);
		hourValue.setText("V");

		yearValue.setFont(null);
		yearValue.setForeground(null);
		yearValue.setText("V");

		// Horizontally the header sits flush left, while each name/type pair starts after a
		// container gap. Each value is indented 10 more pixels under its pair. All rows share one
		// parallel group, so their order in this block does not change where they land.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(setTypeLabel)
					.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(dayValue))
							.addGroup(layout.createSequentialGroup()
								.addComponent(dayLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(dayType))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(monthValue))
							.addGroup(layout.createSequentialGroup()
								.addComponent(monthLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(monthType))
							.addGroup(layout.createSequentialGroup()
								.addComponent(hourLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(hourType))
							.addGroup(layout.createSequentialGroup()
								.addComponent(secondLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(secondType))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(secondValue))
							.addGroup(layout.createSequentialGroup()
								.addComponent(minuteLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(minuteType))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(minuteValue))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(hourValue))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(yearValue))
							.addGroup(layout.createSequentialGroup()
								.addComponent(yearLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(yearType)))))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Vertically the header comes first, then year through second. Each row is a name/type
		// pair on a shared baseline, with its value directly below at zero gap and 1 pixel before
		// the next pair.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(setTypeLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(yearLabel)
					.addComponent(yearType))
				.addGap(0, 0, 0)
				.addComponent(yearValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(monthLabel)
					.addComponent(monthType))
				.addGap(0, 0, 0)
				.addComponent(monthValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(dayLabel)
					.addComponent(dayType))
				.addGap(0, 0, 0)
				.addComponent(dayValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(hourLabel)
					.addComponent(hourType))
				.addGap(0, 0, 0)
				.addComponent(hourValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(minuteLabel)
					.addComponent(minuteType))
				.addGap(0, 0, 0)
				.addComponent(minuteValue)
				.addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(secondLabel)
					.addComponent(secondType))
				.addGap(0, 0, 0)
				.addComponent(secondValue))
		);
	}
}
