package unnamed;

/**
 * Tiles the desktop's frames one above the other when TileHorizontalAction reports an event.
 */
final class DesktopMaximizeAction implements ConfigEventListener
{
	private MdiDesktopPane pane;

	DesktopMaximizeAction(MdiDesktopPane pane)
	{
		this.pane = pane;
	}

	public final void onEvent(SimpleEvent event)
	{
		pane.tileRows();
	}
}
