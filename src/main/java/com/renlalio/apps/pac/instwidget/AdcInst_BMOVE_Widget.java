package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_BMOVE;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the BMOVE instruction, titled with its mnemonic.
 */
public class AdcInst_BMOVE_Widget extends InstructionPanel
{
   public AdcInst_BMOVE_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_BMOVE.class).getShortCut();
   }
}
