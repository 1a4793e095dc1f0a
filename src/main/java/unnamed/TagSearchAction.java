package unnamed;

import java.awt.event.ActionEvent;

/**
 * Edit > Tag Search: opens the search of the project's tags by Modbus address range.
 */
public final class TagSearchAction extends BaseAction {

    private static TagSearchAction instance = null;

    public static synchronized TagSearchAction getInstance() {
        if (instance == null) {
            return (instance = new TagSearchAction());
        }
        return instance;
    }

    protected TagSearchAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "TAG_SEARCH_MI"));
        // Enabled once a project is open; the search reads the project's tags.
        this.setEnabled(false);
        ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
    }

    @Override
    public final void perform(final ActionEvent event) {
        TagSearchDialog dialog = new TagSearchDialog(WindowUtils.getMainFrame());
        dialog.setVisible(true);
    }
}
