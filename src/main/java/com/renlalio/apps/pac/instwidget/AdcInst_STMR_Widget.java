/*
 * Shows a simple timer instruction: a preset value on the left and, after an unrelated gap, the
 * current value and done bit stacked on the right. Each has a blue caption, an operand text label
 * and an indented live value label. onStateChanged casts the panel's instruction, writes operand
 * texts, sets hasPresetValue, hasCurrentValue and hasDone, and hides every part of any row whose
 * operand is unset. refresh fetches current tag values only for flagged operands, so it shows
 * nothing until onStateChanged has run. getLabels returns the "Time Up" text held in timeUpText.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_STMR;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/** ***********************************************************
 * This class is the graphic panel to display a STMR
 * simple timer instruction.
 */
public class AdcInst_STMR_Widget extends InstructionPanel {

	// member variables
	
	private String timeUpText;
	/**
	 * The three flags are written only by onStateChanged and read by refresh; each is true only
	 * for a non-null operand with non-empty display text.
	 */
	private boolean hasPresetValue;
	private boolean hasCurrentValue;
	private boolean hasDone;
	/**
	 * Typed view of super.instruction, re-cast at the start of onStateChanged and refresh, so it
	 * stays null until one of them runs.
	 */
	private AdcInst_STMR instruction = null;

	// constructors
	
