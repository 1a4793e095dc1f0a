package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Works like the traditional OS work queue found between an interrupt handler
 * and a kernel-level thread.
 */
public final class WorkQueue
{
	/** The list of items that need to be handled */
	private List items = Collections.synchronizedList(new LinkedList());

	/**
	 * Adds another item onto the list
	 *
	 * @param workItem the item to add to the end of the list
	 */
	public final synchronized void add(Object workItem)
	{
		/* Add the item to the list */
		this.items.add(workItem);

		/* Signal to waiting items that there's something to process */
		this.notifyAll();
	}

	/**
	 * Adds another item onto the front of the list
	 *
	 * @param workItem the item to add to the front of the list
	 * @param priority not used
	 */
	public final synchronized void addFirst(Object workItem, int priority)
	{
		/* Add the item to the list */
		this.items.add(0, workItem);

		/* Signal to waiting items that there's something to process */
		this.notifyAll();
	}

	/**
	 * Interrogates the list for any items to process. If there's a
	 * work item found, grabs it and returns it to
	 * the calling party. If there's no work to be done, the
	 * thread is suspended until such time as work items are posted
	 * to the list.
	 *
	 * @return the next available work item
	 * @throws InterruptedException if the wait is interrupted
	 */
	public final synchronized Object take()
		throws InterruptedException
	{
		/* If there's no work to do, suspend this thread */
		while(this.items.isEmpty())
			this.wait();

		/* Remove the work item from the list and return it */
		return this.items.remove(0);
	}

	/**
	 * These three methods rely only on the synchronized list's own lock, not the queue's, so their
	 * results can be stale as soon as they return.
	 */
	public final boolean isEmpty()
	{
		return this.items.isEmpty();
	}

	/**
	 * clear() does not notify, so a thread blocked in take() keeps waiting until the next add.
	 */
	public final void clear()
	{
		this.items.clear();
	}

	/**
	 * Matching uses equals(), as List.contains does.
	 */
	public final boolean contains(Object aSearchItem)
	{
		return this.items.contains(aSearchItem);
	}
}
