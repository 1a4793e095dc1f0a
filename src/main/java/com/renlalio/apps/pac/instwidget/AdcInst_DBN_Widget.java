/*
 * Draws a DBN instruction as the inherited labeled element plus two extra lines, On Time and Off
 * Time, read from the instruction's debounce times. measure sizes that extra block and
 * measureWithin draws it; both place it below the inherited part, and only when antialiasing is
 * on.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_DBN;

import java.awt.Dimension;
import java.awt.Graphics;

import unnamed.GridOptions;
import unnamed.LabeledLineElement;
import unnamed.ResourceUtil;

/**
 * This class implements an instruction element representing a DBN (debounce)
 * instruction, showing its on and off times.
 *
 * @see		AdcInst_DBN
 */
public class AdcInst_DBN_Widget extends LabeledLineElement 
{
	public AdcInst_DBN_Widget() 
	{
		label = ResourceUtil.getText("apps/uilabels/AdcInstructionLabel", "DBN");
	}

	@Override
	public final Dimension measure(Graphics g, GridOptions opts) 
	{
		AdcInst_DBN dbnInst = (AdcInst_DBN)getInstruction();
		Dimension result = super.measure(g, opts);
		Dimension dbnDim = new Dimension();
		// Without antialiasing the extra block stays zero-sized, so the result is just the
		// inherited size.
		if (opts.isAntialias()) {
			Dimension onDim = measureLabel(g, opts, "On Time", Integer.valueOf(dbnInst.getDebounceOnTime()));
			Dimension offDim = measureLabel(g, opts, "Off Time", Integer.valueOf(dbnInst.getDebounceOffTime()));

			// The block is as wide as the wider line and as tall as both lines stacked, plus the
			// scale2 indent on the left.
			dbnDim = new Dimension(Math.max(onDim.width, offDim.width),
						onDim.height + offDim.height);
			// Scale the dim to leave some space on the left edge.
			dbnDim.width += scale2(opts.getScale());
		}	

		// Instruction size includes the DBN part.
		return new Dimension(Math.max(result.width, dbnDim.width), 
							result.height + dbnDim.height);
	}

	@Override
	public final Dimension measureWithin(Graphics g, GridOptions opts,
						  Dimension minimum) 
	{
        	Dimension result = super.measureWithin(g, opts, minimum);
        	int width = result.width;
        	int height = 0;

		if (opts.isAntialias()) {
			AdcInst_DBN dbnInst = (AdcInst_DBN)getInstruction();
			Dimension onDim, offDim;

			int indentX = scale2(opts.getScale());
			int indentY = scale(opts.getScale());
			// Drawing starts below the inherited part, indented by scale2. The three translations
			// cancel out: after (indentX, result.height) and then (0, onHeight), the last step
			// subtracts indentX and onHeight plus result.height, restoring the caller's Graphics
			// origin.
			g.translate(indentX, result.height);
			onDim = drawLabel(g, opts, "On Time", opts.getTextColor(), 
				Integer.valueOf(dbnInst.getDebounceOnTime()), 
				opts.getTextColor(), indentY, 0);
			g.translate(0, onDim.height);
			width = Math.max(width, onDim.width + indentX);
			height += onDim.height;
		

			offDim = drawLabel(g, opts, "Off Time", opts.getTextColor(), 
				Integer.valueOf(dbnInst.getDebounceOffTime()), 
				opts.getTextColor(), indentY, 0);
			g.translate(-indentX, -height - result.height);
			width = Math.max(width, offDim.width + indentX);
			height += offDim.height;
		}
		
		return new Dimension(width, result.height + height);
	}
}