	public AdcInst_STMR_Widget() {
		super();
		
		// local fields
		
		hasPresetValue = false;
		hasCurrentValue = false;
		hasDone = false;
		// getLabels returns this text; it is set in the constructor, before any getLabels call can
		// read it.
		timeUpText = "Time Up";

		// UI components
		
		presetTypeLabel = new JLabel();
		currentTypeLabel = new JLabel();
		presetValueLabel = new JLabel();
		currentValueLabel = new JLabel();
		presetCaption = new JLabel();
		currentCaption = new JLabel();
		doneCaption = new JLabel();
		doneTypeLabel = new JLabel();
		doneValueLabel = new JLabel();

		//======== this ========
		setDoubleBuffered(false);
		setOpaque(false);

		//---- presetTypeLabel ----
		presetTypeLabel.setFont(null);
		presetTypeLabel.setForeground(null);
		presetTypeLabel.setText( "T" );

		//---- currentTypeLabel ----
		currentTypeLabel.setFont(null);
		currentTypeLabel.setForeground(null);
		currentTypeLabel.setText( "T" );

		//---- presetValueLabel ----
		presetValueLabel.setFont(null);
		presetValueLabel.setForeground(null);
		presetValueLabel.setText("V");

		//---- currentValueLabel ----
		currentValueLabel.setFont(null);
		currentValueLabel.setForeground(null);
		currentValueLabel.setText("V");

		//---- presetCaption ----
		presetCaption.setFont(null);
		presetCaption.setForeground(Color.blue);
		presetCaption.setText("Preset Value");

		//---- currentCaption ----
		currentCaption.setFont(null);
		currentCaption.setForeground(Color.blue);
		currentCaption.setText("Current Value");

		//---- doneCaption ----
		doneCaption.setFont(null);
		doneCaption.setForeground(Color.blue);
		doneCaption.setText("Done");

		//---- doneTypeLabel ----
		doneTypeLabel.setFont(null);
		doneTypeLabel.setForeground(null);
		doneTypeLabel.setText( "T" );

		//---- doneValueLabel ----
		doneValueLabel.setFont(null);
		doneValueLabel.setForeground(null);
		doneValueLabel.setText("V");

		// Each of the nine labels must appear in both the horizontal and the vertical group, or
		// GroupLayout cannot lay out the panel.
		GroupLayout thisLayout = new GroupLayout(this);
		setLayout(thisLayout);
		// Preset column first, with its value 10 pixels in; then an unrelated gap and the right
		// column, whose vertical order is set by the vertical group, not by the order listed here.
		thisLayout.setHorizontalGroup(
			thisLayout.createParallelGroup()
				.addGroup(thisLayout.createSequentialGroup()
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(presetCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(presetTypeLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(presetValueLabel)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(doneCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(doneTypeLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(currentCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(currentTypeLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(doneValueLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(currentValueLabel))))
		);
		// The preset stack has no gaps; the right stack runs current then done, with a 1-pixel gap
		// between the current value and the done row.
		thisLayout.setVerticalGroup(
			thisLayout.createParallelGroup()
				.addGroup(thisLayout.createSequentialGroup()
					.addGap(0, 0, 0)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(presetCaption)
						.addComponent(presetTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(presetValueLabel))
				.addGroup(thisLayout.createSequentialGroup()
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(currentCaption)
						.addComponent(currentTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(currentValueLabel)
					.addGap(1, 1, 1)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(doneCaption)
						.addComponent(doneTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(doneValueLabel))
		);

		// ---- String constants ----
		title = "SIMPLE TIMER";
	}

	// helper methods
	
	@Override
	protected final boolean[] getArrowFlags() {
		// A single flag, which is off.
		final boolean outEnable = false;
		
		return new boolean[] { outEnable };
	}

	@Override
	protected final String[] getLabels() {
		// The label comes from the timeUpText field, not from a literal.
		final String timeUpLabel = timeUpText;
		
		return new String[] { timeUpLabel };
	}

	@Override
	protected final void onStateChanged(boolean allLabelsVisible) {
		// Throws ClassCastException if the panel's instruction is not an AdcInst_STMR.
		instruction = (AdcInst_STMR) super.instruction;

		presetTypeLabel
				.setText(toDisplayText(instruction.getPresetValue()));
		currentTypeLabel.setText(toDisplayText(instruction
				.getCurrentValue()));

		doneTypeLabel
				.setText(toDisplayText(instruction.getDoneBit()));

		// Example: with no done bit set, getDoneBit() is null, so hasDone is false; the done
		// caption, operand label and value label are hidden, and refresh skips that tag.
		hasPresetValue = instruction.getPresetValue() == null ? false
				: toDisplayText(instruction.getPresetValue()).isEmpty() == false;
		hasCurrentValue = instruction.getCurrentValue() == null ? false
				: toDisplayText(instruction.getCurrentValue()).isEmpty() == false;
		hasDone = instruction.getDoneBit() == null ? false
				: toDisplayText(instruction.getDoneBit()).isEmpty() == false;
		// Only when all labels are shown does each field take the label that replaceLabel returns,
		// sized from its tag's formatted width; the visibility calls below and later refresh calls
		// then act on that returned label.
		if (allLabelsVisible) {
			if (hasPresetValue) {
				this.presetValueLabel = replaceLabel(presetValueLabel,
						TagUtils.getFormattedWidth(instruction.getPresetValue().getTag()));
			}
			if (hasCurrentValue) {
				this.currentValueLabel = replaceLabel(currentValueLabel, 
						TagUtils.getFormattedWidth(instruction.getCurrentValue().getTag()));
			}
			if (hasDone) {
				this.doneValueLabel = replaceLabel(doneValueLabel, 
						TagUtils.getFormattedWidth(instruction.getDoneBit().getTag()));
			}
		}

		// value labels are shown only when all labels are visible and the
		// operand is set; captions follow whether the operand is set
		presetValueLabel.setVisible(allLabelsVisible && hasPresetValue);
		presetCaption.setVisible(hasPresetValue);
		presetTypeLabel.setVisible(hasPresetValue);
		currentValueLabel.setVisible(allLabelsVisible && hasCurrentValue);
		currentCaption.setVisible(hasCurrentValue);
		currentTypeLabel.setVisible(hasCurrentValue);
		doneValueLabel.setVisible(allLabelsVisible && hasDone);
		doneCaption.setVisible(hasDone);
		doneTypeLabel.setVisible(hasDone);
	}
	
	/** ***********************************************************
	 * This method updates the display of dynamic values on this
	 * instruction graphic object.
	 */
	@Override
	public final void refresh() {
		// Updates only the flagged operands; an operand whose flag is false keeps its old value
		// text.
		instruction = (AdcInst_STMR) super.instruction;
		
		AdcDataType dain = null;
		AdcDataType daou = null;
		AdcDataType done = null;
		if (hasPresetValue) {
			dain = instruction.getPresetValue().getTag().getCurnValue();
			// A tag with no current value shows four spaces.
			presetValueLabel.setText(dain == null ? "    " : dain.toFormattedString());
		} 
		if (hasCurrentValue) {
			daou = instruction.getCurrentValue().getTag().getCurnValue();
			currentValueLabel.setText(daou == null ? "    " : daou.toFormattedString());
		} 
		if (hasDone) {
			done = instruction.getDoneBit().getTag().getCurnValue();
			doneValueLabel.setText(done == null ? "    " : done.toFormattedString());
		} 
	}

	
	// UI components
	
    private JLabel presetTypeLabel;
    private JLabel currentTypeLabel;
    /**
     * The three value label fields can be reassigned in onStateChanged to the label returned by
     * replaceLabel.
     */
    private JLabel presetValueLabel;
    private JLabel currentValueLabel;
    private JLabel presetCaption;
    private JLabel currentCaption;
    private JLabel doneCaption;
    private JLabel doneTypeLabel;
    private JLabel doneValueLabel;
}
