/*
 * A single dockable frame holds the instruction list: each time it is shown, its content is
 * discarded and rebuilt as a new InstructionPalette inside a scroll pane that scrolls only
 * vertically, and hiding it empties the content again, so no palette is kept while the frame is
 * hidden.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

public final class InstructionsFrame extends AbstractDockFrame {

	private static AbstractDockFrame instance;

	public static synchronized AbstractDockFrame getInstance() {
		if (instance == null) {
			instance = new InstructionsFrame();
		}
		return instance;
	}

	private InstructionsFrame() {
		super("Instructions", "Instructions", "Inst");
		this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/ht_f2.gif")));
		// see which frame to dock it
		setInitMode(4);
		setInitSide(4);
		this.setPreferredSize(new Dimension(175, 200));
		this.setMinimumSize(new Dimension(100, 100));
	}

	@Override
	public void dockableFrameShown(final DockableFrameEvent event) {
		// Clearing first keeps repeated shows from stacking a second scroll pane beside the first
		// one.
		this.getContentPane().removeAll();
		final InstructionPalette instructionList = new InstructionPalette();
		final JScrollPane navscroller = new JScrollPane(instructionList,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		navscroller.setFocusable(false);
		// Each scroll-arrow step moves the list by 22 pixels.
		navscroller.getVerticalScrollBar().setUnitIncrement(22);
		this.getContentPane().add(navscroller);

	}

	@Override
	public void dockableFrameHidden(final DockableFrameEvent event) {
		this.getContentPane().removeAll();
	}

}
