package unnamed;

/**
 * Reloads the forceable tags view of the pane; queued on the event dispatch thread.
 */
final class PaneUpdateTask implements Runnable {
    private DataViewPane owner;

    PaneUpdateTask(DataViewPane owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.openDefaultTags();
    }
}
