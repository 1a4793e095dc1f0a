/*
 * A BMOV instruction panel whose only setup is a title fetched through ResourceUtil.getText with
 * the AdcFBlockLabel path and key "BMOV".
 */
package com.renlalio.apps.pac.instwidget;

import unnamed.InstructionPanel;
import unnamed.ResourceUtil;

public class AdcInst_BMOV_Widget extends InstructionPanel
{
   /**
    * Constructor.
    */
   public AdcInst_BMOV_Widget()
   {
      title = ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel", "BMOV" );
   }
}
