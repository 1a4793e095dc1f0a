/*
 * Displays a linear scale instruction as a Swing panel of six operands: input, output, input
 * minimum and maximum, and output minimum and maximum. Each operand appears as a title, a tag
 * label and an indented value label. The constructor builds every label and the layout once.
 * onStateChanged fills in the tag names, records which operands are present in six flags and, when
 * expanded, swaps in sized value labels. refresh then copies each present operand's current tag
 * value into its label, so it must follow onStateChanged, because until then every flag is false
 * and nothing is updated.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SCALE;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Extends InstructionPanel, which supplies the instruction and title fields and the helper methods
 * called here.
 */
public class AdcInst_SCALE_Widget extends InstructionPanel
{
	/**
	 * Sets the inherited title, then creates and lays out every label.
	 */
	public AdcInst_SCALE_Widget()
	{
		super();
		this.title = "SCALE LINEAR";
		initComponents();
	}

	/**
	 * The base panel receives a single label, Enable.
	 */
	@Override
	protected final String[] getLabels()
	{
		return new String[]{ "Enable" };
	}

	/**
	 * Both arrow flags are off.
	 */
	@Override
	protected final boolean[] getArrowFlags()
	{
		return new boolean[]{ false, false };
	}
	
	/**
	 * Sets all six tag names whatever the state; value labels are resized and shown only when
	 * expanded is true.
	 */
	@Override
	protected final void onStateChanged(boolean expanded)
	{
		// Recast on every call; an instruction of any other type fails here with
		// ClassCastException.
		instruction51 = (AdcInst_SCALE) this.instruction;
		
		// Tag names
		this.inputTagLabel.setText(toDisplayText(instruction51.getInput()));
		this.outputTagLabel.setText(toDisplayText(instruction51.getOutput()));
		// The four limit operands follow the same pattern as input and output, each passed through
		// toDisplayText into its own tag label.
		this.inputMinTagLabel.setText(toDisplayText(instruction51.getInputMin()));
		this.inputMaxTagLabel.setText(toDisplayText(instruction51.getInputMax()));
		this.outputMinTagLabel.setText(toDisplayText(instruction51.getOutputMin()));
		this.outputMaxTagLabel.setText(toDisplayText(instruction51.getOutputMax()));

		// Value labels
		this.hasInput = instruction51.getInput() != null && !toDisplayText(instruction51.getInput()).isEmpty();
		// Each flag is true only when its operand is non-null and its display text is non-empty;
		// for example, a null output minimum leaves hasOutputMin false, so refresh never calls
		// getOutputMin().getTag().
		this.hasOutput = instruction51.getOutput() != null && !toDisplayText(instruction51.getOutput()).isEmpty();
		this.hasInputMin = instruction51.getInputMin() != null && !toDisplayText(instruction51.getInputMin()).isEmpty();
		this.hasInputMax = instruction51.getInputMax() != null && !toDisplayText(instruction51.getInputMax()).isEmpty();
		this.hasOutputMin = instruction51.getOutputMin() != null && !toDisplayText(instruction51.getOutputMin()).isEmpty();
		this.hasOutputMax = instruction51.getOutputMax() != null && !toDisplayText(instruction51.getOutputMax()).isEmpty();
		if (expanded)
		{
			// Each label that replaceLabel returns, sized from TagUtils.getFormattedWidth for the
			// operand's tag, is stored back into its field, so refresh writes into that object; a
			// collapsed call keeps the earlier labels.
			if (this.hasInput)
				this.inputValueLabel = replaceLabel(this.inputValueLabel, TagUtils.getFormattedWidth(instruction51.getInput().getTag()));
			if (this.hasOutput)
				this.outputValueLabel = replaceLabel(this.outputValueLabel, TagUtils.getFormattedWidth(instruction51.getOutput().getTag()));
			if (this.hasInputMin)
				this.inputMinValueLabel = replaceLabel(this.inputMinValueLabel, TagUtils.getFormattedWidth(instruction51.getInputMin().getTag()));
			if (this.hasInputMax)
				this.inputMaxValueLabel = replaceLabel(this.inputMaxValueLabel, TagUtils.getFormattedWidth(instruction51.getInputMax().getTag()));
			if (this.hasOutputMin)
				this.outputMinValueLabel = replaceLabel(this.outputMinValueLabel, TagUtils.getFormattedWidth(instruction51.getOutputMin().getTag()));
			if (this.hasOutputMax)
				this.outputMaxValueLabel = replaceLabel(this.outputMaxValueLabel, TagUtils.getFormattedWidth(instruction51.getOutputMax().getTag()));
		}
		// Visibility needs both the expanded state and a present operand, so a collapsed panel
		// hides all six value labels and an expanded one hides only those of absent operands.
		this.inputValueLabel.setVisible((expanded && this.hasInput));
		this.outputValueLabel.setVisible(expanded && this.hasOutput);
		this.inputMinValueLabel.setVisible(expanded && this.hasInputMin);
		this.inputMaxValueLabel.setVisible(expanded && this.hasInputMax);
		this.outputMinValueLabel.setVisible(expanded && this.hasOutputMin);
		this.outputMaxValueLabel.setVisible(expanded && this.hasOutputMax);
	}		
	
