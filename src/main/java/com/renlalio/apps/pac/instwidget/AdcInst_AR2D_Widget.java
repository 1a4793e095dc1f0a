/*
 * Shows a lookup-table instruction as a panel of labels: an X key, a Y key and an Output operand,
 * each with a type line and a live value line. The constructor builds the labels and a GroupLayout
 * once. onStateChanged reads the instruction held by InstructionPanel, fills the type lines,
 * decides which operands are present and shows value lines only when active. refresh copies each
 * present operand's current tag value into its value line, so it writes nothing until
 * onStateChanged has run at least once.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AR2D;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_AR2D_Widget extends InstructionPanel {
	/**
	 * Typed view of the superclass instruction, re-cast at the start of onStateChanged and refresh
	 * so both use the instruction the panel currently holds.
	 */
	private AdcInst_AR2D instruction = null;

	/**
	 * Presence flags written only by onStateChanged and read by refresh; an operand counts as
	 * present when it is non-null and its display text is not empty.
	 */
	private boolean hasXInput = false;
	private boolean hasYInput = false;
	private boolean hasOutput = false;

	/**
	 * Each operand has a blue key label, a type label starting as "T" and a value label starting
	 * as "V"; onStateChanged overwrites the type text and refresh the value text.
	 */
	private JLabel outputValueLabel;
	private JLabel xValueLabel;
	private JLabel yValueLabel;
	private JLabel xKeyLabel;
	private JLabel outputLabel;
	private JLabel yKeyLabel;
	private JLabel outputTypeLabel;
	private JLabel xTypeLabel;
	private JLabel yTypeLabel;

	public AdcInst_AR2D_Widget() {
		title = "LOOKUP TABLE";
		initComponents();
	}

	private void initComponents() {
		xTypeLabel = new JLabel();
		outputTypeLabel = new JLabel();
		xValueLabel = new JLabel();
		outputValueLabel = new JLabel();
		xKeyLabel = new JLabel();
		outputLabel = new JLabel();
		yKeyLabel = new JLabel();
		yTypeLabel = new JLabel();
		yValueLabel = new JLabel();

		// A non-opaque panel lets the parent's background show through; the null fonts and
		// foregrounds below make Swing take them from the parent container.
		setDoubleBuffered(false);
		setOpaque(false);

		xTypeLabel.setFont(null);
		xTypeLabel.setForeground(null);
		xTypeLabel.setText("T");

		outputTypeLabel.setFont(null);
		outputTypeLabel.setForeground(null);
		outputTypeLabel.setText("T");

		xValueLabel.setFont(null);
		xValueLabel.setForeground(null);
		xValueLabel.setText("V");

		outputValueLabel.setFont(null);
		outputValueLabel.setForeground(null);
		outputValueLabel.setText("V");

		xKeyLabel.setFont(null);
		xKeyLabel.setForeground(Color.blue);
		xKeyLabel.setText("X Key");

		outputLabel.setFont(null);
		outputLabel.setForeground(Color.blue);
		outputLabel.setText("Output");

		yKeyLabel.setFont(null);
		yKeyLabel.setForeground(Color.blue);
		yKeyLabel.setText("Y Key");

		yTypeLabel.setFont(null);
		yTypeLabel.setForeground(null);
		yTypeLabel.setText("T");

		yValueLabel.setFont(null);
		yValueLabel.setForeground(null);
		yValueLabel.setText("V");

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);

		// X and Output form two columns split by an unrelated gap, the Y rows sit under the X
		// column, and each value is indented 10 pixels under its key.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING).addGroup(
										layout.createSequentialGroup().addComponent(
												xKeyLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												xTypeLabel)).addGroup(
												layout.createSequentialGroup().addGap(
														10, 10, 10).addComponent(
														xValueLabel))).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING).addGroup(
										layout.createSequentialGroup().addComponent(
												outputLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												outputTypeLabel)).addGroup(
												layout.createSequentialGroup().addGap(
														10, 10, 10).addComponent(
														outputValueLabel)))).addGroup(
				layout.createSequentialGroup().addComponent(yKeyLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
						yTypeLabel)).addGroup(
				layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(yValueLabel)));

		// Vertically the X rows start 2 pixels down, then a 1-pixel gap leads to the Y rows; the
		// Output rows stack in parallel from the top with no gap.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(2, 2, 2).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								xKeyLabel).addComponent(xTypeLabel)).addGap(0,
						0, 0).addComponent(xValueLabel).addGap(1, 1, 1).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								yKeyLabel).addComponent(yTypeLabel)).addGap(0,
						0, 0).addComponent(yValueLabel))
				.addGroup(
						layout
								.createSequentialGroup()
								.addGroup(
										layout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(outputLabel)
												.addComponent(outputTypeLabel))
								.addGap(0, 0, 0).addComponent(outputValueLabel)));
	}

	@Override
	protected final String[] getLabels() {
		return new String[] { "Enable" };
	}

	@Override
	protected final boolean[] getArrowFlags() {
		return new boolean[] { false };
	}

	/**
	 * When active, each present operand's value label goes through replaceLabel with the width
	 * TagUtils reports for its tag, and the returned label is stored back so later calls use it.
	 * When inactive the value labels are only hidden and keep their last text.
	 */
	@Override
	protected final void onStateChanged(boolean active) {

		instruction = (AdcInst_AR2D) super.instruction;

		xTypeLabel.setText(toDisplayText(instruction.getXInput()));
		yTypeLabel.setText(toDisplayText(instruction.getYInput()));
		outputTypeLabel.setText(toDisplayText(instruction.getOutput()));

		hasXInput = (instruction.getXInput() != null && !toDisplayText(
				instruction.getXInput()).isEmpty());
		hasYInput = (instruction.getYInput() != null && !toDisplayText(
				instruction.getYInput()).isEmpty());
		hasOutput = (instruction.getOutput() != null && !toDisplayText(
				instruction.getOutput()).isEmpty());

		if (active) {
			if (hasXInput) {
				xValueLabel = replaceLabel(xValueLabel, TagUtils.getFormattedWidth(instruction.getXInput().getTag()));
			}
			if (hasYInput) {
				yValueLabel = replaceLabel(yValueLabel, TagUtils.getFormattedWidth(instruction.getYInput().getTag()));
			}
			if (hasOutput) {
				outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction.getOutput().getTag()));
			}
		}

		// A value line needs both active and presence; an absent Y input hides yValueLabel even
		// while active.
		xValueLabel.setVisible(active && hasXInput);
		yValueLabel.setVisible(active && hasYInput);
		outputValueLabel.setVisible(active && hasOutput);
	}

	/**
	 * A null current value is written as four spaces; text is updated even while the panel is
	 * inactive, since visibility is decided only in onStateChanged.
	 */
	@Override
	public final void refresh() {
		AdcDataType value = null;

		instruction = (AdcInst_AR2D) super.instruction;

		if (hasXInput) {
			value = instruction.getXInput().getTag().getCurnValue();
			xValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasYInput) {
			value = instruction.getYInput().getTag().getCurnValue();
			yValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}

		if (hasOutput) {
			value = instruction.getOutput().getTag().getCurnValue();
			outputValueLabel.setText(value == null ? "    "
					: value.toFormattedString());
		}
	}

}
