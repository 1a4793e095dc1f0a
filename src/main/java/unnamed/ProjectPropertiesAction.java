package unnamed;

import java.awt.event.ActionEvent;

/**
 * Display the Project Properties dialog.
 */
public final class ProjectPropertiesAction extends BaseAction {
    private static ProjectPropertiesAction instance = null;

    /**
     * Get the single instance of this class.
     *
     * @return The object.
     */
    public static synchronized ProjectPropertiesAction getInstance() {
        // Synchronized so that concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new ProjectPropertiesAction();
        }

        return (instance);
    }

    /**
     * Default constructor.
     */
    protected ProjectPropertiesAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "PROP_MI"));
        this.putValue(MNEMONIC_KEY, new Integer('T'));
        // Starts disabled until enabled through the ActionEnablement registration below.
        setEnabled(false);
        ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
    }

    /**
     * Action performed method
     *
     * @param evt ActionEvent containing the source
     */
    @Override
    public final void perform(ActionEvent evt) {
        // Each use opens a new dialog for the project current at that moment.
        ProjectPropertiesDialog dlg = new ProjectPropertiesDialog(WindowUtils.getMainFrame(), ProjectState.getProject());
        dlg.setVisible(true);

    }
}
