/*
 * When the first tab's view is editable, makes it read-only, removes that tab and its entry in the
 * shared view list, and marks a tab closable. Any exception is only logged.
 */
package unnamed;

final class TabCloseTask implements Runnable {
    private DataViewPane tabPane;

    public TabCloseTask(DataViewPane tabPane) {
        this.tabPane = tabPane;
    }

    @Override
    public final void run() {
        DataViewEditPanel editPanel = null;
        try {
            editPanel = DataViewPane.getView(tabPane, 0);
            if (editPanel.isEditable()) {
                editPanel.setEditable(false);
                tabPane.removeTabAt(0);
                DataViewPane.dataViews.remove(0);
                // Indices shift after the removal, so index 1 now holds what was the third tab.
                tabPane.setTabClosableAt(1, true);
            }
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }
}
