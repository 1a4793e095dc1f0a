/*
 * Opens the named project file and then starts the project through the owning dialog. Both steps
 * run in that order on this separate thread.
 */
package unnamed;

final class RefreshThread extends Thread {
    private String name;
    private StartProjectDialog owner;

    RefreshThread(StartProjectDialog startProjectDialog, String string) {
        owner = startProjectDialog;
        name = string;
    }

    @Override
    public final void run() {
        ProjectManager.openProjectFile(name);
        StartProjectDialog.startProject(owner);
    }
}
