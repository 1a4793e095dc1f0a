/*
 * Shows a TOG instruction as a labeled line element whose label comes from a resource lookup;
 * setInstruction calls the superclass first, then shows the tag name only when the instruction's
 * one-shot flag is set, replacing the constructor's default of true.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TOG;
import com.renlalio.common.model.instruction.AdcInstruction;

import unnamed.LabeledLineElement;
import unnamed.ResourceUtil;

/** TOG instruction view */
public class AdcInst_TOG_Widget extends LabeledLineElement {

    /** ctor */
    public AdcInst_TOG_Widget() {

        this.showTagName = true;
        this.label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "TOG");
    }


    @Override
    public final void setInstruction(AdcInstruction instruction) {
        super.setInstruction(instruction);
        this.showTagName = ((AdcInst_TOG)instruction).getOneShot();
    }
    
}
