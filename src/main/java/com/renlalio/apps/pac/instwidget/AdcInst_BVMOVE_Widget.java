/*
 * Describes the BVMOVE instruction to OperandRowsWidget, which rebuilds the rows from it on each
 * state change. It lists the channel, two rows per step of the step table and the enabled optional
 * operands, with the status operands in a second column.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_BVMOVE;

import java.util.Vector;

/**
 * Rung box of the BVMOVE instruction: its channel, each step's velocity and ramp rate, and its
 * status operands.
 */
public class AdcInst_BVMOVE_Widget extends OperandRowsWidget
{
   public AdcInst_BVMOVE_Widget()
   {
      super(AdcInst_BVMOVE.class);
   }

   @Override
   protected final void addRows()
   {
      AdcInst_BVMOVE move = (AdcInst_BVMOVE) instruction;
      addRow("Module Name", move.getModuleName());
      addRow("Channel", move.getChannelNbr());
      addRow("Channel Name", move.getChannelName());
      // Each step row is [step number, direction, velocity, ramp rate, jerk].
      Vector steps = move.getStepTable();
      for (int i = 0; i < steps.size(); i++)
      {
         Vector step = (Vector) steps.get(i);
         // A step row [2, direction, 800, 50, jerk] yields Velocity 2 with 800 and Ramp Rate 2
         // with 50; an empty table adds no step rows.
         addRow("Velocity " + step.get(0), step.get(2));
         addRow("Ramp Rate " + step.get(0), step.get(3));
      }
      // Options that are off pass null, so their rows are left out.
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
