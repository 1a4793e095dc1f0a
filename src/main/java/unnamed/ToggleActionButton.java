/*
 * Toggle button that keeps its selected state in step with an Action's "selected" value. It reads
 * the value when it is configured from the action and applies later changes in propertyChange.
 * Every other property change is forwarded to the listener the superclass would have used.
 */
package unnamed;

import com.jidesoft.swing.JideToggleButton;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

public final class ToggleActionButton extends JideToggleButton implements PropertyChangeListener
{
    private PropertyChangeListener selectionListener;

    public ToggleActionButton()
    {
    }

    public ToggleActionButton( Action action )
    {
    	super( action );
    }

    protected final void configurePropertiesFromAction( Action action )
    {
    	super.configurePropertiesFromAction( action );
        Boolean selectedState;

        // A missing "selected" value leaves the current selection unchanged.
        if( (action != null) && (null != (selectedState = (Boolean) action.getValue( "selected" ))) )
            setSelected( selectedState );
    }

    protected final PropertyChangeListener createActionPropertyChangeListener( Action action )
    {
        // the "selected" property is handled here; the default listener is kept
        // for all other properties and our own listener is returned.

    	selectionListener = super.createActionPropertyChangeListener( action );
        // The superclass listener must exist before any event arrives, because propertyChange
        // passes every non-"selected" event on to it.
        return new ActionPropertyListener( action, this );
    }

    public final void propertyChange( PropertyChangeEvent event )
    {
        String propertyName;
        if( (propertyName = event.getPropertyName()).equals( "selected" ) )
        {
        	// Repaints at once so the pressed look follows the new state.
        	setSelected( (Boolean) event.getNewValue() );
        	repaint();
        }
        else
			selectionListener.propertyChange( event );
    }

}
