/*
 * Presents a timer instruction as a Swing panel of JLabels in two columns. The left column holds
 * the preset value, the auto-reset text, the reset value and the time base. The right column holds
 * the current value and the equal, less-than and greater-than preset bits. The constructor builds
 * every label and its GroupLayout once. onStateChanged then writes the operand texts, works out
 * which optional operands are present and sets visibility, and refresh writes each present
 * operand's live value into its display label. Because refresh reads presence flags that only
 * onStateChanged sets, onStateChanged must run first for any live value to appear.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TMR;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.JLabel;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Supplies the inherited title, header labels and arrow flags, and overrides onStateChanged and
 * refresh; the label fields it arranges are declared at the end of the class.
 */
public class AdcInst_TMR_Widget extends InstructionPanel {

    /**
     * Header strings handed out by getLabels in the order time up, time down, reset; they are
     * assigned in the constructor before initComponents runs.
     */
    private String timeDownText ;
    private String timeUpText ;
    private String resetText ;

    /**
     * Cast of the inherited instruction, reassigned at the start of both onStateChanged and
     * refresh so each reads whatever instruction is current.
     */
    private AdcInst_TMR timerInstruction = null;
    /**
     * Presence flags, recomputed on every onStateChanged call and read by refresh to choose which
     * displays to write; until onStateChanged has run they are all false and refresh writes
     * nothing.
     */
    private boolean hasEqPreset = false;
    private boolean hasLtPreset = false;
    private boolean hasGtPreset = false;
    private boolean hasPreset = false;
    private boolean hasCurrent = false;
    /**
     * Unlike the other flags, hasReset also requires the instruction's reset-automatically setting
     * to be true.
     */
    private boolean hasReset = false;


    /** ctor */
    public AdcInst_TMR_Widget()
    {
        this.title = "TIMER";
        this.timeUpText = "Time Up";
        this.timeDownText = "Time Down";
        this.resetText = "Reset";

        // Every label field is null until this call, so onStateChanged and refresh depend on the
        // constructor having run it.
        initComponents();
    }


    @Override
    protected final String[] getLabels()
    {
        return new String[]{ this.timeUpText, this.timeDownText, this.resetText };
    }


    /**
     * Three false flags, one for each entry returned by getLabels.
     */
    @Override
    protected final boolean[] getArrowFlags()
    {
        return new boolean[] { false, false, false};
    }


