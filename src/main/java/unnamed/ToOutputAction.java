/*
 * Provides one shared edit action, bound to Ctrl+W, that hands each invocation to a
 * ReplaceRungAction created along with it. A listener registered with PlcManager refreshes the
 * action on property changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public final class ToOutputAction extends EditAction
{
	private static ToOutputAction instance=null;
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized ToOutputAction getInstance()
	{
		if(instance==null)
			return instance=new ToOutputAction();
		return instance;
	}

	private ReplaceRungAction delegate;
	
	protected ToOutputAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", 
			"TO_OUTPUT_MI"));
		
		delegate=new ReplaceRungAction();
		
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
			KeyEvent.VK_W, ActionEvent.CTRL_MASK ));

		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));

	}
	
	public final void perform(ActionEvent e)
	{
		delegate.actionPerformed(e);
	}
}
