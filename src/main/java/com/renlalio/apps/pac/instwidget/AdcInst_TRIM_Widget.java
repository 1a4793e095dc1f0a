/*
 * Presents a trim instruction as a Swing panel with input, trim value and in-max entries in a left
 * column and output in a right column. Each entry is a blue caption, an operand text and an
 * indented display label for the live value. The constructor builds the labels and their
 * GroupLayout. onStateChanged writes the operand texts, recomputes four presence flags and, when
 * updateValues is true, resizes and shows the display labels; refresh then writes each present
 * operand's current value. Because refresh reads flags that only onStateChanged sets, nothing is
 * written before the first onStateChanged call.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TRIM;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/** TRIM REFERENCE instruction view */
public class AdcInst_TRIM_Widget extends InstructionPanel 
{


    /** ctor */
    public AdcInst_TRIM_Widget() 
    {
        this.title = "TRIM REFERENCE";
        initComponents();
    }


    @Override
    protected final String[] getLabels() 
    {
        return new String[]{ "Enable" } ;
    }


    @Override
    protected final boolean[] getArrowFlags() 
    {
        return new boolean[] { false, false };
    }


    /**
     * Cast of the inherited instruction, reassigned at the start of both onStateChanged and
     * refresh.
     */
    private AdcInst_TRIM trimInstruction = null;
    /**
     * Presence flags, recomputed by each onStateChanged call. An operand is present when it is
     * non-null and its display text is non-empty, and only present operands get their display
     * resized, shown and refreshed.
     */
    private boolean hasInput = false;
    private boolean hasOutput = false;
    private boolean hasTrim = false;
    private boolean hasMax = false;


    /**
     * Only display labels are toggled here; the captions and operand texts of all four operands
     * stay visible whether or not the operand is present.
     */
    @Override
    protected final void onStateChanged(boolean updateValues)
    {
        // The cast requires an AdcInst_TRIM; any other instruction type throws ClassCastException
        // here.
        trimInstruction = (AdcInst_TRIM)instruction;

        this.inputValueText.setText(toDisplayText(trimInstruction.getInputValue()));
        this.outputValueText.setText(toDisplayText(trimInstruction.getOutputValue()));
        this.trimValueText.setText(toDisplayText(trimInstruction.getTrimValue()));
        this.maxValueText.setText(toDisplayText(trimInstruction.getMaxValue()));

        this.hasInput = trimInstruction.getInputValue() != null && !toDisplayText(trimInstruction.getInputValue()).isEmpty();
        this.hasOutput = trimInstruction.getOutputValue() != null && !toDisplayText(trimInstruction.getOutputValue()).isEmpty();
        this.hasTrim = trimInstruction.getTrimValue() != null && !toDisplayText(trimInstruction.getTrimValue()).isEmpty();
        this.hasMax = trimInstruction.getMaxValue() != null && !toDisplayText(trimInstruction.getMaxValue()).isEmpty();

        // Each present operand's display is replaced by a label sized by
        // TagUtils.getFormattedWidth for its tag. The result is stored back in the field before
        // the visibility step, so that step and later refresh calls use the new label.
        if (updateValues) {
            if (this.hasInput)
                this.inputValueDisplay = replaceLabel(this.inputValueDisplay, TagUtils.getFormattedWidth(trimInstruction.getInputValue().getTag()));

            if (hasOutput)
                this.outputValueDisplay = replaceLabel(this.outputValueDisplay, TagUtils.getFormattedWidth(trimInstruction.getOutputValue().getTag()));

            if (hasTrim)
                this.trimValueDisplay = replaceLabel(this.trimValueDisplay, TagUtils.getFormattedWidth(trimInstruction.getTrimValue().getTag()));

            if (hasMax)
                this.maxValueDisplay = replaceLabel(this.maxValueDisplay, TagUtils.getFormattedWidth(this.trimInstruction.getMaxValue().getTag()));
        }
        
        // A display shows only when values are being updated and its operand is present; for
        // example, with updateValues false all four are hidden even if every operand is set.
        this.inputValueDisplay.setVisible(updateValues && this.hasInput);
        this.outputValueDisplay.setVisible(updateValues && this.hasOutput);
        this.trimValueDisplay.setVisible(updateValues && this.hasTrim);
        this.maxValueDisplay.setVisible(updateValues && this.hasMax);
    }


