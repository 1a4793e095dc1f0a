package unnamed;

/**
 * Runs after the queued events: scrolls the grid so the first selected row is in view.
 */
final class SelectionScroller implements Runnable
{
    private GridComponent grid;

    SelectionScroller(GridComponent grid)
    {
        this.grid = grid;
    }

    @Override
    public final void run()
    {
        int row = grid.getFirstSelectedIndex();
        if (row >= 0)
        {
            grid.scrollToRow(row);
        }
    }
}
