/*
 * Arranges its internal frames by cascading them, tiling them in a grid, placing them side by side
 * in columns, or stacking them in rows. The constructor adds a listener to each of four singleton
 * window actions, and every listener is given this pane. The cascade position lives in static
 * fields shared by all panes and is reset at the start of each cascade. Every layout skips
 * iconified frames and un-maximizes the others before placing them.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * A specialized content pane used to display MDI window diagrams.
 * 
 */

public class MdiDesktopPane extends JDesktopPane {
	private ConfigEventListener projectListener = new DesktopCascadeAction(this);
	private ConfigEventListener plcListener = new DesktopTileAction(this);
	private ConfigEventListener sectionListener = new DesktopMaximizeAction(this);
    private ConfigEventListener tileListener = new DesktopMinimizeAction(this);
	
	/**
	 * Register the window arrangement listeners.
	 * 
	 */
	public MdiDesktopPane() {
		// Runs for every new pane, so each pane adds four more listeners to the shared singleton
		// actions.
		CascadeWindowAction.getInstance().addListener(projectListener);
		TileGridAction.getInstance().addListener(plcListener);
		TileHorizontalAction.getInstance().addListener(sectionListener);
		TileVerticalAction.getInstance().addListener(tileListener);
	}
	
	/**
	 * Cascade all frames that are not iconified.
	 * 
	 */
	public final void cascade() {
		JInternalFrame[] frames = getAllFrames();
		// Sorting with FramePositionComparator before placing makes the stacking order follow that
		// comparator rather than the desktop's internal order.
		Arrays.sort(frames, new FramePositionComparator(this));

		resetCascade();
		for (JInternalFrame frame : frames) {
			if (!frame.isIcon()) {
				try {
					// A vetoed un-maximize is ignored and the frame is still cascaded.
					frame.setMaximum(false);
				}
				catch (java.beans.PropertyVetoException e) { /* ignore */
				}
				cascadeFrame(frame);
			}
		}
	}

	/**
	 * These fields are static, so they are shared by all panes.
	 */
	protected static void resetCascade() {
		cascadeX = 0;
		cascadeY = 0;
		cascadeCount = 0;
	}

	private static int cascadeX = 0;

	private static int cascadeY = 0;

	private static int cascadeCount = 0;

	protected final void cascadeFrame(JInternalFrame frame) {
		// Three quarters of the desktop, dividing first: a width of 1000 gives 250 * 3 = 750.
		int width = getWidth() / 4 * 3;
		int height = getHeight() / 4 * 3;
		frame.setBounds(cascadeX, cascadeY, width, height);
		// Each following frame is shifted 24 pixels right and down.
		cascadeX += 24;
		cascadeY += 24;

		// On overflow, placement restarts at the top, shifted 10 pixels right per wrap. On an
		// 800-high desktop the frames are 600 high, so frames land at y = 0, 24, …, 192; the next
		// y would be 216, and 216 + 600 > 800, so the tenth frame goes to (10, 0).
		if ((cascadeX + width > getWidth()) || (cascadeY + height > getHeight())) {
			cascadeCount++;
			cascadeX = cascadeCount * 10;
			cascadeY = 0;
		}
	}

	public final void tileGrid() {
		// Lay the frames out in a grid. If the desktop is more than twice as wide
		// as high, the square root of the frame count gives the rows, else the columns.
		JInternalFrame[] desktop = getAllFrames();
		int nonicons = 0;

		for (int i = 0; i < desktop.length; i++) {
			if (!desktop[i].isIcon()) {
				nonicons++;
			}
		}
		if (nonicons == 0) {
			return;
		}

		// Wide means the width exceeds twice the height.
		boolean wide = getWidth() > (getHeight() << 1);
		System.out.println("width:" + getWidth() + "  height:" + getHeight() + "wide:" + wide);
		int rows, cols, extra;
		if (wide) {
			// Seven frames on a desktop that is not wide give cols = 2, rows = 3 and extra = 1.
			// Column 0 takes 3 frames; when c reaches cols - extra = 1, rows becomes 4 and the
			// height is recomputed, so column 1 takes 4 frames.
			rows = (int) Math.sqrt(nonicons);
			cols = nonicons / rows;
			extra = nonicons % rows;
		}
		else {
			cols = (int) Math.sqrt(nonicons);
			rows = nonicons / cols;
			extra = nonicons % cols;
		}
		int width = getWidth() / cols;
		int height = getHeight() / rows;
		int r = 0;
		int c = 0;

		for (int i = 0; i < desktop.length; i++) {
			if (!desktop[i].isIcon()) {
				try {
					desktop[i].setMaximum(false);
					desktop[i].reshape(c * width, r * height, width, height);
					// The frame fills its column top to bottom before moving right. If setMaximum
					// is vetoed, reshape and r++ are skipped, so the next frame takes that cell.
					r++;

					if (r == rows) {
						r = 0;
						c++;

						if (c == cols - extra) {
							// start adding an extra row
							rows++;
							height = getHeight() / rows;
						}
					}
				}
				catch (java.beans.PropertyVetoException e) { /* ignore */
				}
			}
		}
	}

	public final void tileColumns() {
		JInternalFrame[] desktop = getAllFrames();
		int nonicons = 0;

		for (int i = 0; i < desktop.length; i++) {
			if (!desktop[i].isIcon()) {
				nonicons++;
			}
		}
		if (nonicons == 0) {
			return;
		}

		// Integer division: 3 frames on a 1000-pixel width get 333 pixels each, leaving 1 pixel
		// unused at the right.
		int width = getWidth() / nonicons;
		int height = getHeight();
		int c = 0;

		for (int i = 0; i < desktop.length; i++) {
			if (!desktop[i].isIcon()) {
				try {
					desktop[i].setMaximum(false);
					desktop[i].reshape(c * width, 0, width, height);
					c++;
				}
				catch (java.beans.PropertyVetoException e) { /* ignore */
				}
			}
		}
	}

	public final void tileRows() {
		JInternalFrame[] desktop = getAllFrames();
		int nonicons = 0;

		for (int i = 0; i < desktop.length; i++) {
			if (!desktop[i].isIcon()) {
				nonicons++;
			}
		}
		if (nonicons == 0) {
			return;
		}

		int width = getWidth();
		// As in tileColumns: height divided evenly, with the remainder left unused at the bottom.
		int height = getHeight() / nonicons;
		int r = 0;

		for (int i = 0; i < desktop.length; i++) {
			if (!desktop[i].isIcon()) {
				try {
					desktop[i].setMaximum(false);
					desktop[i].reshape(0, r * height, width, height);
					r++;
				}
				catch (java.beans.PropertyVetoException e) { /* ignore */
				}
			}
		}
	}

	/**
	 * Only defers to the JDesktopPane behaviour.
	 */
	@Override
	public void setSelectedFrame(JInternalFrame window) {
		super.setSelectedFrame(window);
	}

} // end class MdiDesktopPane
