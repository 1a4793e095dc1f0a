/*
 * Draws the RST instruction as a labeled line element whose label text is looked up through
 * ResourceUtil under "RST". setInstruction sets showTagName from the instruction's getOneShot(),
 * after passing it to the superclass.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_RST;
import com.renlalio.common.model.instruction.AdcInstruction;

import unnamed.LabeledLineElement;
import unnamed.ResourceUtil;

public class AdcInst_RST_Widget extends LabeledLineElement
{
   /*
    * This is the default constructor
    */
   public AdcInst_RST_Widget()
   {
      super();
      this.label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "RST");
   }

   @Override
   public final void setInstruction(AdcInstruction instruction)
   {
      super.setInstruction(instruction);
      this.showTagName = ((AdcInst_RST) instruction).getOneShot();
   }

}
