/*
 * Draws the SET instruction as a labeled line element whose tag-name display follows the
 * instruction's one-shot setting.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_SET;
import com.renlalio.common.model.instruction.AdcInstruction;

import unnamed.ResourceUtil;
import unnamed.LabeledLineElement;

public class AdcInst_SET_Widget extends LabeledLineElement
{

    /** Creates new form AdcInst_SET */
    public AdcInst_SET_Widget()
    {
        this.label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel","SET");
    }

    @Override
    public final void setInstruction(AdcInstruction ainst)
    {
        super.setInstruction(ainst);
        // This runs after the superclass call, so showTagName ends up matching the one-shot flag;
        // the cast throws ClassCastException for any instruction that is not an AdcInst_SET.
        this.showTagName = ((AdcInst_SET)ainst).getOneShot();
    }
}
