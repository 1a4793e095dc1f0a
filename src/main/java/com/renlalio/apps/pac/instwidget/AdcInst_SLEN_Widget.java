/*
 * Shows a STRING LENGTH instruction as two columns: the input operand and the length result. Each
 * column has a blue caption, an operand text label and, indented below, a brown live value label.
 * onStateChanged casts the panel's instruction, writes each operand's display text and sets
 * hasInput and hasOutput. refresh reads those two flags to decide which tag values to fetch and
 * format. So onStateChanged must run before refresh can show anything; until then both flags stay
 * false from the constructor, and the value labels keep their "V" text.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SLEN;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Graphic panel that displays a STRING LENGTH instruction.
 */
public class AdcInst_SLEN_Widget extends InstructionPanel {

	// member variables
	
	private boolean hasInput;
	/**
	 * Like hasInput, this is true only when the output operand is non-null and its display text is
	 * non-empty; onStateChanged writes it and refresh reads it.
	 */
	private boolean hasOutput;
	/**
	 * Typed view of super.instruction, re-cast at the start of onStateChanged and refresh, so it
	 * stays null until one of them runs.
	 */
	private AdcInst_SLEN instruction = null;

	// constructors
	
	public AdcInst_SLEN_Widget() {
		super();
		
		// local fields
		
		hasInput = false;
		hasOutput = false;
		
		// UI components
		
		inputTypeLabel = new JLabel();
		outputTypeLabel = new JLabel();
		inputValueLabel = new JLabel();
		outputValueLabel = new JLabel();
		inputCaption = new JLabel();
		lengthCaption = new JLabel();

		//======== this ========
		setDoubleBuffered(false );
		setOpaque( false );

		//---- inputTypeLabel ----
		inputTypeLabel.setFont(null);
		inputTypeLabel.setForeground(null);
		// The "T" text lasts only until onStateChanged writes the operand's display text here.
		inputTypeLabel.setText( "T" );

		//---- outputTypeLabel ----
		outputTypeLabel.setFont(null);
		outputTypeLabel.setForeground(null);
		outputTypeLabel.setText( "T" );

		//---- inputValueLabel ----
		inputValueLabel.setFont(null);
		inputValueLabel.setForeground(ColorPalette.brown);
		// "V" stays until refresh writes a tag value, which it does only once onStateChanged has
		// set hasInput.
		inputValueLabel.setText("V");

		//---- outputValueLabel ----
		outputValueLabel.setFont(null);
		outputValueLabel.setForeground(ColorPalette.brown);
		outputValueLabel.setText("V");

		//---- inputCaption ----
		inputCaption.setFont(null);
		inputCaption.setForeground(Color.blue);
		inputCaption.setText("Input");

		//---- lengthCaption ----
		lengthCaption.setFont(null);
		lengthCaption.setForeground(Color.blue);
		lengthCaption.setText("Length");

		// GroupLayout expects each of the six labels in both the horizontal and the vertical
		// group; a label added to only one axis makes layout fail.
		GroupLayout thisLayout = new GroupLayout(this);
		setLayout(thisLayout);
		// Input caption and operand label share a row with the value 10 pixels in beneath; after a
		// related gap, the length column repeats that shape, and the container gap pads the right
		// edge.
		thisLayout.setHorizontalGroup(
			thisLayout.createParallelGroup()
				.addGroup(thisLayout.createSequentialGroup()
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(inputCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(inputTypeLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(inputValueLabel)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(lengthCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(outputTypeLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(outputValueLabel)))
					.addContainerGap())
		);
		// Each column stacks its caption and operand label on a shared baseline directly over its
		// value label with no gap; the columns run in parallel, so the taller one sets the height.
		thisLayout.setVerticalGroup(
			thisLayout.createParallelGroup()
				.addGroup(thisLayout.createSequentialGroup()
					.addGap(0, 0, 0)
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(inputCaption)
								.addComponent(inputTypeLabel))
							.addGap(0, 0, 0)
							.addComponent(inputValueLabel)
						)
						.addGroup(thisLayout.createSequentialGroup()
							.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(lengthCaption)
								.addComponent(outputTypeLabel))
							.addGap(0, 0, 0)
							.addComponent(outputValueLabel)))
					.addContainerGap())
		);
		
		// Assigned after super() returns, so it overwrites any title the superclass constructor
		// may have set.
		title = "STRING LENGTH";
	}

	// helper methods
	
	@Override
	protected final boolean[] getArrowFlags() {
		// The array holds the input arrow flag, then the output flag; both are off for this
		// instruction.
		final boolean showInArrow = false;
		final boolean showOutArrow = false;
		
		return new boolean[] { showInArrow, showOutArrow };
	}

	@Override
	protected final String[] getLabels() {
		// A single label, "Enable".
		final String enableLabel = "Enable";
		
		return new String[] { enableLabel };
	}

	@Override
	protected final void onStateChanged(boolean allLabelsVisible) {
		// Throws ClassCastException if the panel holds an instruction of any other type.
		instruction = (AdcInst_SLEN)super.instruction;

		inputTypeLabel.setText(toDisplayText(instruction
				.getInputValue()));
		outputTypeLabel.setText(toDisplayText(instruction
				.getOutputValue()));

		// Example: an input operand whose display text is empty leaves hasInput false, so its
		// value label is hidden and refresh never reads its tag.
		hasInput = instruction.getInputValue() == null ? false
				: toDisplayText(instruction.getInputValue()).isEmpty() == false;
		hasOutput = instruction.getOutputValue() == null ? false
				: toDisplayText(instruction.getOutputValue()).isEmpty() == false;

		// Labels are swapped only when all labels are shown; each field takes the label that
		// replaceLabel returns, sized from the tag's formatted width, so the setVisible calls
		// below and later refresh calls act on that returned label.
		if (allLabelsVisible) {
			if (hasInput) {
				this.inputValueLabel = replaceLabel(inputValueLabel, 
						TagUtils.getFormattedWidth(instruction.getInputValue().getTag()));				
			}
			if (hasOutput) {
				this.outputValueLabel = replaceLabel(outputValueLabel, 
						TagUtils.getFormattedWidth(instruction.getOutputValue().getTag()));				
			}
		}

		// value labels are shown only when all labels are visible
		// and the operand is set
		inputValueLabel.setVisible(allLabelsVisible && hasInput);
		outputValueLabel.setVisible(allLabelsVisible && hasOutput);
}
	
	/** ***********************************************************
	 * This method updates the display of dynamic values on this
	 * instruction graphic object.
	 */
	@Override
	public final void refresh() {
		// An operand whose flag is false is skipped and its value label keeps its old text; a
		// hidden label whose flag is true is still updated.
		instruction = (AdcInst_SLEN)super.instruction;
		
		AdcDataType dain = null;
		AdcDataType daou = null;
		if (hasInput) {
			dain = instruction.getInputValue().getTag().getCurnValue();
			// A tag with no current value shows "-", where the SPOS and STMR widgets write four
			// spaces.
			inputValueLabel.setText(dain == null ? "-" : dain.toFormattedString());
		} 
		if (hasOutput) {
			daou = instruction.getOutputValue().getTag().getCurnValue();
			outputValueLabel.setText(daou == null ? "-" : daou.toFormattedString());
		} 
	}
	
	
	// UI components
	
    private JLabel inputTypeLabel;
    private JLabel outputTypeLabel;
    private JLabel inputValueLabel;
    private JLabel outputValueLabel;
    private JLabel inputCaption;
    private JLabel lengthCaption;
}
