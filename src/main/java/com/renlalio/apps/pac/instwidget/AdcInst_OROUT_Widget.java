/*
 * Labelled line element for the OROUT instruction whose tag-name display follows the instruction's
 * one-shot setting.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_OROUT;
import com.renlalio.common.model.instruction.AdcInstruction;

import unnamed.ResourceUtil;
import unnamed.LabeledLineElement;

public class AdcInst_OROUT_Widget extends LabeledLineElement
{
  public AdcInst_OROUT_Widget()
  {
    super();
    this.label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "OROUT");
  }

  @Override
  public final void setInstruction(AdcInstruction inst)
  {
    // The base setInstruction runs first. Then the instruction is cast, so an instruction of
    // another type fails the cast, and showTagName copies getOneShot.
    super.setInstruction(inst);
    AdcInst_OROUT instEnd = (AdcInst_OROUT) inst;
    this.showTagName = instEnd.getOneShot();
  } // setInstruction(AdcInstruction)
}
