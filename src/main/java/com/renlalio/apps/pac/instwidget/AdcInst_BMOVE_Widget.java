/*
 * Describes the BMOVE instruction to OperandRowsWidget, which rebuilds the rows from it on each
 * state change. Channel and addressing come first, then two rows per segment of the step table and
 * the enabled optional operands, with the status operands in a second column.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_BMOVE;

import java.util.Vector;

/**
 * Rung box of the BMOVE instruction: its channel, each segment's target and velocity, and its
 * status operands.
 */
public class AdcInst_BMOVE_Widget extends OperandRowsWidget
{
   public AdcInst_BMOVE_Widget()
   {
      super(AdcInst_BMOVE.class);
   }

   @Override
   protected final void addRows()
   {
      AdcInst_BMOVE move = (AdcInst_BMOVE) instruction;
      addRow("Module Name", move.getModuleName());
      addRow("Channel", move.getChannelNbr());
      addRow("Channel Name", move.getChannelName());
      addRow("Addressing", move.getAddressingOptText());
      // Each step row is [segment number, direction, target, velocity, jerk].
      Vector steps = move.getStepTable();
      for (int i = 0; i < steps.size(); i++)
      {
         Vector step = (Vector) steps.get(i);
         // A segment row [3, direction, 500, 100, jerk] yields Target 3 with 500 and Velocity 3
         // with 100; direction and jerk get no row.
         addRow("Target " + step.get(0), step.get(2));
         addRow("Velocity " + step.get(0), step.get(3));
      }
      // An option that is off passes null, and addRow then leaves that row out.
      addRow("Delay", move.getEnableRegDelay() ? move.getDelayRegAction() : null);
      addRow("Pulse Time", move.getTurnOnOutputOpt() ? move.getOutputPulseTime() : null);
      addRow("Stop Distance", move.getDecelToStopOpt() ? move.getDecelToStop() : null);
      startColumn();
      addRow("Captured Position", move.getCaptureStoreCurrPosOpt() ? move.getCapturePosition() : null);
      addRow("Event Count", move.getEventCount());
      addRow("Current Segment", move.getCurrentSegment());
      addRow("Move Status", move.getMoveStatus());
      addRow("In Progress", move.getInProgressBit());
      addRow("Complete", move.getCompleteBit());
   }
}
