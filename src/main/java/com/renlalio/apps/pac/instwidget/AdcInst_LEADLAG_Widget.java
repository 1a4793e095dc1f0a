/*
 * Shows a LEADLAG instruction as a transparent Swing panel of labels: an input, lag gain, lead
 * gain and output title, each with a tag label and a live value label. The constructor sets the
 * inherited title and builds every label and the GroupLayout once. onStateChanged has to run
 * before refresh shows anything. It copies each operand's display text into its tag label, records
 * in the has* flags which operands are bound, rebuilds the bound value labels to fit their tags
 * when the panel is visible, and sets visibility. refresh then reads only the flagged tags'
 * current values into their value labels.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_LEADLAG;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/** GUI client for LEADLAG instruction.
 **/
@SuppressWarnings("serial")
public class AdcInst_LEADLAG_Widget extends InstructionPanel {
	/**
	 * Typed copy of the inherited instruction, re-cast on every onStateChanged and refresh call so
	 * it follows whatever the superclass currently holds.
	 */
	private AdcInst_LEADLAG instruction = null;
	// Flags to indicate that properties have been set
	// (used to determine whether to show GUI components)
	private boolean hasInputValue = false;
	/**
	 * All flags start false, so refresh writes nothing until onStateChanged has run at least once.
	 */
	private boolean hasLagGain = false;
	private boolean hasOutputValue = false;
	private boolean hasLeadGain = false;
	// Constructor
	public AdcInst_LEADLAG_Widget() {
		super();
		// Heading text is stored in the inherited title field before the labels are built.
		title = "LEAD/LAG";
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
		// Throws ClassCastException if the superclass holds an instruction of another type.
		instruction = (AdcInst_LEADLAG)super.instruction;
		// Update tag labels
		inputTagLabel.setText(toDisplayText(instruction.getInputValue()));
		// Tag labels are updated whether or not the operand is bound; only the flags below decide
		// what is shown.
		lagGainTagLabel.setText(toDisplayText(instruction.getLagGain()));
		leadGainTagLabel.setText(toDisplayText(instruction.getLeadGain()));
		outputTagLabel.setText(toDisplayText(instruction.getOutputValue()));
		// Set flags if properties are set
		hasInputValue = instruction.getInputValue() != null && !toDisplayText(instruction.getInputValue()).isEmpty();
		// An operand counts as bound only when its getter returns non-null and its display text is
		// non-empty. For example, a non-null lag gain whose text is "" leaves hasLagGain false, so
		// its value label is hidden and refresh skips it. Because && short-circuits, toDisplayText
		// is never called here on a null operand.
		hasLagGain = instruction.getLagGain() != null && !toDisplayText(instruction.getLagGain()).isEmpty();
		hasOutputValue = instruction.getOutputValue() != null && !toDisplayText(instruction.getOutputValue()).isEmpty();
		hasLeadGain = instruction.getLeadGain() != null && !toDisplayText(instruction.getLeadGain()).isEmpty();
		// Recreate value labels for the bound tags if instruction is visible
		if (visible) {
			// Each field takes the label that replaceLabel returns, sized by
			// TagUtils.getFormattedWidth of the bound tag, so later setVisible and refresh calls
			// act on the returned label. While hidden, no labels are rebuilt and the old ones are
			// only hidden.
			if (hasInputValue) inputValueLabel = replaceLabel(inputValueLabel, TagUtils.getFormattedWidth(instruction.getInputValue().getTag()));
			if (hasLagGain) lagGainValueLabel = replaceLabel(lagGainValueLabel, TagUtils.getFormattedWidth(instruction.getLagGain().getTag()));
			if (hasOutputValue) outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction.getOutputValue().getTag()));
			if (hasLeadGain) leadGainValueLabel = replaceLabel(leadGainValueLabel, TagUtils.getFormattedWidth(instruction.getLeadGain().getTag()));
		}
		// Update visibility of optional components
		inputValueLabel.setVisible(visible && hasInputValue);
		// A value label needs both visible and a bound operand. For example, visible=true with lag
		// gain unbound still hides lagGainValueLabel.
		lagGainValueLabel.setVisible(visible && hasLagGain);
		outputValueLabel.setVisible(visible && hasOutputValue);
		leadGainValueLabel.setVisible(visible && hasLeadGain);
		// The lead gain title and tag label follow only the binding, not visible, so an unbound
		// lead gain row vanishes entirely. The input, lag gain and output titles and tag labels
		// are never hidden here.
		leadGainTagLabel.setVisible(hasLeadGain);
		leadGainTitle.setVisible(hasLeadGain);
	}
	@Override
	public final void refresh() { 
		// DEF is just null, so v == DEF is a null test on the tag's current value; a missing value
		// shows four spaces instead of formatted text.
		final AdcDataType DEF = null;
		// Refresh fields
		instruction = (AdcInst_LEADLAG)super.instruction;
		// Only operands flagged by the last onStateChanged are read. A flag was set only for an
		// operand that was non-null at that time, which is what lets getTag be called here without
		// a null test.
		if (hasInputValue) {
			AdcDataType v = instruction.getInputValue().getTag().getCurnValue();
			inputValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasLagGain) {
			AdcDataType v = instruction.getLagGain().getTag().getCurnValue();
			lagGainValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasLeadGain) {
			AdcDataType v = instruction.getLeadGain().getTag().getCurnValue();
			leadGainValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
		if (hasOutputValue) {
			AdcDataType v = instruction.getOutputValue().getTag().getCurnValue();
			outputValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
	}
	/**
	 * Creates all twelve labels and gives them placeholder text, "T" for tag labels and "V" for
	 * value labels, which onStateChanged and refresh later overwrite. It then lays them out with
	 * GroupLayout.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
        leadGainTitle = new JLabel();
        inputTagLabel = new JLabel();
        lagGainTagLabel = new JLabel();
        outputTagLabel = new JLabel();
        inputValueLabel = new JLabel();
        lagGainValueLabel = new JLabel();
        outputValueLabel = new JLabel();
        lagGainTitle = new JLabel();
        outputTitle = new JLabel();
        inputTitle = new JLabel();
        leadGainValueLabel = new JLabel();
        leadGainTagLabel = new JLabel();

        setDoubleBuffered(false);
        // Not opaque, so the panel paints no background of its own and whatever lies behind it
        // shows through.
        setOpaque(false);

        // A null font or foreground makes a label take its parent's value under AWT's inheritance
        // rule; only the title labels get an explicit blue foreground.
        leadGainTitle.setFont(null);
        leadGainTitle.setForeground(Color.blue);
        leadGainTitle.setText("Lead Gain");

        inputTagLabel.setFont(null);
        inputTagLabel.setForeground(null);
        inputTagLabel.setText("T");

        lagGainTagLabel.setFont(null);
        lagGainTagLabel.setForeground(null);
        lagGainTagLabel.setText("T");

        outputTagLabel.setFont(null);
        outputTagLabel.setForeground(null);
        outputTagLabel.setText("T");

        inputValueLabel.setFont(null);
        inputValueLabel.setForeground(null);
        inputValueLabel.setText("V");

        lagGainValueLabel.setFont(null);
        lagGainValueLabel.setForeground(null);
        lagGainValueLabel.setText("V");

        outputValueLabel.setFont(null);
        outputValueLabel.setForeground(null);
        outputValueLabel.setText("V");

        lagGainTitle.setFont(null);
        lagGainTitle.setForeground(Color.blue);
        lagGainTitle.setText("Lag Gain");

        outputTitle.setFont(null);
        outputTitle.setForeground(Color.blue);
        outputTitle.setText("Output");

        inputTitle.setFont(null);
        inputTitle.setForeground(Color.blue);
        inputTitle.setText("Input");

        leadGainValueLabel.setFont(null);
        leadGainValueLabel.setForeground(null);
        leadGainValueLabel.setText("V");

        leadGainTagLabel.setFont(null);
        leadGainTagLabel.setForeground(null);
        leadGainTagLabel.setText("T");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the input and lag gain rows share a non-resizable column, with each value
        // label indented by a container gap. The output block sits to the right after an unrelated
        // gap, and the lead gain row and its value run below from the left edge. lagGainTagLabel
        // may stretch to Short.MAX_VALUE, so it fills that column's width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lagGainTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lagGainTagLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(inputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(inputTagLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lagGainValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(inputValueLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(outputValueLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(outputTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(outputTagLabel)))
                
                )
            .addGroup(layout.createSequentialGroup()
                .addComponent(leadGainTitle)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(leadGainTagLabel)
                )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(leadGainValueLabel)
                )
        );
        // Vertically, input, lag gain and lead gain stack in one sequence: each title is
        // baseline-aligned with its tag label, sits 0 px above its value label and leaves 1 px
        // before the next block. The output block runs in parallel from the top, so it lines up
        // with the input row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(inputTitle)
                    .addComponent(inputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(inputValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lagGainTitle)
                    .addComponent(lagGainTagLabel))
                .addGap(0, 0, 0)
                .addComponent(lagGainValueLabel)
                .addGap(1, 1, 1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(leadGainTitle)
                    .addComponent(leadGainTagLabel))
                .addGap(0, 0, 0)
                .addComponent(leadGainValueLabel)
                )
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(outputTitle)
                    .addComponent(outputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(outputValueLabel)
            )
        );
    }
    /**
     * Value label fields are reassigned in onStateChanged, while titles and tag labels keep the
     * instances made in initComponents.
     */
    private JLabel inputValueLabel;
    private JLabel lagGainValueLabel;
    private JLabel leadGainValueLabel;
    private JLabel outputValueLabel;
    private JLabel inputTagLabel;
    private JLabel lagGainTitle;
    private JLabel outputTitle;
    private JLabel inputTitle;
    private JLabel lagGainTagLabel;
    private JLabel leadGainTagLabel;
    private JLabel outputTagLabel;
    private JLabel leadGainTitle;
}
