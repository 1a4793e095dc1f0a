package unnamed;

import java.awt.Window;

/**
 * Disposes a window on the event thread for FrameCloseHandler, if it is still displayable.
 */
final class WindowDisposer implements Runnable
{
	private FrameCloseHandler handler;
	private Window window;

	WindowDisposer(FrameCloseHandler handler, Window window)
	{
		this.handler = handler;
		this.window = window;
	}

	public final void run()
	{
		if (window.isDisplayable())
			window.dispose();
	}
}
