/*
 * Lays out a task's ladder program as printed pages and paints them. paginate measures every cell
 * through CellPainter to fill the per-rung heights, column widths, top offsets and comment space.
 * It then splits the rungs into vertical bands and each band into horizontal column slices, kept
 * as RungPrinterCellRange lists in pages. printPage counts through those slices to find the range
 * for a page index, then draws the header, footer, task comment, disabled-rung shading and rungs.
 * paintPage must run before print, because print reads the arrays and pageCount that paginate
 * fills.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.CellRendererPane;

public final class RungPrinter implements PageRenderer, RowMetrics
{
	private CellPainter painter;
	private int pageCount;
	/**
	 * Subtracted from the index that print receives to get the local page number that is looked up
	 * in pages.
	 */
	int pageOffset;
	/**
	 * Height of the tallest cell in each rung, after alignment to rungTops; rungTotalHeight adds
	 * rungExtras to it.
	 */
	private int[] rungHeights;
	int[] columnWidths;
	/**
	 * Largest painter offset seen in each rung while measuring; drawRung restores it as
	 * painter.offset before painting the cells.
	 */
	private int[] rungTops;
	/**
	 * Space above each main rung: scale*8 plus one font line per wrapped comment line when
	 * showHeader is set; it stays 0 for sub rungs.
	 */
	private int[] rungExtras;
	/**
	 * Height of the wrapped task comment, which is placed above the first rung; it is 0 unless
	 * showGrid is set and the comment is non-empty.
	 */
	private int commentHeight;
	String headerText;
	String footerText;
	/**
	 * One ArrayList per vertical band, each holding its RungPrinterCellRange slices from left to
	 * right; a page index counts slices across the bands in order.
	 */
	private ArrayList pages;
	PrintDisplaySettings settings;
	private CellRendererPane rendererPane;
	
	/**
	 * @param prg Task whose program is rendered.
	 */
	public RungPrinter(AdcTask prg, PrintDisplaySettings sets, CellRendererPane rp)
	{
		painter = new CellPainter();
		pageCount = 0;
		rungHeights = new int[0];
		columnWidths = new int[0];
		pages = new ArrayList();
		if (prg != null)
		{
			painter.grid = new RungTableModel();
			painter.grid.selected = prg;
			painter.grid.setSorter(this);
		}
		rendererPane = rp;
		painter.grid.paintCells(rendererPane);
		settings = sets;
		painter.cell = sets;
	}
	/* External generic support
	 */
	@Override
	public final void setPageIndex(int idx)
	{
		pageOffset = idx;
	}
	@Override
	public final int paintPage(Graphics2D g, double zoom)
	{
		// Available height is the imageable height minus one scaled font line each for a non-empty
		// footer and a non-empty header. For example, 700 points with two 12-point lines leaves
		// 676. The width is the full imageable width.
		Dimension area = new Dimension();
		PageFormat pf = settings._pageFormat;
		double hgt = pf.getImageableHeight();
		int tmp = g.getFontMetrics(settings.font.deriveFont((float) (settings.font.getSize2D() * settings.scale))).getHeight();
		if (footerText != null && footerText.length() > 0) hgt -= tmp;
		if (headerText == null || headerText.length() <= 0) {/* EMPTY */} else hgt -= tmp;
		area.setSize(pf.getImageableWidth(), hgt);
		return paginate(g, area, zoom);
	}
	private int paginate(Graphics2D g, Dimension availableSize, double zoom)
	{
		double avWidth = availableSize.getWidth();
		double avHeight = availableSize.getHeight();
		// 1) prepare layout
		Dimension size = new Dimension();
		Vector prog = ((AdcRllProgram) painter.grid.getSelection()).getRungs();
		if (prog != null && prog.size() > 0)
		{
			double scale = settings.scale;
			int rungNum = prog.size();
			int maxCellNum = 0;
			Iterator it = prog.iterator();
			while (it.hasNext())
			{
				Rung r = (Rung) it.next();
				// The +2 makes room for one column past the last programmed element, with column 0
				// included; a last element at position 5 gives 7 columns.
				maxCellNum = Math.max(maxCellNum, r.getLastProgrammedElementPosition() + 2);
			}
			rungHeights = new int[rungNum];
			columnWidths = new int[maxCellNum];
			rungTops = new int[rungNum];
			rungExtras = new int[rungNum];
			painter.graphics = g;
			for (int r = 0; r < rungNum; r++)
			{
				painter.row = r;
				for (int c = 0; c < maxCellNum; c++)
				{
					painter.column = c;
					Dimension cellSize = new Dimension();
					painter.paintCellSized(cellSize);
					// After paintCellSized, painter.offset is the cell's vertical offset. A cell
					// below the row's largest offset is padded by the difference. A larger offset
					// raises rungTops and grows the row height by the same amount, so the cells
					// measured earlier stay aligned.
					if (rungTops[r] > painter.offset) cellSize.height += rungTops[r] - painter.offset;
					else
					{
						rungHeights[r] += painter.offset - rungTops[r];
						rungTops[r] = painter.offset;
					}
					rungHeights[r] = Math.max(rungHeights[r], cellSize.height);
					columnWidths[c] = Math.max(columnWidths[c], cellSize.width);
				}
			}
			// 2) layout pages
			int maxCellCharacters = 0;
			// Column 0 is left out. Despite its name, the sum is the pixel width of the other
			// columns, and comments are wrapped to that width.
			for (int c = 1; c < columnWidths.length; c++) maxCellCharacters += columnWidths[c];
			// a) apply scaling
			g.scale(zoom, zoom);
			String cmt = ((AdcTask) painter.grid.selected).getComment();
			commentHeight = 0;
			// The task comment is counted only under showGrid, the same condition printPage uses
			// to draw it.
			if (settings.showGrid && (cmt != null && !cmt.isEmpty()))
			{
				FontMetrics fm = g.getFontMetrics(settings.font.deriveFont((float) (settings.font.getSize2D() * scale)));
				Vector tmp = WindowUtils.wrapText(cmt, maxCellCharacters, fm);
				commentHeight = tmp.size() * fm.getHeight();
			}
			for (int r = 0; r < rungNum; r++)
			{
				Rung rung = (Rung) prog.get(r);
				if (rung.getSubRungNumber() == 0)
				{
					// Only main rungs (sub rung number 0) get extra space: scale*8 pixels, for
					// example 8 at scale 1.0, plus the wrapped comment lines.
					rungExtras[r] = (int) (scale * 8.0D);
					cmt = rung.getComment();
					if (settings.showHeader && (cmt != null && cmt.length() > 0))
					{
						FontMetrics fm = g.getFontMetrics(settings.font.deriveFont((float) (settings.font.getSize2D() * scale)));
						Vector commentLines = WindowUtils.wrapText(cmt, maxCellCharacters, fm);
						rungExtras[r] += commentLines.size() * fm.getHeight();
					}
				}
			}
			g.scale(1.0D / zoom, 1.0D / zoom);
			// 3) compute pages; vertical first, then horizontal
			HashMap spanHeights = new HashMap();
			for (int r = 0; r < rungNum; r++)
			{
				painter.row = r;
				for (int c = 0; c < maxCellNum; c++)
				{
					painter.column = c;
					painter.paintCell();
				}
				LadderRung rung = (LadderRung) prog.get(r);
				int lastCell = rung.getLastProgrammedElementPosition();
				AdcInstruction ai = rung.getInstruction(lastCell);
				// When the last instruction of a rung spans several rungs, every row it covers is
				// stored with height 0 and the starting row gets their summed height. For example,
				// a last placement of 3 sums rows r to r+2, so the page-break check cannot split
				// them.
				int span[] = (ai == null) ? null : ai.getRungPlacements();
				if (span != null && span.length > 1)
				{
					int spanHeight = 0;
					for (int up = span[span.length - 1] - 1; up >= 0; up--)
					{
						spanHeights.put(r + up, new Integer(0));
						spanHeight += rungTotalHeight(r + up);
					}
					spanHeights.put(r, new Integer(spanHeight));
				}
			}
			// create a list of pages
			double orgX = 0.0D;
			// Vertical position on the first page starts below the task comment.
			double orgY = orgX + commentHeight;
			// The first band starts as one slice covering all rows and columns; later breaks
			// narrow its endRow and endCol.
			ArrayList slices = new ArrayList(Arrays.asList(new RungPrinterCellRange[] { new RungPrinterCellRange(this, 0, rungNum, 0, maxCellNum) }));
			pages.clear();
			pages.add(slices);
			for (int r = 0; r < rungNum; r++)
			{
				// 1) vertical
				Integer rungHeight = (Integer) spanHeights.get(r);
				// A new band starts when the rung, or its spanned group, would pass the bottom,
				// unless the page is still empty, so a rung that is too tall is still placed.
				// Every slice of the closing band ends at this row, which is exclusive.
				if (orgY + (rungHeight == null ? rungTotalHeight(r) : rungHeight.intValue()) > avHeight && orgY > 0)
				{
					// current slice is the last one ...
					Iterator jt = slices.iterator();
					while (jt.hasNext()) ((RungPrinterCellRange) jt.next()).endRow = r;
					slices = new ArrayList(Arrays.asList(new RungPrinterCellRange[] { new RungPrinterCellRange(this, r, rungNum, 0, maxCellNum) }));
					pages.add(slices);
					orgY = 0;
				}
				// Each row starts after a scale*30 margin for the rung number, for example 30
				// pixels at scale 1.0.
				int actualX = (int) (scale * 30.0D);
				orgX = actualX;
				int slice = 1;
				// 2) horizontal
				for (int c = 0; c < maxCellNum; c++)
				{
					// A column split is added only when the band has no slice at this index yet,
					// so the first rung that overflows fixes the split for the whole band. The
					// split column is c-1+c%2: c=5 gives 5, c=4 gives 3, and c<=1 gives 0. The old
					// slice ends at it, exclusive, and the new one starts there.
					if (orgX + columnWidths[c] > avWidth)
					{
						// create new slice
						if (slices.size() <= slice)
						{
							int endCol = c > 1 ? c - 1 + c % 2 : 0;
							((RungPrinterCellRange) slices.get(slice - 1)).endCol = endCol;
							slices.add(new RungPrinterCellRange(this, r, rungNum, endCol, maxCellNum));
						}
						// Later slices start at x 0, without the number margin.
						orgX = 0; slice++;
					}
					orgX += columnWidths[c];
					actualX += columnWidths[c];
				}
				size.width = Math.max(size.width, actualX);
				int rh = rungTotalHeight(r);
				size.height += rh;
				orgY += rh;
			}
		}
		// 1) pages are stored linear; but they need to be indexed by code
		pageCount = 0;
		Iterator it = pages.iterator();
		while (it.hasNext())
		{
			ArrayList sublist = (ArrayList) it.next();
			pageCount += sublist.size();
		}
		return pageCount;
	}
	public final double measureHeight(Graphics2D g)
	{
		PageMetrics m = new PageMetrics(this, g);
		return RungUtils.solveValue(m);
	}
	private int rungTotalHeight(int r)
	{
		// Rows past the measured arrays count as 0, which happens when a span reaches beyond the
		// last rung.
		if (r < rungHeights.length) return rungHeights[r] + rungExtras[r];
		return 0;
	}
	/* PRINTABLE support
	 */
	@Override
	public final int print(Graphics g, PageFormat pf, int pageIndex)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setBackground(Color.white);
		painter.graphics = g2;
		Rectangle area = new Rectangle();
		// Painting is bounded by the page format's imageable area; printPage returns PAGE_EXISTS
		// or NO_SUCH_PAGE.
		area.setRect(pf.getImageableX(), pf.getImageableY(), pf.getImageableWidth(), pf.getImageableHeight());
		return printPage(g2, area, pageIndex);
	}
	/* SHARED printing support
	 */
	private int printPage(Graphics2D g, Rectangle area, int pageIndex)
	{
		int result = Printable.NO_SUCH_PAGE;
		// A local page number at or past pageCount yields NO_SUCH_PAGE.
		int pageNumber = pageIndex - pageOffset;		
		// 1) compute real printing space
		painter.left = 0;
		painter.top = 0;
		Vector prog = ((AdcRllProgram) painter.grid.getSelection()).getRungs();
		if (pageNumber < pageCount && prog != null)
		{
			g.translate(area.getX(), area.getY());
			// 2) do painting here
			double scale = settings.scale;
			Font font = settings.font.deriveFont((float) (settings.font.getSize2D() * scale));
			FontMetrics fm = g.getFontMetrics(font);
			if (headerText != null && headerText.length() > 0)
			{
				// The header shows the print index plus one as its page number.
				drawTitleLine(g, headerText, font, (int) area.getWidth(), pageIndex + 1);
				painter.top += fm.getHeight();
			}
			int h = (int) area.getHeight();
			if (footerText != null && footerText.length() > 0)
			{
				// The footer is drawn on the last line of the area, then top is restored so the
				// content starts below the header.
				int savedTop = painter.top;
				painter.top = h - fm.getHeight();
				drawTitleLine(g, footerText, font, (int) area.getWidth(), -1);
				painter.top = savedTop;
			}
			g.clipRect(0, 0, (int) area.getWidth(), h);
			// 2a) find target cells
			int flat = -1;
			RungPrinterCellRange range = null;
			// Walks the bands and their slices in order, counting flat indices until one equals
			// pageNumber. With bands of 2 and 3 slices, page 3 maps to the second slice of the
			// second band.
			for (int i = 0, j = pages.size(); flat < pageNumber && i < j; i++)
			{
				ArrayList sublist = (ArrayList) pages.get(i);
				int k = sublist.size();
				for (int t = 0; flat < pageNumber && t < k; t++)
				{
					if (++flat == pageNumber) range = (RungPrinterCellRange) sublist.get(t);
				}
			}
			// 2b) refs on first column ? paint left border
			if (range.startCol == 0) painter.left += (int) (scale * 30.0D + columnWidths[0]);
			// 2c) paint comment ?
			if (settings.showGrid && range.startRow == 0 && commentHeight > 0)
			{
				drawComment(g, ((AdcTask) painter.grid.selected).getComment(), range.startCol, range.endCol, settings.font, 0);
				painter.top += commentHeight;
			}
			// 2d.1) background on disabled rungs
			int yOrg = painter.top;
			// dOffset starts at left+1 and adds the width of each slice column except column 0,
			// giving the width of the grey fill behind disabled rungs.
			int dOffset = painter.left + 1;
			for (int col = range.startCol; col < range.endCol; col++)
			{
				if (col > 0) dOffset += columnWidths[col];
			}
			for (int r = range.startRow; r < range.endRow; r++)
			{
				int rh = rungTotalHeight(r);
				LadderRung rung = (LadderRung) prog.get(r);
				if (rung.getDisabled())
				{
					g.setColor(new Color(0xD4, 0xD4, 0xD4));
					g.fillRect(0, yOrg, dOffset, rh);
				}
				yOrg += rh;
			}
			// 2d.2) paint rungs
			for (int r = range.startRow; r < range.endRow; r++)
			{
				drawRung(g, (LadderRung) prog.get(r), r, range.startCol, range.endCol);
			}
			// 3) undo all global transformations
			g.setClip(null);
			g.translate(-area.getX(), -area.getY());
			result = Printable.PAGE_EXISTS;
		}
		return result;
	}
	private int drawTitleLine(Graphics g, String title, Font font, int width, int pageNumber)
	{
        g.setFont(font);
		g.setColor(Color.DARK_GRAY);
		FontMetrics fm = g.getFontMetrics();
		int w = fm.stringWidth(title);
		if (w < width)
		{
			int x = width / 2 - w / 2;
			int y = painter.top + fm.getAscent();
			g.drawString(title, x, y);
			if (pageNumber > 0)
			{
				String pageInfo = "Page " + pageNumber;
				w = fm.stringWidth(pageInfo);
				g.drawString(pageInfo, width - w, y);
			}
		}
		return fm.getHeight() + 5;
	}
    private void drawRung(Graphics2D g, LadderRung rung, int rungIndex, int startCell, int endCell)
	{
    	double scale = settings.scale;
    	Font oldFont = g.getFont();
		g.setColor(Color.black);
    	Font font = settings.font.deriveFont((float) (settings.font.getSize2D() * scale));
        g.setFont(font);
        painter.left = 0;
        // Restores the rung's measured top offset so the painter aligns its cells the same way
        // they were measured.
        painter.offset = rungTops[rungIndex];
        // On slices that hold column 0, draws the rung number in the margin, then a vertical
        // divider, and then skips column 0. Rung index 3 prints "4", and its sub rung 2 prints
        // "4.2".
        if (startCell == 0)
        {
        	StringBuffer text = new StringBuffer();
        	text.append(rung.getRungNumber() + 1);
			if (rung.isSubRung()) { text.append("."); text.append(rung.getSubRungNumber()); }
			g.drawString(text.toString(), (int) (scale * 5.0D), painter.top + rungExtras[rungIndex] + painter.offset + g.getFontMetrics().getAscent() / 2);
        	painter.left += (int) (scale * 30.0D) + columnWidths[0] - 1;
        	g.drawLine(painter.left, painter.top, painter.left, painter.top + rungTotalHeight(rungIndex));
        	painter.left++;
        	startCell++;
        }
		// 1) print comment ?
		String cmt = rung.getComment();
		if (settings.showHeader && rung.isMainRung() && (cmt != null && cmt.trim().length() > 0))
		{
			drawComment(g, cmt, startCell, endCell, settings.font, 8);
		}
		// Cells are drawn below the rung's extra space, whether or not a comment was drawn in it.
		painter.top += rungExtras[rungIndex];
		// 2) rung cell elements
		int max = rung.getLastIndex() + 1;
		// Borders run to the last index plus one, so the empty column after the last element is
		// also drawn.
		max++;
        g.setFont(font);
		g.setColor(Color.black);
		painter.row = rungIndex;
		painter.bottom = rungHeights[rungIndex];
		for (int c = startCell; c < endCell && c < max; c++)
		{
			painter.column = c;
			painter.right = columnWidths[c];
			painter.paintCellBorder();
			painter.left += painter.right;
		}
		// Advancing top by the row height makes the next drawRung call start below this rung.
		painter.top += rungHeights[rungIndex];
		g.setFont(oldFont);
	}
	private void drawComment(Graphics2D g, String cmt, int startCell, int endCell, Font font, int delta)
	{
		double scale = settings.scale;
        g.setFont(font.deriveFont((float) (font.getSize2D() * scale)));
		g.setColor(Color.blue.darker());
		FontMetrics fm = g.getFontMetrics();
		int maxCols = 0;
		for (int c = 1; c < columnWidths.length; c++) maxCols += columnWidths[c];
		// compute scope
		int startPX = 0;
		for (int c = 1; c < startCell; c++) startPX += columnWidths[c];
		int endPX = startPX;
		for (int c = Math.max(startCell, 1); c < endCell; c++) endPX += columnWidths[c];
		Vector commentLines = WindowUtils.wrapText(cmt, maxCols, fm);
		// delta is a gap in unscaled pixels: 8 for rung comments and 0 for the task comment.
		int yOrg = painter.top + (int) (((double) delta) * scale) + fm.getAscent();
		Iterator it = commentLines.iterator();
		while (it.hasNext())
		{
			cmt = (String) it.next();
			if (startPX < fm.stringWidth(cmt))
			{
				TextLayout layout = new TextLayout(cmt, font.deriveFont((float) (font.getSize2D() * scale)), g.getFontRenderContext());
				int from = layout.hitTestChar(startPX, 0.0F).getCharIndex();
				int to = layout.hitTestChar(endPX, 0.0F).getCharIndex();
				if (endPX < fm.stringWidth(cmt)) cmt = cmt.substring(from, to);
				else cmt = cmt.substring(from);
				g.drawString(cmt, painter.left, yOrg);
			}
			yOrg += fm.getHeight();
		}
	}
	/* Index selection support
	 */
	@Override
	public final int[] getRowHeights()
	{
		return rungHeights;
	}
	/**
	 * Supplies rungTops, not rungExtras, as the row extras.
	 */
	@Override
	public final int[] getRowExtras()
	{
		return rungTops;
	}
}
