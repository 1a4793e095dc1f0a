package com.renlalio.apps.pac.instwidget;

import unnamed.InstructionPanel;
import unnamed.ResourceUtil;

/** ***********************************************************
 * This class is the graphic panel to display a STOP 
 * instruction.
 */
public class AdcInst_STOP_Widget extends InstructionPanel {

	public AdcInst_STOP_Widget() {
		super();
		
		this.title = ResourceUtil.getText("apps/uilabels/AdcFBlockLabel", "STOP");
	}
}
