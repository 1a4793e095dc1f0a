/*
 * Adapts the held NewProjectAction to Runnable, so each run call invokes its createNewProject
 * method.
 */
package unnamed;

final class DelegatingRunnable implements Runnable {

    private NewProjectAction action;

    DelegatingRunnable(NewProjectAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.createNewProject();
    }

}
