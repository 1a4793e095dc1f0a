package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_FLASH;

import java.awt.Dimension;
import java.awt.Graphics;

import unnamed.GridOptions;
import unnamed.LabeledLineElement;
import unnamed.ResourceUtil;

/**
 * This widget is utilized if the instruction type is FLASH
 */
public class AdcInst_FLASH_Widget extends LabeledLineElement
{


    /**
     * The line label text is looked up under the key "FLASH" in the instruction label resources.
     */
    public AdcInst_FLASH_Widget()
    {
        this.label = ResourceUtil.getText (
                "apps/uilabels/AdcInstructionLabel",
                "FLASH");
    }

    /**
     * This method will return a dimension size of the widget based on whether details are shown or not
     */
    @Override
    public final Dimension measure(Graphics g, GridOptions fm)
    {
        // When details are shown, a "Flash Cycle Rate" line is added under the base line. Example:
        // a base of 120 by 16, a field of 80 by 14 and an indent of 20 give 120 by 30, because the
        // indented field line is only 100 wide.
        Dimension dim = super.measure(g, fm);

        // Add dimensionality of the flash rate line
        Dimension deepDim = new Dimension();
        if (fm.isAntialias())
        {
            AdcInst_FLASH instruction010 = (AdcInst_FLASH) this.getInstruction();
            final String s = "Flash Cycle Rate";
            deepDim = measureLabel(g, fm, s, instruction010.getFlashRate());
            deepDim.width += scale2(fm.getScale());

        }

        // Without details deepDim stays 0 by 0, so the base size is returned unchanged.
        return new Dimension(Math.max(dim.width, deepDim.width), dim.height + deepDim.height);
    }

    /**
     * This method will return a dimension size within the widget based on whether details are shown or not
     */
    @Override
    public final Dimension measureWithin(Graphics g, GridOptions fm, Dimension dim)
    {
        dim = super.measureWithin(g, fm, dim);

        // Add dimensionality of the flash rate line
        int cx = dim.width, cy = 0;
        if (fm.isAntialias())
        {
            AdcInst_FLASH instruction010 = (AdcInst_FLASH) this.getInstruction();
            final int n = scale2(fm.getScale());
            final int n2 = scale(fm.getScale());
            // The field is drawn at the indent, directly below the base line. The translation is
            // undone right after, so later drawing is not shifted.
            g.translate(n, dim.height);
            Dimension tempDim = drawLabel(g, fm, "Flash Cycle Rate", fm.getTextColor(), instruction010.getFlashRate(), fm.getTextColor(), n2, 0);
            g.translate(-n, -dim.height);

            cy += tempDim.height;
            cx = Math.max(cx, tempDim.width + n);

        }
        dim = new Dimension(cx, dim.height + cy);

        return dim;
    }


}
