/*
 * Action, created once on first request, that opens an import and export dialog over the main
 * frame when performed.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ImportInstTagsAction extends BaseAction {

    private static ImportInstTagsAction instance = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ImportInstTagsAction getInstance() {
        if (instance == null) {
            return (instance = new ImportInstTagsAction());
        }
        return instance;
    }

    protected ImportInstTagsAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "IMPORT_INST_TAGS"));
        // Created disabled, then registered twice with ActionEnablement against the main frame.
        this.setEnabled(false);
        ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
        ActionEnablement.register(WindowUtils.getMainFrame(), 54, 2, 1, this);
    }

    @Override
    public final void perform(final ActionEvent event) {
        final ImportExportDialog dialog = new ImportExportDialog(WindowUtils.getMainFrame(), 1, true);
        dialog.setVisible(true);
    }
}
