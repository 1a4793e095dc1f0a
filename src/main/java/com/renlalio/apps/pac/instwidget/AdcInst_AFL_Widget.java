package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AFL;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the AFL instruction, titled with its mnemonic.
 */
public class AdcInst_AFL_Widget extends InstructionPanel
{
   public AdcInst_AFL_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_AFL.class).getShortCut();
   }
}