    /**
     * Writes each present operand's current tag value into its display, skipping absent operands
     * so their getTag() chains never run. A null current value shows as four spaces, otherwise as
     * the value's toFormattedString; values are written even to displays that are currently
     * hidden.
     */
    @Override
    public final void refresh()
    {
        AdcDataType adcDataType;
        trimInstruction = (AdcInst_TRIM)instruction;

        //set all the data that could be visible.
        if (hasInput) {
            adcDataType = trimInstruction.getInputValue().getTag().getCurnValue();
            inputValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasOutput) {
            adcDataType = trimInstruction.getOutputValue().getTag().getCurnValue();
            outputValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasTrim) {
            adcDataType = trimInstruction.getTrimValue().getTag().getCurnValue();
            trimValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasMax) {
            adcDataType = trimInstruction.getMaxValue().getTag().getCurnValue();
            maxValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
   }


    /**
     * Creates the twelve labels with placeholder text (T for operand texts, V for displays) that
     * onStateChanged overwrites, replaces or hides. Captions are blue, and the null fonts and
     * foregrounds make the other labels inherit those properties from the panel. The panel is
     * neither double buffered nor opaque.
     */
    private void initComponents() 
    {
        inputValueText = new javax.swing.JLabel();
        outputValueText = new javax.swing.JLabel();
        inputValueDisplay = new javax.swing.JLabel();
        outputValueDisplay = new javax.swing.JLabel();
        inputLabel = new javax.swing.JLabel();
        outputLabel = new javax.swing.JLabel();
        trimValueLabel = new javax.swing.JLabel();
        trimValueText = new javax.swing.JLabel();
        trimValueDisplay = new javax.swing.JLabel();
        inMaxLabel = new javax.swing.JLabel();
        maxValueDisplay = new javax.swing.JLabel();
        maxValueText = new javax.swing.JLabel();

        setDoubleBuffered(false);
        setOpaque(false);

        inputValueText.setFont(null);
        inputValueText.setForeground(null);
        inputValueText.setText("T");

        outputValueText.setFont(null);
        outputValueText.setForeground(null);
        outputValueText.setText("T");

        inputValueDisplay.setFont(null);
        inputValueDisplay.setForeground(null);
        inputValueDisplay.setText("V");

        outputValueDisplay.setFont(null);
        outputValueDisplay.setForeground(null);
        outputValueDisplay.setText("V");

        inputLabel.setFont(null);
        inputLabel.setForeground(Color.blue);
        inputLabel.setText("Input");

        outputLabel.setFont(null);
        outputLabel.setForeground(Color.blue);
        outputLabel.setText("Output");

        trimValueLabel.setFont(null);
        trimValueLabel.setForeground(Color.blue);
        trimValueLabel.setText("Trim Value");

        trimValueText.setFont(null);
        trimValueText.setForeground(null);
        trimValueText.setText("T");

        trimValueDisplay.setFont(null);
        trimValueDisplay.setForeground(null);
        trimValueDisplay.setText("V");

        inMaxLabel.setFont(null);
        inMaxLabel.setForeground(Color.blue);
        inMaxLabel.setText("In Max");

        maxValueDisplay.setFont(null);
        maxValueDisplay.setForeground(null);
        maxValueDisplay.setText("V");

        maxValueText.setFont(null);
        maxValueText.setForeground(null);
        maxValueText.setText("T");


        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        // Horizontally the left column holds input, trim value and in-max, each display indented
        // 10 pixels under its caption, and an unrelated-size gap separates it from the right
        // column holding output. The in-max display is listed before the trim display here, but
        // only the vertical group fixes their order.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(inputLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(inputValueText))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10,10,10)
                        .addComponent(inputValueDisplay))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(trimValueLabel)
                       .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                       .addComponent(trimValueText))
                   .addGroup(layout.createSequentialGroup()
                       .addComponent(inMaxLabel)
                       .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                       .addComponent(maxValueText))
                   .addGroup(layout.createSequentialGroup()
                       .addGap(10,10,10)
                       .addComponent(maxValueDisplay))
                   .addGroup(layout.createSequentialGroup()
                       .addGap(10,10,10)
                       .addComponent(trimValueDisplay)))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGroup(layout.createSequentialGroup()
                   .addGap(10,10,10)
                   .addComponent(outputValueDisplay))
               .addGroup(layout.createSequentialGroup()
                   .addComponent(outputLabel)
                   .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                   .addComponent(outputValueText))))
         );
         // Vertically the left column stacks input, trim value and in-max. Each caption shares a
         // baseline with its operand text, its display sits directly below with no gap, and
         // entries are 1 pixel apart; the output column starts at the top beside it.
         layout.setVerticalGroup(
               layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGroup(layout.createSequentialGroup()
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                   .addComponent(inputLabel)
                   .addComponent(inputValueText))
               .addGap(0,0,0)
               .addComponent(inputValueDisplay)
               .addGap(1,1,1)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                   .addComponent(trimValueLabel)
                   .addComponent(trimValueText))
               .addGap(0,0,0)
               .addComponent(trimValueDisplay)
               .addGap(1,1,1)
               .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                   .addComponent(inMaxLabel)
                   .addComponent(maxValueText))
               .addGap(0,0,0)
               .addComponent(maxValueDisplay))
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(outputLabel)
                    .addComponent(outputValueText))
                .addGap(0,0,0)
                .addComponent(outputValueDisplay))
         );
   }


    /**
     * The four display labels may be swapped by onStateChanged through replaceLabel, so they must
     * be read from the fields each time; the captions and operand texts are created once in
     * initComponents.
     */
    private javax.swing.JLabel inputValueText;
    private javax.swing.JLabel outputValueText;
    private javax.swing.JLabel inputValueDisplay;
    private javax.swing.JLabel outputValueDisplay;
    private javax.swing.JLabel inputLabel;
    private javax.swing.JLabel outputLabel;
    private javax.swing.JLabel trimValueLabel;
    private javax.swing.JLabel trimValueText;
    private javax.swing.JLabel trimValueDisplay;
    private javax.swing.JLabel inMaxLabel;
    private javax.swing.JLabel maxValueDisplay;
    private javax.swing.JLabel maxValueText;
}
