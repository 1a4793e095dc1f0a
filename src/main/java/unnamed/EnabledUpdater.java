package unnamed;

final class EnabledUpdater implements RegistryChangeHandler {
    /** enable state being controlled */
    private WindowPrevAction menuItem;

    /**
     * Constructor for the EnabledUpdater object
     *
     * @param   item  object being controlled
     */
    EnabledUpdater(WindowPrevAction item) {
        menuItem = item;
    }

    /**
     * handle change events by enabling the item only while a project is open
     *
     * @param   source    The source of the change
     * @param   id        The id of the change
     * @param   newValue  The new value of the change
     * @param   oldValue  The old value of the change
     */
    @Override
    public void handleChange(Object source, int id, Object newValue, Object oldValue) {
        // The event details are ignored. Every change re-reads the current project, so any id
        // refreshes the state.
        menuItem.setEnabled(ProjectState.getProject() != null);
    }
}
