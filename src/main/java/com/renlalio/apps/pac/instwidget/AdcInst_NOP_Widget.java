/*
 * Labelled line element for the NOP instruction, with its label taken from the AdcInstructionLabel
 * resources, which measures as an empty size.
 */
package com.renlalio.apps.pac.instwidget;

import java.awt.Dimension;
import java.awt.Graphics;

import unnamed.ResourceUtil;
import unnamed.LabeledLineElement;
import unnamed.GridOptions;

public class AdcInst_NOP_Widget extends LabeledLineElement
{
  public AdcInst_NOP_Widget()
  {
    super();
    this.label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "NOP");
  }

  @Override
  public final Dimension measure(Graphics g,
                           GridOptions grid)
  {
    // Both measure methods return a new zero-by-zero Dimension, ignoring the graphics, grid and
    // given size.
    return  new Dimension();
  }

  @Override
  public final Dimension measureWithin(Graphics g,
                           GridOptions grid,
                           Dimension size)
  {
    return  new Dimension();
  }
}
