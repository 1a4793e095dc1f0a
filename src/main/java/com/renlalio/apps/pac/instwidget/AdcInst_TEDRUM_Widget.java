/*
 * Shows a sequencer instruction's operands in two columns. The left column holds the time unit,
 * run cycles, initial step and the disable-low-steps text. The right column holds current step,
 * current cycle count, elapsed time in step and done. onStateChanged must run first: it copies
 * operand text into the labels and records which operands are present. It then sizes and shows the
 * live value labels, and hides whole rows whose operand is missing. refresh then polls only the
 * operands recorded as present and writes each tag's current formatted value.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TEDRUM;
import com.renlalio.common.model.tag.AdcDataType;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_TEDRUM_Widget extends InstructionPanel {

	/**
	 * Typed view of the base panel's instruction, re-cast in both onStateChanged and refresh. The
	 * base field must therefore hold an AdcInst_TEDRUM or the cast throws ClassCastException.
	 */
	private AdcInst_TEDRUM	instruction = null;
	/**
	 * Caption strings returned by getLabels, in the order Enable, Jog, Reset.
	 */
	private String				enableName = "Enable";
	private String				jogName = "Jog";
	private String				resetName = "Reset";

	/**
	 * Presence flags are written only by onStateChanged and read by refresh. Until the first state
	 * change they are all false, so refresh updates nothing.
	 */
	private boolean				hasCurnStep = false;
	private boolean				hasElapsedTime = false;
	private boolean				hasCurnSeqCount = false;
	private boolean				hasInitStep = false;
	private boolean				hasRunCycles = false;
	private boolean				hasDone = false;

	/** Creates new form AdcInst_TEDRUM_Widget */
	public AdcInst_TEDRUM_Widget() {
		this.title = "SEQUENCER";
		initComponents();
	}

	@Override protected final String[] 	getLabels() {
		return new String[] {enableName, jogName, resetName};

	}
	@Override protected final boolean[] 	getArrowFlags() {
		// Same length as the getLabels array; only the middle entry, the one paired with Jog, is
		// true.
		return new  boolean[] {false,true,false};
	}

	/**
	 * Rebuilds the whole display from the current instruction. Operand text and presence are
	 * recomputed every time, while live value labels are resized only when pEnabled is true.
	 */
	@Override protected final void		onStateChanged(final boolean pEnabled) {
		this.instruction = (AdcInst_TEDRUM)super.instruction;

		this.runCyclesText.setText(toDisplayText(instruction.getRunCycles()));
		this.initStepText.setText(toDisplayText(instruction.getInitStep()));
		this.curnStepText.setText(toDisplayText(instruction.getCurnStep()));
		this.elapsedTimeText.setText(toDisplayText(instruction.getElapsedTime()));
		this.curnSeqCountText.setText(toDisplayText(instruction.getCurnSeqCount()));
		this.doneText.setText(toDisplayText(instruction.getDone()));
		// These two labels take ready-made text from the instruction rather than going through
		// toDisplayText. No presence flag guards them, and they are never hidden below.
		this.lengthTypeText.setText(instruction.getLengthTypeText());
		this.disableLowStepsText.setText(instruction.getDisableLowStepsText());

		// An operand is present only when it is non-null and its display text is non-empty. An
		// operand whose display text is blank is treated as missing.
		this.hasCurnStep = (this.instruction.getCurnStep()!=null && !toDisplayText(this.instruction.getCurnStep()).isEmpty());
		this.hasElapsedTime = (this.instruction.getElapsedTime()!=null && !toDisplayText(this.instruction.getElapsedTime()).isEmpty());
		this.hasCurnSeqCount = (this.instruction.getCurnSeqCount()!=null && !toDisplayText(this.instruction.getCurnSeqCount()).isEmpty());
		this.hasInitStep = (this.instruction.getInitStep()!=null && !toDisplayText(this.instruction.getInitStep()).isEmpty());
		// Run cycles also needs getLimitCycles to be true. For example, with a run-cycles tag
		// assigned but cycle limiting off, hasRunCycles is false. Its caption, text and value
		// labels are then all hidden, and refresh skips it.
		this.hasRunCycles  = (this.instruction.getRunCycles()!=null && !toDisplayText(this.instruction.getRunCycles()).isEmpty() && this.instruction.getLimitCycles());
		this.hasDone = (this.instruction.getDone()!=null && !toDisplayText(this.instruction.getDone()).isEmpty());

        // Each replaceLabel result is stored back in its field, so the visibility calls and
        // refresh act on the label sized for that operand's tag. Disabled panels keep the labels
        // they had.
        if(pEnabled) {
            if(this.hasCurnStep)  		curnStepValue     = replaceLabel(curnStepValue,     TagUtils.getFormattedWidth(this.instruction.getCurnStep().getTag()));
            if(this.hasElapsedTime) 	elapsedTimeValue  = replaceLabel(elapsedTimeValue,  TagUtils.getFormattedWidth(this.instruction.getElapsedTime().getTag()));
            if(this.hasCurnSeqCount) 	curnSeqCountValue = replaceLabel(curnSeqCountValue, TagUtils.getFormattedWidth(this.instruction.getCurnSeqCount().getTag()));
            if(this.hasInitStep) 		initStepValue     = replaceLabel(initStepValue,     TagUtils.getFormattedWidth(this.instruction.getInitStep().getTag()));
            if(this.hasRunCycles) 		runCyclesValue    = replaceLabel(runCyclesValue,    TagUtils.getFormattedWidth(this.instruction.getRunCycles().getTag()));
            if(this.hasDone) 			doneValue         = replaceLabel(doneValue,         TagUtils.getFormattedWidth(this.instruction.getDone().getTag()));
        }

		// Captions and text labels follow presence alone, while value labels also need pEnabled. A
		// present done operand on a disabled panel therefore shows Done and its text, but no
		// value.
		this.runCyclesLabel.setVisible(this.hasRunCycles);
		this.runCyclesText.setVisible(this.hasRunCycles);
		this.runCyclesValue.setVisible(pEnabled && this.hasRunCycles);
		this.doneText.setVisible(this.hasDone);
		this.doneValue.setVisible(pEnabled && this.hasDone);
		this.doneLabel.setVisible(this.hasDone);
		this.initStepValue.setVisible(pEnabled && this.hasInitStep);
		this.initStepLabel.setVisible(this.hasInitStep);
		this.initStepText.setVisible(this.hasInitStep);
		this.curnStepValue.setVisible(pEnabled && this.hasCurnStep);
		this.curnStepText.setVisible(this.hasCurnStep);
		this.curnStepNumberLabel.setVisible(this.hasCurnStep);
		this.elapsedTimeValue.setVisible(pEnabled && this.hasElapsedTime);
		this.elapsedTimeLabel.setVisible(this.hasElapsedTime);
		this.elapsedTimeText.setVisible(this.hasElapsedTime);
		this.curnSeqCountValue.setVisible(pEnabled && this.hasCurnSeqCount);
		this.curnCycleNumberLabel.setVisible(this.hasCurnSeqCount);
		this.curnSeqCountText.setVisible(this.hasCurnSeqCount);
	}

	/**
	 * Writes the current value of every present operand's tag into its value label. It checks only
	 * the presence flags, not whether the panel is enabled, so hidden value labels are still
	 * updated.
	 */
	@Override public final void refresh() {
		this.instruction = (AdcInst_TEDRUM)super.instruction;

		if(this.hasRunCycles) {
			AdcDataType value = this.instruction.getRunCycles().getTag().getCurnValue();
			// A null current value shows four spaces rather than an empty string, keeping the
			// label from collapsing to zero width.
			this.runCyclesValue.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasInitStep) {
			AdcDataType value = this.instruction.getInitStep().getTag().getCurnValue();
			this.initStepValue.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasCurnStep) {
			AdcDataType value = this.instruction.getCurnStep().getTag().getCurnValue();
			this.curnStepValue.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasElapsedTime) {
			AdcDataType value = this.instruction.getElapsedTime().getTag().getCurnValue();
			this.elapsedTimeValue.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasCurnSeqCount) {
			AdcDataType value = this.instruction.getCurnSeqCount().getTag().getCurnValue();
			this.curnSeqCountValue.setText((value==null ? "    " :value.toFormattedString()));
		}
		if(this.hasDone) {
			AdcDataType value = this.instruction.getDone().getTag().getCurnValue();
			this.doneValue.setText((value==null ? "    " :value.toFormattedString()));
		}
	}


	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		runCyclesText = new javax.swing.JLabel();
		runCyclesValue = new javax.swing.JLabel();
		runCyclesLabel = new javax.swing.JLabel();
		initStepLabel = new javax.swing.JLabel();
		initStepText = new javax.swing.JLabel();
		initStepValue = new javax.swing.JLabel();
		curnSeqCountValue = new javax.swing.JLabel();
		curnCycleNumberLabel = new javax.swing.JLabel();
		curnSeqCountText = new javax.swing.JLabel();
		timeUnitLabel = new javax.swing.JLabel();
		curnStepNumberLabel = new javax.swing.JLabel();
		lengthTypeText = new javax.swing.JLabel();
		curnStepValue = new javax.swing.JLabel();
		curnStepText = new javax.swing.JLabel();
		disableLowStepsText = new javax.swing.JLabel();
		elapsedTimeLabel = new javax.swing.JLabel();
		doneValue = new javax.swing.JLabel();
		elapsedTimeText = new javax.swing.JLabel();
		unitNameLabel = new javax.swing.JLabel();
		doneText = new javax.swing.JLabel();
		doneLabel = new javax.swing.JLabel();
		elapsedTimeValue = new javax.swing.JLabel();

		// Non-opaque, so the parent's background shows through, and this panel does not
		// double-buffer its own painting.
		setDoubleBuffered(false);
		setOpaque(false);

		// A null font and null foreground make the label take its parent's font and colour. Only
		// the captions set an explicit blue.
		runCyclesText.setFont(null);
		runCyclesText.setForeground(null);
		runCyclesText.setText("T");

		runCyclesValue.setFont(null);
		runCyclesValue.setForeground(null);
		runCyclesValue.setText("V");

		runCyclesLabel.setFont(null);
		runCyclesLabel.setForeground(java.awt.Color.blue);
		runCyclesLabel.setText("Run Number of Cycles");

		initStepLabel.setFont(null);
		initStepLabel.setForeground(java.awt.Color.blue);
		initStepLabel.setText("Initial Step");

		initStepText.setFont(null);
		initStepText.setForeground(null);
		initStepText.setText("T");

		initStepValue.setFont(null);
		initStepValue.setForeground(null);
		initStepValue.setText("V");

		curnSeqCountValue.setFont(null);
		curnSeqCountValue.setForeground(null);
		curnSeqCountValue.setText("V");

		curnCycleNumberLabel.setFont(null);
		curnCycleNumberLabel.setForeground(java.awt.Color.blue);
		curnCycleNumberLabel.setText("Current Cycle Number");

		curnSeqCountText.setFont(null);
		curnSeqCountText.setForeground(null);
		curnSeqCountText.setText("T");

		timeUnitLabel.setFont(null);
		timeUnitLabel.setForeground(java.awt.Color.blue);
		timeUnitLabel.setText("Time Unit");

		curnStepNumberLabel.setFont(null);
		curnStepNumberLabel.setForeground(java.awt.Color.blue);
		curnStepNumberLabel.setText("Current Step Number");

		lengthTypeText.setFont(null);
		lengthTypeText.setForeground(null);
		lengthTypeText.setText("V");

		curnStepValue.setFont(null);
		curnStepValue.setForeground(null);
		curnStepValue.setText("V");

		curnStepText.setFont(null);
		curnStepText.setForeground(null);
		curnStepText.setText("T");

		disableLowStepsText.setFont(null);
		disableLowStepsText.setForeground(java.awt.Color.blue);
		// Starts with no text; onStateChanged fills it from getDisableLowStepsText.
		disableLowStepsText.setText(null);

		elapsedTimeLabel.setFont(null);
		elapsedTimeLabel.setForeground(java.awt.Color.blue);
		elapsedTimeLabel.setText("Elapsed Time in Current Step");

		doneValue.setFont(null);
		doneValue.setForeground(null);
		doneValue.setText("V");

		elapsedTimeText.setFont(null);
		elapsedTimeText.setForeground(null);
		elapsedTimeText.setText("T");

		// onStateChanged never changes this label or timeUnitLabel, so their rows always take
		// space in the left column.
		unitNameLabel.setFont(null);
		unitNameLabel.setForeground(java.awt.Color.blue);
		unitNameLabel.setText(null);

		doneText.setFont(null);
		doneText.setForeground(null);
		doneText.setText("T");

		doneLabel.setFont(null);
		doneLabel.setForeground(java.awt.Color.blue);
		doneLabel.setText("Done");

		elapsedTimeValue.setFont(null);
		elapsedTimeValue.setForeground(null);
		elapsedTimeValue.setText("V");

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, the left parallel group holds time unit, unit name, run cycles, initial
		// step and disable-low-steps. An unrelated gap separates it from the right group. Value
		// labels are indented 10 pixels, and runCyclesValue is followed by a fixed 62-pixel gap
		// that widens the left column.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(timeUnitLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(lengthTypeText)
						)
						.addComponent(unitNameLabel)
						.addGroup(layout.createSequentialGroup()
							.addGap(0, 0, 0)
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
									.addGap(10, 10, 10)
									.addComponent(runCyclesValue)
									.addGap(62, 62, 62)
								)
								.addGroup(layout.createSequentialGroup()
									.addComponent(runCyclesLabel)
									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(runCyclesText)
								)
							)
						)
						.addGroup(layout.createSequentialGroup()
							.addComponent(initStepLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(initStepText)
						)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(initStepValue)
						)
						.addComponent(disableLowStepsText)
					)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(elapsedTimeLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(elapsedTimeText)
						)
						.addGroup(layout.createSequentialGroup()
							.addComponent(curnCycleNumberLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(curnSeqCountText)
						)
						.addGroup(layout.createSequentialGroup()
							.addComponent(curnStepNumberLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(curnStepText)
						)
						.addGroup(layout.createSequentialGroup()
							.addComponent(doneLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(doneText)
						)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(curnStepValue)
						)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(curnSeqCountValue)
						)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(elapsedTimeValue)
						)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(doneValue)
						)
					)
				)
		);
		// Vertically, each caption and text pair shares a baseline with its value label directly
		// beneath at zero gap, and rows are 1 pixel apart. curnSeqCountValue and elapsedTimeValue
		// have their height fixed at 14 pixels.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(timeUnitLabel)
						.addComponent(lengthTypeText)
					)
					.addGap(1, 1, 1)
					.addComponent(unitNameLabel)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(runCyclesLabel)
						.addComponent(runCyclesText)
					)
					.addGap(0, 0, 0)
					.addComponent(runCyclesValue)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(initStepLabel)
						.addComponent(initStepText)
					)
					.addGap(0, 0, 0)
					.addComponent(initStepValue)
					.addGap(1, 1, 1)
					.addComponent(disableLowStepsText)
				)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(curnStepNumberLabel)
						.addComponent(curnStepText)
					)
					.addGap(0, 0, 0)
					.addComponent(curnStepValue)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(curnCycleNumberLabel)
						.addComponent(curnSeqCountText)
					)
					.addGap(0, 0, 0)
					.addComponent(curnSeqCountValue, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(elapsedTimeLabel)
						.addComponent(elapsedTimeText)
					)
					.addGap(0, 0, 0)
					.addComponent(elapsedTimeValue, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGap(1, 1, 1)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(doneLabel)
						.addComponent(doneText)
					)
					.addGap(0, 0, 0)
					.addComponent(doneValue)
				)
		);
	}

	// Variables declaration
	private javax.swing.JLabel curnCycleNumberLabel;
	/**
	 * Each operand row uses a Label for the blue caption, a Text for the operand's display text
	 * and a Value for the live tag value.
	 */
	private javax.swing.JLabel curnSeqCountText;
	private javax.swing.JLabel curnSeqCountValue;
	private javax.swing.JLabel curnStepNumberLabel;
	private javax.swing.JLabel curnStepText;
	private javax.swing.JLabel curnStepValue;
	private javax.swing.JLabel disableLowStepsText;
	private javax.swing.JLabel doneLabel;
	private javax.swing.JLabel doneText;
	private javax.swing.JLabel doneValue;
	private javax.swing.JLabel elapsedTimeLabel;
	private javax.swing.JLabel elapsedTimeText;
	private javax.swing.JLabel elapsedTimeValue;
	private javax.swing.JLabel initStepLabel;
	private javax.swing.JLabel initStepText;
	private javax.swing.JLabel initStepValue;
	private javax.swing.JLabel lengthTypeText;
	private javax.swing.JLabel runCyclesLabel;
	private javax.swing.JLabel runCyclesText;
	private javax.swing.JLabel runCyclesValue;
	private javax.swing.JLabel timeUnitLabel;
	private javax.swing.JLabel unitNameLabel;
	// End of variables declaration
}
