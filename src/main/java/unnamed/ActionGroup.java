package unnamed;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * One key binding for several actions: performs each added action in the order added, skipping
 * null and disabled ones.
 */
public final class ActionGroup extends AbstractAction
{
	private Vector actions = new Vector();

	public final void addAction(Action action)
	{
		actions.add(action);
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		for (Iterator it = actions.iterator(); it.hasNext();)
		{
			Action action = (Action) it.next();
			if (action != null && action.isEnabled())
			{
				action.actionPerformed(e);
			}
		}
	}
}
