package unnamed;

final class QueueDrainTask implements Runnable {

    private int minSize;
    private DataViewTabbedPane owner;

    public QueueDrainTask(DataViewTabbedPane owner, int minSize) {
        this.owner = owner;
        this.minSize = minSize;
    }

    @Override
    public final void run() {
        try {
            // minSize is the index of the view to re-enable, so the view count must exceed it.
            if(DataViewTabbedPane.getViews().size() > this.minSize) {
                DataViewTabbedPane.disableAllViews();
                // All views are disabled first, so only this view ends up sending and monitoring.
                DataViewPanel panel = this.owner.getViewAt(this.minSize);

                if(panel != null) {
                    panel.setSendEnabled(true);
                    panel.startMonitor();
                }
            }
        } catch(Exception e) {
            // Any failure is logged and not rethrown.
            AppLogger.logError(e);
        }
    }
}
