package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action wrapper for the data logger UI.
 *
 */
public final class DataLoggerAction extends BaseAction {
    /** Singleton instance. */
    private static DataLoggerAction instance = null;

    /**
     * Returns the singleton instance of this action object.
     *
     * @return The action's singleton instance
     */
    public synchronized static DataLoggerAction getInstance() {
        // The method is synchronized, so concurrent first calls all receive the same instance.
        if (instance == null) {
            instance = new DataLoggerAction();
        }

        return (instance);
    }

    /**
     * Constructs a new DataLoggerAction object.
     */
    protected DataLoggerAction() {
        // As the class is final, this protected constructor is reachable only from this class and
        // its package.
        super("Data Logger",
            new ImageIcon(ResourceUtil.loadImage("apps/images/data_logger.png")));

        // Install action strings
        //=======================
        putValue("SHORTNAME",
            ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATA_LOGGER"));
        // The short name and the tooltip use the same text.
        putValue(SHORT_DESCRIPTION,
            ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATA_LOGGER"));
    }

    /**
     * Executes the action event.
     *
     * @param evt The action event
     */
    @Override
    public final void perform(ActionEvent evt) {
        // Holds no state; every call opens the logger through the selection manager.
        SelectionManager.getInstance().openDataLogger();
    }
}
