/*
 * Shows an air density instruction as a panel of labels: the barometer and temperature operands on
 * the left, the output operand under an "Air Density" heading on the right, and an extra text line
 * underneath. onStateChanged reads the bound instruction, writes each operand's display text, and
 * records in three flags which operands are present. When enabled, it also swaps in value labels
 * sized for each present operand's tag. refresh relies on those flags to copy each present
 * operand's current tag value into its value label, so it updates nothing until onStateChanged has
 * run.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AIRDEN;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Air Density Instruction Widget
 */
public class AdcInst_AIRDEN_Widget extends InstructionPanel {

    /**
     * Set from the inherited instruction on every refresh call; onStateChanged uses its own local
     * cast instead.
     */
    private AdcInst_AIRDEN airDenInstruction = null;
    /**
     * Presence flags are written only by onStateChanged and read by refresh; since all start
     * false, a refresh before the first state change leaves every value label untouched.
     */
    private boolean hasBarometer = false;
    private boolean hasTemperature = false;
    private boolean hasOutputValue = false;

    private JLabel outputLabel;
    private JLabel barometerLabel;
    /**
     * Value-label fields are reassigned by onStateChanged with whatever replaceLabel returns, so
     * code should go through these fields rather than keep earlier references.
     */
    private JLabel outputValueLabel;
    private JLabel barometerValueLabel;
    private JLabel temperatureValueLabel;
    private JLabel airDensityTitleLabel;
    private JLabel temperatureTitleLabel;
    private JLabel barometerTitleLabel;
    private JLabel temperatureLabel;
    /**
     * Shows the instruction's getTempTxt text below the temperature block; onStateChanged makes it
     * visible on every call, whether or not the widget is enabled.
     */
    private JLabel tempTxtLabel;

    /** Creates new form AdcInst_AIRDEN_Widget */
    public AdcInst_AIRDEN_Widget() {
        super();
        title = "AIR DENSITY";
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
                    // AdcInst_AIRDEN.
                    AdcInst_AIRDEN instr = (AdcInst_AIRDEN) instruction;
                    // Name labels are rewritten on every call, enabled or not, so they match the
                    // current operands even while the value labels are hidden.
                    barometerLabel.setText(toDisplayText(instr.getBarometer()));
                    temperatureLabel.setText(toDisplayText(instr.getTemperature()));
                    outputLabel.setText(toDisplayText(instr.getOutputValue()));
                    tempTxtLabel.setVisible(true);
                    tempTxtLabel.setText(instr.getTempTxt());
                    hasBarometer = (instr.getBarometer() != null && !toDisplayText(instr.getBarometer()).isEmpty());
                    hasTemperature = (instr.getTemperature() != null && !toDisplayText(instr.getTemperature()).isEmpty());
                    hasOutputValue = (instr.getOutputValue() != null && !toDisplayText(instr.getOutputValue()).isEmpty());
                    // New value labels are built only when enabled, each sized by
                    // TagUtils.getFormattedWidth for its operand's tag; a disabled widget keeps
                    // its old labels and only hides them.
                    if (isEnabled) {
                        if (hasBarometer) {
                            barometerValueLabel = replaceLabel(barometerValueLabel,
                                    TagUtils.getFormattedWidth(instr.getBarometer().getTag()));
                        }
                        if (hasTemperature) {
                            temperatureValueLabel = replaceLabel(temperatureValueLabel,
                                    TagUtils.getFormattedWidth(instr.getTemperature().getTag()));
                        }
                        if (hasOutputValue) {
                            outputValueLabel = replaceLabel(outputValueLabel,
                                    TagUtils.getFormattedWidth(instr.getOutputValue().getTag()));
                        }
                    }
                    // Visibility is set after any replacement so that it applies to the current
                    // labels; a disabled widget hides all three, and an enabled one hides those
                    // whose operand is absent.
                    barometerValueLabel.setVisible(isEnabled && hasBarometer);
                    temperatureValueLabel.setVisible(isEnabled && hasTemperature);
                    outputValueLabel.setVisible(isEnabled && hasOutputValue);
                }

