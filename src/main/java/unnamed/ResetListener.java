package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ResetListener</code> is an action listener that has the associated
 * <code>TagDefinitionDialog</code> commit its tags.
 */
final class ResetListener implements ActionListener
{
	/** The associated <code>TagDefinitionDialog</code>. */
	private TagDefinitionDialog target;
	
	/**
	 * Creates new <code>ResetListener</code> instance.
	 * @param target The associated <code>TagDefinitionDialog</code>.
	 */
	ResetListener(TagDefinitionDialog target)
	{super(); this.target = target;}

	/**
	 * Provide implementation for the <code>actionPerformed</code> method.
	 * @param e The event that triggered this method.
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{target.commitTags();}
}
