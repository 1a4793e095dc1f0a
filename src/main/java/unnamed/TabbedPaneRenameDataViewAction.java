/*
 * Single action titled Rename Data View whose perform gets ConnectButton's instance and clears its
 * data. Any exception is logged rather than passed on.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class TabbedPaneRenameDataViewAction extends BaseAction {
    private TabbedPaneRenameDataViewAction() {
        super("Rename Data View");
    }

    protected static synchronized TabbedPaneRenameDataViewAction getInstance() {
        if (instance == null) {
            instance = new TabbedPaneRenameDataViewAction();
        }

        return instance;
    }

    @Override
    public final void perform(ActionEvent e) {
        try {
            // The returned instance is not kept; the call only ensures getInstance runs before the
            // static clearData.
            ConnectButton.getInstance();
            ConnectButton.clearData();
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }
    }

    private static TabbedPaneRenameDataViewAction instance = null;
}
