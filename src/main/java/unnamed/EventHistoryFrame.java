package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.Method;

import javax.swing.ImageIcon;

/**
 * The <code>EventHistoryFrame</code> class implements a dockable frame
 * that displays an <code>EventHistoryPanel</code>.
 * 
 * <p>This class implements a singleton object.
 * 
 * 
 * @see #getInstance
 * @see AbstractDockFrame
 * @see MainFrame#getDockingManager
 */
public final class EventHistoryFrame extends AbstractDockFrame {

	/**
	 * Typed as the base class, and getInstance returns that type too, so callers need a cast to
	 * reach EventHistoryFrame members.
	 */
	private static AbstractDockFrame instance = null;

  //////////////////////////////////////////////////////////////////////////////
  // factory methods
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Returns an <code>EventHistoryFrame</code> instance.
   */
	public static synchronized AbstractDockFrame getInstance() {
		if (instance == null) {
			instance = new EventHistoryFrame();
		}
		
		return instance;
	} // getInstance()
  //////////////////////////////////////////////////////////////////////////////
  // constructors
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Initializes an <code>EventHistoryFrame</code> instance.
   */
	private EventHistoryFrame() {
		super("Event History", "Event History", "EvtH");

		// set the dockable frame icon
		ImageIcon tmp_img = new ImageIcon(ResourceUtil.loadImage(
			"apps/images/plc_event_history.png"));
		setFrameIcon(tmp_img);

		// initialize the mode and side flags
		setInitMode(1);
		setInitSide(2);
		
		Dimension dima = new Dimension(500, 400);
		setPreferredSize(dima);

		dima = new Dimension(410, 130);
		setMinimumSize(dima);
	} // contructor
  //////////////////////////////////////////////////////////////////////////////
  // instance operations
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Removes all the UI components from this frame.  Calls the
   * <code>teardown()</code> method for all applicable components.
   */
	private void clearContent() {
		// Each child whose class has a public no-argument teardown gets it called reflectively.
		// Children without one, or whose teardown throws, are skipped silently, so every child is
		// visited before removeAll.
		Component[] comp_list = getContentPane().getComponents();
        // Null parameter types and arguments are treated by getMethod and invoke as empty, which
        // selects the no-argument method.
        Class[] params = null;
		Object[] args = null;

		int comp_cnt = comp_list.length;
		int i = 0;

		for (i = 0; i < comp_cnt; i++) {
			try {
				Method obj_method = comp_list[i].getClass().
					getMethod("teardown", params);
				obj_method.invoke(comp_list[i], args);
			} // try
			catch (Exception e) {
			} // catch
		} // for

		getContentPane().removeAll();
	} // clearContent()


  /**
   * Override for this <code>DockableFrameListener</code> operation. 
   * Updates the UI control, if needed, when the frame is shown.
   */
   public final void dockableFrameShown(DockableFrameEvent evt) {
		// Clearing before adding means repeated show events never stack a second panel. Each show
		// builds a fresh EventHistoryPanel.
		clearContent();

		// create the new embedded frame
		getContentPane().add(new EventHistoryPanel());
   } // dockableFrameShown()
   
   
  /**
   * Override for this <code>DockableFrameListener</code> operation. 
   * Updates the UI control, if needed, when the frame is hidden.
   */
   public final void dockableFrameHidden(DockableFrameEvent evt) {
		// Hiding leaves the content pane empty until the next show rebuilds it.
		clearContent();
   } // dockableFrameHidden()

} // EventHistoryFrame
