package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Represents the hardware configuration dockable.
 * 
 */
public final class HardwareConfigFrame extends AbstractDockFrame implements RegistryChangeHandler
{
	/**
	 * Created eagerly when the class loads, so getInstance needs no null check.
	 */
	private static AbstractDockFrame instance = new HardwareConfigFrame();

	HardwarePanel panel = new HardwarePanel();
	
	/**
	 * Return the singleton instance of this class.
	 * 
	 * @return The singleton instance of this class.
	 */
	public static synchronized AbstractDockFrame getInstance()
	{
		return instance;
	}

	
	private HardwareConfigFrame()
	{
		// Set the title. 
		super("Hardware Configuration", "Hardware Configuration", "Conf");
		
		// Set the icon. 
		this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/hardware_config.png")));
		
		// Set the init state. 
		this.setInitMode(1);
		
		// Set the desired size. 
		this.setPreferredSize(new Dimension(500, 400));
		this.setMinimumSize(new Dimension(200, 100));
		
		// Registered at construction, so the singleton receives change events even while hidden.
		ListenerRegistry.addListener(25, this);
	}

	/**
	 * Returns the hardware configuration action.
	 * 
	 * @return The hardware configuration action.
	 */
	public static BaseAction getDockable()
	{
		return HardwareConfigAction.getInstance();
	}

	
    /**
     * Fills the frame with the hardware panel when it is shown.
     *
     * @param evt The event.
     */
    public final void dockableFrameShown(DockableFrameEvent evt) 
    {
        // The shared panel's scroll pane is attached on every show and detached on hide, so the
        // same panel is reused.
        getContentPane().removeAll();
        getContentPane().add(panel.getRootScroll());
    }
	
    
    
    public final void dockableFrameHidden(DockableFrameEvent evt)
    {
    	getContentPane().removeAll();
        clearLastFocusedComponent();
    }

	/**
	 * Handles change events.
	 * 
	 * @param sender   The sender of the event.
	 * @param group    The type of event.
	 * @param code     The code indicating a specific event.
	 * @param payload  An object to send.
	 */
	public final void handleChange(Object sender, int group, Object code, Object payload)
	{
		// Create a task to do the work.
		Runnable r = new BaseGroupUpdateTask(this, group, sender, code);
		// The work is queued to the Swing event thread, so handleChange returns before the update
		// runs.
		SwingUtilities.invokeLater(r);
	}

}
