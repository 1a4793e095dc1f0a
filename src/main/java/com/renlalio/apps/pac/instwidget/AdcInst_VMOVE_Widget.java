/*
 * Describes the VMOVE instruction to OperandRowsWidget: channel, direction, velocity and ramp
 * rate, then the enabled optional operands. The status operands go in a second column, and all
 * rows are rebuilt on each state change.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_VMOVE;

/**
 * Rung box of the VMOVE instruction: its channel, move operands and status operands.
 */
public class AdcInst_VMOVE_Widget extends OperandRowsWidget
{
   public AdcInst_VMOVE_Widget()
   {
      super(AdcInst_VMOVE.class);
   }

   @Override
   protected final void addRows()
   {
      AdcInst_VMOVE move = (AdcInst_VMOVE) instruction;
      addRow("Module Name", move.getModuleName());
      addRow("Channel", move.getChannelNbr());
      addRow("Channel Name", move.getChannelName());
      addRow("Direction", move.getDirectionOptText());
      addRow("Velocity", move.getVelocity());
      addRow("Ramp Rate", move.getRampRate());
      // Jerk rate needs the S-curve option, and each following row needs its own option; a false
      // option passes null, which addRow leaves out.
      addRow("Jerk Rate", move.getSCurveOpt() ? move.getJerkRate() : null);
      addRow("Delay", move.getEnableRegDelay() ? move.getDelayRegAction() : null);
      addRow("Pulse Time", move.getTurnOnOutputOpt() ? move.getOutputPulseTime() : null);
      addRow("Stop Distance", move.getDecelToStopOpt() ? move.getDecelToStop() : null);
      // Status operands go to a second column, starting from the top.
      startColumn();
      addRow("Captured Position", move.getCaptureStoreCurrPosOpt() ? move.getCapturePosition() : null);
      addRow("Event Count", move.getEventCount());
      addRow("Move Status", move.getMoveStatus());
      addRow("In Progress", move.getInProgressBit());
      addRow("Complete", move.getCompleteBit());
   }
}
