package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_BVMOVE;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the BVMOVE instruction, titled with its mnemonic.
 */
public class AdcInst_BVMOVE_Widget extends InstructionPanel
{
   public AdcInst_BVMOVE_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_BVMOVE.class).getShortCut();
   }
}
