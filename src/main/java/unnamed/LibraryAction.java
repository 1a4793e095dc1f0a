/*
 * Shared action with the library icon whose name, short name and tooltip all use the LIBRARY_MI
 * text, and which calls showAndActivate on the LibraryFrame singleton when performed.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class LibraryAction extends BaseAction
{
	/**
	 * Synchronized so that concurrent first calls still share a single instance.
	 */
	public static synchronized LibraryAction getInstance()
	{
		if (instance == null)
		{
			instance = new LibraryAction();
		}

		return(instance);
	}

	protected LibraryAction()
	{
		super(
			ResourceUtil.getText("apps/uilabels/AdcActions" , "LIBRARY_MI"),
			new ImageIcon(
				ResourceUtil.loadImage("apps/images/ladder_library.png")));

		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions" , "LIBRARY_MI"));

		putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions" , "LIBRARY_MI"));
	}

	@Override
	public final void perform(ActionEvent e)
	{
		LibraryFrame.getInstance().showAndActivate();	
	}

	private static LibraryAction instance = null;
}
