/*
 * Describes the REG instruction to OperandRowsWidget in three columns: channel and move status,
 * then registration 1, then registration 2. Each registration has the same five rows, and the
 * widget rebuilds them on each state change.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_REG;

/**
 * Rung box of the REG instruction: its channel, the operands of both registrations and its status
 * operands.
 */
public class AdcInst_REG_Widget extends OperandRowsWidget
{
   public AdcInst_REG_Widget()
   {
      super(AdcInst_REG.class);
   }

   @Override
   protected final void addRows()
   {
      AdcInst_REG reg = (AdcInst_REG) instruction;
      addRow("Module Name", reg.getModuleName());
      addRow("Channel", reg.getChannelNbr());
      addRow("Channel Name", reg.getChannelName());
      addRow("Move Status", reg.getMoveStatus());
      addRow("In Progress", reg.getInProgressBit());
      addRow("Complete", reg.getCompleteBit());
      startColumn();
      // Delay, pulse time and captured position appear only while their option for registration 1
      // is on. Otherwise null makes addRow skip them, so this column can be shorter.
      addRow("Delay 1", reg.getEnableRegDelay1() ? reg.getDelayRegAction1() : null);
      addRow("Pulse Time 1", reg.getTurnOnOutputOpt1() ? reg.getOutputPulseTime1() : null);
      addRow("Captured Position 1", reg.getCaptureStoreCurrPosOpt1() ? reg.getCapturePosition1() : null);
      addRow("Event Count 1", reg.getEventCount1());
      addRow("Event Status 1", reg.getEventStatus1());
      // Starts the third column at row 0, beside the first two.
      startColumn();
      addRow("Delay 2", reg.getEnableRegDelay2() ? reg.getDelayRegAction2() : null);
      addRow("Pulse Time 2", reg.getTurnOnOutputOpt2() ? reg.getOutputPulseTime2() : null);
      addRow("Captured Position 2", reg.getCaptureStoreCurrPosOpt2() ? reg.getCapturePosition2() : null);
      addRow("Event Count 2", reg.getEventCount2());
      addRow("Event Status 2", reg.getEventStatus2());
   }
}
