/*
 * Provides one lazily created copy action whose label, icon and tooltip come from resources. It is
 * bound to Ctrl+C as its accelerator, with C as its mnemonic. The same KeyStroke is also stored in
 * the inherited keyStroke field. The getter is synchronized, so concurrent first calls share one
 * instance.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Shared copy action bound to Ctrl+C.
 */
public class KeyBoundCopyAction extends KeyBoundAction {

	private static KeyBoundCopyAction instance = null;

	public static synchronized KeyBoundCopyAction getInstance() {
		if (instance == null) {
			instance = new KeyBoundCopyAction();
			return instance;
		}
		else {
			return instance;
		}
	}

	protected KeyBoundCopyAction() {
		// load properties
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "COPY_MI"),
			   new ImageIcon(ResourceUtil.loadImage("apps/images/copy.png")));
		putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
		int mask = KeyEvent.CTRL_MASK;
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, mask);
		putValue(ACCELERATOR_KEY, keyStroke);
		String tooltip = ResourceUtil.getText("apps/uilabels/AdcActions", "COPY_TT");
		putValue(SHORT_DESCRIPTION, tooltip);
		this.keyStroke = keyStroke;
	}

}
