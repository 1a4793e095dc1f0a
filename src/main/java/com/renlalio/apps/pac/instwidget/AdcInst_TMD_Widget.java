/*
 * Labeled line element that, when antialiasing is on, adds two rows under its base content: "On
 * Time" with the instruction's time-on value, and "Output Maintained" as Yes or No. measure sizes
 * the element without drawing. measureWithin draws the rows and returns the size used. Both
 * methods stack the rows below the base height and indent them by scale2 of the grid scale.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_TMD;

import java.awt.Dimension;
import java.awt.Graphics;

import unnamed.ResourceUtil;
import unnamed.LabeledLineElement;
import unnamed.GridOptions;

public class AdcInst_TMD_Widget extends LabeledLineElement
{
	public AdcInst_TMD_Widget()
	{
		label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "TMD");
	}

	@Override
	public final Dimension measure(Graphics g, GridOptions go)
	{
		Dimension dim = super.measure(g, go);
		Dimension dim01 = new Dimension();
		Dimension dim02 = new Dimension();
		// Without antialiasing both row sizes stay zero, so the base size is returned unchanged.
		if (go.isAntialias())
		{
			AdcInst_TMD tmd = (AdcInst_TMD) getInstruction();
			dim01 = measureLabel(g, go, "On Time", tmd.getTimeOnValue());
			dim02 = measureLabel(g, go, "Output Maintained", tmd.getOutputMtnd() ? "Yes" : "No");
		}
		// Width is the larger of the base width and the widest row plus indent. For example, base
		// 80, rows 60 and 70 and indent 12 give max(80, 82) = 82.
		int width = Math.max(dim.width, Math.max(dim01.width, dim02.width) + scale2(go.getScale()));
		int height = dim.height + dim01.height + dim02.height;
		return new Dimension(width, height);
	}

	@Override
	public final Dimension measureWithin(Graphics g, GridOptions go, Dimension d)
	{
		Dimension dim = super.measureWithin(g, go, d);
		int hh = 0;
		int ww = dim.width;
		if (go.isAntialias())
		{
			AdcInst_TMD tmd = (AdcInst_TMD) getInstruction();
			// paint "time on value" label
			int indent = scale2(go.getScale());
			int border = scale(go.getScale());
			int dy = dim.height;
			// Shifting the origin below the base content and right by the indent lets drawLabel
			// draw at its own origin.
			g.translate(indent, dy);
			Dimension dim01 = drawLabel(g, go, "On Time", go.getTextColor(), tmd.getTimeOnValue(), go.getTextColor(), border, 0);
			hh += dim01.height;
			// paint "output maintained" label
			g.translate(0, dim01.height);
			Dimension dim02 = drawLabel(g, go, "Output Maintained", go.getTextColor(), tmd.getOutputMtnd() ? "Yes" : "No", go.getTextColor(), border, 0);
			// restore the origin shifted by both translations above
			g.translate(-indent, -dim.height - hh);
			// hh takes the second row's height only after the origin is restored, because the undo
			// must cover just the translations actually made.
			hh += dim02.height;
			ww = Math.max(ww, dim01.width + indent);
			ww = Math.max(ww, dim02.width + indent);
		}
		return new Dimension(ww, hh + dim.height);
	}
}
