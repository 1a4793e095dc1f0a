package unnamed;

import java.util.EventListener;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Vector;

/**
 * System task to write the values of tags to the PAC.
 *
 */
public class TagWriteTask extends DataMonitor
{

// ********************************************************************
//                         Protected Instance Data
// ********************************************************************

    /** List of the tags to be written. */
    AdcTagList tagList;

    /** Encoded system identifiers of the tag, or of an array with its row and column. */
    private long[] systemIds = new long[3];

    /** Object that represents the value of the tag. */
    private Object value = null;


// ********************************************************************
//                         Public Instance Methods
// ********************************************************************

    /**
     * Class constructor.
     */
    public TagWriteTask()
    {
        super();
    }

    /**
     * Class constructor.
     *
     * @param cache     cache passed on to the task
     * @param caller    owner of the messages sent
     * @param responder listener to be notified when this task is done
     */
    public TagWriteTask(TagPortCache cache, Object caller, EventListener responder)
    {
        this(cache, caller, null, responder);
    }

    /**
     * Class constructor.
     *
     * @param cache  cache passed on to the task
     * @param caller owner of the messages sent
     * @param list   list of tags to send via comm link object
     */
    public TagWriteTask(TagPortCache cache, Object caller, AdcTagList list)
    {
        this(cache, caller, list, null);
    }

    /**
     * Class constructor.
     *
     * @param cache     cache passed on to the task
     * @param caller    owner of the messages sent
     * @param list      list of tags to send via comm link object
     * @param responder listener to be notified when this task is done
     */
    public TagWriteTask(TagPortCache cache, Object caller,
                        AdcTagList list, EventListener responder)
    {
        super(cache, caller, responder, "Tag Write");

        // A null list leaves tagList unset; run() requires it.
        if (list != null)
            tagList = (AdcTagList) list.clone();

    } // end of TagWriteTask() constructor

