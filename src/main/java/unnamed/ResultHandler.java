package unnamed;

/**
 * This defines the results handler class that manages results that are
 * returned from individual tags.
 * 
 */
public interface ResultHandler
{
  /**
   * This handles a new result that has been acted on for a tag.
   * 
   * @param host
   *          The host object to fill the result into, or use as appropriate.
   * @param status
   *          The result of the operation.
   */
  public void handle(Object host, SystemEventStatus status);
}
