/*
 * Shows an air velocity instruction as a panel of labels: air density and velocity pressure
 * operands in a left column and the output velocity under a "Velocity" heading on the right, with
 * the Velocity Pressure heading paired with the input velocity operand. onStateChanged casts the
 * bound instruction, writes each operand's display text, and records which of the three operands
 * are present. When enabled, it also swaps in value labels sized for each present operand's tag.
 * refresh uses those presence flags to copy each present operand's current tag value into its
 * value label, so it updates nothing until onStateChanged has run.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AIRVEL;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Air Velocity Instruction Widget
 */
public class AdcInst_AIRVEL_Widget extends InstructionPanel {

    /**
     * Assigned from the inherited instruction at the start of both onStateChanged and refresh, so
     * it follows whatever instruction is bound at that moment.
     */
    private AdcInst_AIRVEL airVelInstruction = null;
    /**
     * Presence flags are written only by onStateChanged and read by refresh; since all start
     * false, a refresh before the first state change leaves every value label untouched.
     */
    private boolean hasAirDensity = false;
    private boolean hasInputVelocity = false;
    private boolean hasOutputVelocity = false;

    private JLabel airDensityLabel;
    private JLabel airDensityValueLabel;
    /**
     * Value-label fields are reassigned by onStateChanged with whatever replaceLabel returns, so
     * code should go through these fields rather than keep earlier references.
     */
    private JLabel inputVelocityValueLabel;
    private JLabel outputVelocityValueLabel;
    private JLabel velocityTitleLabel;
    private JLabel velocityPressureTitleLabel;
    private JLabel airDensityTitleLabel;
    /**
     * Name label for the input velocity operand, placed beside the "Velocity Pressure" heading.
     */
    private JLabel inputVelocityLabel;
    private JLabel outputVelocityLabel;

    public AdcInst_AIRVEL_Widget() {
        super();
        title = "AIR VELOCITY";
        initComponents();
    }

    @Override
        protected final String[] getLabels() {
            return new String[]{"Enable"};
        }

    @Override
            protected final boolean[] getArrowFlags() {
                return new boolean[]{false, false};
            }

    @Override
                protected final void onStateChanged(boolean isEnabled) {
                    // The cast fails with ClassCastException unless the bound instruction is an
                    // AdcInst_AIRVEL.
                    airVelInstruction = (AdcInst_AIRVEL) instruction;
                    // Name labels are rewritten on every call, enabled or not, so they match the
                    // current operands even while the value labels are hidden.
                    airDensityLabel.setText(toDisplayText(airVelInstruction.getAirDensity()));
                    inputVelocityLabel.setText(toDisplayText(airVelInstruction.getInputVelocity()));
                    outputVelocityLabel.setText(toDisplayText(airVelInstruction.getOutputVelocity()));
                    // An operand counts as present only when it is non-null and its display text
                    // is non-empty; the && short-circuits, so the text is checked only for
                    // non-null operands. For example, a null output velocity leaves
                    // hasOutputVelocity false, so refresh skips it.
                    hasAirDensity = (airVelInstruction.getAirDensity() != null && !toDisplayText(airVelInstruction.getAirDensity()).isEmpty());
                    hasInputVelocity = (airVelInstruction.getInputVelocity() != null && !toDisplayText(airVelInstruction.getInputVelocity()).isEmpty());
                    hasOutputVelocity = (airVelInstruction.getOutputVelocity() != null && !toDisplayText(airVelInstruction.getOutputVelocity()).isEmpty());
                    // Only an enabled widget builds new value labels, each sized by
                    // TagUtils.getFormattedWidth for its operand's tag; a disabled widget keeps
                    // its old labels.
                    if (isEnabled) {
                        if (hasAirDensity) {
                            airDensityValueLabel = replaceLabel(airDensityValueLabel,
                                    TagUtils.getFormattedWidth(airVelInstruction.getAirDensity().getTag()));
                        }
                        if (hasInputVelocity) {
                            inputVelocityValueLabel = replaceLabel(inputVelocityValueLabel,
                                    TagUtils.getFormattedWidth(airVelInstruction.getInputVelocity().getTag()));
                        }
                        if (hasOutputVelocity) {
                            outputVelocityValueLabel = replaceLabel(outputVelocityValueLabel,
                                    TagUtils.getFormattedWidth(airVelInstruction.getOutputVelocity().getTag()));
                        }
                    }
                    // A value label is shown only when enabled and its operand is present, since
                    // refresh skips absent operands and their labels would keep old text.
                    airDensityValueLabel.setVisible(isEnabled && hasAirDensity);
                    inputVelocityValueLabel.setVisible(isEnabled && hasInputVelocity);
                    outputVelocityValueLabel.setVisible(isEnabled && hasOutputVelocity);
                }

