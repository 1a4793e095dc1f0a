package unnamed;

import java.awt.Event;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

//====
// <P>An <code>Action</code> that pastes the clipboard.</P>
//
//====
public class EditMenuPasteAction extends KeyBoundAction
{

  /**
   * Shared instance, created lazily by the synchronized getInstance.
   */
  private static EditMenuPasteAction instance = null;
  //========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================
	/**
	 * <P>Returns the shared <code>Action</code> object.</P>
	 */
  public synchronized static EditMenuPasteAction getInstance()
  {
    if (instance == null)
    {
      instance = new EditMenuPasteAction();
    }

    return instance;
  }

	/**
	 * <P>Constructs a new <code>Action</code> object.</P>
	 */
	protected EditMenuPasteAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "PASTE_MI"),
				new ImageIcon(ResourceUtil.loadImage("apps/images/paste.png")));  //$NON-NLS-1$

		//  Menu mnemonic key
		putValue("MnemonicKey", new Integer(KeyEvent.VK_V));

    // Ctrl+V is the menu accelerator, and it is also kept in the inherited keyStroke field for key
    // binding.
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_V, Event.CTRL_MASK);
		//  Menu accelerator
		putValue("AcceleratorKey", stroke);

		//  ToolTip text.
		putValue("ShortDescription", ResourceUtil.getText("apps/uilabels/AdcActions", "PASTE_TT"));

    keyStroke = stroke;
	}
}
