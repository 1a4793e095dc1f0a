package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.Method;

import javax.swing.ImageIcon;

/** Singleton dockable frame that displays the error history */
public final class ErrorHistoryFrame
    extends AbstractDockFrame
{
    //field(s)
    private static AbstractDockFrame instance = null;

    //creator(s)
    /**
     * Retrieve a handle to the one-and-only instance
     */
    public static synchronized AbstractDockFrame getInstance()
    {
        // Synchronized, so concurrent first calls create only one frame.
        if (instance == null)
        {
            instance = new ErrorHistoryFrame();
        }
        return instance;
    }

    //constructor(s)
    private ErrorHistoryFrame()
    {
        super("Error History", "Error History", "ErrH");
        setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/error_history2.png")));
        this.setInitMode( 1 );
        this.setInitSide( 16 );
        this.setPreferredSize( new Dimension( 500, 400 ) );
        this.setMinimumSize( new Dimension( 350, 125 ) );
    }

    //methods
    /**
     * Calls teardown on each content component that has one, then empties the content pane
     */
    private void clearContent()
    {
        Component[] comps = getContentPane().getComponents();
        for ( Component comp : comps )
        {
            try
            {
                // getMethod finds only a public no-argument teardown. Exceptions thrown inside
                // teardown are swallowed as well.
                Method m = comp.getClass().getMethod( "teardown" );
                m.invoke( comp );
            }
            catch ( Exception e )
            {
                // components without a teardown method are skipped
            }
        }
        // Components without teardown are still removed.
        getContentPane().removeAll();
    }

    //listener(s)
    @Override
    public final void dockableFrameShown(DockableFrameEvent event)
    {
        // Cleared first, so repeated show events never leave two panels in the frame.
        clearContent();
        getContentPane().add(new ErrorHistoryPanel());
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent e)
    {
        // The panel is torn down when the frame is hidden and a fresh one is built on the next
        // show.
        clearContent();
    }
}
