package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;

import com.jidesoft.swing.JideButton;
import javax.swing.plaf.basic.BasicButtonListener;

/**
 * Instruction palette button. A press only takes the focus and a double click runs the action;
 * dragging more than 5 pixels exports the button's instruction for dropping onto a rung.
 */
public final class ToolbarJideButton extends JideButton
{
	/** The look and feel's own mouse listener; presses reach it only on a double click. */
	MouseListener defaultListener;

	/** The last press, the start of a possible drag; cleared once a drag is exported. */
	MouseEvent lastMouseEvent;

	/** Exports the instruction when dragged. */
	InstructionTransferHandler state = new InstructionTransferHandler();

	public ToolbarJideButton(Action action)
	{
		super(action);
		setTransferHandler(state);
		MouseListener[] listeners = getMouseListeners();
		for (int i = 0; i < listeners.length && defaultListener == null; i++)
		{
			if (listeners[i] instanceof BasicButtonListener)
			{
				defaultListener = listeners[i];
			}
		}
		if (defaultListener == null && listeners.length > 0)
		{
			defaultListener = listeners[0];
		}
		if (defaultListener != null)
		{
			removeMouseListener(defaultListener);
		}
		addMouseListener(new ForwardingMouseListener(this));
		addMouseMotionListener(new DragStartListener(this));
	}

	@Override
	protected final void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			lastMouseEvent = e;
		}
		super.processMouseEvent(e);
	}
}
