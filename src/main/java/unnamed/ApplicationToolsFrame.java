/*
 * Provides one lazily created dock frame that shows a fresh ToolTreePanel each time it is shown
 * and empties its content when hidden.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

public final class ApplicationToolsFrame extends AbstractDockFrame {
	
	private static AbstractDockFrame instance;
	
	/**
	 * Synchronized so concurrent first calls create only one frame; with a private constructor
	 * this is the only way to obtain it.
	 */
	public static synchronized AbstractDockFrame getInstance() {
		if (instance == null) {
			instance = new ApplicationToolsFrame();
		}
		return instance;
	}
	
	private ApplicationToolsFrame() {
		super("Application Tools", 
			  "Application Tools", 
			  "App");
		setInitMode(4);
		setInitSide(8);
		setPreferredSize(new Dimension(150, 200));
		setMinimumSize(new Dimension(100, 100));
	}

	@Override
	public final void dockableFrameShown(DockableFrameEvent event) {
		getContentPane().removeAll();
		ToolTreePanel panel = new ToolTreePanel();
		getContentPane().add(panel);		
	}

	@Override
	public final void dockableFrameHidden(DockableFrameEvent event) {
		getContentPane().removeAll();
	}
	
}
