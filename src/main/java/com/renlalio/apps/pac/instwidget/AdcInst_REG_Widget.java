package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_REG;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the REG instruction, titled with its mnemonic.
 */
public class AdcInst_REG_Widget extends InstructionPanel
{
   public AdcInst_REG_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_REG.class).getShortCut();
   }
}
