package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AFL;

/**
 * Rung box of the AFL instruction: buffer type and size, the push, pop and peek operands and the
 * buffer's status operands. Its four inputs insert, remove, peek and clear.
 */
public class AdcInst_AFL_Widget extends OperandRowsWidget
{
   public AdcInst_AFL_Widget()
   {
      super(AdcInst_AFL.class);
   }

   @Override
   protected final String[] getLabels()
   {
      return new String[] {"Insert", "Remove", "Peek", "Clear"};
   }

   @Override
   protected final void addRows()
   {
      AdcInst_AFL buffer = (AdcInst_AFL) instruction;
      addRow("Type", buffer.getPushPopTypeTxt());
      addRow("Buffer Size", buffer.getNumElements());
      addRow("Input Data From (Push)", buffer.getInsertDataFrom());
      addRow("Read Data To (Pop)", buffer.getRemoveDataTo());
      addRow("Element Number", buffer.getPeekElementNum());
      addRow("Copy Data To", buffer.getCopyDataTo());
      startColumn();
      addRow("Element Count", buffer.getElementCount());
      addRow("Buffer Full", buffer.getBuffFullBit());
      addRow("Buffer Empty", buffer.getBuffEmptyBit());
      addRow("Overflow/Underflow", buffer.getBuffOverflowBit());
   }
}
