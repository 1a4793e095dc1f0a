package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_ABSENC;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the ABSENC instruction, titled with its mnemonic.
 */
public class AdcInst_ABSENC_Widget extends InstructionPanel
{
   public AdcInst_ABSENC_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_ABSENC.class).getShortCut();
   }
}
