/*
 * Abstract action that forwards its key stroke to the action the focused component binds to that
 * key stroke. On each permanent focus change it searches the component's WHEN_FOCUSED map, then
 * the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT maps of the component and its ancestors, and otherwise
 * uses the component's WHEN_IN_FOCUSED_WINDOW binding. It listens to the chosen delegate so its
 * enabled state follows the delegate's. perform replays the key stroke to that delegate.
 */
package unnamed;

import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public abstract class KeyBoundAction extends BaseAction implements PropertyChangeListener
{
protected KeyBoundAction( String name, Icon iconName )
{
	super( name, iconName );
	installFocusListener();
}

protected KeyBoundAction( String name )
{
	super( name );
	installFocusListener();
}

private Action delegateAction;
private Object targetComponent;
KeyStroke keyStroke;

private void installFocusListener()
{
	KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(
			"permanentFocusOwner", this );
}

public void propertyChange( PropertyChangeEvent ev )
{
	if( ev.getPropertyName().equals( "enabled" ))
		setEnabled( (Boolean) ev.getNewValue() );		// follow the delegate's enabled state

	else if( ev.getPropertyName().equals( "permanentFocusOwner" ))
	{
		// Stops listening to the previous delegate so its enabled changes no longer reach this
		// action.
		if( delegateAction != null )
			delegateAction.removePropertyChangeListener( this );

		targetComponent = ev.getNewValue();

		// A focus owner that is not a Swing component, or no owner at all, leaves no delegate, so
		// the action is disabled.
		if( !(targetComponent instanceof JComponent) )
			delegateAction = null;
		else
		{
			JComponent jc = (JComponent) targetComponent;
			ActionMap aMap = jc.getActionMap();
			Object key;
			Action action = null, actionFrame = null;

			if( (key = jc.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).get( keyStroke )) != null )
				actionFrame = aMap.get( key );

			if( (key = jc.getInputMap( JComponent.WHEN_FOCUSED ).get( keyStroke )) != null )
				action = aMap.get( key );

			// Starts at the component itself and climbs while no binding is found. Once it reaches
			// an internal frame and a window binding exists, the search stops, so that window
			// binding wins over further ancestors.
			for( Container parent = jc; (action == null) && (parent != null); parent = parent.getParent() )
			{
				if( parent instanceof JComponent )
				{
					JComponent comp = (JComponent) parent;
					if( (key = comp.getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).get( keyStroke )) != null )
						action = comp.getActionMap().get( key );
				}

				// an internal frame ends the search when its window binds the key
				if( (parent instanceof JInternalFrame) && (actionFrame != null) )
					break;
			}
			delegateAction = (action != null) ? action : actionFrame;
		}
		if( delegateAction != null )
			delegateAction.addPropertyChangeListener( this );

		// Enabled only when a delegate was found and is itself enabled.
		setEnabled( (delegateAction != null) && delegateAction.isEnabled() );
	}
}

public final void perform( ActionEvent ev )
{
	// Builds a key event on the focused component with the triggering event's time, then lets
	// SwingUtilities.notifyAction invoke the delegate as a key binding would.
	if( delegateAction != null )
	{
		// reroute the current event

		KeyEvent event = new KeyEvent( (JComponent)targetComponent, keyStroke.getKeyEventType(),
			ev.getWhen(), keyStroke.getModifiers(), keyStroke.getKeyCode(), keyStroke.getKeyChar() );

		// now call the notifier

		SwingUtilities.notifyAction( delegateAction, keyStroke, event, targetComponent,
			keyStroke.getModifiers() );
	}
}
}
