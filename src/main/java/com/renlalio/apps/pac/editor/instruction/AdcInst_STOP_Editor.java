/*
 * Gives the STOP instruction the AdcInst_END_Editor dialog unchanged; the constructor only
 * forwards its arguments.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;

public class AdcInst_STOP_Editor extends AdcInst_END_Editor
{
    public AdcInst_STOP_Editor(final Frame owner, final AdcInstruction instruction) {
        super(owner, instruction);
    }
}