    @Override
                public final void refresh() {
                    // Holds each operand's current tag value in turn and is reused for all three
                    // operands.
                    AdcDataType label = null;
                    airVelInstruction = (AdcInst_AIRVEL) instruction;
                    // Guarded by the presence flags, so absent operands are never dereferenced. A
                    // null current value shows as four spaces instead of formatted text; for
                    // example, a tag with no value yet displays "    ". Labels are still updated
                    // while hidden by a disabled state.
                    if (hasAirDensity) {
                        label = airVelInstruction.getAirDensity().getTag().getCurnValue();
                        airDensityValueLabel.setText(label == null ? "    " : label.toFormattedString());
                    }
                    if (hasInputVelocity) {
                        label = airVelInstruction.getInputVelocity().getTag().getCurnValue();
                        inputVelocityValueLabel.setText(label == null ? "    " : label.toFormattedString());
                    }
                    if (hasOutputVelocity) {
                        label = airVelInstruction.getOutputVelocity().getTag().getCurnValue();
                        outputVelocityValueLabel.setText(label == null ? "    " : label.toFormattedString());
                    }
                }

    /** This method is called from within the constructor to
     * initialize the form.
     */
                @SuppressWarnings("unchecked")
    private void initComponents() {

        velocityTitleLabel = new JLabel();
        outputVelocityLabel = new JLabel();
        outputVelocityValueLabel = new JLabel();
        velocityPressureTitleLabel = new JLabel();
        inputVelocityLabel = new JLabel();
        inputVelocityValueLabel = new JLabel();
        airDensityTitleLabel = new JLabel();
        airDensityLabel = new JLabel();
        airDensityValueLabel = new JLabel();

        // The panel is not opaque, so whatever lies behind it shows through; null fonts and null
        // foregrounds here and on the labels fall back to the parent's.
        setDoubleBuffered(false);
        setFont(null);
        setOpaque(false);

        velocityTitleLabel.setFont(null);
        velocityTitleLabel.setForeground(Color.blue);
        // Blue headings mark each operand group; the "T" and "V" texts are placeholders that
        // onStateChanged and refresh overwrite.
        velocityTitleLabel.setText("Velocity");

        outputVelocityLabel.setFont(null);
        outputVelocityLabel.setForeground(null);
        outputVelocityLabel.setText("T");

        outputVelocityValueLabel.setFont(null);
        outputVelocityValueLabel.setForeground(null);
        outputVelocityValueLabel.setText("V");

        velocityPressureTitleLabel.setFont(null);
        velocityPressureTitleLabel.setForeground(Color.blue);
        velocityPressureTitleLabel.setText("Velocity Pressure");

        inputVelocityLabel.setFont(null);
        inputVelocityLabel.setForeground(null);
        inputVelocityLabel.setText("T");

        inputVelocityValueLabel.setFont(null);
        inputVelocityValueLabel.setForeground(null);
        inputVelocityValueLabel.setText("V");

        airDensityTitleLabel.setFont(null);
        airDensityTitleLabel.setForeground(Color.blue);
        airDensityTitleLabel.setText("Air Density");

        airDensityLabel.setFont(null);
        airDensityLabel.setForeground(null);
        airDensityLabel.setText("T");

        airDensityValueLabel.setFont(null);
        airDensityValueLabel.setForeground(null);
        airDensityValueLabel.setText("V");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, inputVelocityValueLabel sits on its own row at the leading edge, indented
        // 10 pixels, outside the two columns. The left column holds the air density and velocity
        // pressure headings with their name labels and the air density value indented 10 pixels.
        // An UNRELATED gap separates it from the right column, which holds the Velocity heading,
        // the output name label and the indented output value. The heading group is non-resizable
        // and lets airDensityLabel stretch to its width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(inputVelocityValueLabel))
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(airDensityValueLabel))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
            .addComponent(airDensityTitleLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(airDensityLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
            .addComponent(velocityPressureTitleLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(inputVelocityLabel))))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(outputVelocityValueLabel))
            .addGroup(layout.createSequentialGroup()
            .addComponent(velocityTitleLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(outputVelocityLabel))))
            );
            // Vertically, the left column stacks the air density row, its value with no gap, a
            // 1-pixel gap, the velocity pressure row and the input value. The right column starts
            // at the top with the Velocity row and puts the output value directly below it.
            layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(airDensityTitleLabel)
            .addComponent(airDensityLabel))
            .addGap(0, 0, 0)
            .addComponent(airDensityValueLabel)
            .addGap(1, 1, 1)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(velocityPressureTitleLabel)
            .addComponent(inputVelocityLabel))
            .addGap(0, 0, 0)
            .addComponent(inputVelocityValueLabel))
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(velocityTitleLabel)
            .addComponent(outputVelocityLabel))
            .addGap(0, 0, 0)
            .addComponent(outputVelocityValueLabel))
            );
        }

}
