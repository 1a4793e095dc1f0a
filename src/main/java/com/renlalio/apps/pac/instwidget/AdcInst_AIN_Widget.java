/*
 * Describes the AIN instruction to OperandRowsWidget, which calls addRows on each state change to
 * rebuild the rows and fills in tag values on refresh. The port and string settings fill the first
 * column, and the status operands fill the second.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AIN;

/**
 * Rung box of the AIN instruction: its serial port, destination string and status operands.
 */
public class AdcInst_AIN_Widget extends OperandRowsWidget
{
   public AdcInst_AIN_Widget()
   {
      super(AdcInst_AIN.class);
   }

   @Override
   protected final void addRows()
   {
      AdcInst_AIN in = (AdcInst_AIN) instruction;
      addRow("Serial Port", in.getPortName());
      addRow("Destination String", in.getDestTagName());
      addRow("Byte Swap", in.getByteSwapOptionTxt());
      startColumn();
      addRow("Port Busy", in.getPortBusyBit());
      addRow("Complete", in.getCompleteBit());
      addRow("Success", in.getSuccessBit());
      addRow("Bytes Received", in.getNumBytesReceived());
      addRow("Overflow", in.getOverflowBit());
      // With its option off, a timeout passes null, so addRow adds no row for it.
      addRow("First Character Timeout", in.getChar1TimeoutOption() ? in.getChar1TimeoutBit() : null);
      addRow("Between Characters Timeout", in.getCharxTimeoutOption() ? in.getCharxTimeoutBit() : null);
   }
}
