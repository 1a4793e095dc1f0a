/*
 * Stops all views, then re-enables editing on the view at the stored index, but only if that view
 * is currently showing. Any exception is logged, not propagated.
 */
package unnamed;

final class ClosePanelTask implements Runnable {
    private int index;
    private DataViewPane pane;

    public ClosePanelTask(DataViewPane pane, int index) {
        this.pane = pane;
        this.index = index;
    }

    public final void run() {
        try {
        // If the index is out of range, the whole step is skipped, including stopping the views.
        if (DataViewPane.getViews().size() > index) {
            DataViewPane.stopAllViews();
            DataViewEditPanel view = DataViewPane.getView(pane, index);
            if (view != null) {
                if (view.asComponent().isShowing()) {
                    view.enableEditing();
                }
            }
        }
      } catch (Exception ex) {
          AppLogger.logError(ex);
      }
    }

}
