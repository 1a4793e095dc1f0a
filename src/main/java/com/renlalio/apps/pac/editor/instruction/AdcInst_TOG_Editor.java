/*
 * Gives the TOG instruction the AdcInst_OUT_Editor dialog unchanged; the constructor only forwards
 * its arguments.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;

public class AdcInst_TOG_Editor extends AdcInst_OUT_Editor {
    public AdcInst_TOG_Editor(final Frame owner, final AdcInstruction instruction) {
        super(owner, instruction);
    }
}