    /**
     * Rewrites the operand texts and presence flags from the current instruction, then sets
     * visibility. When updateValues is true it also swaps in display labels sized for each present
     * tag; when it is false every display label is hidden and only captions and operand texts can
     * show.
     */
    @Override
    protected final void onStateChanged(boolean updateValues)
    {
        // The cast means the widget must be given an AdcInst_TMR; any other instruction type
        // throws ClassCastException here.
        timerInstruction = ((AdcInst_TMR) instruction);

        // These texts are written unconditionally; whether their rows stay visible is decided
        // further down from the presence flags.
        this.presetValueText.setText(toDisplayText(timerInstruction.getPresetValue()));
        this.currentValueText.setText(toDisplayText(timerInstruction.getCurrentValue()));
        this.eqPresetText.setText(toDisplayText(timerInstruction.getEqPresetBit()));
        this.ltPresetText.setText(toDisplayText(timerInstruction.getLtPresetBit()));
        this.gtPresetText.setText(toDisplayText(timerInstruction.getGtPresetBit()));
        // The auto-reset and time-base texts come straight from the instruction and are never
        // hidden by this method.
        this.resetAutoText.setText(timerInstruction.getResetAutomaticallyText());
        this.timeBaseText.setText(timerInstruction.getTimeBaseText());

        // An operand counts as present only if it is non-null and its display text is non-empty.
        // For example, an operand whose text renders as empty leaves its flag false, which hides
        // its display and, for the preset bits and reset value, its caption and text too.
        this.hasPreset = timerInstruction.getPresetValue() != null && !toDisplayText(timerInstruction.getPresetValue()).isEmpty();
        this.hasCurrent = timerInstruction.getCurrentValue() != null && !toDisplayText(timerInstruction.getCurrentValue()).isEmpty();
        this.hasEqPreset = timerInstruction.getEqPresetBit() != null && !toDisplayText(timerInstruction.getEqPresetBit()).isEmpty();
        this.hasLtPreset = timerInstruction.getLtPresetBit() != null && !toDisplayText(timerInstruction.getLtPresetBit()).isEmpty();
        this.hasGtPreset = timerInstruction.getGtPresetBit() != null && !toDisplayText(timerInstruction.getGtPresetBit()).isEmpty();
        // For example, a reset value with non-empty text but getResetAutomatically() false still
        // gives hasReset false, so the whole reset-to-value row is hidden.
        this.hasReset = timerInstruction.getResetValue() != null && !toDisplayText(timerInstruction.getResetValue()).isEmpty() && timerInstruction.getResetAutomatically();

        // replaceLabel returns the label to use from now on, and it is stored back in the field so
        // the setVisible calls below and later refresh calls act on it; that is why this step
        // comes before visibility. Each tag is dereferenced only when its flag is true.
        if (updateValues) {

            if (hasPreset)
                this.presetValueDisplay = replaceLabel(this.presetValueDisplay, TagUtils.getFormattedWidth(timerInstruction.getPresetValue().getTag()));

            if (hasCurrent)
                this.currentValueDisplay = replaceLabel(this.currentValueDisplay, TagUtils.getFormattedWidth(timerInstruction.getCurrentValue().getTag()));

            if (hasEqPreset)
                this.eqPresetDisplay = replaceLabel(this.eqPresetDisplay, TagUtils.getFormattedWidth(timerInstruction.getEqPresetBit().getTag()));

            if (hasLtPreset)
                this.ltPresetDisplay = replaceLabel(this.ltPresetDisplay, TagUtils.getFormattedWidth(timerInstruction.getLtPresetBit().getTag()));

            if (hasGtPreset)
                this.gtPresetDisplay = replaceLabel(this.gtPresetDisplay, TagUtils.getFormattedWidth((timerInstruction.getGtPresetBit().getTag())));

            if (hasReset)
                this.resetValueDisplay = replaceLabel(this.resetValueDisplay, TagUtils.getFormattedWidth(timerInstruction.getResetValue().getTag()));
        }

        // A display needs both updateValues and presence. The preset-value and current-value
        // captions and texts are not toggled at all and stay visible whatever the flags say.
        this.presetValueDisplay.setVisible(updateValues && hasPreset);
        this.currentValueDisplay.setVisible(updateValues && hasCurrent);
        // For each preset bit, the caption and operand text follow presence alone, while the
        // display also needs updateValues.
        this.eqPresetLabel.setVisible(hasEqPreset);
        this.eqPresetDisplay.setVisible(updateValues && hasEqPreset);
        this.eqPresetText.setVisible(hasEqPreset);

        this.ltPresetLabel.setVisible(hasLtPreset);
        this.ltPresetDisplay.setVisible(updateValues && hasLtPreset);
        this.ltPresetText.setVisible(hasLtPreset);

        this.gtPresetLabel.setVisible(hasGtPreset);
        this.gtPresetDisplay.setVisible(updateValues && hasGtPreset);
        this.gtPresetText.setVisible(hasGtPreset);

        // The reset row follows hasReset, which already includes the reset-automatically setting.
        this.resetValueDisplay.setVisible(hasReset && updateValues) ;
        this.resetToValueLabel.setVisible(hasReset);
        this.resetValueText.setVisible(hasReset);

        // The reset operand text is rewritten only when present; otherwise resetValueText keeps
        // its earlier text but was hidden just above.
        if (hasReset)
            this.resetValueText.setText(toDisplayText(timerInstruction.getResetValue()));
    }


