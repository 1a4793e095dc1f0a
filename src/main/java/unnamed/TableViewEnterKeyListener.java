package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Commits the current edit when the Enter key is released.
 */
final class TableViewEnterKeyListener implements KeyListener {

	TableViewEnterKeyListener(TableView host) {
		owner = host;
	}

	private TableView owner;

	@Override
	public final void keyReleased(KeyEvent event) {
		// Only Enter commits, and only on release; pressed and typed events are ignored.
		if (event.getKeyCode() == KeyEvent.VK_ENTER)
			TableView.commitEdit();  //Commit current editing
	}

	@Override
	public final void keyTyped(KeyEvent event) {
	}

	@Override
	public final void keyPressed(KeyEvent event) {
	}

}
