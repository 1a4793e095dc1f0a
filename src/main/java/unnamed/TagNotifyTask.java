/*
 * Runnable that adds a changed tag to the first view of a data view pane, if that view exists.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Internal ui reaction to tags that have changed
 *
 */

final class TagNotifyTask implements Runnable {

    private DataViewPane pane;
    private AdcAbstractTag tag;

    public TagNotifyTask(DataViewPane dataViewPane, AdcAbstractTag currentTag) {
        pane = dataViewPane;
        tag = currentTag;
    }

    @Override
    public final void run() {
        // Any exception is logged and not passed on, so the thread running this task is not
        // interrupted by a failure.
        try {
            if (DataViewPane.getView(pane, 0) != null) {
                DataViewPane.getView(pane, 0).addTag(tag);
            }
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }
    }
}
