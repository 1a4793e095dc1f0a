/*
 * A single, eagerly built dockable frame shows a search-and-replace panel inside a scroll pane,
 * but only while search is enabled. Search is switched on and off by registry change 11, which the
 * frame subscribes to in its constructor. Showing the frame builds the panel, and hiding it takes
 * the panel down. Taking it down removes the Enter key bindings and the focus listener before the
 * viewport is emptied.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public final class FindReplaceFrame extends AbstractDockFrame implements RegistryChangeHandler {
	static private AbstractDockFrame instance = new FindReplaceFrame();

	static synchronized public AbstractDockFrame getInstance() {
		return instance;
	}

	/**
	 * Set only by handleChange. Showing the frame builds a panel only while this flag is true.
	 */
	private boolean searchEnabled = false;

	private JScrollPane scrollPane;

	/**
	 * Constructs the Find / Replace dockable frame.
	 */
	private FindReplaceFrame() {
		super("Find / Replace", "Find / Replace", "Find");

		scrollPane = new JScrollPane();
		setFrameIcon(new ImageIcon(ResourceUtil
				.loadImage("apps/images/search.png")));

		setInitMode(1);
		setInitSide(2);
		setPreferredSize(new Dimension(700, 550));
		setMinimumSize(new Dimension(200, 100));

		getContentPane().add(scrollPane);

		// Passing this frame routes every change of kind 11 to handleChange.
		ListenerRegistry.addListener(11, this);
	}

	@Override
	public void dockableFrameShown(DockableFrameEvent e) {
		if(searchEnabled) showTable();
	}

	@Override
	public void dockableFrameHidden(DockableFrameEvent e) {
		hideTable();
	}

	@Override
	public void handleChange(Object source, int change, Object oldValue,
			Object newValue) {
		// Only a real change with an Integer old value gets past this check. For example, going
		// from 4 to 4, or a null old value, returns at once.
		if (change != 11
				|| oldValue == null || oldValue.equals(newValue)
				|| !(oldValue instanceof Integer)) {
			return;
		}

		// The test is on the old value, not the new one. An old value of 4 enables search, and
		// -100 disables it and takes the panel down. Any other value leaves things as they are.
		int firmwareState = ((Integer) oldValue).intValue();
		if (firmwareState == 4) {
			searchEnabled = true;
			
			// The panel is built now only if the frame is already visible. Otherwise it waits for
			// dockableFrameShown.
			if(isShowing()) showTable();
		} else if (firmwareState == -100) {
			
			searchEnabled = false;
			hideTable();
		}
	}
	
	private void showTable() {
		// A fresh panel is made on each show. hideTable discards the last one.
		SearchReplacePanel frPanel = new SearchReplacePanel();

		scrollPane.setViewportView(frPanel);
	}
	
	private void hideTable() {
		Component component = scrollPane.getViewport().getView();
		if (component instanceof SearchReplacePanel) {
			SearchReplacePanel findReplacePanel = (SearchReplacePanel) component;
			
			// Each binding or listener is removed and then set to null. The panel then holds no
			// reference to it once it is detached.
			if (findReplacePanel.searchTextComponent != null) {
				KeyBindingUtil.unbindKey(
						findReplacePanel.searchTextComponent,
						0,
						KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
				findReplacePanel.searchTextComponent = null;
			}
			if (findReplacePanel.replaceTextComponent != null) {
				KeyBindingUtil.unbindKey(
						findReplacePanel.replaceTextComponent,
						0,
						KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
				findReplacePanel.replaceTextComponent = null;
			}
			if (findReplacePanel.searchField != null) {
				findReplacePanel.searchField.valueField
						.removeFocusListener(findReplacePanel.focusListener);
				findReplacePanel.focusListener = null;
			}
		}
		scrollPane.setViewportView(null);
		clearLastFocusedComponent();
	}
}
