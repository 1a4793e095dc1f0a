package unnamed;

/**
 * Used to send info to the parent after rendering changes.
 */
final class DeferredSender implements Runnable
{
    /** the parent component. */
    private GridComponent owner;

    /**
     * Constructor.
     * @param container the render container.
     */
    DeferredSender(GridComponent container)
    {
        owner = container;
    }

    /**
     * Execute deferred event handling.
     */
    @Override
    public final void run()
    {
        // Refreshes the target before updateSize, so the size is taken from the refreshed
        // rendering.
        owner.renderState.grid.paintCells(owner.rendererPane);
        owner.updateSize();
    }
}
