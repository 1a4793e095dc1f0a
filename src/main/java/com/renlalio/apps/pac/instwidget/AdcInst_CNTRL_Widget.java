/*
 * Shows a shift/rotate array instruction as Swing labels. There are rows for the array, start
 * index, end index and inflow on the left, a line of control-type text under them, and overflow
 * and outflow on the right. onStateChanged pulls the instruction from the base class and fills in
 * tag names and the control-type text. It then records which operands are present and resizes and
 * shows value labels only when enabled. refresh uses those presence flags to copy each present
 * tag's current value into its label, so it updates nothing until onStateChanged has run at least
 * once.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_CNTRL;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_CNTRL_Widget extends InstructionPanel
{
	public AdcInst_CNTRL_Widget()
	{
		super();
		// The title is assigned before the labels are built, after the base constructor has run.
		this.title = "SHIFT/ROTATE ARRAY";
		this.initComponents();
	}

	/**
	 * Cast copy of the base class's instruction, refreshed at the start of onStateChanged and
	 * refresh so it never lags behind the base field.
	 */
	private AdcInst_CNTRL instruction = null;
	/**
	 * Each presence flag means the operand is non-null with non-empty display text. onStateChanged
	 * writes the flags and refresh reads them, and all of them start false.
	 */
	private boolean hasControlArray = false;
	private boolean hasStartLocation = false;
	private boolean hasEndLocation = false;
	private boolean hasOverflowBit = false;
	private boolean hasInput = false;
	private boolean hasOutput = false;

	@Override
	protected final String[] getLabels()
	{
		// One input label for the widget.
		return new String[] { "Enable" };
	}

	@Override
	protected final boolean[] getArrowFlags()
	{
		// The first arrow flag mirrors the instruction's one-shot setting and the second is always
		// false. The base instruction must already be an AdcInst_CNTRL when this is called, or the
		// cast throws.
		return new boolean[] { ((AdcInst_CNTRL)super.instruction).getOneShot(), false };
	}

	@Override
	protected final void onStateChanged(final boolean isEnabled)
	{
		this.instruction = (AdcInst_CNTRL)super.instruction;
		// Tag names are written for every operand before presence is known. The visibility calls
		// below hide the ones that turn out absent.
		this.controlArrayTag.setText(toDisplayText(this.instruction.getControlArray()));
		this.startTag.setText(toDisplayText(this.instruction.getStartLocation()));
		this.endTag.setText(toDisplayText(this.instruction.getEndLocation()));
		this.inputTag.setText(toDisplayText(this.instruction.getInput()));
		this.overflowTag.setText(toDisplayText(this.instruction.getOverflowBit()));
		this.outputTag.setText(toDisplayText(this.instruction.getOutput()));
		// The control-type text comes straight from the instruction. It replaces the null text set
		// in initComponents and is never hidden.
		this.controlType.setText(this.instruction.getControlTypeText());
		// An operand that is non-null but renders as an empty string is treated the same as a
		// missing one.
		this.hasControlArray = (this.instruction.getControlArray() != null && !toDisplayText(this.instruction.getControlArray()).isEmpty());
		this.hasStartLocation = (this.instruction.getStartLocation() != null && !toDisplayText(this.instruction.getStartLocation()).isEmpty());
		this.hasEndLocation = (this.instruction.getEndLocation() != null && !toDisplayText(this.instruction.getEndLocation()).isEmpty());
		this.hasOverflowBit = (this.instruction.getOverflowBit() != null && !toDisplayText(this.instruction.getOverflowBit()).isEmpty());
		this.hasInput = (this.instruction.getInput() != null && !toDisplayText(this.instruction.getInput()).isEmpty());
		this.hasOutput = (this.instruction.getOutput() != null && !toDisplayText(this.instruction.getOutput()).isEmpty());

		// Only while enabled, each present operand's value label is swapped for the label
		// replaceLabel returns, given that tag's formatted width. Storing the result back means
		// the setVisible and setText calls that follow act on the new label.
		if(isEnabled)
		{
			if(this.hasControlArray)
				this.controlArrayValue = this.replaceLabel(this.controlArrayValue, TagUtils.getFormattedWidth(this.instruction.getControlArray().getTag()));
			if(this.hasStartLocation)
				this.startValue = this.replaceLabel(this.startValue, TagUtils.getFormattedWidth(this.instruction.getStartLocation().getTag()));
			if(this.hasEndLocation)
				this.endValue = this.replaceLabel(this.endValue, TagUtils.getFormattedWidth(this.instruction.getEndLocation().getTag()));
			if(this.hasOverflowBit)
				this.overflowValue = this.replaceLabel(this.overflowValue, TagUtils.getFormattedWidth(this.instruction.getOverflowBit().getTag()));
			if(this.hasInput)
				this.inputValue = this.replaceLabel(this.inputValue, TagUtils.getFormattedWidth(this.instruction.getInput().getTag()));
			if(this.hasOutput)
				this.outputValue = this.replaceLabel(this.outputValue, TagUtils.getFormattedWidth(this.instruction.getOutput().getTag()));
		}
		// The array, start and end rows only ever hide their value, so their caption and tag stay
		// visible even when absent. Overflow, inflow and outflow hide caption, tag and value
		// together when absent. For example, enabled with no overflow bit hides all three overflow
		// labels. Disabled with an overflow bit shows its caption and tag but not its value.
		this.controlArrayValue.setVisible(isEnabled && this.hasControlArray);
		this.startValue.setVisible(isEnabled && this.hasStartLocation);
		this.endValue.setVisible(isEnabled && this.hasEndLocation);
		this.overflowValue.setVisible(isEnabled && this.hasOverflowBit);
		this.overflowTag.setVisible(this.hasOverflowBit);
		this.overflowCaption.setVisible(this.hasOverflowBit);
		this.inputValue.setVisible(isEnabled && this.hasInput);
		this.inputTag.setVisible(this.hasInput);
		this.inputCaption.setVisible(this.hasInput);
		this.outputValue.setVisible(isEnabled && this.hasOutput);
		this.outputTag.setVisible(this.hasOutput);
		// outflowCaption is the caption of the output row, labelled "Outflow".
		this.outflowCaption.setVisible(this.hasOutput);
	}

	@Override
	public final void refresh()
	{
		// Holds each operand's current value in turn. Inflow is read before overflow here, which
		// is harmless because each block writes only its own label.
		AdcDataType output = null;
		this.instruction = (AdcInst_CNTRL)super.instruction;
		if(this.hasControlArray)
		{
			output = this.instruction.getControlArray().getTag().getCurnValue();
			this.controlArrayValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasStartLocation)
		{
			output = this.instruction.getStartLocation().getTag().getCurnValue();
			this.startValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasEndLocation)
		{
			output = this.instruction.getEndLocation().getTag().getCurnValue();
			this.endValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasInput)
		{
			output = this.instruction.getInput().getTag().getCurnValue();
			this.inputValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasOverflowBit)
		{
			output = this.instruction.getOverflowBit().getTag().getCurnValue();
			this.overflowValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasOutput)
		{
			output = this.instruction.getOutput().getTag().getCurnValue();
			this.outputValue.setText(output == null ? "    " : output.toFormattedString());
		}
	}

	/**
	 * Creates the labels with "T" and "V" placeholders for tag names and values, to be overwritten
	 * later. A null font or foreground lets a label inherit its parent's, while captions and the
	 * control-type line are forced blue.
	 */
	private void initComponents()
	{
		this.outputValue = new JLabel();
		this.controlArrayCaption = new JLabel();
		this.controlArrayTag = new JLabel();
		this.controlArrayValue = new JLabel();
		this.startCaption = new JLabel();
		this.startTag = new JLabel();
		this.startValue = new JLabel();
		this.endCaption = new JLabel();
		this.endTag = new JLabel();
		this.endValue = new JLabel();
		this.inputCaption = new JLabel();
		this.inputTag = new JLabel();
		this.inputValue = new JLabel();
		this.outflowCaption = new JLabel();
		this.outputTag = new JLabel();
		this.overflowCaption = new JLabel();
		this.overflowTag = new JLabel();
		this.overflowValue = new JLabel();
		this.controlType = new JLabel();

		//======== this ========
		this.setDoubleBuffered(false);
		this.setFont(null);
		// Non-opaque, so the panel paints no background of its own and the parent shows through.
		this.setOpaque(false);

		//---- outputValue ----
		this.outputValue.setFont(null);
		this.outputValue.setForeground(null);
		this.outputValue.setText("V");

		//---- controlArrayCaption ----
		this.controlArrayCaption.setFont(null);
		this.controlArrayCaption.setForeground(Color.blue);
		this.controlArrayCaption.setText("1D Array");

		//---- controlArrayTag ----
		this.controlArrayTag.setFont(null);
		this.controlArrayTag.setForeground(null);
		this.controlArrayTag.setText("T");

		//---- controlArrayValue ----
		this.controlArrayValue.setFont(null);
		this.controlArrayValue.setForeground(null);
		this.controlArrayValue.setText("V");

		//---- startCaption ----
		this.startCaption.setFont(null);
		this.startCaption.setForeground(Color.blue);
		this.startCaption.setText("Start Index");

		//---- startTag ----
		this.startTag.setFont(null);
		this.startTag.setForeground(null);
		this.startTag.setText("T");

		//---- startValue ----
		this.startValue.setFont(null);
		this.startValue.setForeground(null);
		this.startValue.setText("V");

		//---- endCaption ----
		this.endCaption.setFont(null);
		this.endCaption.setForeground(Color.blue);
		this.endCaption.setText("End Index");

		//---- endTag ----
		this.endTag.setFont(null);
		this.endTag.setForeground(null);
		this.endTag.setText("T");

		//---- endValue ----
		this.endValue.setFont(null);
		this.endValue.setForeground(null);
		this.endValue.setText("V");

		//---- inputCaption ----
		this.inputCaption.setFont(null);
		this.inputCaption.setForeground(Color.blue);
		this.inputCaption.setText("Inflow");

		//---- inputTag ----
		this.inputTag.setFont(null);
		this.inputTag.setForeground(null);
		this.inputTag.setText("T");

		//---- inputValue ----
		this.inputValue.setFont(null);
		this.inputValue.setForeground(null);
		this.inputValue.setText("V");

		//---- outflowCaption ----
		this.outflowCaption.setFont(null);
		this.outflowCaption.setForeground(Color.blue);
		this.outflowCaption.setText("Outflow");

		//---- outputTag ----
		this.outputTag.setFont(null);
		this.outputTag.setForeground(null);
		this.outputTag.setText("T");

		//---- overflowCaption ----
		this.overflowCaption.setFont(null);
		this.overflowCaption.setForeground(Color.blue);
		this.overflowCaption.setHorizontalAlignment(SwingConstants.LEFT);
		this.overflowCaption.setText("Overflow");

		//---- overflowTag ----
		this.overflowTag.setFont(null);
		this.overflowTag.setForeground(null);
		this.overflowTag.setText("T");

		//---- overflowValue ----
		this.overflowValue.setFont(null);
		this.overflowValue.setForeground(null);
		this.overflowValue.setText("V");

		//---- controlType ----
		this.controlType.setFont(null);
		this.controlType.setForeground(Color.blue);
		this.controlType.setHorizontalAlignment(SwingConstants.LEFT);
		// Starts empty. onStateChanged fills it from the instruction's control-type text.
		this.controlType.setText(null);

		// GroupLayout ties every label's position to this panel, so a label that replaceLabel
		// swaps in must take the old one's place in the layout to appear where expected.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontal: the array and start rows form a nested left group, followed by an unrelated
		// gap and then the overflow and outflow column. The right column therefore starts after
		// the widest of the array and start rows only. The end and inflow rows and controlType
		// hang from the outer group at the left edge, and their width does not move the right
		// column. Values are indented 10 pixels.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGap(10, 10, 10)
					.addComponent(this.endValue))
				.addGroup(layout.createSequentialGroup()
					.addComponent(this.endCaption)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(this.endTag))
				.addGroup(layout.createSequentialGroup()
					.addComponent(this.inputCaption)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(this.inputTag))
				.addGroup(layout.createSequentialGroup()
					.addGap(10, 10, 10)
					.addComponent(this.inputValue))
				.addComponent(this.controlType)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.controlArrayCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.controlArrayTag))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(this.controlArrayValue))
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.startCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.startTag))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(this.startValue)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.overflowCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.overflowTag))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(this.overflowValue))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(this.outputValue))
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.outflowCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.outputTag))))
		);
		// Vertical: the left column stacks array, start, end and inflow, each value directly under
		// its caption (gap 0) with 1 pixel between entries, then an unrelated gap and the
		// control-type line. The right column stacks overflow and outflow the same way, starting
		// from the top.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(this.controlArrayCaption)
						.addComponent(this.controlArrayTag))
					.addGap(0, 0, 0)
					.addComponent(this.controlArrayValue)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(this.startCaption)
						.addComponent(this.startTag))
					.addGap(0, 0, 0)
					.addComponent(this.startValue)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(this.endCaption)
						.addComponent(this.endTag))
					.addGap(0, 0, 0)
					.addComponent(this.endValue)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(this.inputCaption)
						.addComponent(this.inputTag))
					.addGap(0, 0, 0)
					.addComponent(this.inputValue)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(this.controlType))
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(this.overflowCaption)
						.addComponent(this.overflowTag))
					.addGap(0, 0, 0)
					.addComponent(this.overflowValue)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(this.outflowCaption)
						.addComponent(this.outputTag))
					.addGap(0, 0, 0)
					.addComponent(this.outputValue))
		);
	}

	/**
	 * Value label fields can be replaced by new instances in onStateChanged, so code should reach
	 * the labels through these fields rather than keep its own references.
	 */
	private JLabel controlArrayCaption;
	private JLabel controlArrayTag;
	private JLabel startCaption;
	private JLabel endCaption;
	private JLabel outflowCaption;
	private JLabel endTag;
	private JLabel startTag;
	private JLabel overflowTag;
	private JLabel overflowCaption;
	private JLabel inputCaption;
	private JLabel inputTag;
	private JLabel overflowValue;
	private JLabel outputValue;
	private JLabel outputTag;
	private JLabel inputValue;
	private JLabel endValue;
	private JLabel startValue;
	private JLabel controlArrayValue;
	private JLabel controlType;
}
