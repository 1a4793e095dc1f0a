/*
 * Instruction panel for RTN that only sets its title, looked up through ResourceUtil under "RTN".
 */
package com.renlalio.apps.pac.instwidget;

import unnamed.InstructionPanel;
import unnamed.ResourceUtil;

public class AdcInst_RTN_Widget extends InstructionPanel
{
   /*
    * This is the default constructor
    */
   public AdcInst_RTN_Widget()
   {
      super();
      this.title = ResourceUtil.getText("apps/uilabels/AdcFBlockLabel", "RTN");
   }

}
