package unnamed;

import java.beans.PropertyChangeListener;

/**
* This interface must be implemented by any source object of a property change event.
* This interface defines a single method for adding a PropertyChangeListener
* to the source object.
*/
public interface PropertyChangeSource {
    
    /** 
     * Add a PropertyChangeListener to this PropertyChangeSource.
     *
     * @param pcl the PropertyChangeListener to add.
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl);

    public void removePropertyChangeListener(PropertyChangeListener pcl);

}
