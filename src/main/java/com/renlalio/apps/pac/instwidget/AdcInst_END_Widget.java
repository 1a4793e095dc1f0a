/*
 * Shows the END instruction as a labeled line element whose caption comes from the
 * instruction-label resource. Both measure methods return a 0 by 0 Dimension, so the element
 * reports no size.
 */
package com.renlalio.apps.pac.instwidget;

import java.awt.Dimension;
import java.awt.Graphics;

import unnamed.GridOptions;
import unnamed.LabeledLineElement;
import unnamed.ResourceUtil;

public class AdcInst_END_Widget extends LabeledLineElement
{
    public AdcInst_END_Widget()
    {
        super();
        this.label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "END");
    }
    
    @Override
    public final Dimension measure(Graphics g, GridOptions m)
    {
        return new Dimension();
    }

    @Override
    public final Dimension measureWithin(Graphics g, GridOptions m, Dimension availableWH)
    {
        return new Dimension();
    }
}
