package unnamed;

/**
 * Opens the start project dialog, directly or through a refresh thread when a
 * file path is given.
 */
public final class WindowLauncher implements Runnable
{
    /** File path handed to the refresh thread; may be null */
    private String filePath;

    /** The startup frame whose status panel parents the dialog */
    private ProjectStartup host;

    /**
     * Constructor.
     * @param host
     *            The startup frame.
     * @param filePath
     *            File path handed to the refresh thread, or null
     */
    public WindowLauncher(ProjectStartup host, String filePath)
    {
        this.host = host;
        this.filePath = filePath;
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run()
    {
        // -- Initialize the actual dialog
        StartProjectDialog scd = new StartProjectDialog(this.host.statusPanel);

        final int initialState = 99;

        ListenerRegistry.dispatchOnEdt(scd, initialState, Integer.valueOf(initialState));

        // With a file path the dialog is handed to the refresh thread and is not made visible
        // here; only the null-path branch shows it directly.
        if (this.filePath != null)
        { // Start refresh thread from here
            RefreshThread rt = new RefreshThread(scd, this.filePath);
            rt.start();
        }
        else
        {
            scd.setVisible(true);
        }
    }

}
