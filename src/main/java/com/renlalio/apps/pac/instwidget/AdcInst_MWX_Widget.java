package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_MWX;

import java.util.Vector;

/**
 * Rung box of the MWX instruction: port, slave, function code, the tags written (an array or a
 * tag name mapping) and the status operands, as the MRX box shows them.
 */
public class AdcInst_MWX_Widget extends OperandRowsWidget
{
   public AdcInst_MWX_Widget()
   {
      super(AdcInst_MWX.class);
   }

   @Override
   protected final boolean[] getArrowFlags()
   {
      return new boolean[] { !((AdcInst_MWX) instruction).getAutoPolling() };
   }

   @Override
   protected final void addRows()
   {
      AdcInst_MWX write = (AdcInst_MWX) instruction;
      addRow(write.getPortOptText(), write.getPortName());
      addRow("Slave Node Number", write.getSlaveNodeNum());
      addRow("Modbus Function Code", write.getModbusFunctionCodeText());
      addRow("Slave Modbus Starting Address", write.getModbusAddress());
      if (write.getSequentialOpt() == 0)
      {
         addRow("Array Name", write.getStartTag());
         addRow("Starting Index", write.getStartingIndex());
         addRow("End Index", write.getEndIndex());
      }
      else
      {
         // Each mapping row is [tag number, operand]; as on the MRX box, at most 16 are shown.
         Vector tags = write.getInputTable();
         for (int i = 0; i < tags.size() && i < 16; i++)
         {
            Vector tag = (Vector) tags.get(i);
            addRow("Tag " + tag.get(0), tag.get(1));
         }
      }
      startColumn();
      addRow("In Progress", write.getBusyBit());
      addRow("Complete", write.getCompleteBit());
      addRow("Success", write.getSuccessBit());
      addRow("Error", write.getErrorBit());
      addRow("Timeout", write.getTimeoutBit());
      addRow("Response String", write.getErrorString());
   }
}
