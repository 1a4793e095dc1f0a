/*
 * Gives the SET instruction an editor identical to AdcInst_OUT_Editor, passing owner and
 * instruction straight to it.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;

/**
 * Duplicates functionality of AdcInst_OUT_Editor
 */
public class AdcInst_SET_Editor extends AdcInst_OUT_Editor
{
    public AdcInst_SET_Editor(Frame owner, AdcInstruction instruction)
    {
        super(owner, instruction);
    }
}
