/*
 * Shows a change-of-value instruction with three operands: input, output and sample rate in
 * milliseconds. Each operand has a blue title, a description label and a live value label.
 * onStateChanged stores the cast instruction, fills the descriptions and records which operands
 * are present. When enabled, it also replaces each present value label using the tag's formatted
 * width. refresh writes current tag values only for operands flagged present, so it depends on
 * onStateChanged having run first; until then every flag is false and refresh changes nothing.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_CHG;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_CHG_Widget extends InstructionPanel
{
   /**
    * Private data.
    */
   private AdcInst_CHG chgInstruction = null;
   /**
    * Set only by onStateChanged: true when the operand is non-null and its display text is
    * non-empty. These flags drive both value-label visibility and the refresh updates.
    */
   private boolean hasInput = false;
   private boolean hasOutput = false;
   private boolean hasSampleRate = false;

   /**
    * Constructor.
    */
   public AdcInst_CHG_Widget()
   {
      // Fixed heading stored in the inherited title field.
      title =  "CHANGE OF VALUE";

      // Must run before onStateChanged or refresh, since both dereference the labels created here.
      initComponents();
   }

   @Override
   protected final String[] getLabels()
   {
      // A single row caption, "Enable".
      return new String[] { "Enable" };
   }

   @Override
   protected final boolean[] getArrowFlags()
   {
      // Two flags, both false.
      return new boolean[] { false, false };
   }

   @Override
   protected final void onStateChanged( boolean enabled )
   {
      // Throws ClassCastException if the inherited instruction is not an AdcInst_CHG. The cast is
      // kept in the field, although refresh re-casts it anyway.
      chgInstruction = (AdcInst_CHG)instruction;

      // Descriptions are written even for absent operands, so the "T" placeholder never survives a
      // state change.
      inputDescLabel.setText( toDisplayText( chgInstruction.getInput() ) );
      outputDescLabel.setText( toDisplayText( chgInstruction.getOutput() ) );
      sampleRateDescLabel.setText( toDisplayText( chgInstruction.getSampleRate() ) );

      // Presence requires both a non-null operand and non-empty display text. For example, a
      // sample-rate operand with empty display text gives hasSampleRate false, so its value label
      // is hidden and refresh skips it.
      hasInput = ( chgInstruction.getInput() != null
                   && !toDisplayText( chgInstruction.getInput() ).isEmpty() );
      hasOutput = ( chgInstruction.getOutput() != null
                    && !toDisplayText( chgInstruction.getOutput() ).isEmpty() );
      hasSampleRate
            = ( chgInstruction.getSampleRate() != null
                && !toDisplayText( chgInstruction.getSampleRate() ).isEmpty() );

      // Initialize value labels when enabling.
      if ( enabled )
      {
         // The label returned by replaceLabel is stored back in the field, so the later visibility
         // calls, refresh and the layout work on the returned label.
         if ( hasInput )
            inputValueLabel = replaceLabel( inputValueLabel,
                                            TagUtils.getFormattedWidth( chgInstruction.getInput().getTag() ) );

         if ( hasOutput )
            outputValueLabel = replaceLabel( outputValueLabel,
                                             TagUtils.getFormattedWidth( chgInstruction.getOutput().getTag() ) );

         if ( hasSampleRate )
            sampleRateValueLabel = replaceLabel( sampleRateValueLabel,
                                                 TagUtils.getFormattedWidth( chgInstruction.getSampleRate().getTag() ) );
      }

      // A value label shows only when the block is enabled and its operand is present; disabling
      // hides all three value labels.
      inputValueLabel.setVisible( enabled && hasInput );
      outputValueLabel.setVisible( enabled && hasOutput );
      sampleRateValueLabel.setVisible( enabled && hasSampleRate );
   }

   @Override
   public final void refresh()
   {
      // Reused for each operand in turn, because each read overwrites it before use.
      AdcDataType value = null;
      // Re-cast on every refresh, so refresh does not depend on the field set in onStateChanged.
      chgInstruction = (AdcInst_CHG)instruction;

      // A tag with no current value shows four spaces instead of formatted text, which keeps the
      // label from collapsing to empty.
      if ( hasInput )
      {
         value = chgInstruction.getInput().getTag().getCurnValue();
         inputValueLabel.setText( value == null ? "    " : value.toFormattedString() );
      }

      if ( hasOutput )
      {
         value = chgInstruction.getOutput().getTag().getCurnValue();
         outputValueLabel.setText( value == null ? "    " : value.toFormattedString() );
      }

      if ( hasSampleRate )
      {
         value = chgInstruction.getSampleRate().getTag().getCurnValue();
         sampleRateValueLabel.setText( value == null ? "    " : value.toFormattedString() );
      }
   }

   /**
    * Each operand has a title (fixed caption), a description (from toDisplayText) and a value
    * (from the tag's current value).
    */
   private JLabel inputValueLabel;
   private JLabel outputValueLabel;
   private JLabel sampleRateValueLabel;
   private JLabel inputDescLabel;
   private JLabel inputTitleLabel;
   private JLabel sampleRateTitleLabel;
   private JLabel outputTitleLabel;
   private JLabel outputDescLabel;
   private JLabel sampleRateDescLabel;

   private void initComponents()
   {
      // All nine labels exist before any is configured or placed in the layout.
      inputTitleLabel = new JLabel();
      sampleRateTitleLabel = new JLabel();
      outputTitleLabel = new JLabel();
      inputDescLabel = new JLabel();
      sampleRateDescLabel = new JLabel();
      outputDescLabel = new JLabel();
      inputValueLabel = new JLabel();
      sampleRateValueLabel = new JLabel();
      outputValueLabel = new JLabel();

      //======== this ========
      setDoubleBuffered(false);
      // Non-opaque, so the parent's background shows through the panel.
      setOpaque(false);

      //---- inputTitleLabel ----
      inputTitleLabel.setFont(null);
      // Titles are blue, while description and value labels take a null font and foreground, which
      // makes Swing inherit them from the parent.
      inputTitleLabel.setForeground(Color.blue);
      inputTitleLabel.setText("Input");

      //---- sampleRateTitleLabel ----
      sampleRateTitleLabel.setFont(null);
      sampleRateTitleLabel.setForeground(Color.blue);
      sampleRateTitleLabel.setText("Sample Rate (msec)");

      //---- outputTitleLabel ----
      outputTitleLabel.setFont(null);
      outputTitleLabel.setForeground(Color.blue);
      outputTitleLabel.setText("Output");

      //---- inputDescLabel ----
      inputDescLabel.setFont(null);
      inputDescLabel.setForeground(null);
      // "T" and "V" are placeholders that onStateChanged and refresh overwrite.
      inputDescLabel.setText("T");

      //---- sampleRateDescLabel ----
      sampleRateDescLabel.setFont(null);
      sampleRateDescLabel.setForeground(null);
      sampleRateDescLabel.setText("T");

      //---- outputDescLabel ----
      outputDescLabel.setFont(null);
      outputDescLabel.setForeground(null);
      outputDescLabel.setText("T");

      //---- inputValueLabel ----
      inputValueLabel.setFont(null);
      inputValueLabel.setForeground(null);
      inputValueLabel.setText("V");

      //---- sampleRateValueLabel ----
      sampleRateValueLabel.setFont(null);
      sampleRateValueLabel.setForeground(null);
      sampleRateValueLabel.setText("V");

      //---- outputValueLabel ----
      outputValueLabel.setFont(null);
      outputValueLabel.setForeground(null);
      outputValueLabel.setText("V");

      // The layout arranges the panel in two side-by-side columns.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Horizontally, the input and output columns sit side by side, separated by an unrelated
      // gap, and both of their value labels are indented by a fixed 10 pixels. The sample-rate row
      // spans the left edge, and its value is indented by a container gap.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(sampleRateTitleLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(sampleRateDescLabel))
            .addGroup(layout.createSequentialGroup()
               .addContainerGap()
               .addComponent(sampleRateValueLabel))
            .addGroup(layout.createSequentialGroup()
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(inputTitleLabel)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(inputDescLabel))
                  .addGroup(layout.createSequentialGroup()
                     .addGap(10, 10, 10)
                     .addComponent(inputValueLabel)))
               .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addGap(10, 10, 10)
                     .addComponent(outputValueLabel))
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(outputTitleLabel)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(outputDescLabel))))
      );
      // Vertically, the input title row, the input value, a 1-pixel gap, the sample-rate title row
      // and its value stack on the left. The output title row and its value stack on the right
      // from the top. Zero gaps keep each value directly under its title.
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(inputTitleLabel)
                  .addComponent(inputDescLabel))
               .addGap(0, 0, 0)
               .addComponent(inputValueLabel)
               .addGap(1, 1, 1)
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(sampleRateDescLabel)
                  .addComponent(sampleRateTitleLabel))
               .addGap(0, 0, 0)
               .addComponent(sampleRateValueLabel))
            .addGroup(layout.createSequentialGroup()
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(outputTitleLabel)
                  .addComponent(outputDescLabel))
               .addGap(0, 0, 0)
               .addComponent(outputValueLabel))
      );
   }

}
