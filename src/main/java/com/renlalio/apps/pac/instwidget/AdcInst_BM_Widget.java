/*
 * A BM instruction panel that fetches four strings through ResourceUtil.getText under the
 * AdcFBlockLabel path and defines an 83-pixel-high preferred size. Its only override,
 * setRowOffsets, forwards unchanged to the base class.
 */
package com.renlalio.apps.pac.instwidget;

import java.awt.Dimension;

import unnamed.InstructionPanel;
import unnamed.ResourceUtil;

public class AdcInst_BM_Widget extends InstructionPanel
{
   private final String TITLE = ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel", "BM" );
   private final String ENABLE = ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel", "ENABLE" );
   private final String PAUSE_INHIBIT = ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel",
                                                              "PAUSE_INHIBIT" );
   private final String RESET_CANCEL = ResourceUtil.getText( "apps/uilabels/AdcFBlockLabel",
                                                             "RESET_CANCEL" );
   /**
    * Field initializers run after the superclass constructor, so the inherited defaultSize is
    * already set when its width is read here.
    */
   private final Dimension PREFERRED_SIZE
         = new Dimension( defaultSize.width, 83 );

   /**
    * Constructor.
    */
   public AdcInst_BM_Widget()
   {
   }

   /**
    * Marked final so subclasses cannot alter row-offset handling. It passes the offsets straight
    * to the base class.
    */
   @Override
   public final void setRowOffsets( int[] offsets )
   {
      super.setRowOffsets( offsets );
   }
}
