/*
 * Scroll pane with a gray line border and no scroll bars or wheel handling, whose height follows
 * its view's preferred height whenever that view is resized.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseWheelListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

final class BorderedScrollPane extends JScrollPane implements ComponentListener {
	public BorderedScrollPane() {
		setup();
	}

	public BorderedScrollPane(Component component) {
		super(component);

		setup();
	}

	/**
	 * The resize listener goes only on the view present at construction; with no view, or a view
	 * set later through setViewportView, this class attaches no listener and componentResized is
	 * not reached.
	 */
	private void setup() {
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
		setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);

		Component view = getViewport().getView();
		if (view != null) {
			view.addComponentListener(this);
		}

		removeWheelListeners();
	}

	/**
	 * With no wheel listeners left, AWT delivers wheel events to the nearest ancestor that listens
	 * for them.
	 */
	private void removeWheelListeners() {
		MouseWheelListener[] listeners;
		MouseWheelListener listener;
		int j = (listeners = getMouseWheelListeners()).length;
		for (int i = 0; i < j; ++i) {
			listener = listeners[i];
			removeMouseWheelListener(listener);
		}
	}

	/**
	 * super.updateUI() installs a new UI delegate, which can register wheel listeners again, so
	 * they are stripped after every look-and-feel change.
	 */
	public final void updateUI() {
		super.updateUI();

		removeWheelListeners();
	}

	/**
	 * Keeps the current width and resets the height to the preferred height, which follows the
	 * view through getPreferredSize.
	 */
	public final void componentResized(ComponentEvent event) {
		setSize(getSize().width, getPreferredSize().height);
	}

	public final void componentMoved(ComponentEvent event) {
	}

	public final void componentShown(ComponentEvent event) {
	}

	public final void componentHidden(ComponentEvent event) {
	}

	/**
	 * The view's preferred size is copied onto the viewport first so that the pane's own preferred
	 * size follows the view's.
	 */
	public final Dimension getPreferredSize() {
		Component view = getViewport().getView();
		if (view != null) {
			getViewport().setPreferredSize(view.getPreferredSize());
		}
		return super.getPreferredSize();
	}
}
