package unnamed;

import java.util.Vector;

/**
 * Request for device values; the result is stored in the owner.
 */

public final class TaggedValueRequest extends ReplyTask
{

	private FileWorker owner = null;
	private int index;
	private int count;
	private String label;
	 
	public TaggedValueRequest(
		FileWorker owner, TagPortCache port,
			 Object thisObject, int indexVal, int countVal, String labelName)
	{
		super(port, thisObject);
		this.owner = owner;
		this.index = indexVal;
		this.count = countVal;
		this.label = labelName;
	}
	 
	/**
		 * Builds the device value request.
		 * @see ReplyTask#buildReply()
		 */
	@Override
	public final PendingOperation buildReply()
	{
		// Builds operation 42, whose argument vector holds index, count and label in that order.
		// This task is the listener, so the result arrives in onChanged.
		PendingOperation e = new PendingOperation();
		e.owner = payload;
		e.operation = 42;
		java.util.Vector vec = new java.util.Vector();	
		vec.add(new Integer(this.index));
		vec.add(new Integer(this.count));
		vec.add(this.label);
		e.argument = vec;
		e.listener = this;
		return e;
	}
	/**
		 * Processes the result of the request and stores the current level.
		 */
	@Override
	public final void  onChanged (Object source, ValueHolder value)
	{
		// The level is written before signal() so whatever the signal wakes sees the new result.
		this.owner.level = value.status;
		this.owner.signal();
	}

} // end class
