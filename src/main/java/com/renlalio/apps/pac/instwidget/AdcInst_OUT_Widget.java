package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInstruction;

import unnamed.LabeledLineElement;
import unnamed.ResourceUtil;

/**
 * LabeledLineElement Widget for rendering PAC OUT instruction.
 * 
 */
public class AdcInst_OUT_Widget extends LabeledLineElement {

	/**
	 * Default Constructor.
	 */
	public AdcInst_OUT_Widget() {
		super();
		label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "OUT");
	}

	/**
	 * Set a new instruction.
	 * 
	 * @param instruction new instruction to assign
	 */
	@Override
	public final void setInstruction(final AdcInstruction instruction) {
		super.setInstruction(instruction);
		AdcInst_OUT inst = (AdcInst_OUT) instruction;
		// The cast assumes only AdcInst_OUT instructions reach this widget; any other type throws
		// ClassCastException after the base class has already stored it.
		showTagName = inst.getOneShot();		
	}
}
