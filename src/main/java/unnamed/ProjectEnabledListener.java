/*
 * Keeps the given TileHorizontalAction enabled only while ProjectState holds a non-null project,
 * re-checking on every registry change notification.
 */
package unnamed;

final class ProjectEnabledListener implements RegistryChangeHandler {

    private TileHorizontalAction target;

    /**
     * Constructor.
     * 
     * @param target The target action to modify.
     */
    ProjectEnabledListener(TileHorizontalAction target) {
        this.target = target;
    }

    @Override
    public final void handleChange(Object item0, int item1, Object item2,
            Object item3) {
        // All four arguments are ignored; the project state is read afresh on each call.
        if (ProjectState.getProject() != null)
            target.setEnabled(true);
        else
            target.setEnabled(false);
    }
}
