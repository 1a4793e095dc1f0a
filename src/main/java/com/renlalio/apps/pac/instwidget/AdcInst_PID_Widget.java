/*
 * Shows a PID instruction as three stacked groups: process variable, set point and output. Each
 * group has a blue caption with the operand's text beside it and a value label below.
 * onStateChanged fills the text, records which operands are present, and sizes and shows the value
 * labels. refresh then writes current tag values into the labels of present operands only, so
 * onStateChanged must run first for any value to appear.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Shows a PID instruction's process variable, set point and output, each with a description
 * label and a live value label that appears only while enabled.
 */
public class AdcInst_PID_Widget extends InstructionPanel
{
   /**
    * Set by onStateChanged and read by refresh, so refresh updates no value label until
    * onStateChanged has run.
    */
   private boolean hasProcessVariable = false;
   /**
    * Same role for the set point and output labels.
    */
   private boolean hasSetPoint = false;
   private boolean hasOutput = false;

   public AdcInst_PID_Widget()
   {
      // The title is the fixed text PID, set before the labels are built.
      title = "PID";

      initComponents();
   }

   @Override
   protected final String[] getLabels()
   {
      return new String[] { "Enable" };
   }

   @Override
   protected final boolean[] getArrowFlags()
   {
      return new boolean[] { false, false };
   }

   @Override
   protected final void onStateChanged( boolean enabled )
   {
      AdcInst_PID pid = (AdcInst_PID)instruction;

      // The descriptions are set whether or not values are shown, so they match the operands after
      // every state change.
      processVariableDescLabel.setText( toDisplayText( pid.getProcessVariable() ) );
      setPointDescLabel.setText( toDisplayText( pid.getSetPoint() ) );
      outputDescLabel.setText( toDisplayText( pid.getProcessOutput() ) );

      // An operand counts as present only when it is non-null and its display text is non-empty.
      hasProcessVariable = isPresent( pid.getProcessVariable() );
      hasSetPoint = isPresent( pid.getSetPoint() );
      hasOutput = isPresent( pid.getProcessOutput() );

      // Only while enabled are the value labels swapped for ones sized to the tag's formatted
      // width. The result is stored back in the field, because refresh and the visibility calls
      // below work through the fields.
      if ( enabled )
      {
         if ( hasProcessVariable )
            processVariableValueLabel = replaceLabel( processVariableValueLabel,
                                                      TagUtils.getFormattedWidth( pid.getProcessVariable().getTag() ) );
         if ( hasSetPoint )
            setPointValueLabel = replaceLabel( setPointValueLabel,
                                               TagUtils.getFormattedWidth( pid.getSetPoint().getTag() ) );
         if ( hasOutput )
            outputValueLabel = replaceLabel( outputValueLabel,
                                             TagUtils.getFormattedWidth( pid.getProcessOutput().getTag() ) );
      }

      // A label stays hidden when disabled or when its operand is absent. GroupLayout by default
      // takes no space for hidden components, so the group closes up.
      processVariableValueLabel.setVisible( enabled && hasProcessVariable );
      setPointValueLabel.setVisible( enabled && hasSetPoint );
      outputValueLabel.setVisible( enabled && hasOutput );
   }

   @Override
   public final void refresh()
   {
      AdcInst_PID pid = (AdcInst_PID)instruction;

      // The flags keep showValue from reading an operand found absent. A present operand's label
      // still gets text while it is hidden.
      if ( hasProcessVariable )
         showValue( processVariableValueLabel, pid.getProcessVariable() );
      if ( hasSetPoint )
         showValue( setPointValueLabel, pid.getSetPoint() );
      if ( hasOutput )
         showValue( outputValueLabel, pid.getProcessOutput() );
   }

   private static boolean isPresent( AdcDataOperand operand )
   {
      // An operand with empty display text counts as absent, the same test addRow uses to skip a
      // row.
      return operand != null && !toDisplayText( operand ).isEmpty();
   }

   /**
    * A null current value shows four spaces, so the label keeps non-empty text.
    */
   private static void showValue( JLabel label, AdcDataOperand operand )
   {
      // Callers pass only operands found present, so operand is non-null here.
      AdcDataType value = operand.getTag().getCurnValue();
      label.setText( value == null ? "    " : value.toFormattedString() );
   }

   /**
    * Three labels per operand: caption, operand text and live value.
    */
   private JLabel processVariableTitleLabel;
   private JLabel processVariableDescLabel;
   private JLabel processVariableValueLabel;
   private JLabel setPointTitleLabel;
   private JLabel setPointDescLabel;
   private JLabel setPointValueLabel;
   private JLabel outputTitleLabel;
   private JLabel outputDescLabel;
   private JLabel outputValueLabel;

   /**
    * "T" and "V" are placeholders. onStateChanged overwrites the "T" text, and refresh overwrites
    * the "V" text.
    */
   private void initComponents()
   {
      processVariableTitleLabel = createTitle( "Process Variable" );
      setPointTitleLabel = createTitle( "Set Point" );
      outputTitleLabel = createTitle( "Output" );
      processVariableDescLabel = createText( "T" );
      setPointDescLabel = createText( "T" );
      outputDescLabel = createText( "T" );
      processVariableValueLabel = createText( "V" );
      setPointValueLabel = createText( "V" );
      outputValueLabel = createText( "V" );

      // Non-opaque, so whatever is behind the panel shows through its unpainted areas.
      setDoubleBuffered(false);
      setOpaque(false);

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Each caption and description share a row, and the value is indented beneath them.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(processVariableTitleLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(processVariableDescLabel))
            .addGroup(layout.createSequentialGroup()
               .addContainerGap()
               .addComponent(processVariableValueLabel))
            .addGroup(layout.createSequentialGroup()
               .addComponent(setPointTitleLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(setPointDescLabel))
            .addGroup(layout.createSequentialGroup()
               .addContainerGap()
               .addComponent(setPointValueLabel))
            .addGroup(layout.createSequentialGroup()
               .addComponent(outputTitleLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(outputDescLabel))
            .addGroup(layout.createSequentialGroup()
               .addContainerGap()
               .addComponent(outputValueLabel))
      );
      // Caption rows sit directly on their value rows with no gap, and one pixel separates each
      // group from the next.
      layout.setVerticalGroup(
         layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(processVariableTitleLabel)
               .addComponent(processVariableDescLabel))
            .addGap(0, 0, 0)
            .addComponent(processVariableValueLabel)
            .addGap(1, 1, 1)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(setPointTitleLabel)
               .addComponent(setPointDescLabel))
            .addGap(0, 0, 0)
            .addComponent(setPointValueLabel)
            .addGap(1, 1, 1)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(outputTitleLabel)
               .addComponent(outputDescLabel))
            .addGap(0, 0, 0)
            .addComponent(outputValueLabel)
      );
   }

   private static JLabel createTitle( String text )
   {
      JLabel label = new JLabel(text);
      // A null font makes the label use its parent's font; captions are drawn in blue.
      label.setFont(null);
      label.setForeground(Color.blue);
      return label;
   }

   private static JLabel createText( String text )
   {
      JLabel label = new JLabel(text);
      label.setFont(null);
      // A null foreground likewise takes the parent's color.
      label.setForeground(null);
      return label;
   }
}
