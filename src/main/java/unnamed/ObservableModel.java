/*
 * Gives a model bound-property support by delegating every call to one PropertyChangeSupport whose
 * event source is this object, so listeners receive events naming this model.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ObservableModel
  implements ExtendedMarker
{
  /**
   * Created per instance, so each model keeps its own listener lists.
   */
  private PropertyChangeSupport support = new PropertyChangeSupport(this);

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    support.addPropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    // Listeners added with a name only hear that property; those added without one hear every
    // property.
    support.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Indexed events carry the element index so listeners can tell which entry of an indexed
   * property changed; equal old and new values are suppressed.
   */
  public void fireIndexedPropertyChange(String propertyName, int index, boolean oldValue, boolean newValue)
  {
    support.fireIndexedPropertyChange(propertyName, index, oldValue, newValue);
  }

  public void fireIndexedPropertyChange(String propertyName, int index, int oldValue, int newValue)
  {
    support.fireIndexedPropertyChange(propertyName, index, oldValue, newValue);
  }

  public void fireIndexedPropertyChange(String propertyName, int index, Object oldValue, Object newValue)
  {
    support.fireIndexedPropertyChange(propertyName, index, oldValue, newValue);
  }

  public void firePropertyChange(PropertyChangeEvent evt)
  {
    support.firePropertyChange(evt);
  }

  /**
   * As PropertyChangeSupport does, no event is sent when old and new values are equal, and
   * primitive values are boxed before sending.
   */
  public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
  {
    support.firePropertyChange(propertyName, oldValue, newValue);
  }

  public void firePropertyChange(String propertyName, int oldValue, int newValue)
  {
    support.firePropertyChange(propertyName, oldValue, newValue);
  }

  public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    support.firePropertyChange(propertyName, oldValue, newValue);
  }

  public PropertyChangeListener[] getPropertyChangeListeners()
  {
    return support.getPropertyChangeListeners();
  }

  public PropertyChangeListener[] getPropertyChangeListeners(String propertyName)
  {
    return support.getPropertyChangeListeners(propertyName);
  }

  /**
   * True when either a catch-all listener or one registered for this name exists.
   */
  public boolean hasListeners(String propertyName)
  {
    return support.hasListeners(propertyName);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    support.removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    support.removePropertyChangeListener(propertyName, listener);
  }
}
