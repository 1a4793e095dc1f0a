package unnamed;

public final class MonitorToolbar extends HideTextCommandBar {
    /**
     * Create the toolbar needed for the Online mode.
     */
    public MonitorToolbar() {
        super("Monitor Toolbar");
        MonitorToolbar thisObject = this;

        setBorderPainted(true);

        /*
         * Data Manager panel.
         */
        thisObject.add(ConnectButton.getParentPanel());

        /*
         * Data Log manager button.
         */
        thisObject.add(DataLoggerAction.getInstance());
        /*
         * Tuning Parameters.
         */
        thisObject.add(PidTuningFrame.getDockableAction());
        /*
         * High Speed Test mode button.
         */
        if (SystemSettings.isShowIntest())
            thisObject.add(HighSpeedTestingFrame.getDataManager());
        /*
         * Bit History support.
         */
        thisObject.add(BitHistogramFrame.getHistogramSource());
        /*
         * Word History support.
         */
        thisObject.add(WordHistogramWindow.getToolPanel());
        /*
         * Access to the Error and Event Logs.
         */
        thisObject.add(ErrorHistoryAction.getInstance());
        thisObject.add(EventHistoryAction.getInstance());
    }
}
