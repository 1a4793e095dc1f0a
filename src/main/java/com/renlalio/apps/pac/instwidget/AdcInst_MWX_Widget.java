package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_MWX;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the MWX instruction, titled with its mnemonic.
 */
public class AdcInst_MWX_Widget extends InstructionPanel
{
   public AdcInst_MWX_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_MWX.class).getShortCut();
   }
}
