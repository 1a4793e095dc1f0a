/*
 * Shows an LMT instruction as a transparent Swing panel with six labelled operands: input, high
 * limit and low limit in a left column, and output, high limit alarm bit and low limit alarm bit
 * on the right. Each operand has a title, a tag label and a value label. onStateChanged has to run
 * first. It writes each operand's display text into its tag label, records which operands are
 * bound in the has* flags, rebuilds bound value labels to fit their tags when visible, and sets
 * visibility. refresh then copies current tag values only for flagged operands into their value
 * labels.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_LMT;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/** GUI client for LMT instruction.
 **/
@SuppressWarnings("serial")
public class AdcInst_LMT_Widget extends InstructionPanel {
	/**
	 * Typed copy of the inherited instruction; only refresh assigns it, because onStateChanged
	 * works through a local variable of the same name.
	 */
	private AdcInst_LMT instruction = null;
	// Flags to indicate that properties have been set
	// (used to determine whether to show GUI components)
	private boolean hasInputValue = false;
	/**
	 * All six flags start false, so refresh writes nothing until onStateChanged has run.
	 */
	private boolean hasHighLimit = false;
	private boolean hasLowLimit = false;
	private boolean hasOutputValue = false;
	private boolean hasHighLimitBit = false;
	private boolean hasLowLimitBit = false;
	// Constructor
	public AdcInst_LMT_Widget() {
		super();
		// Heading text is stored in the inherited title field before initComponents builds the
		// labels.
		title = "LIMIT VALUE";
		initComponents();
	}
	@Override
	protected final String[] getLabels() {
		// A single input label, "Enable", handed to the superclass.
		return new String[] {"Enable"};
	}
	@Override
	protected final boolean[] getArrowFlags() {
		return new boolean[] {false, false};
	}
	@Override
	protected final void onStateChanged(boolean visible) {
		// This local shadows the field, so the field stays unchanged here. The cast throws
		// ClassCastException if the superclass holds another instruction type.
		AdcInst_LMT instruction = (AdcInst_LMT)super.instruction;
		// Update tag labels
		inputTagLabel.setText(toDisplayText(instruction.getInput()));
		// Every tag label is updated, bound or not; visibility below depends on the flags, not on
		// this text.
		highLimitTagLabel.setText(toDisplayText(instruction.getHLimit()));
		lowLimitTagLabel.setText(toDisplayText(instruction.getLLimit()));
		highLimitBitTagLabel.setText(toDisplayText(instruction.getHLimitBit()));
		lowLimitBitTagLabel.setText(toDisplayText(instruction.getLLimitBit()));
		outputTagLabel.setText(toDisplayText(instruction.getOutput()));
		// Set flags if properties are set
		hasInputValue = instruction.getInput() != null && !toDisplayText(instruction.getInput()).isEmpty();
		// An operand is bound only if its getter returns non-null and its display text is
		// non-empty. For example, a non-null high limit whose text is "" leaves hasHighLimit
		// false, which hides its value label and makes refresh skip it. The && short-circuit keeps
		// toDisplayText off null operands here.
		hasHighLimit = instruction.getHLimit() != null && !toDisplayText(instruction.getHLimit()).isEmpty();
		hasLowLimit = instruction.getLLimit() != null && !toDisplayText(instruction.getLLimit()).isEmpty();
		hasOutputValue = instruction.getOutput() != null && !toDisplayText(instruction.getOutput()).isEmpty();
		hasHighLimitBit = instruction.getHLimitBit() != null && !toDisplayText(instruction.getHLimitBit()).isEmpty();
		hasLowLimitBit = instruction.getLLimitBit() != null && !toDisplayText(instruction.getLLimitBit()).isEmpty();
		// Recreate value labels for the bound tags if instruction is visible
		if (visible) {
			// Runs only while visible. Each bound operand's field is replaced by the label
			// replaceLabel returns, given a width from TagUtils.getFormattedWidth of its tag. The
			// setVisible calls below and later refresh calls then act on the returned labels.
			if (hasInputValue) inputValueLabel = replaceLabel(inputValueLabel, TagUtils.getFormattedWidth(instruction.getInput().getTag()));
			if (hasHighLimit) highLimitValueLabel = replaceLabel(highLimitValueLabel, TagUtils.getFormattedWidth(instruction.getHLimit().getTag()));
			if (hasLowLimit) lowLimitValueLabel = replaceLabel(lowLimitValueLabel, TagUtils.getFormattedWidth(instruction.getLLimit().getTag()));
			if (hasOutputValue) outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction.getOutput().getTag()));
			if (hasHighLimitBit) highLimitBitValueLabel = replaceLabel(highLimitBitValueLabel, TagUtils.getFormattedWidth(instruction.getHLimitBit().getTag()));
			if (hasLowLimitBit) lowLimitBitValueLabel = replaceLabel(lowLimitBitValueLabel, TagUtils.getFormattedWidth(instruction.getLLimitBit().getTag()));
		}
		// Update visibility of optional components
		inputValueLabel.setVisible(visible && hasInputValue);
		// A value label shows only when the panel is visible and its operand is bound. For
		// example, visible=false hides all six value labels even when every operand is bound.
		highLimitValueLabel.setVisible(visible && hasHighLimit);
		lowLimitValueLabel.setVisible(visible && hasLowLimit);
		outputValueLabel.setVisible(visible && hasOutputValue);
		highLimitBitValueLabel.setVisible(visible && hasHighLimitBit);
		// The two alarm-bit rows also hide their title and tag label when unbound, independent of
		// visible. The input, high limit, low limit and output titles and tag labels are never
		// hidden here.
		highLimitBitTagLabel.setVisible(hasHighLimitBit);
		highLimitAlarmTitle.setVisible(hasHighLimitBit);
		lowLimitBitValueLabel.setVisible(visible && hasLowLimitBit);
		lowLimitBitTagLabel.setVisible(hasLowLimitBit);
		lowLimitAlarmTitle.setVisible(hasLowLimitBit);
	}
	@Override
	public final void refresh() {
		// DEF is null, so each v == DEF check tests for a missing current value and shows four
		// spaces in its place.
		final AdcDataType DEF = null;
		// Refresh fields
		instruction = (AdcInst_LMT)super.instruction;
		// Each block runs only for an operand flagged by the last onStateChanged. Such an operand
		// was non-null at that time, so getTag is reached without a separate null test.
		if (hasInputValue) {
			AdcDataType v = instruction.getInput().getTag().getCurnValue();
			inputValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasHighLimit) {
			AdcDataType v = instruction.getHLimit().getTag().getCurnValue();
			highLimitValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasLowLimit) {
			AdcDataType v = instruction.getLLimit().getTag().getCurnValue();
			lowLimitValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		// Alarm bits are read and formatted the same way as the numeric operands, through
		// getCurnValue and toFormattedString.
		if (hasHighLimitBit) {
			AdcDataType v = instruction.getHLimitBit().getTag().getCurnValue();
			highLimitBitValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasLowLimitBit) {
			AdcDataType v = instruction.getLLimitBit().getTag().getCurnValue();
			lowLimitBitValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasOutputValue) {
			AdcDataType v = instruction.getOutput().getTag().getCurnValue();
			outputValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
	}
	/**
	 * Creates all eighteen labels with placeholder text, "T" for tag labels and "V" for value
	 * labels, which onStateChanged and refresh overwrite. It then arranges them with GroupLayout.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
        lowLimitTitle = new JLabel();
        inputTagLabel = new JLabel();
        highLimitTagLabel = new JLabel();
        outputTagLabel = new JLabel();
        inputValueLabel = new JLabel();
        highLimitValueLabel = new JLabel();
        outputValueLabel = new JLabel();
        highLimitTitle = new JLabel();
        outputTitle = new JLabel();
        inputTitle = new JLabel();
        lowLimitValueLabel = new JLabel();
        lowLimitTagLabel = new JLabel();
        highLimitAlarmTitle = new JLabel();
        lowLimitAlarmTitle = new JLabel();
        highLimitBitValueLabel = new JLabel();
        lowLimitBitValueLabel = new JLabel();
        highLimitBitTagLabel = new JLabel();
        lowLimitBitTagLabel = new JLabel();

        setDoubleBuffered(false);
        // Not opaque, so no background is painted and the container behind the panel shows
        // through.
        setOpaque(false);

        // A null font or foreground lets each label inherit its parent's value under AWT's rule;
        // only titles get an explicit blue foreground.
        lowLimitTitle.setFont(null);
        lowLimitTitle.setForeground(Color.blue);
        lowLimitTitle.setText("Low Limit");

        inputTagLabel.setFont(null);
        inputTagLabel.setForeground(null);
        inputTagLabel.setText("T");

        highLimitTagLabel.setFont(null);
        highLimitTagLabel.setForeground(null);
        highLimitTagLabel.setText("T");

        outputTagLabel.setFont(null);
        outputTagLabel.setForeground(null);
        outputTagLabel.setText("T");

        inputValueLabel.setFont(null);
        inputValueLabel.setForeground(null);
        inputValueLabel.setText("V");

        highLimitValueLabel.setFont(null);
        highLimitValueLabel.setForeground(null);
        highLimitValueLabel.setText("V");

        outputValueLabel.setFont(null);
        outputValueLabel.setForeground(null);
        outputValueLabel.setText("V");

        highLimitTitle.setFont(null);
        highLimitTitle.setForeground(Color.blue);
        highLimitTitle.setText("High Limit");

        outputTitle.setFont(null);
        outputTitle.setForeground(Color.blue);
        outputTitle.setText("Output");

        inputTitle.setFont(null);
        inputTitle.setForeground(Color.blue);
        inputTitle.setText("Input");

        lowLimitValueLabel.setFont(null);
        lowLimitValueLabel.setForeground(null);
        lowLimitValueLabel.setText("V");

        lowLimitTagLabel.setFont(null);
        lowLimitTagLabel.setForeground(null);
        lowLimitTagLabel.setText("T");

        // The alarm titles are the ones onStateChanged hides when their bit operand is unbound.
        highLimitAlarmTitle.setFont(null);
        highLimitAlarmTitle.setForeground(Color.blue);
        highLimitAlarmTitle.setText("High Limit Alarm");

        lowLimitAlarmTitle.setFont(null);
        lowLimitAlarmTitle.setForeground(Color.blue);
        lowLimitAlarmTitle.setText("Low Limit Alarm");

        highLimitBitValueLabel.setFont(null);
        highLimitBitValueLabel.setForeground(null);
        highLimitBitValueLabel.setText("V");

        lowLimitBitValueLabel.setFont(null);
        lowLimitBitValueLabel.setForeground(null);
        lowLimitBitValueLabel.setText("V");

        highLimitBitTagLabel.setFont(null);
        highLimitBitTagLabel.setForeground(null);
        highLimitBitTagLabel.setText("T");

        lowLimitBitTagLabel.setFont(null);
        lowLimitBitTagLabel.setForeground(null);
        lowLimitBitTagLabel.setText("T");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the left column holds input, high limit and low limit, and the right
        // column holds output and both alarm rows, separated by a related gap. Value labels are
        // indented 10 px under their titles. The high and low limit tag labels, and the high alarm
        // tag label, may stretch to Short.MAX_VALUE within their non-resizable subgroups, so they
        // fill those subgroups' width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(inputValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(inputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(inputTagLabel))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(highLimitTitle)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(highLimitTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(lowLimitValueLabel))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(lowLimitTitle)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lowLimitTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(highLimitValueLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(highLimitBitValueLabel))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(highLimitAlarmTitle)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(highLimitBitTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(outputValueLabel))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(outputTitle)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(outputTagLabel)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lowLimitAlarmTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lowLimitBitTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(lowLimitBitValueLabel)))
                )
        );
        // Vertically, the two columns run in parallel from the top. Each block is a
        // baseline-aligned title and tag label, 0 px above its value label, and blocks are 1 px
        // apart. Input lines up with output, high limit with the high alarm, and low limit with
        // the low alarm.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(inputTitle)
                    .addComponent(inputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(inputValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(highLimitTitle)
                    .addComponent(highLimitTagLabel))
                .addGap(0, 0, 0)
                .addComponent(highLimitValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lowLimitTitle)
                    .addComponent(lowLimitTagLabel))
                .addGap(0, 0, 0)
                .addComponent(lowLimitValueLabel)
                )
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(outputTitle)
                    .addComponent(outputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(outputValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(highLimitAlarmTitle)
                    .addComponent(highLimitBitTagLabel))
                .addGap(0, 0, 0)
                .addComponent(highLimitBitValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lowLimitAlarmTitle)
                    .addComponent(lowLimitBitTagLabel))
                .addGap(0, 0, 0)
                .addComponent(lowLimitBitValueLabel)
            )
        );
    }
    /**
     * The six value label fields are reassigned in onStateChanged; the other twelve keep the
     * instances created in initComponents.
     */
    private JLabel highLimitBitValueLabel;
    private JLabel highLimitValueLabel;
    private JLabel inputValueLabel;
    private JLabel lowLimitBitValueLabel;
    private JLabel lowLimitValueLabel;
    private JLabel outputValueLabel;
    private JLabel highLimitBitTagLabel;
    private JLabel highLimitTagLabel;
    private JLabel inputTagLabel;
    private JLabel lowLimitTitle;
    private JLabel highLimitTitle;
    private JLabel outputTitle;
    private JLabel inputTitle;
    private JLabel lowLimitBitTagLabel;
    private JLabel lowLimitTagLabel;
    private JLabel outputTagLabel;
    private JLabel highLimitAlarmTitle;
    private JLabel lowLimitAlarmTitle;
}
