/*
 * Shows an averaging instruction as a Swing panel with three operands: input, output and average
 * time constant. Each operand has a blue title, a description label and a live value label.
 * onStateChanged casts the inherited instruction, fills the description labels and records which
 * operands are present. When enabled, it also replaces each present value label using the tag's
 * formatted width. refresh then writes current tag values only for operands flagged present, so it
 * depends on onStateChanged having run first; before that every flag is false and refresh changes
 * nothing.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AVGC;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_AVGC_Widget extends InstructionPanel
{
   /**
    * Private data.
    */
   private AdcInst_AVGC avgcInstruction = null;
   /**
    * Set only by onStateChanged: true when the operand is non-null and its display text is
    * non-empty. These flags gate both value-label visibility and the refresh updates.
    */
   private boolean hasInput = false;
   private boolean hasOutput = false;
   private boolean hasAverageConstant = false;

   /**
    * Constructor.
    */
   public AdcInst_AVGC_Widget()
   {
      // Fixed heading stored in the inherited title field.
      title =  "AVERAGE";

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
      // Throws ClassCastException if the inherited instruction is not an AdcInst_AVGC.
      AdcInst_AVGC avgc = (AdcInst_AVGC)instruction;

      // The description labels are written even for an absent operand, so the placeholder "T"
      // never survives a state change.
      inputDescLabel.setText( toDisplayText( avgc.getInput() ) );
      outputDescLabel.setText( toDisplayText( avgc.getOutput() ) );
      averageConstantDescLabel.setText( toDisplayText( avgc.getAverageConstant() ) );

      // Presence requires both a non-null operand and non-empty display text. For example, a null
      // input gives hasInput false, so its value label is hidden and refresh skips it.
      hasInput = ( avgc.getInput() != null && !toDisplayText( avgc.getInput() ).isEmpty() );
      hasOutput = ( avgc.getOutput() != null && !toDisplayText( avgc.getOutput() ).isEmpty() );
      hasAverageConstant
         = ( avgc.getAverageConstant() != null && !toDisplayText( avgc.getAverageConstant() ).isEmpty() );

      // Initialize value labels when enabling.
      if ( enabled )
      {
         // The label returned by replaceLabel is stored back in the field, so the later setVisible
         // calls, refresh and the layout work on the returned label.
         if ( hasInput )
            inputValueLabel = replaceLabel( inputValueLabel,
                                            TagUtils.getFormattedWidth( avgc.getInput().getTag() ) );

         if ( hasOutput )
            outputValueLabel = replaceLabel( outputValueLabel,
                                             TagUtils.getFormattedWidth( avgc.getOutput().getTag() ) );

         if ( hasAverageConstant )
            averageConstantValueLabel = replaceLabel( averageConstantValueLabel,
                                                      TagUtils.getFormattedWidth( avgc.getAverageConstant().getTag() ) );
      }

      // A value label shows only when the block is enabled and its operand is present; disabling
      // hides all three value labels.
      inputValueLabel.setVisible( enabled && hasInput );
      outputValueLabel.setVisible( enabled && hasOutput );
      averageConstantValueLabel.setVisible( enabled && hasAverageConstant );
   }

   @Override
   public final void refresh()
   {
      // Reused for each operand in turn, because each read overwrites it before use.
      AdcDataType value = null;
      // Re-cast on every refresh rather than relying on a cached reference.
      avgcInstruction = (AdcInst_AVGC)instruction;

      // A tag with no current value shows four spaces instead of formatted text, which keeps the
      // label from collapsing to empty.
      if ( hasInput )
      {
         value = avgcInstruction.getInput().getTag().getCurnValue();
         inputValueLabel.setText( value == null ? "    " : value.toFormattedString() );
      }

      if ( hasOutput )
      {
         value = avgcInstruction.getOutput().getTag().getCurnValue();
         outputValueLabel.setText( value == null ? "    " : value.toFormattedString() );
      }

      if ( hasAverageConstant )
      {
         value = avgcInstruction.getAverageConstant().getTag().getCurnValue();
         averageConstantValueLabel.setText( value == null ? "    " : value.toFormattedString() );
      }
   }

   /**
    * Each operand has a title (fixed caption), a description (from toDisplayText) and a value
    * (from the tag's current value).
    */
   private JLabel averageConstantDescLabel;
   private JLabel averageConstantValueLabel;
   private JLabel inputValueLabel;
   private JLabel outputValueLabel;
   private JLabel inputDescLabel;
   private JLabel inputTitleLabel;
   private JLabel averageConstantTitleLabel;
   private JLabel outputTitleLabel;
   private JLabel outputDescLabel;

   private void initComponents()
   {
      // All nine labels exist before any is configured or placed in the layout.
      inputTitleLabel = new JLabel();
      outputTitleLabel = new JLabel();
      inputDescLabel = new JLabel();
      outputDescLabel = new JLabel();
      inputValueLabel = new JLabel();
      outputValueLabel = new JLabel();
      averageConstantValueLabel = new JLabel();
      averageConstantTitleLabel = new JLabel();
      averageConstantDescLabel = new JLabel();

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

      //---- outputTitleLabel ----
      outputTitleLabel.setFont(null);
      outputTitleLabel.setForeground(Color.blue);
      outputTitleLabel.setText("Output");

      //---- inputDescLabel ----
      inputDescLabel.setFont(null);
      inputDescLabel.setForeground(null);
      // "T" and "V" are placeholders that onStateChanged and refresh overwrite.
      inputDescLabel.setText("T");

      //---- outputDescLabel ----
      outputDescLabel.setFont(null);
      outputDescLabel.setForeground(null);
      outputDescLabel.setText("T");

      //---- inputValueLabel ----
      inputValueLabel.setFont(null);
      inputValueLabel.setForeground(null);
      inputValueLabel.setText("V");

      //---- outputValueLabel ----
      outputValueLabel.setFont(null);
      outputValueLabel.setForeground(null);
      outputValueLabel.setText("V");

      //---- averageConstantValueLabel ----
      averageConstantValueLabel.setFont(null);
      averageConstantValueLabel.setForeground(null);
      averageConstantValueLabel.setText("V");

      //---- averageConstantTitleLabel ----
      averageConstantTitleLabel.setFont(null);
      averageConstantTitleLabel.setForeground(Color.blue);
      averageConstantTitleLabel.setText("Average Time Constant");

      //---- averageConstantDescLabel ----
      averageConstantDescLabel.setFont(null);
      averageConstantDescLabel.setForeground(null);
      averageConstantDescLabel.setText("T");

      // The layout arranges the panel in two side-by-side columns.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Horizontally, the input column and the output column sit side by side, separated by an
      // unrelated gap. The average-constant row spans the left edge, and its value is indented by
      // a container gap. The output value is indented by 10 pixels.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(averageConstantTitleLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(averageConstantDescLabel))
            .addGroup(layout.createSequentialGroup()
               .addContainerGap()
               .addComponent(averageConstantValueLabel))
            .addGroup(layout.createSequentialGroup()
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                     .addComponent(inputTitleLabel)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(inputDescLabel))
                  .addGroup(layout.createSequentialGroup()
                     .addContainerGap()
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
      // Vertically, the input title row, the input value, a 1-pixel gap, the average-constant
      // title row and its value stack on the left. The output title row and its value stack on the
      // right from the top. Zero gaps keep each value tight under its title.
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
                  .addComponent(averageConstantTitleLabel)
                  .addComponent(averageConstantDescLabel))
               .addGap(0, 0, 0)
               .addComponent(averageConstantValueLabel))
            .addGroup(layout.createSequentialGroup()
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(outputTitleLabel)
                  .addComponent(outputDescLabel))
               .addGap(0, 0, 0)
               .addComponent(outputValueLabel))
      );
   }
}
