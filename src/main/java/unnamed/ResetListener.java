package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ResetListener</code> is an action listener that has the associated
 * <code>DialogWindow2</code> commit its tags.
 */
final class ResetListener implements ActionListener
{
	/** The associated <code>DialogWindow2</code>. */
	private DialogWindow2 target;
	
	/**
	 * Creates new <code>ResetListener</code> instance.
	 * @param target The associated <code>DialogWindow2</code>.
	 */
	ResetListener(DialogWindow2 target)
	{super(); this.target = target;}

	/**
	 * Provide implementation for the <code>actionPerformed</code> method.
	 * @param e The event that triggered this method.
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{target.commitTags();}
}
