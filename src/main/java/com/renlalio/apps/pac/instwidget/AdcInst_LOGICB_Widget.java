/*
 * Shows a LOGICB instruction as a transparent Swing panel with a logic option title and value, and
 * an output title, tag label and value label. onStateChanged copies the output's display text and
 * the instruction's compare-type text into labels, flags whether an output is bound, and, when
 * visible, rebuilds the output value label to fit its tag. refresh then writes the output tag's
 * current value, but only while that flag is set. The two input names feed the superclass through
 * getLabels.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_LOGICB;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/** GUI client for LOGICB instruction.
 **/
@SuppressWarnings("serial")
public class AdcInst_LOGICB_Widget extends InstructionPanel {
	/**
	 * Typed copy of the inherited instruction, re-cast in both onStateChanged and refresh.
	 */
	private AdcInst_LOGICB instruction = null;
	// Flags to indicate that properties have been set
	// (used to determine whether to show GUI components)
	private boolean hasOutputValue = false;
	// Current text strings
	private String input1Name = "Input 1";
	/**
	 * Together with input1Name, this supplies the two strings getLabels returns; nothing shown
	 * here changes them.
	 */
	private String input2Name = "Input 2";
	// Constructor
	public AdcInst_LOGICB_Widget() {
		super();
		title = "LOGICAL BITS";
		initComponents();
	}
	@Override
	protected final String[] getLabels() {
		// Returns a new array on each call, holding the current values of the two name fields.
		return new String[] {input1Name, input2Name};
	}
	@Override
	protected final boolean[] getArrowFlags() {
		return new boolean[] {false, false};
	}
	@Override
	protected final void onStateChanged(boolean visible) {
		instruction = (AdcInst_LOGICB)super.instruction;
		// Update tag labels
		outputTagLabel.setText(toDisplayText(instruction.getOutput()));
		// The logic option label is set from the instruction each time and is never hidden, unlike
		// the output value label.
		logicOptionValueLabel.setText(instruction.getCompareTypeText());
		// Set flags if properties are set
		hasOutputValue = instruction.getOutput() != null && !toDisplayText(instruction.getOutput()).isEmpty();
		// Recreate the value label for the bound tag if instruction is visible
		if (visible) {
			// Runs only while visible and with a bound output. The field takes the label returned
			// by replaceLabel, sized by TagUtils.getFormattedWidth of the output tag, so refresh
			// and setVisible act on it.
			if (hasOutputValue) outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction.getOutput().getTag()));
		}
		// Update visibility of optional components
		outputValueLabel.setVisible(visible && hasOutputValue);
	}
	@Override
	public final void refresh() {
		// DEF is null, so v == DEF is a null test; a missing value shows four spaces.
		final AdcDataType DEF = null;
		instruction = (AdcInst_LOGICB)super.instruction;
		// hasOutputValue starts false, so refresh does nothing until onStateChanged has found a
		// non-null output with non-empty display text.
		if (hasOutputValue) {
			AdcDataType v = instruction.getOutput().getTag().getCurnValue();
			outputValueLabel.setText(v == DEF ? "    " : v.toFormattedString());
		}
	}
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
        // Placeholder texts "T" and "V" are overwritten by onStateChanged and refresh.
        outputTagLabel = new JLabel();
        logicOptionValueLabel = new JLabel();
        outputValueLabel = new JLabel();
        outputTitle = new JLabel();
        logicOptionTitle = new JLabel();

        setDoubleBuffered(false);
        // Not opaque, so the panel paints no background of its own.
        setOpaque(false);

        // A null font or foreground makes the label inherit its parent's value under AWT's rule;
        // only the titles get an explicit blue foreground.
        outputTagLabel.setFont(null);
        outputTagLabel.setForeground(null);
        outputTagLabel.setText("T");

        logicOptionValueLabel.setFont(null);
        logicOptionValueLabel.setForeground(null);
        logicOptionValueLabel.setText("V");

        outputValueLabel.setFont(null);
        outputValueLabel.setForeground(null);
        outputValueLabel.setText("V");

        outputTitle.setFont(null);
        outputTitle.setForeground(Color.blue);
        outputTitle.setText("Output");

        logicOptionTitle.setFont(null);
        logicOptionTitle.setForeground(Color.blue);
        logicOptionTitle.setText("Logic Option:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the logic option title and value run left to right, followed by an
        // unrelated gap and the output block, whose value label is indented 10 px.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(logicOptionTitle)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(logicOptionValueLabel)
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
        );
        // Vertically, the logic option row and the output block both start at the top. The output
        // title and tag label are leading-aligned rather than baseline-aligned, with the value
        // label 0 px below them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(logicOptionTitle)
                .addComponent(logicOptionValueLabel))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(outputTitle)
                    .addComponent(outputTagLabel))
                .addGap(0, 0, 0)
                .addComponent(outputValueLabel)
            )
        );
    }
    /**
     * Only outputValueLabel is reassigned after construction, in onStateChanged.
     */
    private JLabel logicOptionValueLabel;
    private JLabel outputValueLabel;
    private JLabel outputTitle;
    private JLabel logicOptionTitle;
    private JLabel outputTagLabel;
}
