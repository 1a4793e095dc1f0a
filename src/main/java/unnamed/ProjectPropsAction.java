/*
 * Help listener for the project properties dialog: each press opens the PROJECT_PROPS topic,
 * ignoring the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProjectPropsAction implements ActionListener
{
	private ProjectPropertiesDialog owner = null;
	
	ProjectPropsAction(ProjectPropertiesDialog owner)
	{
		this.owner = owner;
	}

	public final void
	actionPerformed(ActionEvent e)
	{
		HelpManager.showTopic("PROJECT_PROPS");			
	}
}
