package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SELECT;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the SELECT instruction, titled with its mnemonic.
 */
public class AdcInst_SELECT_Widget extends InstructionPanel
{
   public AdcInst_SELECT_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_SELECT.class).getShortCut();
   }
}
