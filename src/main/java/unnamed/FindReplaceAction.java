package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
* An action for displaying the text pane find / replace frame.
*
*
*/
public final class FindReplaceAction extends BaseAction
{
	/**
	 * Created when the class loads, so getInstance always returns this one object.
	 */
	private static FindReplaceAction instance = new FindReplaceAction(); // Not lazy :-)

	/**
	* Get an instance of this class.
	*/
	public static synchronized FindReplaceAction getInstance()
	{
		return instance;
	}

	/**
	* Constructor.
	*/
	protected FindReplaceAction()
	{
		super("Find / Replace", new ImageIcon(ResourceUtil.loadImage("apps/images/search.png")));
		// Ctrl+F opens the frame.
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK));
		putValue("SHORTNAME", "Find / Replace");
		putValue(Action.SHORT_DESCRIPTION, "Find / Replace");
	}

	/**
	* {@inheritDoc}
	*/
	@Override
	public final void perform(final ActionEvent event)
	{
		// The frame is shared, so repeated use shows the same one.
		AbstractDockFrame fr = FindReplaceFrame.getInstance();
		fr.showAndActivate();
	}
}
