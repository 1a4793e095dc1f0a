package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TDRUM;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the TDRUM instruction, titled with its mnemonic.
 */
public class AdcInst_TDRUM_Widget extends InstructionPanel
{
   public AdcInst_TDRUM_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_TDRUM.class).getShortCut();
   }
}
