package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * Displays its text with an underline and opens it as a web link when
 * clicked (Windows only).
 */
public final class WebLinkLabel extends JLabel implements MouseListener {

	/**
	 * Create default web link label.
	 */
	public WebLinkLabel() {
		super();
		// Blue text, an underline and a hand cursor on hover mark the label as a link; the label
		// listens to its own mouse events.
		setForeground(Color.blue);
		addMouseListener(this);
	}

	/**
	 * Construct with text.
	 *
	 * @param text
	 *            text
	 */
	public WebLinkLabel(final String text) {
		this();
		this.setText(text);
	}

	/**
	 * Paint the label with an underline.
	 *
	 * @param g -
	 *            graphics context
	 */
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		FontMetrics fm = g.getFontMetrics();
		int width = fm.stringWidth(this.getText());
		// The underline spans the text width in the current font, one pixel above the line height;
		// a height of 16 gives y 15.
		int separatorY = fm.getHeight() - 1;
		g.drawLine(0, separatorY, width, separatorY);
	}

	/**
	 * Mouse event callback; does nothing.
	 *
	 * @param e -
	 *            mouse event
	 */
	public void mousePressed(final MouseEvent e) {
	}

	/**
	 * Mouse event callback; does nothing.
	 *
	 * @param e -
	 *            mouse event
	 */
	public void mouseReleased(final MouseEvent e) {
	}

	/**
	 * Mouse event call back.
	 *
	 * @param e -
	 *            mouse event
	 */
	public void mouseEntered(final MouseEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

	}

	/**
	 * Mouse event callback.
	 *
	 * @param e -
	 *            mouse event
	 */
	public void mouseExited(final MouseEvent e) {
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Mouse event callback.
	 *
	 * @param e -
	 *            mouse event
	 */
	public void mouseClicked(final MouseEvent e) {
		// A missing os.name property fails at startsWith and lands in the outer catch.
		try { // precaution only

			String osType = System.getProperty("os.name");
			// Only OS names starting with "Windows" launch anything; others only log a warning.
			if (osType.startsWith("Windows")) { // type is windows
				Runtime run = Runtime.getRuntime();
				StringBuffer comm = new StringBuffer();
				comm.append("cmd.exe /c start ");
				comm.append("http://");
				comm.append(this.getText());

				try {
					// A failed launch is only logged; the click then ends with nothing shown to
					// the user.
					run.exec(comm.toString());
				} catch (Exception ee) {
					AppLogger.logError(ee);
					return;
				}
			} else { // not windows machine warning and do nothing
				AppLogger.logAt(AppLogger.warningLevel,
						"AdcWebLaunchLabel currently only works for windows systems.");
			}
		} catch (Exception fatal) {
			AppLogger.logError(fatal);
		}
	}
}
