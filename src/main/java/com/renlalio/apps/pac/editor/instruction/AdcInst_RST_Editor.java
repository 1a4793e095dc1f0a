package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;

/**
 * RST reuses the OUT editor unchanged; only the class differs.
 */
public class AdcInst_RST_Editor extends AdcInst_OUT_Editor {
	
	/**
	 * Create the instruction's editor dialog.
	 * @param owner The parent frame this dialog is associated with.
	 * @param inst The instruction being edited.
	 */
	public AdcInst_RST_Editor(Frame owner, AdcInstruction inst) {
		super(owner, inst);
	}
}
