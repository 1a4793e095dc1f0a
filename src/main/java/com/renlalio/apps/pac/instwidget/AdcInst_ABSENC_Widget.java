package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ABSENC;

import java.util.Vector;

/**
 * Rung box of the ABSENC instruction: encoder type and counts, the input bits and the output.
 */
public class AdcInst_ABSENC_Widget extends OperandRowsWidget
{
   public AdcInst_ABSENC_Widget()
   {
      super(AdcInst_ABSENC.class);
   }

   @Override
   protected final void addRows()
   {
      AdcInst_ABSENC encoder = (AdcInst_ABSENC) instruction;
      addRow("Encoder Type", encoder.getEncoderTypeText());
      // The count is a position in the editor's list; the row shows its name there.
      addRow("Encoder Counts", AdcInst_ABSENC.pulseCountLabels[encoder.getEncoderCounts()]);
      addRow("Output", encoder.getOutput());
      startColumn();
      // Each input row is [input number, operand].
      Vector inputs = encoder.getInputTable();
      for (int i = 0; i < inputs.size(); i++)
      {
         Vector input = (Vector) inputs.get(i);
         addRow("Input " + input.get(0), input.get(1));
      }
   }
}
