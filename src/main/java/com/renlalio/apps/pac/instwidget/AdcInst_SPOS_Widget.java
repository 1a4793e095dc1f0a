/*
 * Shows a SET POSITION instruction in two columns. The left column holds fixed details: module
 * name, channel number and name, the target position operand and the initial backlash direction.
 * The right column holds three status operands: in progress, complete and move status.
 * onStateChanged reads the instruction once, fills every text label, decides which rows are
 * visible and records which tag-backed operands exist in four has* flags. refresh then reads only
 * the current tag values those flags allow, so it depends on onStateChanged having run first.
 * Module, channel and backlash texts are written only by onStateChanged, never by refresh.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SPOS;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Graphic panel that displays a SET POSITION instruction.
 */
public class AdcInst_SPOS_Widget extends InstructionPanel {

	// constructors

	public AdcInst_SPOS_Widget() {
		super();

		// initialize local fields

		hasPosition = false;
		// All four flags start false, so a refresh before the first onStateChanged reads no tags
		// and changes no labels.
		hasMoveStatus = false;
		hasInProgress = false;
		hasComplete = false;

		// UI component definitions

		setPositionCaption = new JLabel();
		positionTypeLabel = new JLabel();
		positionValueLabel = new JLabel();
		moduleNameCaption = new JLabel();
		moduleNameValueLabel = new JLabel();
		initBacklashCaption = new JLabel();
		channelNbrValueLabel = new JLabel();
		channelNameCaption = new JLabel();
		channelNameValueLabel = new JLabel();
		channelNbrCaption = new JLabel();
		initBacklashValueLabel = new JLabel();
		completeValueLabel = new JLabel();
		completeCaption = new JLabel();
		inProgressCaption = new JLabel();
		inProgressValueLabel = new JLabel();
		inProgressTypeLabel = new JLabel();
		completeTypeLabel = new JLabel();
		moveStatusValueLabel = new JLabel();
		moveStatusTypeLabel = new JLabel();
		moveStatusCaption = new JLabel();

		// ======== this ========
		setDoubleBuffered(false);
		setFont(null);
		setOpaque(false);

		// ---- setPositionCaption ----
		setPositionCaption.setFont(null);
		setPositionCaption.setForeground(Color.blue);
		setPositionCaption.setHorizontalAlignment(SwingConstants.LEFT);
		setPositionCaption.setText("Set Position To");

		// ---- positionTypeLabel ----
		positionTypeLabel.setFont(null);
		positionTypeLabel.setForeground(null);
		positionTypeLabel.setText("T");

		// ---- positionValueLabel ----
		positionValueLabel.setFont(null);
		positionValueLabel.setForeground(null);
		// Unlike the string length widget, value labels here keep the default foreground rather
		// than a palette colour.
		positionValueLabel.setText("V");

		// ---- moduleNameCaption ----
		moduleNameCaption.setFont(null);
		moduleNameCaption.setForeground(Color.blue);
		moduleNameCaption.setText("Module Name:");

		// ---- moduleNameValueLabel ----
		moduleNameValueLabel.setFont(null);
		moduleNameValueLabel.setForeground(null);
		// Module, channel and backlash value labels take fixed text from the instruction in
		// onStateChanged; refresh never touches them.
		moduleNameValueLabel.setText("V");

		// ---- initBacklashCaption ----
		initBacklashCaption.setFont(null);
		initBacklashCaption.setForeground(Color.blue);
		// This caption and its value label are shown only when the instruction reports
		// usesBacklash().
		initBacklashCaption.setText("Init Backlash Direction");

		// ---- channelNbrValueLabel ----
		channelNbrValueLabel.setFont(null);
		channelNbrValueLabel.setForeground(null);
		channelNbrValueLabel.setText("V");

		// ---- channelNameCaption ----
		channelNameCaption.setFont(null);
		channelNameCaption.setForeground(Color.blue);
		channelNameCaption.setText("Channel Name:");

		// ---- channelNameValueLabel ----
		channelNameValueLabel.setFont(null);
		channelNameValueLabel.setForeground(null);
		channelNameValueLabel.setText("V");

		// ---- channelNbrCaption ----
		channelNbrCaption.setFont(null);
		channelNbrCaption.setForeground(Color.blue);
		channelNbrCaption.setText("Channel:");

		// ---- initBacklashValueLabel ----
		initBacklashValueLabel.setFont(null);
		initBacklashValueLabel.setForeground(null);
		initBacklashValueLabel.setText("V");

		// ---- completeValueLabel ----
		completeValueLabel.setFont(null);
		completeValueLabel.setForeground(null);
		completeValueLabel.setText("V");

		// ---- completeCaption ----
		completeCaption.setFont(null);
		completeCaption.setForeground(Color.blue);
		completeCaption.setText("Complete");

		// ---- inProgressCaption ----
		inProgressCaption.setFont(null);
		inProgressCaption.setForeground(Color.blue);
		inProgressCaption.setText("In Progress");

		// ---- inProgressValueLabel ----
		inProgressValueLabel.setFont(null);
		inProgressValueLabel.setForeground(null);
		inProgressValueLabel.setText("V");

		// ---- inProgressTypeLabel ----
		inProgressTypeLabel.setFont(null);
		inProgressTypeLabel.setForeground(null);
		inProgressTypeLabel.setText("T");

		// ---- completeTypeLabel ----
		completeTypeLabel.setFont(null);
		completeTypeLabel.setForeground(null);
		completeTypeLabel.setText("T");

		// ---- moveStatusValueLabel ----
		moveStatusValueLabel.setFont(null);
		moveStatusValueLabel.setForeground(null);
		moveStatusValueLabel.setText("V");

		// ---- moveStatusTypeLabel ----
		moveStatusTypeLabel.setFont(null);
		moveStatusTypeLabel.setForeground(null);
		moveStatusTypeLabel.setText("T");

		// ---- moveStatusCaption ----
		moveStatusCaption.setFont(null);
		moveStatusCaption.setForeground(Color.blue);
		moveStatusCaption.setText("Move Status");

		// Each of the twenty labels must appear in both the horizontal and the vertical group
		// below, or GroupLayout cannot lay out the panel.
		GroupLayout thisLayout = new GroupLayout(this);
		setLayout(thisLayout);
		// Left column of five rows, then an unrelated gap, then the status column. Order inside a
		// parallel group does not set vertical position; the vertical group puts the set-position
		// row above positionValueLabel. The inner status group is not resizable, and
		// inProgressTypeLabel may grow to Short.MAX_VALUE, so that label can stretch to the width
		// of the group's widest member.
		thisLayout.setHorizontalGroup(
			thisLayout.createParallelGroup()
				.addGroup(thisLayout.createSequentialGroup()
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(moduleNameCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(moduleNameValueLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(channelNbrCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(channelNbrValueLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(channelNameCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(channelNameValueLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(positionValueLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(setPositionCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(positionTypeLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(initBacklashCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(initBacklashValueLabel)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(thisLayout.createParallelGroup()
						.addGroup(thisLayout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(moveStatusValueLabel))
						.addGroup(thisLayout.createSequentialGroup()
							.addComponent(moveStatusCaption)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(moveStatusTypeLabel))
						.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addGroup(thisLayout.createSequentialGroup()
								.addComponent(inProgressCaption)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(inProgressTypeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addGroup(thisLayout.createSequentialGroup()
								.addComponent(completeCaption)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(completeTypeLabel))
							.addGroup(thisLayout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(inProgressValueLabel))
							.addGroup(thisLayout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(completeValueLabel)))))
		);
		// The left stack separates its rows with 1-pixel gaps, and the position value sits
		// directly under its caption row. The right stack runs in progress, complete, then move
		// status, each value directly under its caption row, although the horizontal group lists
		// move status first.
		thisLayout.setVerticalGroup(
			thisLayout.createParallelGroup()
				.addGroup(thisLayout.createSequentialGroup()
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(moduleNameCaption)
						.addComponent(moduleNameValueLabel))
					.addGap(1, 1, 1)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(channelNbrValueLabel)
						.addComponent(channelNameCaption)
						.addComponent(channelNameValueLabel)
						.addComponent(channelNbrCaption))
					.addGap(1, 1, 1)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(setPositionCaption)
						.addComponent(positionTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(positionValueLabel)
					.addGap(1, 1, 1)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(initBacklashCaption)
						.addComponent(initBacklashValueLabel)))
				.addGroup(thisLayout.createSequentialGroup()
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(inProgressCaption)
						.addComponent(inProgressTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(inProgressValueLabel)
					.addGap(1, 1, 1)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(completeCaption)
						.addComponent(completeTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(completeValueLabel)
					.addGap(1, 1, 1)
					.addGroup(thisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(moveStatusCaption)
						.addComponent(moveStatusTypeLabel))
					.addGap(0, 0, 0)
					.addComponent(moveStatusValueLabel))
		);

		// ---- String constants ----
		title = "SET POSITION";
	}

	// helper methods

	@Override
	protected final boolean[] getArrowFlags() {
		// Only one flag is returned: the in-arrow, which is shown.
		final boolean showInArrow = true;
		
		return new boolean[] { showInArrow };
	}

	@Override
	protected final String[] getLabels() {
		// A single label, "Enable".
		final String enableLabel = "Enable";
		
		return new String[] { enableLabel };
	}

	@Override
	protected final void onStateChanged(boolean allLabelsVisible) {
		// Throws ClassCastException if the panel's instruction is not an AdcInst_SPOS.
		instruction = (AdcInst_SPOS) super.instruction;

		// Operand display text goes into each operand label before the has* flags are worked out
		// from the same text below.
		positionTypeLabel.setText(toDisplayText(instruction
				.getPosition()));
		moveStatusTypeLabel.setText(toDisplayText(instruction
				.getMoveStatus()));

		inProgressTypeLabel.setText(toDisplayText(instruction
				.getInProgressBit()));

		completeTypeLabel.setText(toDisplayText(instruction
				.getCompleteBit()));

		// A null module name shows "-".
		String moduleName = instruction.getModuleName();
		moduleNameValueLabel.setText(moduleName == null ? "-" : moduleName);

		// The channel number becomes text through string concatenation, so it is written as-is,
		// for example 3 shows as "3".
		String channelNbrTxt = instruction.getChannelNbr() + "";
		channelNbrValueLabel.setText(channelNbrTxt == null ? "-"
				: channelNbrTxt);

		String channelNameTxt = instruction.getChannelName();
		channelNameValueLabel.setText(channelNameTxt == null ? "-"
				: channelNameTxt);

		// The instruction itself turns its stored backlash direction into text; a null result
		// shows "-".
		String initBacklashTxt = instruction.getInitBacklashDirTxt(instruction
				.getInitBacklashDir());
		initBacklashValueLabel.setText(initBacklashTxt == null ? "-"
				: initBacklashTxt);
		
		// Backlash visibility depends only on usesBacklash(), not on allLabelsVisible or any has*
		// flag.
		boolean usesBacklash = instruction.usesBacklash();
		initBacklashValueLabel.setVisible(usesBacklash);
		initBacklashCaption.setVisible(usesBacklash);

		// Each flag is true only for a non-null operand with non-empty display text; for example,
		// a move-status operand rendering as empty text leaves hasMoveStatus false and hides its
		// whole row.
		hasPosition = instruction.getPosition() == null ? false
				: toDisplayText(instruction.getPosition()).isEmpty() == false;
		hasMoveStatus = instruction.getMoveStatus() == null ? false
				: toDisplayText(instruction.getMoveStatus()).isEmpty() == false;
		hasInProgress = instruction.getInProgressBit() == null ? false
				: toDisplayText(instruction.getInProgressBit()).isEmpty() == false;
		hasComplete = instruction.getCompleteBit() == null ? false
				: toDisplayText(instruction.getCompleteBit()).isEmpty() == false;
		// Only when all labels are shown are value labels swapped for those that replaceLabel
		// returns, sized from each tag's formatted width. The fields are reassigned, so the
		// visibility calls below and later refresh calls act on the returned labels.
		if (allLabelsVisible) {
			if (hasPosition) {
				this.positionValueLabel = replaceLabel(positionValueLabel, 
						TagUtils.getFormattedWidth(instruction.getPosition().getTag()));
			}
			if (hasMoveStatus) {
				this.moveStatusValueLabel = replaceLabel(moveStatusValueLabel, 
						TagUtils.getFormattedWidth(instruction.getMoveStatus().getTag()));
			}
			if (hasInProgress) {
				this.inProgressValueLabel = replaceLabel(inProgressValueLabel, 
						TagUtils.getFormattedWidth(instruction.getInProgressBit().getTag()));
			}
			if (hasComplete) {
				this.completeValueLabel = replaceLabel(completeValueLabel, 
						TagUtils.getFormattedWidth(instruction.getCompleteBit().getTag()));				
			}
		}

		// value labels are shown only when all labels are visible and the
		// operand is set; captions follow whether the operand is set
		positionValueLabel.setVisible(allLabelsVisible && hasPosition);
		// Unlike the three status operands, the set-position caption and operand label are never
		// hidden here; only the position value label depends on hasPosition.
		moveStatusValueLabel.setVisible(allLabelsVisible && hasMoveStatus);
		moveStatusCaption.setVisible(hasMoveStatus);
		moveStatusTypeLabel.setVisible(hasMoveStatus);
		inProgressValueLabel.setVisible(allLabelsVisible && hasInProgress);
		inProgressCaption.setVisible(hasInProgress);
		inProgressTypeLabel.setVisible(hasInProgress);
		completeValueLabel.setVisible(allLabelsVisible && hasComplete);
		completeCaption.setVisible(hasComplete);
		completeTypeLabel.setVisible(hasComplete);
	}
		
	/** ***********************************************************
	 * This method updates the display of dynamic values on this
	 * instruction graphic object.
	 */
	@Override
	public final void refresh() {
		// Refreshes only the four tag-backed operands, each only when its flag is set; a value
		// label that is hidden but flagged is still updated.
		instruction = (AdcInst_SPOS) super.instruction;

		AdcDataType posn = null;
		AdcDataType movSt = null;
		AdcDataType inProg = null;
		AdcDataType comp = null;
		if (hasPosition) {
			posn = instruction.getPosition().getTag().getCurnValue();
			// A tag with no current value shows four spaces, where the string length widget shows
			// "-".
			positionValueLabel.setText(posn == null ? "    " : posn
					.toFormattedString());
		}
		if (hasMoveStatus) {
			movSt = instruction.getMoveStatus().getTag().getCurnValue();
			moveStatusValueLabel.setText(movSt == null ? "    " : movSt
					.toFormattedString());
		}
		if (hasInProgress) {
			inProg = instruction.getInProgressBit().getTag().getCurnValue();
			inProgressValueLabel.setText(inProg == null ? "    " : inProg
					.toFormattedString());
		}
		if (hasComplete) {
			comp = instruction.getCompleteBit().getTag().getCurnValue();
			completeValueLabel.setText(comp == null ? "    " : comp
					.toFormattedString());
		}		
	}
	
	// member variables
	
	private AdcInst_SPOS instruction = null;
	/**
	 * hasPosition, hasMoveStatus, hasInProgress and hasComplete are written only by onStateChanged
	 * and read by refresh.
	 */
	private boolean hasPosition;
	private boolean hasMoveStatus;
	private boolean hasInProgress;
	private boolean hasComplete;
	
	// UI Components
	
	private JLabel setPositionCaption;
	private JLabel positionTypeLabel;
	/**
	 * The four value label fields can be reassigned in onStateChanged to the label returned by
	 * replaceLabel.
	 */
	private JLabel positionValueLabel;
	private JLabel moduleNameCaption;
	private JLabel moduleNameValueLabel;
	private JLabel initBacklashCaption;
	private JLabel channelNbrValueLabel;
	private JLabel channelNameCaption;
	private JLabel channelNameValueLabel;
	private JLabel channelNbrCaption;
	private JLabel initBacklashValueLabel;
	private JLabel completeValueLabel;
	private JLabel completeCaption;
	private JLabel inProgressCaption;
	private JLabel inProgressValueLabel;
	private JLabel inProgressTypeLabel;
	private JLabel completeTypeLabel;
	private JLabel moveStatusValueLabel;
	private JLabel moveStatusTypeLabel;
	private JLabel moveStatusCaption;
}
