package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NOP;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.AbstractMap;
import java.util.Iterator;

/**
 * Draws the breakpoint and current rung icons.
 */
public final class BreakpointRungRenderer extends ElementAction
{
	// instance attrs
	private int rungCount = 0;

	// class attrs.
	private static Image currentRungImage;
	private static Dimension rungImageSize;
	private static Image breakpointSelectedImage;
	private static Dimension breakpointImageSize;
	private static Image noBreakpointImage;

	@Override
    public final void apply(CellPainter painter)
	{
	}

	/**
	 * Draws the current-rung icon and then the breakpoint icon, right-aligned in the cell. Rows
	 * past the end rung, missing or disabled rungs, and rungs whose last instruction is missing,
	 * NULL or NOP get nothing.
	 */
	@Override
    public final void applyFlag(CellPainter painter, boolean isSelected)
	{
		// nothing to draw at or after the end rung
		if (painter.row >= rungCount)
		{
			return;
		}

		RungTableModel model = (RungTableModel)painter.grid;
		LadderRung current = (LadderRung)model.getValueAt(painter.row);

		// no rung at this row
		if (current == null)
		{
			return;
		}

		// is it disabled ?
		if (current.getDisabled())
		{
			return;
		}

		// check the last instruction
		AdcInstruction lastInst = current.getInstruction(current.getLastIndex());
		if (lastInst == null)
		{
			return;
		}
		// see if it's a null instruction
		else if (lastInst instanceof AdcInst_NULL)
		{
			return;
		}
		else if (lastInst instanceof AdcInst_NOP)
		{
			return;
		}

		// draw the cell
		AbstractMap sortedEntries = model.sortedEntries;

		// calculate width and height
		double scale = painter.cell.getScale();
		// Sizes are scaled and then truncated to int: a 16-pixel width at scale 1.5 draws 24 wide.
		int w = (int)(rungImageSize.width * scale);
		int h = (int)(rungImageSize.height * scale);

		// adjust with scale
		int imgW = (int)(breakpointImageSize.width * scale);
		int imgH = (int)(breakpointImageSize.height * scale);

		// The breakpoint icon ends at the right edge, and the current-rung icon sits just left of
		// it.
		int x = painter.left + painter.right - imgW - w;
		int y = painter.top + painter.offset - (h / 2);

		int rungNum = ((AdcRllProgram)model.getSelection()).findRung(current);
		Graphics g = painter.graphics;
		// The current-rung icon appears only for the rung at the model's selected index.
		if (rungNum == model.selectedIndex)
		{
			g.drawImage(currentRungImage, x - 1, y, w, h, null);
		}

		// have to create the key.
		StringBuffer rungBuff = new StringBuffer();
		// Keys take the form rung.subrung; for example, rung 12 sub-rung 0 gives "12.0".
		// Breakpoint entries must use the same form.
		rungBuff.append(current.getRungNumber());
		rungBuff.append(".");
		rungBuff.append(current.getSubRungNumber());

		x += w;
		y = painter.top + painter.offset - (imgH / 2);
		g.drawImage(sortedEntries.containsKey(rungBuff.toString()) ?
			breakpointSelectedImage : noBreakpointImage, x, y, imgW, imgH, null);
	}

	@Override
    public final void applyWithSize(CellPainter painter, Dimension dim)
	{
		double scale = painter.cell.getScale();

		// Only the width is set; the height in dim is left unchanged.
		dim.width = (int)(getSymbolSize().width * scale);
	}

	/**
	 * Calculates the optimal size of the rung symbol.
	 *
	 * @return optimal size of rung symbol
	 */
	public static Dimension getSymbolSize()
	{
		// extra pad in between the images
		return new Dimension(rungImageSize.width + breakpointImageSize.width + 1, rungImageSize.height +
			breakpointImageSize.height);
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param manager grid for the program.
	 */
	public BreakpointRungRenderer(GridDataModel manager)
	{
		AdcRllProgram prog = (AdcRllProgram)manager.getSelection();
		// Counts the rungs before the first end rung, and applyFlag skips rows from that count on.
		// The count is fixed at construction.
		for (Iterator j = prog.getRungs().iterator(); j.hasNext();)
		{
			Rung rung = (Rung)j.next();
			if (rung.isEndRung())
			{
				break;
			}
			rungCount++;
		}
	}

	static
	{
		// Images load once per class; the sizes below are read from the current-rung and
		// selected-breakpoint images.
		currentRungImage = ResourceUtil.loadImage("apps/images/curr_rung.png");
		breakpointSelectedImage = ResourceUtil.loadImage("apps/images/bp_selected.png");
		noBreakpointImage = ResourceUtil.loadImage("apps/images/no_bp.png");
		ResourceUtil.loadImage("apps/images/bp_sel_disable.png");
		ResourceUtil.loadImage("apps/images/no_bp_disable.png");

		// initialize the image sizes
		rungImageSize = new Dimension(currentRungImage.getWidth(null), currentRungImage.getHeight(null));
		breakpointImageSize = new Dimension(breakpointSelectedImage.getWidth(null),
			breakpointSelectedImage.getHeight(null));
	}
}
