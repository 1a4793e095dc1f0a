package com.renlalio.apps.pac.instwidget;

import unnamed.InstructionPanel;
import unnamed.ResourceUtil;

/** ***********************************************************
 * This class is the graphic panel to display a SMOV 
 * instruction.
 */
public class AdcInst_SMOV_Widget extends InstructionPanel {

	public AdcInst_SMOV_Widget() {
		super();

		this.title = ResourceUtil.getText("apps/uilabels/AdcFBlockLabel", "SMOV");
	}

}
