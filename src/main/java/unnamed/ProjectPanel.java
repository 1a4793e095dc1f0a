package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Shows a TagEditorPanel while a project is loaded, otherwise an empty panel with a tooltip.
 * Rebuilt on event code 11.
 */
public class ProjectPanel
        extends JPanel
        implements RegistryChangeHandler
{
    private TagEditorPanel projectView = null;
        private boolean disposed = false;

    public ProjectPanel() {
        super(new BorderLayout());
        boolean projectLoaded = ProjectState.getProject() != null;
        if (projectLoaded) {
            buildProjectView();
        }
        else {
            showNoProjectView();
        }
        // Stays registered until dispose() is called; finalize asserts that dispose() ran.
        ListenerRegistry.addListener(11, this);
    }

    /**
     * Method handleChange. Rebuilds the view when the project state changes.
     *
     * @param    source              an Object
     * @param    code                an int
     * @param    oldValue            an Object
     * @param    newValue            an Object
     */
    @Override
    public final void handleChange(Object source,
            int code,
             Object oldValue,
            Object newValue) {
        // Reacts only to an Integer old state that differs from the new one. Old state 4 rebuilds
        // the view, -100 clears it, and any other state is ignored.
        if  (code == 11 && (oldValue instanceof Integer) &&
                !oldValue.equals(newValue)) {
            int oldState = ( (Integer) oldValue).intValue();
            if (oldState == 4) {
                buildProjectView();
            }
            else {
                if (oldState == -100) {
                    showNoProjectView();
                }
            }
        }
    }

    private void buildProjectView() {
        // The old view is disposed first, so at most one TagEditorPanel is live at a time.
        if (projectView != null) {
            projectView.dispose();
            projectView = null;
        }
        removeAll();
        projectView = new TagEditorPanel();
        add(projectView);
        setToolTipText( null);
        refreshLayout();
    }

    private void showNoProjectView() {
        if (projectView != null) {
            projectView.dispose();
            projectView = null;
        }
        removeAll();
        setToolTipText("No project is open");
        refreshLayout();
    } // end showNoProjectView

    /**
     * Method refreshLayout. Triggers the container to revalidate and repaint
     *  after a change.
     */
    private void refreshLayout() {
        // do this so that the subcomponents have a chance to layout and size themselves
        revalidate();
        repaint();
    }

        /**
         * Releases the project view and stops listening for project events.
         */
        public final void dispose() {
             if (projectView != null) {
                 projectView.dispose();
                 projectView = null;
             }
                ListenerRegistry.removeListener(11, this);
                disposed = true;
        }

        @Override
        protected void finalize()
                throws Throwable
        {
                // With assertions enabled, collecting a panel that was never disposed fails here.
                assert disposed;
                super.finalize();
        }

} // end class ProjectPanel
