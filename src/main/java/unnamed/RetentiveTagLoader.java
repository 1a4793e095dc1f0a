/*
 * Collects the SRAM address and size of every retentive tag, splits them into batches and uploads
 * the batches one after another, then reports a single result to the listener. Array tags add one
 * entry per element and scalar tags one entry each. Each batch runs on its own SramUploadTask
 * thread, which is handed this loader. loadChunk blocks on lock until pending is cleared, so
 * batches never overlap. The listener gets mode as status and the results Vector, which this class
 * passes along without adding to it.
 */
package unnamed;

import com.renlalio.common.model.monitor.AdcPlcSramData;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Iterator;
import java.util.Vector;

/**
 * Uploads the data of retentive tags from the PLC in batches and reports the result to a listener.
 */
public final class RetentiveTagLoader
{
    private ValueChangeListener listener;
    private Object owner = null;
    private Vector tags = null;

    private TagPortCache context = null;

    /**
     * Starts at 1; setMode can only lower it to 0, never raise it back.
     */
    private int mode = 1;
    final Object lock = new Object();

    /**
     * loadChunk waits on this until it is false; this class only sets it back to true after each
     * wait.
     */
    boolean pending = true;
    /**
     * Rebuilt for each batch, so it holds only the current batch's addresses.
     */
    long [] ids = null;
    Vector results = new Vector();


    /**
     * Set object properties.
     * 
     * @param data
     */
    @SuppressWarnings("synthetic-access")
    public RetentiveTagLoader(FtpRequestData data)
    {
        // The request's link becomes the owner, and its load options must be a ValueChangeListener
        // or the cast throws.
        this(data.link, data.project.getTags(), (ValueChangeListener)data.loadOptions);
    }


    /**
     * Set object properties.
     * 
     * @param callerTag 
     * @param v2
     * @param tagged
     */
    public RetentiveTagLoader(Object callerTag, Vector v2, ValueChangeListener tagged)
    {
        // Uploads go through the shared message queue thread.
        context = MessageQueueThread.getInstance();

        owner = callerTag;
        tags = v2;
        listener = tagged;
    }


    /**
     * Set the operation mode for this reply when asynchronous results are fired.
     * 
     * @param mode 
     */
    public final void setMode(int mode)
    {
        // Values other than 0 are ignored.
        if (mode == 0)
        {
            this.mode = 0;
        }
    }


    /**
     * Issue request to load tags from PLC.
     * 
     */
    @SuppressWarnings("synthetic-access")
    public final void load()
    {
        final PayloadBatcher builder = new PayloadBatcher();
        Vector rec = null;
        Vector v;

        if ((tags != null) && !tags.isEmpty())
        {
            v = new Vector();

            for (AdcTag tag : (Vector<AdcTag>)tags)
            {
                // Tags without retentive mode add nothing.
                if (tag.getRetentiveMode() == true)
                {
                    if (TagUtils.isArrayTag(tag))
                    {
                        v.addAll(collectSramData(tag, builder));
                    }
                    else
                    {
                        int size = 0;
                        // Sizes are 4 bytes for the listed types and the string's char count for
                        // types 160 and 113. Any other type gets size 0 but still adds an entry.
                        long descriptor = AddressCodec.encodeAddress(tag.getSystemId());

                        switch (tag.getDataType())
                        {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 11:
                            case 12:
                            case 14:
                            case 23:
                            case 33:
                            case 41:
                            case 42:
                            case 43:
                            case 61:
                            case 62:
                            case 63:
                            case 93:
                            case 103:
                            case 141:
                            case 142:
                            case 151:
                            case 152:
                            case 173:
                                size = 4;

                                break;

                            case 160:
                            case 113:

                                com.renlalio.common.model.tag.AdcString item = (com.renlalio.common.model.tag.AdcString)tag.getInitValue();

                                size = item.getNumChars();

                                break;
                        }

                        AdcPlcSramData stub = new AdcPlcSramData(descriptor, size);

                        v.add(stub);
                    }
                }
            }
        }
        else
        {
            v = null;
        }

        // With no tags, no retentive tags or only empty arrays, mode becomes 0 and the result is
        // fired at once.
        if ((v == null) || (v.size() == 0))
        {
            setMode(0);
            fireResult();

            return;
        }

        // Split the request into batches.
        {
            Vector batches = new Vector();

            if ((v.size() > 0) && ((rec = builder.batchSramData(v)).size() > 0))
            {
                batches.addAll(rec);
            }

            // If batching yields nothing, the result fires with mode left at its current value,
            // unlike the empty case above.
            if (batches.size() == 0)
            {
                fireResult();

                return;
            }

            Iterator it = batches.iterator();

            while (it.hasNext())
            {
                final Vector list = (Vector)it.next();

                // Each call blocks until its upload finishes, so batches go out strictly in order.
                loadChunk(list);
            }
        }
        
        // One result covers all batches and is fired after the last upload.
        fireResult();
    }
    
    
    /**
     * Upload one batch of addresses and wait until it is done.
     * 
     * @param data 
     */
    @SuppressWarnings("boxing")
    private void loadChunk(Vector data)
    {
        int mem;

        if ((data == null) || ((mem = data.size()) <= 0))
        {
            return;
        }

        ids = new long[mem];

        for (int i = 0; i < mem; i++)
        {
            // Batch entries must be Long values; any other type makes the cast throw.
            Long field = (Long)data.get(i);

            ids[i] = field.longValue();
        }

        SramUploadTask task = new SramUploadTask(this, context, owner, ids);
        Thread thread;

        thread = new Thread(task);
        thread.start();

        synchronized(lock)
        {
            try
            {
                // The loop absorbs spurious wakeups. An interrupt is logged, and the method
                // returns as if the batch were done.
                while (pending)
                {
                    lock.wait();
                }
            }
            catch (Exception e)
            {
                AppLogger.logError(e);
            }
            finally
            {
                // Resetting the flag to true readies it for the next batch.
                pending = true;
            }
        }
    }


