/*
 * Instruction panel whose title is the NEXT text from the AdcFBlockLabel resources and whose
 * getLabels returns null.
 */
package com.renlalio.apps.pac.instwidget;

import unnamed.ResourceUtil;
import unnamed.InstructionPanel;

/**
 * NEXT instruction widget
 */
public class AdcInst_NEXT_Widget extends InstructionPanel
{
  public AdcInst_NEXT_Widget()
  {
    this.title = ResourceUtil.getText(
                                       "apps/uilabels/AdcFBlockLabel", "NEXT"); 
    ResourceUtil.getText(
                                       "apps/uilabels/AdcFBlockLabel", "LOOP_NAME"); 
  }

  @Override
  protected final String[] getLabels()
  {
    return null;
  }
  
}
