package unnamed;

/**
 * Reloads the forceable tags view of the tabbed pane; queued on the event dispatch thread.
 */
final class DataViewRefreshTask implements Runnable {
    private DataViewTabbedPane owner;

    DataViewRefreshTask(DataViewTabbedPane owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.refreshTags();
    }
}
