package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_TDRUM;

/**
 * Rung box of the TDRUM instruction: time unit, initial step, current step, elapsed time, done and
 * the sixteen outputs. Its three inputs are those of the TEDRUM box.
 */
public class AdcInst_TDRUM_Widget extends OperandRowsWidget
{
   public AdcInst_TDRUM_Widget()
   {
      super(AdcInst_TDRUM.class);
   }

   @Override
   protected final String[] getLabels()
   {
      return new String[] {"Enable", "Jog", "Reset"};
   }

   @Override
   protected final boolean[] getArrowFlags()
   {
      return new boolean[] {false, true, false};
   }

   @Override
   protected final void addRows()
   {
      AdcInst_TDRUM drum = (AdcInst_TDRUM) instruction;
      addRow("Time Unit", drum.getLengthTypeText());
      addRow("Initial Step", drum.getInitStepOption() ? drum.getInitStep() : null);
      addRow("Current Step Number", drum.getStepNumber());
      addRow("Elapsed Time in Current Step", drum.getElapsedTime());
      addRow("Done", drum.getDone());
      // The first sixteen status operands are outputs 1 to 16, shown in two columns of eight.
      AdcDataOperand[] outputs = drum.getStatusOperands();
      for (int i = 0; i < 16; i++)
      {
         if (i % 8 == 0)
            startColumn();
         addRow("Output " + (i + 1), outputs[i]);
      }
   }
}