	/**
	 * Updates only the value labels whose flags are set, showing four spaces when a current value
	 * is null; text is still written when collapsed, where those labels are hidden.
	 */
	@Override
	public final void refresh()
	{
		// Recast on each call so that the instruction currently assigned is the one read.
		AdcInst_SCALE_Widget.this.instruction51 = (AdcInst_SCALE) instruction;
		
		// Each guard means an absent operand's tag is never dereferenced; the five blocks after
		// this one work the same way.
		if (this.hasInput)
		{
			AdcDataType dataValue = instruction51.getInput().getTag().getCurnValue();
			this.inputValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		if (this.hasOutput)
		{
			AdcDataType dataValue = instruction51.getOutput().getTag().getCurnValue();
			this.outputValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		// The limit operands use the same guarded read as input and output, each taking its value
		// from the operand's tag through getCurnValue.
		if (this.hasInputMin)
		{
			AdcDataType dataValue = instruction51.getInputMin().getTag().getCurnValue();
			this.inputMinValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		if (this.hasInputMax)
		{
			AdcDataType dataValue = instruction51.getInputMax().getTag().getCurnValue();
			this.inputMaxValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		if (this.hasOutputMin)
		{
			AdcDataType dataValue = instruction51.getOutputMin().getTag().getCurnValue();
			this.outputMinValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
		
		if (this.hasOutputMax)
		{
			AdcDataType dataValue = instruction51.getOutputMax().getTag().getCurnValue();
			this.outputMaxValueLabel.setText(dataValue == null ? "    " : dataValue.toFormattedString());
		}
	}

	/**
	 * Creates eighteen labels, three per operand: a blue title, a tag label holding the
	 * placeholder T and a value label holding the placeholder V, which onStateChanged and refresh
	 * replace.
	 */
	private void initComponents()
	{
    	this.inputTagLabel = new JLabel();
        this.outputTagLabel = new JLabel();
        this.inputValueLabel = new JLabel();
        this.outputValueLabel = new JLabel();
        this.inputTitle = new JLabel();
        this.outputTitle = new JLabel();
        this.outputMinTitle = new JLabel();
        this.outputMinValueLabel = new JLabel();
        this.outputMinTagLabel = new JLabel();
        this.inputMinTitle = new JLabel();
        this.inputMinTagLabel = new JLabel();
        this.inputMinValueLabel = new JLabel();
        this.inputMaxValueLabel = new JLabel();
        this.inputMaxTagLabel = new JLabel();
        this.inputMaxTitle = new JLabel();
        this.outputMaxTitle = new JLabel();
        this.outputMaxValueLabel = new JLabel();
        this.outputMaxTagLabel = new JLabel();

        // The panel is not opaque, so the parent's background shows through.
        this.setDoubleBuffered(false);
        this.setOpaque(false);

        // A null font or foreground makes the label use its parent's; only the title labels set
        // their own color, blue.
        this.inputTagLabel.setFont(null);
        this.inputTagLabel.setForeground(null);
        this.inputTagLabel.setText("T");

        this.outputTagLabel.setFont(null);
        this.outputTagLabel.setForeground(null);
        this.outputTagLabel.setText("T");

        this.inputValueLabel.setFont(null);
        this.inputValueLabel.setForeground(null);
        this.inputValueLabel.setText("V");

        this.outputValueLabel.setFont(null);
        this.outputValueLabel.setForeground(null);
        this.outputValueLabel.setText("V");

        this.inputTitle.setFont(null);
        this.inputTitle.setForeground(Color.blue);
        this.inputTitle.setText("Input");

        this.outputTitle.setFont(null);
        this.outputTitle.setForeground(Color.blue);
        this.outputTitle.setText("Output");

        this.outputMinTitle.setFont(null);
        this.outputMinTitle.setForeground(Color.blue);
        this.outputMinTitle.setText("Out Min");

        this.outputMinValueLabel.setFont(null);
        this.outputMinValueLabel.setForeground(null);
        this.outputMinValueLabel.setText("V");

        this.outputMinTagLabel.setFont(null);
        this.outputMinTagLabel.setForeground(null);
        this.outputMinTagLabel.setText("T");

        this.inputMinTitle.setFont(null);
        this.inputMinTitle.setForeground(Color.blue);
        this.inputMinTitle.setText("In Min");

        this.inputMinTagLabel.setFont(null);
        this.inputMinTagLabel.setForeground(null);
        this.inputMinTagLabel.setText("T");

        this.inputMinValueLabel.setFont(null);
        this.inputMinValueLabel.setForeground(null);
        this.inputMinValueLabel.setText("V");

        this.inputMaxTitle.setFont(null);
        this.inputMaxTitle.setForeground(Color.blue);
        this.inputMaxTitle.setText("In Max");

        this.inputMaxValueLabel.setFont(null);
        this.inputMaxValueLabel.setForeground(null);
        this.inputMaxValueLabel.setText("V");

        this.inputMaxTagLabel.setFont(null);
        this.inputMaxTagLabel.setForeground(null);
        this.inputMaxTagLabel.setText("T");

        this.outputMaxTitle.setFont(null);
        this.outputMaxTitle.setForeground(Color.blue);
        this.outputMaxTitle.setText("Out Max");

        this.outputMaxValueLabel.setFont(null);
        this.outputMaxValueLabel.setForeground(null);
        this.outputMaxValueLabel.setText("V");

        this.outputMaxTagLabel.setFont(null);
        this.outputMaxTagLabel.setForeground(null);
        this.outputMaxTagLabel.setText("T");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally there are two columns: the left one holds input and the four limit
        // operands, each title beside its tag label with the value label 10 pixels in, and the
        // right one holds only the output, placed after a related gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.inputMaxTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.inputMaxTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.outputMinTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.outputMinTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.outputMaxTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.outputMaxTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.inputMinTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.inputMinTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.inputMinValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.inputMaxValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.outputMinValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.outputMaxValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.inputValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.inputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.inputTagLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.outputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.outputTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(this.outputValueLabel)))));
        // Vertically, the left column stacks input, In Min, In Max, Out Min and Out Max; each
        // block is a baseline-aligned title and tag row directly above its value label, with a 1
        // pixel gap before it, while the output block sits at the top of the right column in
        // parallel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.inputTitle)
                    .addComponent(this.inputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(this.inputValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.inputMinTitle)
                    .addComponent(this.inputMinTagLabel))
                .addGap(0, 0, 0)
                .addComponent(this.inputMinValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.inputMaxTitle)
                    .addComponent(this.inputMaxTagLabel))
                .addGap(0, 0, 0)
                .addComponent(this.inputMaxValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.outputMinTitle)
                    .addComponent(this.outputMinTagLabel))
                .addGap(0, 0, 0)
                .addComponent(this.outputMinValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.outputMaxTitle)
                    .addComponent(this.outputMaxTagLabel))
                .addGap(0, 0, 0)
                .addComponent(this.outputMaxValueLabel))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.outputTitle)
                    .addComponent(this.outputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(this.outputValueLabel)));
	}
	
	/**
	 * The inherited instruction cast to AdcInst_SCALE; both onStateChanged and refresh reassign
	 * it.
	 */
	private AdcInst_SCALE instruction51 = null;
	/**
	 * The presence flags, set by onStateChanged and all false before its first call; refresh skips
	 * any operand whose flag is false.
	 */
	private boolean hasInput = false;
	private boolean hasOutput = false;
	private boolean hasInputMin = false;
	private boolean hasInputMax = false;
	private boolean hasOutputMin = false;
	private boolean hasOutputMax = false;

	/**
	 * The six value labels can be swapped by replaceLabel in the expanded state, so these
	 * references may change after construction, while the tag and title labels keep the objects
	 * created in initComponents.
	 */
	private JLabel inputMaxValueLabel;
    private JLabel inputMinValueLabel;
    private JLabel inputValueLabel;
    private JLabel outputMaxValueLabel;
    private JLabel outputMinValueLabel;
    private JLabel outputValueLabel;
    private JLabel inputMaxTagLabel;
    private JLabel inputMinTagLabel;
    private JLabel inputTagLabel;
    private JLabel inputTitle;
    private JLabel outputTitle;
    private JLabel inputMaxTitle;
    private JLabel inputMinTitle;
    private JLabel outputMaxTitle;
    private JLabel outputMinTitle;
    private JLabel outputMaxTagLabel;
    private JLabel outputMinTagLabel;
    private JLabel outputTagLabel;
}
