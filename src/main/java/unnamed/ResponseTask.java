package unnamed;

/**
 * Turns the reply to a pending operation into a ValueHolder and hands it to that operation's
 * listener.
 */
public final class ResponseTask implements Runnable
{
  //========================================================================
  //== FIELDS
  //========================================================================
  private PendingOperation target = null;
  private AbstractTagValue source = null;

  //========================================================================
  //== CONSTRUCTORS & INITIALIZERS
  //========================================================================
  /**
   * <P>Constructs a task for the given operation and source.</P>
   *
   */
  public ResponseTask(PendingOperation target, AbstractTagValue source)
  {
    this.target = target;
    this.source = source;
  }

  //========================================================================
  //== BEHAVIOR METHODS
  //========================================================================
  /**
   * <P>Execute the code. Will be scheduled by the thread pool.</P>
   *
   */
  @Override
  final public void run()
  {
    // Interpret the message.
    ValueHolder newValue = new ValueHolder();
    // On any failure, value stays null and only code 1 is set.
    Object currentValue = null;
    SimplePacket packetWrapper = new SimplePacket();
    ProtocolFrame msg = source.transform(packetWrapper);
    // A null message means no response and is reported like a wrong message. Only group 129, id
    // 234 is accepted.
    if (msg != null)
    {
      // Branch on message type.
      if ((msg.getMsgGroup() == 129) &&
          (msg.getMsgId() == 234))
      {
        // Cast.
        SystemStatusMessage statMsg = (SystemStatusMessage) msg;

        // Get the status.
        byte status = statMsg.getByte(0);
        // Check the status.
        if (status == 0)
        {
          // Store a value.
          currentValue = new Integer(0);
          // Status 0 is reported as value 0, and any nonzero status as 1, both with code 0.
          newValue.value = currentValue;
        }
        else
        {
          currentValue = new Integer(1);
          newValue.value = currentValue;
        }

        // Notify the listener.
        newValue.status = 0;
        dispatchResult(newValue);
      }
      else
      {
        // Got wrong message, call the listener.
        newValue.status = 1;
        dispatchResult(newValue);
      }
    }
    // No response timeout.
    else
    {
      // Timed out, call the listener.
      newValue.status = 1;
      dispatchResult(newValue);
    }

    // Done with the references.
    target = null;
    // References are cleared once dispatch is done, so run must be called only once; a second call
    // throws NullPointerException.
    source = null;
  }

  /**
   * <P>Gets the result to the caller's ValueChangeListener.</P>
   *
   */
  private void dispatchResult(ValueHolder value)
  {
    // Make sure there is someone to call.
    OperationResultListener listener = target.listener;
    // target must be non-null; a null listener just skips notification.
    if (listener != null)
    {
      // Notify the listener.
      listener.onChanged(target.owner, value);
    }
  }
}
