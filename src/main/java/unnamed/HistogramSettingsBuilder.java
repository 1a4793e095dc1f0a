/*
 * Packs a PLC histogram's settings into a PendingOperation with code 110 and registers itself as
 * that operation's listener. When the reply arrives, onChanged stores the outcome in the shared
 * HistogramSettingsSender and wakes any threads waiting on its lock, so a caller needs
 * buildReply's operation to be sent before that wait can end. Tags travel as encoded system ids,
 * and array tags also carry their row and column indexes.
 */
package unnamed;

import com.renlalio.common.model.histogram.AdcPlcBitHistogramData;
import com.renlalio.common.model.histogram.AdcPlcHistogramData;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Vector;

public final class HistogramSettingsBuilder extends ReplyTask
{
	private AdcPlcHistogramData histogramData;
	private HistogramSettingsSender syncHolder;

	public HistogramSettingsBuilder(TagPortCache aBroker, AdcProjectLink tagList, AdcPlcHistogramData histoData, HistogramSettingsSender syncHolder)
	{
		super(aBroker, tagList);
		this.histogramData = histoData;
		this.syncHolder = syncHolder;
	}

	@Override
	public final PendingOperation buildReply()
	{
		final PendingOperation result = new PendingOperation();
		// payload is not declared in this class and comes from ReplyTask.
		result.owner = payload;
		result.operation = 110;
		Vector arg = new Vector();

		// The first argument is 0 for a bit histogram and 1 for any other histogram data.
		if (histogramData instanceof AdcPlcBitHistogramData)
		{
			arg.add(new Integer(0));
		}
		else
		{
			arg.add(new Integer(1));
		}

		// buffer full option
		arg.add(new Integer(histogramData.getBufferFullOption()));

		// sample rate or sample count, depending on the buffer full option
		switch (histogramData.getBufferFullOption())
		{
			// Options 0 to 2 send the sample rate and option 3 sends the sample count. Any other
			// option sends 0, so the vector always has five elements.
			case 0:
			case 1:
			case 2:
				arg.add(new Integer(histogramData.getSampleRate()));
				break;
			case 3:
				arg.add(new Integer(histogramData.getNumSamples()));
				break;
			default:
				arg.add(new Integer(0));
		}

		// start stop option
		if (histogramData.getStartStopOption() == 0)
		{
			// A start/stop option of 0 sends 0 as a Long; any other option sends the encoded id of
			// the start/stop tag.
			arg.add(new Long(0));
		}
		else
		{
			arg.add(new Long(toSystemId(histogramData.getStartStopTag())));
		}

		// The last argument is a long array in the same order as the histogram's tags.
		arg.add(toSystemIds(histogramData.getTags()));

		result.argument = arg;
		// The reply reaches onChanged because this builder is set as the listener.
		result.listener = this;

		return result;
	}

	@Override
	public final void onChanged(Object dataKey, ValueHolder newValue)
	{
		// The result is stored before the lock is taken. notifyAll must run while holding
		// syncHolder.lock, or it throws IllegalMonitorStateException.
		OperationResult result = new OperationResult(newValue.status, newValue.value);
		syncHolder.result = result;
		synchronized (syncHolder.lock)
		{
			try
			{
				syncHolder.done = false;
				syncHolder.lock.notifyAll();
			}
			catch (Exception e)
			{
				AppLogger.logError(e);
			}
		}
	}

	private long[] toSystemIds(AdcAbstractTag[] tags)
	{
		// A null tag leaves its slot at 0, so positions still match the input array.
		long[] result = new long[tags.length];
		for (int i = 0; i < tags.length; ++i)
		{
			if (tags[i] != null)
			{
				result[i] = toSystemId(tags[i]);
			}
		}

		return result;
	}

	/**
	 * A plain tag becomes its encoded system id. An array tag becomes its encoded array id
	 * combined with column and row values, and any other tag kind gives 0.
	 */
	private static long toSystemId(AdcAbstractTag tag)
	{
		if (tag instanceof AdcTag)
		{
			AdcTag actual = (AdcTag)tag;
			AdcTagSystemId id = actual.getTagSystemId();
			return AddressCodec.encodeAddress(id.getSysId());
		}
		else if (tag instanceof AdcArrayTag)
		{
			AdcArrayTag array = (AdcArrayTag)tag;
			AdcTag array_tag = (AdcTag)array.getArrayTagRef().getData();
			AdcTag rowTag = null;
			int rowVal = 0;
			AdcDataOperand row = array.getRowTagRef();
			// Each index is the encoded id of a tag, or the integer of a constant, or 0 when the
			// reference is missing or of another kind. For example, a constant row of 3 with no
			// column gives row 3 and column 0.
			if (row != null)
			{
				AdcAbstractTag data = (AdcAbstractTag)row.getData();
				if (data instanceof AdcTag)
				{
					rowTag = (AdcTag)data;
				}
				else if (data instanceof AdcConstTag)
				{
					AdcConstTag c = (AdcConstTag)data;
					rowVal = c.getIntValue();
				}
			}
			AdcTag colTag = null;
			int colVal = 0;
			AdcDataOperand col = array.getColTagRef();
			if (col != null)
			{
				AdcAbstractTag data = (AdcAbstractTag)col.getData();
				if (data instanceof AdcTag)
				{
					colTag = (AdcTag)data;
				}
				else if (data instanceof AdcConstTag)
				{
					AdcConstTag c = (AdcConstTag)data;
					colVal = c.getIntValue();
				}
			}

			long array_id = AddressCodec.encodeAddress(array_tag.getSystemId());
			long view = 0x00000000000000000L;
			long rowVald = rowTag != null ? AddressCodec.encodeAddress(rowTag.getSystemId()) : rowVal;
			long colVald = colTag != null ? AddressCodec.encodeAddress(colTag.getSystemId()) : colVal;

			// The column value is passed before the row value.
			return AddressCodec.withFields(array_id, (int)colVald, (int)rowVald);
		}

		return 0x000000000000000000;
	}
}
