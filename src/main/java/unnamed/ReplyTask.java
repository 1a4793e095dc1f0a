package unnamed;

/**
 * This class defines a simple reply task. When run, it builds a reply and
 * adds it to the source's work queue. If there is no queue, a 903 failure is
 * reported instead.
 * 
 */
public class ReplyTask implements OperationResultListener, Runnable
{
  /**
   * The source that provides the work queue the reply is sent to.
   */
  private TagPortCache source;

  /**
   * The payload to return upon completion of the "reply" function.
   */
  public Object payload;

  /**
   * Creates an empty reply task.
   */
  public ReplyTask()
  {
    super();
  }

  /**
   * Construct a reply item for sending back to the source's work queue.
   * 
   * @param source
   *          The source that provides the work queue.
   * @param ret
   *          The payload for this reply.
   */
  public ReplyTask(TagPortCache source, Object ret)
  {
    super();
    this.source = source;
    payload = ret;
  }

  /**
   * Create the reply to be added to the work queue. This is intended to be
   * overridden for each reply type.
   * 
   * @return The pending operation that will be added to the queue. If
   *         null will ignore the answer.
   */
  public PendingOperation buildReply()
  {
    // The base task returns null, so running it queues nothing.
    return (null);
  }

  /**
   * Sends the reply to the work queue if possible. If the work queue is not
   * available, a 903 failure is reported instead.
   */
  public void run()
  {
    // run needs a source. A task made with the no-argument constructor has none.
    WorkQueue queue = source.getStore();

    if (null != queue)
    {
      // A null reply is dropped silently, and no failure is reported.
      PendingOperation item = buildReply();

      if (null != item)
      {
        queue.add(item);
      }
      // otherwise there is nothing else to add.
    }
    else
    {
      // we have no queue to go back to, so just report a 903.
      ValueHolder hold = new ValueHolder(903); // share failure
      // The failure goes to onChanged with the payload as the value. The base onChanged ignores
      // it, so only an override sees the 903.
      onChanged(payload, hold);
    }
  }

  /**
   * Ignores the result by default.
   * 
   * @param value
   *          The original source of this answer.
   * @param success
   *          The buffer containing the value and status to send back.
   */
  public void onChanged(Object value, ValueHolder success)
  {
    // just ignore it
    return;
  }
}
