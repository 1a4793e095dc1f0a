/*
 * Singleton action labeled "Delete Data View" that clears the data view's series. getInstance
 * creates the one instance lazily under the class lock, and perform logs any exception instead of
 * rethrowing it.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class DeleteDataViewAction extends BaseAction {

    private static DeleteDataViewAction instance = null;

    protected static synchronized DeleteDataViewAction getInstance() {
        if (instance == null) {
            instance = new DeleteDataViewAction();
        }
        return instance;
    }

    private DeleteDataViewAction() {
        super("Delete Data View");
    }

    @Override
    public final void perform(ActionEvent actionevent) {
        try {
            DataView2Panel.getInstance();
            DataView2Panel.clearSeries();
        } catch (Exception exception) {
            AppLogger.logError(exception);
        }

    }
}
