/*
 * Shows a call-task instruction as a blue "Name" caption followed by the subtask name.
 * onStateChanged copies the name from the inherited instruction whatever the enabled flag is. The
 * class does not override refresh, so no live value updates happen here.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_CALL;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.InstructionPanel;

public class AdcInst_CALL_Widget extends InstructionPanel
{
   /**
    * Constructor.
    */
   public AdcInst_CALL_Widget()
   {
      title = "CALL TASK";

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
      AdcInst_CALL call = (AdcInst_CALL)instruction;
      // The name is written on every state change, whether the block is being enabled or disabled.
      // It throws ClassCastException if the instruction is not an AdcInst_CALL.
      subtaskNameLabel.setText( call.getSubtaskName() );
   }

   private JLabel nameTitleLabel;
   private JLabel subtaskNameLabel;

   private void initComponents()
   {
      nameTitleLabel = new JLabel();
      subtaskNameLabel = new JLabel();

      //======== this ========
      setDoubleBuffered(false);
      setOpaque(false);
      // A null preferred size lets the GroupLayout compute the panel's size from its labels.
      setPreferredSize(null);

      //---- nameTitleLabel ----
      nameTitleLabel.setFont(null);
      nameTitleLabel.setForeground(Color.blue);
      nameTitleLabel.setText("Name");

      //---- subtaskNameLabel ----
      subtaskNameLabel.setFont(null);
      subtaskNameLabel.setForeground(null);
      subtaskNameLabel.setText("T");

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The trailing container gap can stretch up to Short.MAX_VALUE, so extra width goes to the
      // right and both labels stay at the left edge.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(nameTitleLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(subtaskNameLabel)
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addGap(0, 0, 0)
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(nameTitleLabel)
                  .addComponent(subtaskNameLabel)))
      );
   }


}
