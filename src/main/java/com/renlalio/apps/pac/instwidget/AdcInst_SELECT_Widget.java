package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_SELECT;

/**
 * Rung box of the SELECT instruction: the eight inputs, their select bits and the output.
 */
public class AdcInst_SELECT_Widget extends OperandRowsWidget
{
   public AdcInst_SELECT_Widget()
   {
      super(AdcInst_SELECT.class);
   }

   @Override
   protected final void addRows()
   {
      // The status operands are inputs 1 to 8, selects 1 to 8, then the output.
      AdcDataOperand[] operands = ((AdcInst_SELECT) instruction).getStatusOperands();
      for (int i = 0; i < 8; i++)
      {
         addRow("Input " + (i + 1), operands[i]);
         addRow("Select " + (i + 1), operands[i + 8]);
      }
      addRow("Output", operands[16]);
   }
}
