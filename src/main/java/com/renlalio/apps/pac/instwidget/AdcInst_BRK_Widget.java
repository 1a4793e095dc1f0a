/*
 * A BRK instruction panel that sets its title from ResourceUtil.getText with the AdcFBlockLabel
 * path and key "BRK".
 */
package com.renlalio.apps.pac.instwidget;

import unnamed.InstructionPanel;
import unnamed.ResourceUtil;

public class AdcInst_BRK_Widget extends InstructionPanel
{

   /**
    * Private data.
    */
   private final String TITLE =
         ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel", "BRK" );
   private final String LOOP_NAME =
         ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel", "LOOP_NAME" );

   /**
    * Constructor.
    */
   public AdcInst_BRK_Widget()
   {
      // TITLE is a field initializer, so it already holds its value when the constructor body
      // runs.
      title = TITLE;
   }
}
