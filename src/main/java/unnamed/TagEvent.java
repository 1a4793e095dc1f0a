package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.EventObject;

/**
 * An event that describes a tag.
 */
public final class TagEvent extends EventObject {
  /**
   * The tag to which this event corresponds.
   */
  public AdcTag tag;
  /**
   * A value to associate with this event. Defaults to <code>null</code>. This
   * should be set by an event producer.
   */
  public Integer value = null;

  /**
   * Returns the event corresponding to the given object and descriptor.
   * @param eventSource an event source object
   * @param tagDescriptor the tag to describe as an event object
   */
  public TagEvent(Object eventSource, AdcTag tagDescriptor) {
    // eventSource must be non-null, since EventObject rejects null with IllegalArgumentException.
    // value stays null.
    super(eventSource);
    tag = tagDescriptor;
  }

  /**
   * Returns the event corresponding to the given object, descriptor, and
   * value.
   * @param eventSource an event source object
   * @param tagDescriptor the tag to describe as an event object
   * @param valueObject the value to associate with this event
   */
  public TagEvent(Object eventSource, AdcTag tagDescriptor, Integer valueObject) {
    // eventSource must be non-null; valueObject may be null, which leaves the same state as the
    // two-argument form.
    super(eventSource);
    tag = tagDescriptor;
    value = valueObject;
  }
}
