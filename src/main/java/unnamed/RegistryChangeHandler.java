package unnamed;

/**
 * Receives changes of a property value.
 */
public interface RegistryChangeHandler {
    /**
     * Called when the value for the given id has been changed.
     * @param object is the object whose property changed.
     * @param propertyId is the property identifier.
     * @param oldValue is the old value.
     * @param newValue is the new value.
     */
    public void handleChange (Object object, int propertyId, Object oldValue, Object newValue);
}