     /**
      * Writes the current value of each present operand's tag into its display. Operands whose
      * flag is false are skipped, so their getTag() chains never run.
      */
     @Override
    public final void refresh()
    {
        AdcDataType adcDataType;
        timerInstruction = ((AdcInst_TMR) instruction);

        //set all the data that could be visible.
        if (hasPreset) {
            // A value is written even to a display that onStateChanged hid because updateValues
            // was false; it simply does not show.
            adcDataType = timerInstruction.getPresetValue().getTag().getCurnValue();
            // A null current value is shown as four spaces rather than an empty string, so the
            // label keeps some width; any other value is shown through its toFormattedString.
            presetValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (this.hasCurrent) {
            adcDataType = timerInstruction.getCurrentValue().getTag().getCurnValue();
            currentValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasEqPreset) {
            adcDataType = timerInstruction.getEqPresetBit().getTag().getCurnValue();
            eqPresetDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasLtPreset) {
            adcDataType = timerInstruction.getLtPresetBit().getTag().getCurnValue();
            ltPresetDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasGtPreset) {
            adcDataType = timerInstruction.getGtPresetBit().getTag().getCurnValue();
            gtPresetDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
        if (hasReset) {
            adcDataType = timerInstruction.getResetValue().getTag().getCurnValue();
            resetValueDisplay.setText(adcDataType == null ? "    " : adcDataType.toFormattedString());
        }
    }

    /**
     * Creates every label and gives each its starting text, then builds the GroupLayout. The T and
     * V texts are placeholders that onStateChanged overwrites, replaces or hides, while
     * resetAutoText and timeBaseText start with no text until onStateChanged fills them.
     */
    private void initComponents() {

        resetAutoText = new JLabel();
        gtPresetDisplay = new JLabel();
        gtPresetLabel = new JLabel();
        gtPresetText = new JLabel();
        ltPresetLabel = new JLabel();
        ltPresetDisplay = new JLabel();
        ltPresetText = new JLabel();
        eqPresetText = new JLabel();
        eqPresetLabel = new JLabel();
        eqPresetDisplay = new JLabel();
        currentValueDisplay = new JLabel();
        currentValueText = new JLabel();
        currentValueLabel = new JLabel();
        resetValueDisplay = new JLabel();
        resetToValueLabel = new JLabel();
        presetValueLabel = new JLabel();
        presetValueDisplay = new JLabel();
        resetValueText = new JLabel();
        presetValueText = new JLabel();
        timeBaseLabel = new JLabel();
        timeBaseText = new JLabel();

        // The panel is neither double buffered nor opaque, so Swing paints no background for it
        // and whatever lies behind shows around the labels.
        setDoubleBuffered(false);
        setOpaque(false);

        // A null font or foreground makes a label take that property from its parent; only the
        // captions and resetAutoText are forced to blue.
        resetAutoText.setFont(null);
        resetAutoText.setForeground(Color.blue);
        resetAutoText.setText(null);

        gtPresetDisplay.setFont(null);
        gtPresetDisplay.setForeground(null);
        gtPresetDisplay.setText("V");

        gtPresetLabel.setFont(null);
        gtPresetLabel.setForeground(Color.blue);
        gtPresetLabel.setText("> Preset");

        gtPresetText.setFont(null);
        gtPresetText.setForeground(null);
        gtPresetText.setText("T");

        ltPresetLabel.setFont(null);
        ltPresetLabel.setForeground(Color.blue);
        ltPresetLabel.setText("< Preset");

        ltPresetDisplay.setFont(null);
        ltPresetDisplay.setForeground(null);
        ltPresetDisplay.setText("V");

        ltPresetText.setFont(null);
        ltPresetText.setForeground(null);
        ltPresetText.setText("T");

        eqPresetText.setFont(null);
        eqPresetText.setForeground(null);
        eqPresetText.setText("T");

        eqPresetLabel.setFont(null);
        eqPresetLabel.setForeground(Color.blue);
        eqPresetLabel.setText("= Preset");

        eqPresetDisplay.setFont(null);
        eqPresetDisplay.setForeground(null);
        eqPresetDisplay.setText("V");

        currentValueDisplay.setFont(null);
        currentValueDisplay.setForeground(null);
        currentValueDisplay.setText("V");

        currentValueText.setFont(null);
        currentValueText.setForeground(null);
        currentValueText.setText("T");

        currentValueLabel.setFont(null);
        currentValueLabel.setForeground(Color.blue);
        currentValueLabel.setText("Current Value");

        resetValueDisplay.setFont(null);
        resetValueDisplay.setForeground(null);
        resetValueDisplay.setText("V");

        resetToValueLabel.setFont(null);
        resetToValueLabel.setForeground(Color.blue);
        resetToValueLabel.setText("Reset to Value");

        presetValueLabel.setFont(null);
        presetValueLabel.setForeground(Color.blue);
        presetValueLabel.setText("Preset Value");

        presetValueDisplay.setFont(null);
        presetValueDisplay.setForeground(null);
        presetValueDisplay.setText("V");

        resetValueText.setFont(null);
        resetValueText.setForeground(null);
        resetValueText.setText("T");

        presetValueText.setFont(null);
        presetValueText.setForeground(null);
        presetValueText.setText("T");

        timeBaseLabel.setFont(null);
        timeBaseLabel.setForeground(Color.blue);
        timeBaseLabel.setText("Time Base");

        timeBaseText.setFont(null);
        timeBaseText.setForeground(null);
        timeBaseText.setText(null);


        // Labels show the caption, Text shows the assigned tag,
        // Display shows the tag's current value.

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);

        setLayout(layout);
        // Horizontally there are two parallel columns separated by a related gap. The left column
        // holds the preset row, the auto-reset text followed by a fixed 22-pixel gap, the reset
        // block (shifted right 10 pixels, with its display a further 10) and the time base. The
        // right column holds current value and the three preset bits, whose operand texts may
        // stretch up to Short.MAX_VALUE. Each display sits 10 pixels right of its caption.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()  //preset value group label and text
                        .addComponent(presetValueLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(presetValueText))
                    .addGroup(layout.createSequentialGroup()  // preset value display
                        .addGap(10,10,10)
                        .addComponent(presetValueDisplay))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(resetAutoText)
                        .addGap(22,22,22))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10,10,10)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10,10,10)
                                .addComponent(resetValueDisplay)
                            )
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(resetToValueLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(resetValueText)
                            )
                        )
                    )
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(timeBaseLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeBaseText)
                    )
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currentValueLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currentValueText,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    )
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(eqPresetLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(eqPresetText,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                    )
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(gtPresetLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(gtPresetText,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                    )
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ltPresetLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ltPresetText,javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                    )
                    .addGroup(layout.createSequentialGroup()  // eq value display
                        .addGap(10,10,10)
                        .addComponent(eqPresetDisplay))
                    .addGroup(layout.createSequentialGroup()   // lt preset display
                        .addGap(10,10,10)
                        .addComponent(ltPresetDisplay))
                    .addGroup(layout.createSequentialGroup()  // gt value display
                        .addGap(10,10,10)
                        .addComponent(gtPresetDisplay))
                    .addGroup(layout.createSequentialGroup()  // Current value display
                        .addGap(10,10,10)
                        .addComponent(currentValueDisplay))))
        );

        // Vertically both columns start at the top. Within a column each caption shares a baseline
        // with its text, the display follows with no gap, and entries are 1 pixel apart, except
        // for related gaps before the auto-reset text and the time base row. The right column
        // stacks current, equal, less-than then greater-than; this vertical order, not the
        // horizontal grouping order, decides placement.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(presetValueLabel)
                     .addComponent(presetValueText))
                 .addGap(0,0,0)
                 .addComponent(presetValueDisplay)
                 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(resetAutoText)
                 .addGap(1,1,1)
                 .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(resetToValueLabel)
                     .addComponent(resetValueText))
                .addGap(0,0,0)
                .addComponent(resetValueDisplay)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                     .addComponent(timeBaseLabel)
                     .addComponent(timeBaseText))
             )
             .addGroup(layout.createSequentialGroup()
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                      .addComponent(currentValueLabel)
                      .addComponent(currentValueText))
                  .addGap(0,0,0)
                  .addComponent(currentValueDisplay)
                  .addGap(1,1,1)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                      .addComponent(eqPresetLabel)
                      .addComponent(eqPresetText))
                  .addGap(0,0,0)
                  .addComponent(eqPresetDisplay)
                  .addGap(1,1,1)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                      .addComponent(ltPresetLabel)
                      .addComponent(ltPresetText))
                  .addGap(0,0,0)
                  .addComponent(ltPresetDisplay)
                  .addGap(1,1,1)
                  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                      .addComponent(gtPresetLabel)
                      .addComponent(gtPresetText))
                  .addGap(0,0,0)
                  .addComponent(gtPresetDisplay))
           );
     }



    /**
     * Apart from timeBaseLabel, these are display labels that onStateChanged can replace through
     * replaceLabel, so code must read the fields afresh rather than keep earlier label references.
     */
    private JLabel timeBaseLabel ;
    private JLabel currentValueDisplay ;
    private JLabel eqPresetDisplay ;
    private JLabel gtPresetDisplay ;
    private JLabel ltPresetDisplay ;
    private JLabel presetValueDisplay ;   
    private JLabel resetValueDisplay ;

    /**
     * Caption and operand-text labels, created once in initComponents and never replaced.
     */
    private JLabel currentValueText ;
    private JLabel eqPresetText ;
    private JLabel eqPresetLabel ;
    private JLabel gtPresetText ;
    private JLabel gtPresetLabel ;
    private JLabel presetValueLabel ;
    private JLabel currentValueLabel ;
    private JLabel ltPresetText ;
    private JLabel ltPresetLabel ;
    private JLabel presetValueText ;
    private JLabel resetAutoText ;
    private JLabel resetValueText ;
    private JLabel resetToValueLabel ;
    private JLabel timeBaseText ;

}
