package unnamed;

import javax.swing.SwingUtilities;

/**
 * Starts the IDE: applies the command line options, builds the main window and then opens the
 * start dialog, or the project file given as the first argument.
 */
public final class Main
{
    public static void main(String[] args) throws Exception
    {
        final CommandLine cmd = new CommandLine(args);
        StartupConfigurator.applyArguments(cmd);
        // The window titles start with this name; the settings' edition is the name the code keeps.
        VersionInfo.setVersionName(SystemSettings.getEdition());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ProjectStartup.instance = new ProjectStartup();
            }
        });
        SwingUtilities.invokeLater(new WindowLauncher(ProjectStartup.instance, cmd.getArgument()));
    }
}
