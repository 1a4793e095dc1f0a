package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

/**
 * Singleton frame for editing the PAC's clock.
 *
 */
public final class PacClockFrame extends AbstractDockFrame
{
// ********************************************************************
//                         Private Class Data
// ********************************************************************

    private static AbstractDockFrame    instance = null;


// ********************************************************************
//                       Private Instance Data
// ********************************************************************

    /** Clock panel for the frame. */
    private DateTimePanel clockPanel = new DateTimePanel();

// ********************************************************************
//                      Public Class Methods
// ********************************************************************

    /**
     * Gets an instance of this frame.
     * @return  a PacClockFrame instance
     */
    public static synchronized AbstractDockFrame getInstance()
    {
        // Created lazily under the class lock, so concurrent callers all get the same frame.
        if (instance == null)
            instance = new PacClockFrame();

        return(instance);
    }

// ********************************************************************
//                      Private Instance Methods
// ********************************************************************

    /**
     * Class constructor for PacClockFrame.
     */
    private PacClockFrame()
    {
        // The frame is created only through getInstance(), so this constructor runs once per
        // application.
        super("PAC Clock", "Set PAC Time/Date", "Clock");

        // These two calls take over the values as they stand; the frame keeps them for its first
        // placement.
        setInitMode(1);
        setInitSide(2);

        // Minimum equals preferred, so the frame can never be shrunk below 375 x 275.
        setPreferredSize(new Dimension(375, 275));
        setMinimumSize(new Dimension(375, 275));

    } // end of PacClockFrame() constructor

// ********************************************************************
//                Public Instance Methods - Overrides
// ********************************************************************

    /**
     * Invoked when the frame is shown.
     * @param event - event that caused this method to be called
     */
    @Override
    public final void dockableFrameShown(DockableFrameEvent event)
    {
        // The clock panel is only part of the frame while it is shown
        getContentPane().removeAll();
        // removeAll() runs first so the clock panel is the only child, even when shown twice in a
        // row.
        getContentPane().add(clockPanel);
    }

    /**
     * Invoked when the frame is hidden.
     * @param event - event that caused this method to be called
     */
    @Override
    public final void dockableFrameHidden(DockableFrameEvent event)
    {
        // Detaching the panel does not discard it; the same DateTimePanel instance, with its
        // state, is added back on the next show.
        getContentPane().removeAll();
    }
}
