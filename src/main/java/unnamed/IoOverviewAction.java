/*
 * Menu action that opens the I/O overview window: a lazily created shared instance carries a
 * localized label, icon and tooltip. Each perform call fetches the frame's own shared instance and
 * shows and activates it, so repeated presses reuse one frame.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class IoOverviewAction extends BaseAction
{
  private static IoOverviewAction instance = null;

  /**
   * Synchronized so concurrent first callers cannot each construct their own action; later calls
   * return the same object.
   */
  public synchronized static IoOverviewAction getInstance()
  {
    if (instance == null)
    {
      instance = new IoOverviewAction();
    }

    return instance;
  }

  //========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================
	protected IoOverviewAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "IO_OVIEW_MI"),
				  new ImageIcon(ResourceUtil.loadImage("apps/images/io_config.png")));

        // The same localized label serves as menu text, short name and tooltip.
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "IO_OVIEW_MI"));
		putValue("ShortDescription", ResourceUtil.getText("apps/uilabels/AdcActions", "IO_OVIEW_MI")); //$NON-NLS-1$

	}

	//========================================================================
	//== ACTION
	//========================================================================
	/**
	 * <P>Executes this action.</P>
	 *
	 * @param event  the event that triggered the action
	 */
	@Override
	final public void perform(ActionEvent event)
	{
		IoOverviewFrame frame = IoOverviewFrame.getInstance();
		frame.showAndActivate();
	}
}