    /**
     * Build the SRAM entries for every element of an array tag.
     * 
     * @param tag 
     * @param batcher
     *
     * @return a Vector of SRAM entries, empty if the tag is not a 1D or 2D array
     */
    private static Vector collectSramData(AdcTag tag, PayloadBatcher batcher)
    {
        int size = 0;
        Vector queue = new Vector();
        long descriptor;

        if (TagUtils.is1DTag(tag))
        {
            AdcArray1D array = (AdcArray1D)tag.getInitValue();
            int dataType = array.getElementDataType();
            int cols = array.getCols();

            // Element size comes from the element type. For strings it is replaced by the char
            // count of element 1, and that count is applied to every element.
            size = PayloadBatcher.getFieldWidth(dataType);

            if (TagUtils.isStringType(dataType) == true)
            {
                AdcString str = (AdcString)array.get(1);
                
                size = str.getNumChars();
            }

            descriptor = AddressCodec.encodeAddress(tag.getSystemId());

            // Add address and data-size to iterate over every element.
            for (int i = 0; i < cols; i++)
            {
                // Element indexes are 1-based: a 3-column array gives low words 1, 2 and 3 on the
                // tag's address.
                long elemDescriptor = AddressCodec.withLowWord(descriptor, (i + 1));
                AdcPlcSramData data = new AdcPlcSramData(elemDescriptor, size);

                queue.add(data);
            }
        }
        else if (TagUtils.is2DTag(tag))
        {
            AdcArray2D array = (AdcArray2D)tag.getInitValue();
            int dataType = array.getElementDataType();
            int rows = array.getRows();
            int cols = array.getCols();

            size = PayloadBatcher.getFieldWidth(dataType);

            if (TagUtils.isStringType(dataType) == true)
            {
                AdcString str = (AdcString)array.get(1, 1);
                
                size = str.getNumChars();
            }

            descriptor = AddressCodec.encodeAddress(tag.getSystemId());

            // Add address and data-size to iterate over every element.
            for (int i = 0; i < rows; i++)
            {
                for (int j = 0; j < cols; j++)
                {
                    // Entries are added row by row, with the column passed before the row: 2 rows
                    // by 3 columns give six entries, (1,1), (2,1), (3,1), then (1,2), (2,2),
                    // (3,2).
                    long elemDescriptor = AddressCodec.withFields(descriptor, (j + 1), (i + 1));
                    AdcPlcSramData data = new AdcPlcSramData(elemDescriptor, size);

                    queue.add(data);
                }
            }
        }

        return queue;
    }

    
    /**
     * Fire callback to method argument.
     */
    private void fireResult()
    {
        // Without a listener the result is dropped.
        if (listener != null)
        {
            FtpTransferReplyData result = new FtpTransferReplyData();

            // mode is sent as the status: 1 by default, or 0 once setMode(0) was called.
            result.status = mode;
            result.userData = results;

            listener.onValueChanged(owner, result);
        }
    }
}
