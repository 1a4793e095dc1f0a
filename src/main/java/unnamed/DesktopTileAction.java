package unnamed;

/**
 * Tiles the desktop's frames in a grid when TileGridAction reports an event.
 */
final class DesktopTileAction implements ConfigEventListener
{
	private MdiDesktopPane pane;

	DesktopTileAction(MdiDesktopPane pane)
	{
		this.pane = pane;
	}

	public final void onEvent(SimpleEvent event)
	{
		pane.tileGrid();
	}
}
