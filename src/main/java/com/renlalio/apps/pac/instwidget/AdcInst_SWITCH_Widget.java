/*
 * Shows a SWITCH instruction's Input 1, Input 2 and Output operands. Each operand gets a blue
 * caption, its display text and, beneath that, a brown label for its tag's current value.
 * onStateChanged must run before refresh: it reads the operands, fills the text labels, records
 * which operands are present and sizes and shows the value labels. refresh then writes the current
 * formatted value only for operands recorded as present.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SWITCH;
import com.renlalio.common.model.tag.AdcDataType;

import unnamed.ColorPalette;
import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_SWITCH_Widget extends InstructionPanel {

	/**
	 * Typed view of the base panel's instruction. It is re-cast at the start of both
	 * onStateChanged and refresh, so the base field must already hold an AdcInst_SWITCH or the
	 * cast throws ClassCastException.
	 */
	private AdcInst_SWITCH	instruction = null;

	/**
	 * Presence flags are set only by onStateChanged and read by refresh. They start false, so a
	 * refresh before the first state change updates no label.
	 */
	private boolean		hasInput1 = false;
	private boolean		hasInput2 = false;
	private boolean		hasOutput = false;

	/** Creates new form AdcInst_SWITCH_Widget */
	public AdcInst_SWITCH_Widget() {
		this.title = "SWITCH";
		initComponents();
	}

	@Override protected final String[] 	getLabels() {
		// Two captions, Enable and Select. getArrowFlags returns an array of the same length, in
		// the same order.
		return new String[] {"Enable","Select"};
	}
	@Override protected final boolean[] 	getArrowFlags(){
		return new  boolean[] {false,false};
	}

	@Override protected final void onStateChanged(final boolean pEnabled) {
		this.instruction = (AdcInst_SWITCH)super.instruction;

		this.input1Text.setText(toDisplayText(instruction.getInput1()));
		this.input2Text.setText(toDisplayText(instruction.getInput2()));
		this.outputText.setText(toDisplayText(instruction.getOutput()));

		// An operand counts as present only when it is non-null and its display text is non-empty.
		// An operand with blank text is treated like a missing one, and its value label is neither
		// shown nor refreshed.
		this.hasInput1 = (this.instruction.getInput1()!=null && !toDisplayText(this.instruction.getInput1()).isEmpty());
		this.hasInput2 = (this.instruction.getInput2()!=null && !toDisplayText(this.instruction.getInput2()).isEmpty());
		this.hasOutput = (this.instruction.getOutput()!=null && !toDisplayText(this.instruction.getOutput()).isEmpty());

        // The label returned by replaceLabel is stored back in the field, so refresh and the
        // visibility calls below act on that label. It is sized from the operand's tag.
        if(pEnabled) {
            if(this.hasInput1) this.input1Value = replaceLabel(input1Value, TagUtils.getFormattedWidth(this.instruction.getInput1().getTag()));
            if(this.hasInput2) this.input2Value = replaceLabel(input2Value, TagUtils.getFormattedWidth(this.instruction.getInput2().getTag()));
            if(this.hasOutput) this.outputValue = replaceLabel(outputValue, TagUtils.getFormattedWidth(this.instruction.getOutput().getTag()));
        }

        // A value label shows only while enabled and only for a present operand. With pEnabled
        // false and Input 1 set, input1Value is hidden, yet refresh still writes into it because
        // refresh checks only hasInput1.
        this.input1Value.setVisible(pEnabled && this.hasInput1);
        this.input2Value.setVisible(pEnabled && this.hasInput2);
        this.outputValue.setVisible(pEnabled && this.hasOutput);
	}

	/**
	 * The presence flags are what keep the getTag calls below away from null operands.
	 */
	@Override public final void refresh() {
		this.instruction = (AdcInst_SWITCH)super.instruction;
		if(this.hasInput1) {
			AdcDataType value = this.instruction.getInput1().getTag().getCurnValue();
			// A null current value prints four spaces instead of clearing the label, so the label
			// keeps some width until a value arrives.
			this.input1Value.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasInput2) {
			AdcDataType value = this.instruction.getInput2().getTag().getCurnValue();
			this.input2Value.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasOutput) {
			AdcDataType value = this.instruction.getOutput().getTag().getCurnValue();
			this.outputValue.setText((value==null ? "    " :value.toFormattedString()));
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		input1Text = new javax.swing.JLabel();
		input2Text = new javax.swing.JLabel();
		input1Label = new javax.swing.JLabel();
		input2Label = new javax.swing.JLabel();
		outputLabel = new javax.swing.JLabel();

		input1Value = new javax.swing.JLabel();
		input2Value = new javax.swing.JLabel();
		outputValue = new javax.swing.JLabel();
		outputText = new javax.swing.JLabel();

		setDoubleBuffered(false);
		setOpaque(false);

		// A null font makes the label take its parent's font.
		input1Label.setFont(null);
		input1Label.setForeground(java.awt.Color.blue);
		input1Label.setText("Input 1");

		input1Text.setFont(null);
		input1Text.setText("T");

		input2Text.setFont(null);
		input2Text.setText("T");

		input1Value.setFont(null);
		input1Value.setForeground(ColorPalette.brown);
		input1Value.setText("V");

		input2Label.setFont(null);
		input2Label.setForeground(java.awt.Color.blue);
		input2Label.setText("Input 2");

		outputLabel.setFont(null);
		outputLabel.setForeground(java.awt.Color.blue);
		outputLabel.setText("Output");

		input2Value.setFont(null);
		input2Value.setForeground(ColorPalette.brown);
		input2Value.setText("V");

		outputValue.setFont(null);
		outputValue.setForeground(ColorPalette.brown);
		outputValue.setText("V");

		outputText.setFont(null);
		outputText.setText("T");

		// Horizontally, the input rows form a left column and the output row a right column. Each
		// value label is indented under its row; outputValue is indented by a fixed 10 pixels.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(input2Value)
				)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(input1Label)
								.addComponent(input2Label)
							)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
								.addComponent(input1Text, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(input2Text)
							)
						)
						.addGroup(layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(input1Value)
						)
					)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(outputValue)
						)
						.addGroup(layout.createSequentialGroup()
							.addComponent(outputLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(outputText)
						)
					)
				)
		);
		// Vertically, each caption shares a baseline with its text, and its value label sits
		// directly beneath at zero gap. The two input rows are 1 pixel apart, and the output
		// column runs in parallel from the top.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(input1Label)
						.addComponent(input1Text)
					)
					.addGap(0, 0, 0)
					.addComponent(input1Value)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(input2Label)
						.addComponent(input2Text)
					)
					.addGap(0, 0, 0)
					.addComponent(input2Value)
				)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(outputLabel)
						.addComponent(outputText)
					)
					.addGap(0, 0, 0)
					.addComponent(outputValue)
				)
		);
	}

	// Variables declaration
	private javax.swing.JLabel input1Label;
	private javax.swing.JLabel input1Text;
	private javax.swing.JLabel input1Value;
	private javax.swing.JLabel input2Label;
	private javax.swing.JLabel input2Text;
	private javax.swing.JLabel input2Value;
	private javax.swing.JLabel outputLabel;
	private javax.swing.JLabel outputText;
	private javax.swing.JLabel outputValue;
	// End of variables declaration
}
