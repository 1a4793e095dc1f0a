package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SMOVE;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the SMOVE instruction, titled with its mnemonic.
 */
public class AdcInst_SMOVE_Widget extends InstructionPanel
{
   public AdcInst_SMOVE_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_SMOVE.class).getShortCut();
   }
}
