package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;

/**
 * <code>PrintPreviewPanel</code> displays the preview prior to printing.
 */
public final class PrintPreviewPanel extends JComponent
{
	int pageIndex;
	Printable printable;
	private PageFormat pageFormat;
	/**
	 * Preview scale, used both for drawing and in updateSize; at 0.75 a page 612 points wide is
	 * drawn 459 pixels wide.
	 */
	double scale = 0.75;
	CellRendererPane rendererPane;

	/** Constructor */
	public PrintPreviewPanel()
	{
		setDoubleBuffered(true);

		// Set a default page format.
		setPageFormat(PrinterJob.getPrinterJob().defaultPage());

		// Set up a canvas to render the component on.
		rendererPane = new CellRendererPane();
		add(rendererPane);
	}

	/**
	 * <code>setPageFormat</code> changes the previewed page format.
	 * 
	 * @param pf	format that the document page should emulate.
	 */
	public final void setPageFormat(PageFormat pf)
	{
		pageFormat = pf;
		// Both sizes depend on the page format, so they are recomputed on every change.
		updateSize();
	}

	/**
	 * <code>paintComponent</code> draws the preview of the configured print.
	 * 
	 * @param g	graphics context that the component should be drawn on with
	 * respect to the container that holds it.
	 */
	@Override
	public final void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;

		// Paint the component.
		Dimension dim = getSize();
		g2.setColor(Color.gray);
		g2.fillRect(0, 0, dim.width, dim.height);
		g2.setColor(Color.white);
		int wPage = (int)(pageFormat.getWidth()*scale);
		int hPage = (int)(pageFormat.getHeight()*scale);
		// The page is centred. A panel smaller than the page gives a negative margin, and the page
		// is then cut off on both sides.
		int xMargin = (dim.width-wPage)/2;
		int yMargin = (dim.height-hPage)/2;
		g2.fillRect(xMargin, yMargin, wPage-1, hPage-1);
		if(pageFormat != null)
		{
			// Clipping to the imageable area keeps the printable's drawing inside the page
			// margins.
			g2.clipRect(
				xMargin+(int)(pageFormat.getImageableX()*scale),
				yMargin+(int)(pageFormat.getImageableY()*scale),
				(int)(pageFormat.getImageableWidth()*scale),
				(int)(pageFormat.getImageableHeight()*scale)
			);
		}
		// Translate, then scale, so the printable draws in page units relative to the page's
		// top-left corner.
		g2.translate((float)xMargin, (float)yMargin);
		g2.scale(scale, scale);

		// Perform the printable widget's graphics context creation behaviour.
		if(printable != null)
		{
			// Exceptions from the printable are logged so that painting still finishes; the page
			// status it returns is ignored.
			try { printable.print(g2,pageFormat,pageIndex); }
			catch(Exception e) {AppLogger.logError(e); }
		}

		// Undoes the scale and then the translation, in reverse order of application; the clip set
		// above stays in effect.
		g2.scale(1/scale, 1/scale);
		g2.translate(-(float)xMargin, -(float)yMargin);
	}

	/** Update the preferred and minimum sizes from the page format and scale. */
	public final void updateSize()
	{
		// The larger page side is used for both dimensions, so the panel fits the page in either
		// orientation; 612 x 792 at 0.75 gives 594 + 40 = 634 square.
		int wPage = (int)(
			Math.max(pageFormat.getWidth(),pageFormat.getHeight())*scale
		);
		Dimension csize = new Dimension(wPage+40, wPage+40);
		setPreferredSize(csize);
		setMinimumSize(new Dimension(wPage+40, wPage+40));
		revalidate();
		repaint();
	}
}
