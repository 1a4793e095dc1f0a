package unnamed;

/**
 * Cascades the desktop's frames when CascadeWindowAction reports an event.
 */
final class DesktopCascadeAction implements ConfigEventListener
{
	private MdiDesktopPane pane;

	DesktopCascadeAction(MdiDesktopPane pane)
	{
		this.pane = pane;
	}

	public final void onEvent(SimpleEvent event)
	{
		pane.cascade();
	}
}
