package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.swing.JideScrollPane;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Module Library docking window
 */
public final class LibraryFrame extends AbstractDockFrame {

	
	/**
	 * Unique instance of the panel
	 */
	private static AbstractDockFrame instance = null;
	
	
	/**
	 * Returns the unique instance of the panel
	 */
	public final static synchronized AbstractDockFrame getInstance() {
		// Created on the first call. The method is synchronized, so concurrent callers all get the
		// same frame.
		if (instance == null) {
			instance = new LibraryFrame();
		}
		return instance;
	}
	

	/**
	 * Initializes the panel
	 */
	private LibraryFrame() {
		// The constructor is private, so getInstance is the only way to obtain the frame.
		super("Library", "Library", "Lib");
		setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/clip_library.png")));
		setInitMode(4);
		setInitSide(4);
		setDockable(true);
		setHidable(true);
		setPreferredSize(new Dimension(150,100));
		setMinimumSize(new Dimension(100,75));
	}
	
	
	/**
	 * Adds a placeholder list when the panel is shown
	 */
	@Override
	public final void dockableFrameShown(DockableFrameEvent evt) {
		
		// A new list is added every time the frame is shown. The removeAll on hide keeps repeated
		// show and hide from stacking lists.
		JList w = new JList(new String[] {"( Work In Progress )"});
		JScrollPane top = new JideScrollPane(w);
		top.setFocusable(false);
		getContentPane().add(top);
	}
	
	
	/**
	 * Removes the content when the panel is hidden
	 */
	@Override
	public final void dockableFrameHidden(DockableFrameEvent evt) {
		getContentPane().removeAll();
	}

	
}
