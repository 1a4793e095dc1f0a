package unnamed;

/**
 * Tiles the desktop's frames side by side when TileVerticalAction reports an event.
 */
final class DesktopMinimizeAction implements ConfigEventListener
{
	private MdiDesktopPane pane;

	DesktopMinimizeAction(MdiDesktopPane pane)
	{
		this.pane = pane;
	}

	public final void onEvent(SimpleEvent event)
	{
		pane.tileColumns();
	}
}
