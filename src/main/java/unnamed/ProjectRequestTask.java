package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

/**
 * Requests one chunk of histogram records from the PAC (operation 112: filter type, sequence
 * number and record count, sent as a 07/42 sample header) and wakes the waiting HistogramFetcher
 * when the reply arrives.
 */
public final class ProjectRequestTask extends ReplyTask
{
	private int seqNum;
	private int filterType;
	private int count;
	private HistogramFetcher fetcher;

	public ProjectRequestTask(TagPortCache cache, AdcProjectLink link, int seqNum, int filterType, int count, HistogramFetcher fetcher)
	{
		super(cache, link);
		this.seqNum = seqNum;
		this.filterType = filterType;
		this.count = count;
		this.fetcher = fetcher;
	}

	@Override
	public final PendingOperation buildReply()
	{
		PendingOperation request = new PendingOperation();
		request.owner = payload;
		request.operation = 112;
		Vector args = new Vector();
		args.add(new Integer(filterType));
		args.add(new Integer(seqNum));
		args.add(new Integer(count));
		request.argument = args;
		request.listener = this;
		return request;
	}

	@Override
	public final void onChanged(Object dataKey, ValueHolder newValue)
	{
		// The response is stored before the waiter is woken, so it finds it set.
		fetcher.response = new OperationResult(newValue.status, newValue.value);
		synchronized (fetcher.lock)
		{
			try
			{
				fetcher.ready = false;
				fetcher.lock.notifyAll();
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
	}
}
