/*
 * Shared action with the tag database icon and TAG_DB_MI as its name, using the TAG_DB_BTN text as
 * its short name, that calls showAndActivate on the OldTagDbFrame singleton when performed.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class TagDatabaseAction extends BaseAction
{
	/**
	 * Synchronized to keep lazy creation to one instance.
	 */
	public static synchronized TagDatabaseAction getInstance() 
	{
		if (instance == null)
		{
			instance = new TagDatabaseAction();
		}

		return(instance);
	}


	protected TagDatabaseAction()
	{
		super(
			ResourceUtil.getText( "apps/uilabels/AdcActions", "TAG_DB_MI" ),
			new ImageIcon( ResourceUtil.loadImage( "apps/images/tag_database.png" )) );

		putValue("SHORTNAME", ResourceUtil.getText( "apps/uilabels/AdcActions", "TAG_DB_BTN" ) );
	}

	@Override
	public final void perform(ActionEvent e)
	{
		OldTagDbFrame.getInstance().showAndActivate();	
	}

	private static TagDatabaseAction instance = null;
}
