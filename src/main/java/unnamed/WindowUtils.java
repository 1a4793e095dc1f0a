/*
 * Static helpers for window placement, title text, borders and text wrapping, all sharing one
 * stored main frame. setMainFrame must run before centerOnMainFrame, or before centerOnOwner is
 * called on an ownerless window, because both read mainFrame.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

public class WindowUtils {

  /**
   * Build the string we will use for title bars.
   */
  public static String buildTitle(final String title) {
    // Example: for title "Main" the result is the version name, a space, the full version string
    // and then "   [Main]". A null or empty title adds no bracketed part.
    StringBuffer sb = new StringBuffer();
    sb.append(VersionInfo.getVersionName());
    sb.append(" ");
    sb.append(VersionInfo.getFullVersionString());
    if ((title != null) && (title.length() > 0)) {
      sb.append("   [");
      sb.append(title);
      sb.append("]");
    }
    return sb.toString();
  }

  /**
   * Centers the specified window on its owner window.
   * 
   * @param window
   *          the <code>Window</code> to move
   */
  public static void centerOnOwner(final Window window) {
    Window owner = window.getOwner();
    // Ownerless windows fall back to mainFrame. If it was never set, owner stays null and the next
    // line throws.
    if (owner == null) {
      owner = mainFrame;
    }
    Point ps = owner.getLocation();
    Dimension ds = owner.getSize();
    Dimension dd = window.getSize();
    // Half of each size difference is added to the owner's corner. Example: an owner at (100,50)
    // sized 800x600 and a window of 400x300 give (300,200).
    int top = Math.abs((ds.width - dd.width));
    int bottom = Math.abs((ds.height - dd.height));
    window.setLocation((int)(ps.getX() + (top / 2)), (int)(ps.getY() + (bottom / 2)));
  }

  /**
   * Center a dialog on the main frame. Used on those dialogs with no parent.
   * 
   * @param dlg
   *          the JDialog instance to reposition
   */
  public static void centerOnMainFrame(final JDialog dlg) {
    Window frame = mainFrame;
    Point ps = frame.getLocation();
    Dimension ds = frame.getSize();
    Dimension dd = dlg.getSize();
    int dx = Math.abs((ds.width - dd.width));
    int dy = Math.abs((ds.height - dd.height));
    dlg.setLocation((int)(ps.getX() + (dx / 2)), (int)(ps.getY() + (dy / 2)));
  }

  /**
   * set the application main frame
   */
  public static void setMainFrame(JFrame frame) {
    // The assertion allows the first assignment or setting the same frame again. With assertions
    // disabled, a different frame simply replaces the stored one.
    assert ((mainFrame == null) || (mainFrame == frame));
    if (mainFrame != frame) {
      mainFrame = frame;
    }
  }

  /**
   * @return the main application frame
   */
  public static JFrame getMainFrame() {
    return mainFrame;
  }

  public static Graphics2D createGraphics2() {
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice screenDevice = null;
    GraphicsConfiguration configuration = null;
    Graphics2D g2 = null;
    try {
      screenDevice = env.getDefaultScreenDevice();
      configuration = screenDevice.getDefaultConfiguration();
      // If anything in this block fails, the error is logged and null is returned.
      BufferedImage bi = configuration.createCompatibleImage(100, 100);
      g2 = bi.createGraphics();
    } catch (Exception ex) {
      AppLogger.logError(ex);
    }
    return g2;
  }

  public static void setDefaultBorder(JComponent jcBase) {
    // Insets are top, left, bottom, right.
    EmptyBorder emptyBorder = new EmptyBorder(12, 12, 11, 11);
    jcBase.setBorder(emptyBorder);
  }

  /**
   * Splits the text into lines that fit within the given width.
   */
  public static Vector wrapText(String txtIn, int iMaxWidth, FontMetrics fm) {
    Vector result = new Vector();

    // Each paragraph is trimmed and wrapped on its own. A blank paragraph adds one empty string.
    String[] paragraphs = txtIn.split("\n");
    for (Iterator i = Arrays.asList(paragraphs).iterator(); i.hasNext();) {
      String txt = (String)i.next();
      txt = txt.trim();
      int txtLength = txt.length();
      if (txtLength == 0) {
        result.add(txt);
        continue;
      }

      Segment segment = new Segment(txt.toCharArray(), 0, txtLength);

      while (segment.offset < txtLength) {
        int width = iMaxWidth;
        int iBreakLocation = 0;
        int iNextOffset = 0;
        int iWidth = Integer.MAX_VALUE;
        String txtSeg = "";

        // The measured piece can still exceed iMaxWidth, so each retry shrinks width by the last
        // character's width, at least 1, until the piece fits.
        while (iWidth > iMaxWidth) {
          if (iNextOffset > 0) {
            int iCharWidth = fm.charWidth(txt.charAt(iNextOffset - 1));
            if (iCharWidth <= 0) {
              iCharWidth = 1;
            }
            width -= iCharWidth;
          }
          iBreakLocation = Utilities.getBreakLocation(segment, fm, 0, width, null, 0);
          iNextOffset = segment.offset + iBreakLocation;
          txtSeg = txt.substring(segment.offset, iNextOffset);
          iWidth = fm.stringWidth(txtSeg);
        }

        result.add(txtSeg);
        // Moving offset and count together keeps the Segment covering exactly the unwrapped rest
        // of the line.
        segment.offset = iNextOffset;
        segment.count -= iBreakLocation;
      }
    }

    return result;
  }

  /**
   * setTitleColor2
   */
  public static void setTitleColor2(final Object border, final boolean isOn) {
    Color focusColor = new Color(0, 70, 213);
    Color disabledColor = new Color(Color.LIGHT_GRAY.getRGB());

    // Only a TitledBorder is recolored, blue when isOn and light gray otherwise.
    if (border != null) {
      if (border instanceof TitledBorder) {
        ((TitledBorder)border).setTitleColor(isOn ? focusColor : disabledColor);
      }
    }
  }

  public static void enableOnChange(final JComponent jc) {
    jc.addPropertyChangeListener("enabled", new ForegroundColorListener(jc));
  }

  /* Class Variables */
  private static JFrame  mainFrame;
}
