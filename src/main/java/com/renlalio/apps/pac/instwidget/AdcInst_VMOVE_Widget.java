package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_VMOVE;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the VMOVE instruction, titled with its mnemonic.
 */
public class AdcInst_VMOVE_Widget extends InstructionPanel
{
   public AdcInst_VMOVE_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_VMOVE.class).getShortCut();
   }
}