    /**
     * Sends the tag list via the commlink to the PAC.
     */
    @Override
    public void run()
    {
        // If no source specified, do nothing
        if (cache == null)
        {
            // clear() runs on every exit path, including this early one.
            clear();
            return;
        }

        // Get the sink that takes the messages
        WorkQueue resultSink = cache.getStore();

        // Send each tag via the commlink
        AdcAbstractTag tag;
        PendingOperation msgData = null;

        // Run through all the tags
        for (int ii = 0, max = tagList.sizeOfTags(); ii < max; ++ii)
        {
            int tagType;

            // Get the next abstract tag
            tag = tagList.getTag(ii);
            msgData = null;
            // Tags of data types 141 and 151 get no message.
            tagType = tag.getDataType();

            // Skip the tags of data types 141 and 151
            if ((tagType != 141) &&
                (tagType != 151))
            {
                // If a normal tag
                if (tag instanceof AdcTag)
                {
                    AdcTag stdTag = (AdcTag) tag;

                    // Encode the system id for the tag
                    systemIds[0] = AddressCodec.encodeAddress(stdTag.getSystemId());

                    // Gets the value of the tag to send
                    value = TagUtils.getEditValue(stdTag);

                    // If a bit tag
                    if (TagUtils.isBitTag(tag))
                    {
                        // Masking with 0xff turns the signed byte into 0..255: byte -1 is sent as
                        // 255.
                        Object byteObj = TagUtils.getValueObject(stdTag, true);
                        value = new Integer(((Byte) byteObj).intValue() & 0xff);
                    }

                    // If a string tag
                    else if (TagUtils.isStringTag(stdTag))
                    {
                        AdcDataType obj = stdTag.getEditValue();
                        // A string edit value that is not an AdcString is sent as null.
                        value = (obj instanceof AdcString) ?
                                ((AdcString) obj).toBytes() : null;
                    }

                    // Everything else
                    else
                        value = TagUtils.getValueObject(stdTag, true);

                    // Build the message
                    msgData = buildMessage(true);
                }

                // Else if an array tag
                else if (tag instanceof AdcArrayTag)
                {
                    AdcArrayTag arrayTag = (AdcArrayTag) tag;
                    AdcDataOperand rowOperand, arrayOperand, colOperand;

                    // Get the array value
                    arrayOperand = arrayTag.getArrayTagRef();
                    AdcTag arrayValue = (AdcTag) arrayOperand.getData();

                    // Get the row
                    rowOperand = arrayTag.getRowTagRef();
                    AdcTag rowTag = null;
                    int rowValue = 0;
                    // Row and column come from either a constant index or a tag; a missing operand
                    // leaves the index at 0.
                    if (rowOperand != null)
                    {
                        AdcAbstractTag temp = (AdcAbstractTag) rowOperand.getData();
                        if (temp instanceof AdcTag)
                            rowTag = (AdcTag) temp;
                        else if (temp instanceof AdcConstTag)
                        {
                            AdcConstTag temp1 = (AdcConstTag) temp;
                            rowValue = temp1.getIntValue();
                        }
                    }

                    // Get the column
                    colOperand = arrayTag.getColTagRef();
                    AdcTag colTag = null;
                    int colValue = 0;
                    if (colOperand != null)
                    {
                        AdcAbstractTag temp = (AdcAbstractTag) colOperand.getData();
                        if (temp instanceof AdcTag)
                            colTag = (AdcTag) temp;
                        else if (temp instanceof AdcConstTag)
                        {
                            AdcConstTag temp1 = (AdcConstTag) temp;
                            colValue = temp1.getIntValue();
                        }
                    }

                    // Gets the value of the tag to send
                    // If a bit tag
                    if (TagUtils.isBitTag(arrayValue))
                    {
                        Object byteObj = TagUtils.getArrayElementValue(arrayTag,
                                                                       rowValue, colValue, true);
                        value = new Integer(((Byte) byteObj).intValue() & 0xff);
                    }

                    // If a string tag
                    else if (TagUtils.isStringTag(arrayValue))
                    {
                        AdcDataType arrayVal = arrayValue.getEditValue();
                        AdcDataType obj = null;
                        // Row and column values are 1-based: row 1, column 1 reads element (0, 0).
                        // With no row operand the array is one-dimensional.
                        if (rowOperand != null)
                            obj = ((AdcArray2D) arrayVal).get(rowValue - 1, colValue - 1);
                        else
                            obj = ((AdcArray1D) arrayVal).get(colValue - 1);

                        value = (obj instanceof AdcString) ?
                                ((AdcString) obj).toBytes() : null;
                    }

                    // Everything else
                    else
                    {
                        value = TagUtils.getArrayElementValue(arrayTag,
                                                              rowValue, colValue, true);
                    }

                    // Encode the id for the array
                    long longVal = 0;
                    longVal = AddressCodec.encodeAddress(arrayValue.getSystemId());
                    systemIds[0] = longVal;

                    // Slots 1 and 2 hold either the encoded address of the index tag or the
                    // constant index itself.
                    if (rowTag != null)
                        systemIds[1] = AddressCodec.encodeAddress(rowTag.getSystemId());
                    else
                        systemIds[1] = rowValue;

                    if (colTag != null)
                        systemIds[2] = AddressCodec.encodeAddress(colTag.getSystemId());
                    else
                        systemIds[2] = colValue;

                    // Build the message
                    msgData = buildMessage(false);
                }

                // The message is queued before the online check, so going offline still sends the
                // current tag and stops the rest.
                if (msgData != null)
                    resultSink.add(msgData);
                if (!SystemState.isOnline())
                    break;
            }
        }

        // Now that we've finished, clear all the contents of this task
        clear();

    } // end of run() method

    /**
     * Clears this object in preparation for garbage collection.
     */
    @Override
    public void clear()
    {
        super.clear();
        tagList = null;
        // After clear() the task holds no tag list or ids, so it cannot run again.
        systemIds = null;

    } // end of clear() method

    /**
     * Builds the message to be sent to the PAC.
     * @param singleTag <code>true</code> for a single tag; <code>false</code>
     * for an array tag
     */
    private PendingOperation buildMessage(boolean singleTag)
    {
        PendingOperation data = new PendingOperation();
        Vector dataObj = new Vector();

        // If single tag
        if (singleTag)
        {
            data.operation = 84;
            // A single tag sends only its encoded address; slots 1 and 2 are ignored.
            dataObj.add(new Long(systemIds[0]));
        }

        // Array tag
        else
        {
            data.operation = 85;
            long[] ids = new long[3];
            // systemIds is reused for the next tag, so the message needs its own copy of the ids.
            System.arraycopy(systemIds, 0, ids, 0, 3);
            dataObj.add(ids);
        }

        dataObj.add(value);
        data.argument = dataObj;
        data.owner = this.owner;
        data.listener = this;

        return data;

    } // end of buildMessage() method

} // end of TagWriteTask class
