package unnamed;

/**
 * Describes a module's title, model, view and editing capabilities.
 */
public interface ModuleView extends ValueControl {

    /**
     * Gets the title associated with this tag
     *
     * @return title
     */
    public String getTitle();

    /**
     * Data model for the module
     *
     * @return data model
     */
    public TagNameDictionary getModel2();

    /**
     * Visual representation of the module
     *
     * @return visual representation
     */
    public TagDataTypeMap getView();

    /**
     * Get value indicating if the module can be selected
     *
     * @return True if module view supports selecting - False otherwise
     */
    public boolean isSelectable();

    /**
     * Get value indicating if the module supports editing and thereby
     * adding/removing/configuring I/O.
     *
     * @return True if module view supports editing - False otherwise
     */
    public boolean isEditable();
}
