package unnamed;

import java.util.Comparator;

import javax.swing.JInternalFrame;

/**
 * Orders internal frames by their position on the desktop: top to bottom, then left to right.
 */
final class FramePositionComparator implements Comparator
{
	FramePositionComparator(MdiDesktopPane pane)
	{
	}

	public final int compare(Object o1, Object o2)
	{
		JInternalFrame f1 = (JInternalFrame) o1;
		JInternalFrame f2 = (JInternalFrame) o2;
		if (f1.getY() != f2.getY())
			return f1.getY() < f2.getY() ? -1 : 1;
		if (f1.getX() != f2.getX())
			return f1.getX() < f2.getX() ? -1 : 1;
		return 0;
	}
}
