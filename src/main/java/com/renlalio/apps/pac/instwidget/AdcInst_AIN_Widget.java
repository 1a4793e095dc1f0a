package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_AIN;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;

import unnamed.InstructionPanel;

/**
 * Rung box of the AIN instruction, titled with its mnemonic.
 */
public class AdcInst_AIN_Widget extends InstructionPanel
{
   public AdcInst_AIN_Widget()
   {
      title = InstructionCatalog$Instruction.getInstruction(AdcInst_AIN.class).getShortCut();
   }
}
