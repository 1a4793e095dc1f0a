package unnamed;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import javax.swing.Action;

/**
 * Forwards property-change events to a listener held only through a weak reference, so the
 * registration does not keep that listener alive. The constructor registers with a Component,
 * PropertyChangeSource or Action source; other sources get no registration. When an event arrives
 * after the listener has been collected, a notice is printed and this object unregisters from the
 * source.
 */
public class WeakPropertyListener extends WeakReference
  implements PropertyChangeListener, Serializable
{
  /**
   * Held strongly so the same source can be found again for removal.
   */
  private Object source = null;

  public WeakPropertyListener(Object event, PropertyChangeListener listener)
  {
    super(listener);

    this.source = event;

    Object eventSrc = event;

    if ((eventSrc instanceof Component))
    {
      ((Component)eventSrc).addPropertyChangeListener(this);
    }
    else if ((eventSrc instanceof PropertyChangeSource))
    {
      PropertyChangeSource eventPublisher = (PropertyChangeSource)eventSrc;

      eventPublisher.addPropertyChangeListener(this);
    }
    else if ((eventSrc instanceof Action))
    {
      ((Action)eventSrc).addPropertyChangeListener(this);
    }
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    PropertyChangeListener handler = (PropertyChangeListener)get();

    if (handler != null)
    {
      handler.propertyChange(evt);
    }
    else
    {
      System.out.println("listener gone. removing from eventSrc " + this.source);
      detachSource(this.source);
    }
  }

  /**
   * The type tests mirror those in the constructor, so removal reaches the same registry.
   */
  protected void detachSource(Object eventSrc)
  {
    if ((eventSrc instanceof Component))
    {
      ((Component)eventSrc).removePropertyChangeListener(this);
    }
    else if ((eventSrc instanceof PropertyChangeSource))
    {
      PropertyChangeSource publisher = (PropertyChangeSource)eventSrc;
      publisher.removePropertyChangeListener(this);
    }
    else if ((eventSrc instanceof Action))
    {
      ((Action)eventSrc).removePropertyChangeListener(this);
    }
  }
}
