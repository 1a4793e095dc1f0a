/*
 * Shows a compare instruction as a panel of Swing labels. Each row has a caption, the operand's
 * tag name and that tag's live value: two inputs on the left, and greater-than, equal-to and
 * less-than operands on the right. onStateChanged reads the instruction that the base class holds.
 * It fills in the tag names, records which operands are present and sizes and shows or hides the
 * value labels. refresh then relies on those presence flags to copy each present tag's current
 * value into its label. Calling refresh before any onStateChanged updates nothing, because every
 * flag starts false.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_CMP;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_CMP_Widget extends InstructionPanel
{
	/**
	 * The title is set before initComponents runs, and super() runs first so the base panel exists
	 * before its fields are touched.
	 */
	public AdcInst_CMP_Widget()
	{
		super();
		this.title = "COMPARE VALUES";
		this.initComponents();
	}

	/**
	 * Cast copy of the base class's instruction. It is reassigned at the start of both
	 * onStateChanged and refresh, so it always follows whatever instruction the base currently
	 * holds.
	 */
	private AdcInst_CMP instruction = null;
	/**
	 * Each presence flag is true only when the operand is non-null and its display text is
	 * non-empty. onStateChanged sets the flags and refresh reads them; none of them depends on the
	 * enabled state.
	 */
	private boolean hasGtOperand = false;
	private boolean hasEqOperand = false;
	private boolean hasLtOperand = false;
	private boolean hasInput1 = false;
	private boolean hasInput2 = false;

	@Override
	protected final String[] getLabels()
	{
		// A single input label, which the base panel presumably draws beside the widget.
		return new String[] {"Enable"};
	}

	@Override
	protected final boolean[] getArrowFlags()
	{
		// Two flags, both always false, unlike the shift widget, which takes its first flag from
		// the instruction's one-shot setting.
		return new boolean[] { false, false };
	}

	@Override
	protected final void onStateChanged(final boolean isEnabled)
	{
		// The tag labels get display text even for operands that turn out to be absent. The
		// visibility calls below decide whether that text is ever seen.
		this.instruction = (AdcInst_CMP)super.instruction;
		this.input1Tag.setText(toDisplayText(this.instruction.getInput1()));
		this.input2Tag.setText(toDisplayText(this.instruction.getInput2()));
		this.gtTag.setText(toDisplayText(this.instruction.getGtOperand()));
		this.eqTag.setText(toDisplayText(this.instruction.getEqOperand()));
		this.ltTag.setText(toDisplayText(this.instruction.getLtOperand()));
		// An operand whose display text is empty counts as absent, just as if it were null.
		this.hasGtOperand = (this.instruction.getGtOperand() != null && !toDisplayText(this.instruction.getGtOperand()).isEmpty());
		this.hasEqOperand = (this.instruction.getEqOperand() != null && !toDisplayText(this.instruction.getEqOperand()).isEmpty());
		this.hasLtOperand = (this.instruction.getLtOperand() != null && !toDisplayText(this.instruction.getLtOperand()).isEmpty());
		this.hasInput1 = (this.instruction.getInput1() != null && !toDisplayText(this.instruction.getInput1()).isEmpty());
		this.hasInput2 = (this.instruction.getInput2() != null && !toDisplayText(this.instruction.getInput2()).isEmpty());

		// Value labels are only resized while enabled. replaceLabel receives the old label and the
		// tag's formatted width, and the returned label is stored back in the field, so later
		// setText and setVisible calls target the new one.
		if(isEnabled)
		{
			if(this.hasGtOperand)
				this.gtValue = this.replaceLabel(this.gtValue, TagUtils.getFormattedWidth(this.instruction.getGtOperand().getTag()));
			if(this.hasEqOperand)
				this.eqValue = this.replaceLabel(this.eqValue, TagUtils.getFormattedWidth(this.instruction.getEqOperand().getTag()));
			if(this.hasLtOperand)
				this.ltValue = this.replaceLabel(this.ltValue, TagUtils.getFormattedWidth(this.instruction.getLtOperand().getTag()));
			if(this.hasInput1)
				this.input1Value = this.replaceLabel(this.input1Value, TagUtils.getFormattedWidth(this.instruction.getInput1().getTag()));
			if(this.hasInput2)
				this.input2Value = this.replaceLabel(this.input2Value, TagUtils.getFormattedWidth(this.instruction.getInput2().getTag()));
		}
		// A value shows only when the widget is enabled and the operand is present. The gt, eq and
		// lt tag and caption follow presence alone, and the input captions and tags are never
		// hidden. For example, disabled with gt present: gtTag and gtCaption show and gtValue is
		// hidden. Enabled with gt absent: all three gt labels are hidden.
		this.input1Value.setVisible(isEnabled && this.hasInput1);
		this.input2Value.setVisible(isEnabled && this.hasInput2);
		this.gtTag.setVisible(this.hasGtOperand);
		this.gtValue.setVisible(isEnabled && this.hasGtOperand);
		this.gtCaption.setVisible(this.hasGtOperand);
		this.eqTag.setVisible(this.hasEqOperand);
		this.eqValue.setVisible(isEnabled && this.hasEqOperand);
		this.eqCaption.setVisible(this.hasEqOperand);
		this.ltTag.setVisible(this.hasLtOperand);
		this.ltValue.setVisible(isEnabled && this.hasLtOperand);
		this.ltCaption.setVisible(this.hasLtOperand);
	}

	@Override
	public final void refresh()
	{
		// Reused for each operand in turn. A null current value is shown as four spaces, so the
		// label keeps some width instead of collapsing to empty.
		AdcDataType output = null;
		this.instruction = (AdcInst_CMP)super.instruction;
		if(this.hasInput1)
		{
			output = this.instruction.getInput1().getTag().getCurnValue();
			this.input1Value.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasInput2)
		{
			output = this.instruction.getInput2().getTag().getCurnValue();
			this.input2Value.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasGtOperand)
		{
			output = this.instruction.getGtOperand().getTag().getCurnValue();
			this.gtValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasEqOperand)
		{
			output = this.instruction.getEqOperand().getTag().getCurnValue();
			this.eqValue.setText(output == null ? "    " : output.toFormattedString());
		}
		if(this.hasLtOperand)
		{
			output = this.instruction.getLtOperand().getTag().getCurnValue();
			this.ltValue.setText(output == null ? "    " : output.toFormattedString());
		}
	}

	/**
	 * Builds the fixed set of labels. The "T" and "V" placeholders are overwritten by
	 * onStateChanged and refresh. A null font or foreground makes a label inherit its parent's,
	 * while captions are explicitly blue.
	 */
	private void initComponents()
	{
		this.ltCaption = new JLabel();
		this.input1Tag = new JLabel();
		this.input2Tag = new JLabel();
		this.gtTag = new JLabel();
		this.input1Value = new JLabel();
		this.input2Value = new JLabel();
		this.gtValue = new JLabel();
		this.input2Caption = new JLabel();
		this.gtCaption = new JLabel();
		this.eqCaption = new JLabel();
		this.input1Caption = new JLabel();
		this.eqValue = new JLabel();
		this.ltValue = new JLabel();
		this.eqTag = new JLabel();
		this.ltTag = new JLabel();

		//======== this ========
		this.setDoubleBuffered(false);
		// Not opaque, so the container behind the panel shows through instead of a painted
		// background.
		this.setOpaque(false);

		//---- ltCaption ----
		this.ltCaption.setFont(null);
		this.ltCaption.setForeground(Color.blue);
		this.ltCaption.setText("Less Than");

		//---- input1Tag ----
		this.input1Tag.setFont(null);
		this.input1Tag.setForeground(null);
		this.input1Tag.setText("T");

		//---- input2Tag ----
		this.input2Tag.setFont(null);
		this.input2Tag.setForeground(null);
		this.input2Tag.setText("T");

		//---- gtTag ----
		this.gtTag.setFont(null);
		this.gtTag.setForeground(null);
		this.gtTag.setText("T");

		//---- input1Value ----
		this.input1Value.setFont(null);
		this.input1Value.setForeground(null);
		this.input1Value.setText("V");

		//---- input2Value ----
		this.input2Value.setFont(null);
		this.input2Value.setForeground(null);
		this.input2Value.setText("V");

		//---- gtValue ----
		this.gtValue.setFont(null);
		this.gtValue.setForeground(null);
		this.gtValue.setText("V");

		//---- input2Caption ----
		this.input2Caption.setFont(null);
		this.input2Caption.setForeground(Color.blue);
		this.input2Caption.setText("Input 2");

		//---- gtCaption ----
		this.gtCaption.setFont(null);
		this.gtCaption.setForeground(Color.blue);
		this.gtCaption.setText("Greater Than");

		//---- eqCaption ----
		this.eqCaption.setFont(null);
		this.eqCaption.setForeground(Color.blue);
		this.eqCaption.setText("Equal To");

		//---- input1Caption ----
		this.input1Caption.setFont(null);
		this.input1Caption.setForeground(Color.blue);
		this.input1Caption.setText("Input 1");

		//---- eqValue ----
		this.eqValue.setFont(null);
		this.eqValue.setForeground(null);
		this.eqValue.setText("V");

		//---- ltValue ----
		this.ltValue.setFont(null);
		this.ltValue.setForeground(null);
		this.ltValue.setText("V");

		//---- eqTag ----
		this.eqTag.setFont(null);
		this.eqTag.setForeground(null);
		this.eqTag.setText("T");

		//---- ltTag ----
		this.ltTag.setFont(null);
		this.ltTag.setForeground(null);
		this.ltTag.setText("T");

		// Horizontal: on the left, input caption-plus-tag rows and their values indented by the
		// container gap. Then a fixed 16-pixel gap, then the right column with the lt row, the eq
		// and gt rows with 10-pixel indented gt value, and 10-pixel indented eq and lt values.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.input1Caption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.input1Tag))
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.input2Caption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.input2Tag))
						.addGroup(layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(this.input1Value))
						.addGroup(layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(this.input2Value)))
					.addGap(16, 16, 16)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(this.ltCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(this.ltTag)
							.addContainerGap())
						.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
									.addComponent(this.eqCaption)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(this.eqTag, GroupLayout.DEFAULT_SIZE, 7, Short.MAX_VALUE))
								.addGroup(layout.createSequentialGroup()
									.addComponent(this.gtCaption)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(this.gtTag))
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(this.gtValue)))
							.addGap(9, 9, 9))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(this.eqValue)
							.addContainerGap())
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(this.ltValue)
							.addContainerGap())))
		);
		// Vertical: gt, eq and lt rows stack on the right with their values directly below each
		// caption (gap 0) and 1 pixel between entries, and input1 and input2 stack the same way on
		// the left. ltValue is placed below both columns as a whole.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.gtCaption)
								.addComponent(this.gtTag))
							.addGap(0, 0, 0)
							.addComponent(this.gtValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.eqCaption)
								.addComponent(this.eqTag))
							.addGap(0, 0, 0)
							.addComponent(this.eqValue)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.ltCaption)
								.addComponent(this.ltTag)))
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.input1Caption)
								.addComponent(this.input1Tag))
							.addGap(0, 0, 0)
							.addComponent(this.input1Value)
							.addGap(1, 1, 1)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.input2Caption)
								.addComponent(this.input2Tag))
							.addGap(0, 0, 0)
							.addComponent(this.input2Value)))
					.addGap(0, 0, 0)
					.addComponent(this.ltValue))
		);
	}

	/**
	 * Value label fields may be swapped for new instances by replaceLabel, so only these fields,
	 * not earlier references, point to the labels on screen.
	 */
	private JLabel ltCaption;
	private JLabel input1Tag;
	private JLabel input2Tag;
	private JLabel gtTag;
	private JLabel input1Value;
	private JLabel input2Value;
	private JLabel gtValue;
	private JLabel input2Caption;
	private JLabel gtCaption;
	private JLabel eqCaption;
	private JLabel input1Caption;
	private JLabel eqValue;
	private JLabel ltValue;
	private JLabel eqTag;
	private JLabel ltTag;
}