    @Override
                public final void refresh() {
                    // Holds each operand's current tag value in turn and is reused for all three
                    // operands.
                    AdcDataType label = null;
                    airDenInstruction = (AdcInst_AIRDEN) instruction;
                    // Each block runs only for an operand flagged present by the last
                    // onStateChanged, so absent operands are never dereferenced. A null current
                    // value shows as four spaces instead of formatted text; for example, a tag
                    // with no value yet displays "    ". Labels are still updated while hidden by
                    // a disabled state.
                    if (hasBarometer) {
                        label = airDenInstruction.getBarometer().getTag().getCurnValue();
                        barometerValueLabel.setText(label == null ? "    " : label.toFormattedString());
                    }
                    if (hasTemperature) {
                        label = airDenInstruction.getTemperature().getTag().getCurnValue();
                        temperatureValueLabel.setText(label == null ? "    " : label.toFormattedString());
                    }
                    if (hasOutputValue) {
                        label = airDenInstruction.getOutputValue().getTag().getCurnValue();
                        outputValueLabel.setText(label == null ? "    " : label.toFormattedString());
                    }
                }

    /** This method is called from within the constructor to
     * initialize the form.
     */
                @SuppressWarnings("unchecked")
    private void initComponents() {

        tempTxtLabel = new JLabel();
        airDensityTitleLabel = new JLabel();
        outputLabel = new JLabel();
        outputValueLabel = new JLabel();
        temperatureTitleLabel = new JLabel();
        temperatureLabel = new JLabel();
        temperatureValueLabel = new JLabel();
        barometerTitleLabel = new JLabel();
        barometerLabel = new JLabel();
        barometerValueLabel = new JLabel();

        // The panel is not opaque, so whatever lies behind it shows through; with a null font, a
        // Swing component takes its parent's font.
        setDoubleBuffered(false);
        setFont(null);
        setOpaque(false);

        // Each label gets a null font and so inherits the panel's; headings are blue, while the
        // other labels use a null foreground, which also falls back to the parent's.
        tempTxtLabel.setFont(null);
        tempTxtLabel.setForeground(Color.blue);
        // Starts empty; onStateChanged fills it from getTempTxt.
        tempTxtLabel.setText(null);

        airDensityTitleLabel.setFont(null);
        airDensityTitleLabel.setForeground(Color.blue);
        airDensityTitleLabel.setText("Air Density");

        outputLabel.setFont(null);
        outputLabel.setForeground(null);
        // "T" and "V" are placeholders that onStateChanged and refresh overwrite.
        outputLabel.setText("T");

        outputValueLabel.setFont(null);
        outputValueLabel.setForeground(null);
        outputValueLabel.setText("V");

        temperatureTitleLabel.setFont(null);
        temperatureTitleLabel.setForeground(Color.blue);
        temperatureTitleLabel.setText("Temperature");

        temperatureLabel.setFont(null);
        temperatureLabel.setForeground(null);
        temperatureLabel.setText("T");

        temperatureValueLabel.setFont(null);
        temperatureValueLabel.setForeground(null);
        temperatureValueLabel.setText("V");

        barometerTitleLabel.setFont(null);
        barometerTitleLabel.setForeground(Color.blue);
        barometerTitleLabel.setText("Barometer");

        barometerLabel.setFont(null);
        barometerLabel.setForeground(null);
        barometerLabel.setText("T");

        barometerValueLabel.setFont(null);
        barometerValueLabel.setForeground(null);
        barometerValueLabel.setText("V");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the left column stacks the barometer and temperature headings with their
        // name labels, each value label indented 10 pixels and followed by a 62-pixel gap. The
        // right column holds the Air Density heading, the output name label and the output value
        // indented 10 pixels, and tempTxtLabel sits at the left edge. The heading group is
        // non-resizable and lets temperatureLabel stretch to the group's width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(barometerValueLabel)
            .addGap(62, 62, 62))
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(temperatureValueLabel)
            .addGap(62, 62, 62))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
            .addComponent(temperatureTitleLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(temperatureLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
            .addComponent(barometerTitleLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(barometerLabel))))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(outputValueLabel))
            .addGroup(layout.createSequentialGroup()
            .addComponent(airDensityTitleLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(outputLabel))))
            .addComponent(tempTxtLabel)
            );
            // Vertically, the left column runs from the barometer row to its value with no gap,
            // then a 1-pixel gap, the temperature row, its value and the extra text. In parallel,
            // outputLabel and the Air Density heading both start at the top, with the output value
            // directly under the heading.
            layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(barometerTitleLabel)
            .addComponent(barometerLabel))
            .addGap(0, 0, 0)
            .addComponent(barometerValueLabel)
            .addGap(1, 1, 1)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(temperatureTitleLabel)
            .addComponent(temperatureLabel))
            .addGap(0, 0, 0)
            .addComponent(temperatureValueLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(tempTxtLabel))
            .addComponent(outputLabel)
            .addGroup(layout.createSequentialGroup()
            .addComponent(airDensityTitleLabel)
            .addGap(0, 0, 0)
            .addComponent(outputValueLabel))
            );
        }


}
