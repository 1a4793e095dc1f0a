package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Polls the current values of a tag list on a background thread.
 */
public final class TagMonitorThread extends PollCycleThread {

    /**
     * Monitor mode: 0 for direct, otherwise indirect.
     */
    private int mode;
    
    /**
     * Internal ID used by this monitor.
     */
    private int monitorId;
    
    /**
     * The tag list to be monitored on this thread.
     */
    private AdcTagList tagList;
    
    /**
     * The tag list used while a poll response is handled.
     */
    private AdcTagList responseTagList;
    
    /**
     * The address array for polling.
     */
    private long [] values;
    
    /**
     * The array of value sizes.
     */
    private int [] valueSizes;
    
    /**
     * The pre-encoded value for index out of range errors.
     */
    private static final AdcDataType indexOutOfRangeValue = 
        new AdcString(ResourceUtil.getText("apps/uilabels/AdcMonitor", "MONITOR_INDEX_OUT_OF_RANGE"));
    
    /** The value when a bad BCD value is encountered. */
    private static final AdcDataType badBcdValue = 
        new AdcString(ResourceUtil.getText("apps/uilabels/AdcMonitor", "MONITOR_BAD_BCD_VALUE"));
    
    /**
     * Constructs a new TagMonitorThread object for background monitoring.
     * @param cache the tag port cache
     * @param owner the owning object for callback
     * @param listener the tag list listener for callback
     * @param mode the mode type
     * @param monitorId the unique monitor ID
     * @param tagList the tag list for polling
     */
    public TagMonitorThread(TagPortCache cache, Object owner, TagListListener listener,
            int mode, int monitorId, AdcTagList tagList) {
        // Builds the thread name from mode, ID and tag count, e.g. mode 0, ID 5, 12 tags gives
        // "Direct Monitor 5(12)". tagList must not be null here.
        super (cache, owner, listener, 
                (mode == 0 ? "Direct" : "Indirect") + 
                " Monitor " + monitorId + "(" + tagList.sizeOfTags() + ")");
        this.mode = mode;
        this.monitorId = monitorId;
        this.tagList = tagList;
    }
    
    /**
     * Default constructor
     */
    public TagMonitorThread() {
        // Leaves cache and tagList null, so run() clears and returns at once.
        super();
    }
    
    /**
     * Builds the poll addresses and polls the tag list until stopped or offline.
     */
    @Override
    public final void run() {
        // With no cache or no tags there is nothing to poll, so the thread exits before allocating
        // any arrays.
        if (cache == null || tagList == null || tagList.sizeOfTags() <= 0) {
            clear();
            return;
        }
        
        AdcTag tag;
        int i;
        int n;
        
        // initialize poll addresses
        if (mode == 0) {
            // Direct mode keeps one encoded address and one size per tag, at the same index as the
            // tag list.
            n = tagList.sizeOfTags();
            values = new long[n];
            valueSizes = new int[n];
            for (i = 0; i < n; ++i) {
                tag = (AdcTag) tagList.getTag(i);
                values[i] = AddressCodec.encodeAddress(tag.getSystemId());
                valueSizes[i] = getTagSize(tag);
            }
        }
        else {
            AdcArrayTag arrayTag;
            AdcDataOperand ref;
            AdcTag rowTag;
            AdcTag colTag;
            int rowIndex;
            int colIndex;
            int size;
            int part;
            
            n = tagList.sizeOfTags();
            // Indirect mode keeps three slots per tag: array address, row, column. For example,
            // tag 2 uses values[6], values[7] and values[8].
            values = new long[n * 3];
            valueSizes = new int[n];
            for (i = 0; i < n; ++i) {
                // Reset for each tag so the previous tag's row or column does not carry over.
                rowTag = null;
                colTag = null;
                rowIndex = 0;
                colIndex = 0;
                
                arrayTag = (AdcArrayTag) tagList.getTag(i);
                ref = arrayTag.getArrayTagRef();
                tag = (AdcTag) ref.getData();
                
                // A tag reference is sent as its encoded address and a constant as its int value.
                // With no reference the index stays 0.
                ref = arrayTag.getRowTagRef();
                if (ref != null) {
                    AdcAbstractTag t = (AdcAbstractTag) ref.getData();
                    if (t instanceof AdcTag) {
                        rowTag = (AdcTag) t;
                    } else if (t instanceof AdcConstTag) {
                        AdcConstTag constTag = (AdcConstTag) t;
                        rowIndex = constTag.getIntValue();
                    }
                }
                ref = arrayTag.getColTagRef();
                if (ref != null) {
                    AdcAbstractTag t = (AdcAbstractTag) ref.getData();
                    if (t instanceof AdcTag) {
                        colTag = (AdcTag) t;
                    } else if (t instanceof AdcConstTag) {
                        AdcConstTag constTag = (AdcConstTag) t;
                        colIndex = constTag.getIntValue();
                    }
                }
                
                // Calculate offset for coded parameters.
                part = i * 3;
                
                // A size of 0 marks a 4-byte int value; any other size is the byte length of a
                // string value.
                size = getTagSize(arrayTag);
                valueSizes[i] = size;
                
                // Populate coded parameters.
                values[part] = AddressCodec.encodeAddress(tag.getSystemId());
                long address;
                if (rowTag != null) {
                    address = AddressCodec.encodeAddress(rowTag.getSystemId());
                } else {
                    address = (long) rowIndex;
                }
                values[part + 1] = address;
                if (colTag != null) {
                    address = AddressCodec.encodeAddress(colTag.getSystemId());
                } else {
                    address = (long) colIndex;
                }
                values[part + 2] = address;
            }
        }

        // A nonzero status of the group's definition ends the monitor before any poll is queued.
        DataRequest request = 
            new DataRequest(this, cache, owner, mode, monitorId, values);
        // The group is defined under the lock its drop takes: a group dropped first is not
        // defined, as a newer group may already have its id.
        synchronized (TagValidationRegistry.getInstance().getTagListeners()) {
            if (stopRequested) {
                clear();
                return;
            }
            request.run();
        }
        
        send();
        
        if (status != 0) {
            clear();
            return;
        }
        
        // queue the poll operation while online
        WorkQueue pollQueue = cache.getStore();
        // The same op object is reused every cycle, so the contains() check keeps at most one copy
        // of it queued.
        PendingOperation op = new PendingOperation();
        if (mode == 0) {
            op.operation = 81;
        }
        else {
            op.operation = 83;
        }
        op.argument = new Integer(monitorId);
        op.owner = owner;
        // Poll results come back through this thread's onChanged.
        op.listener = this;
        
        // The body runs at least once. The loop ends when a stop is requested or the system goes
        // offline.
        do {
            if (stopRequested) {
                break;
            }
            if (! pollQueue.contains(op)) {
                pollQueue.add(op);
            }
            try {
                // An interrupt does not end polling. Only stopRequested or going offline does.
                Thread.sleep(pollCycleMillis);
            }
            catch (InterruptedException e) {
                // ignored; polling goes on
            }
            catch (Exception e) {
                AppLogger.logError(e);
            }
        } while (SystemState.isOnline());
        
        // Clearing tagList makes onChanged drop any responses that arrive late.
        clear();
    }
    
    /** {@inheritDoc} */
    @Override
    public final void clear() {
        super.clear();
        tagList = null;
        values = null;
    }
    
    /**
     * Checks whether the given raw value is acceptable for the data type.
     *
     * @param  dataType  the data type code
     * @param  value     the raw value
     *
     * @return  <code>false</code> if the data type is BCD and the value is
     *          negative; <code>true</code> otherwise
     */
    private static boolean isValueValid(final int dataType, final int value) {
        // BCD types reject negative raw values. Every other type accepts any int.
        return ! TagUtils.isBcdType(dataType) || value >= 0;
    }
    
    /**
     * Checks to see if the tag and the index of the row/column are valid.
     *
     * @param  tag  the tag and its possible integer references
     * @param  row  the index of the current row
     * @param  col  the index of the current column
     *
     * @return  <code>true</code> if the tag reference and indeces all check
     *          out; <code>false</code> if not
     */
    private static boolean isCellValid(final AdcArrayTag tag, final int row,
            final int col) {
        // Indices are 1-based. For a 1D array of 10 columns, col 1..10 passes and 0 or 11 fails.
        // Row is ignored for 1D, and any other value type is invalid.
        boolean isValid;
        AdcDataType rdt;
        
        isValid = false;
        rdt = ((AdcTag) tag.getArrayTagRef().getData()).getInitValue();
        
        if (rdt instanceof AdcArray1D) {
            isValid = col > 0 && col <= ((AdcArray1D) rdt).getNumCols();
        } else if (rdt instanceof AdcArray2D) {
            isValid = col > 0 && row > 0
                && col <= ((AdcArray2D) rdt).getNumCols()
                && row <= ((AdcArray2D) rdt).getNumRows();
        }
        
        return isValid;
    }
    
    /***
     * Given an array value, a column and a row, this sets the element at the
     * specified column/row index to be this thread's bad BCD value.
     *
     * @param  value  the array to change
     * @param  col    the index of the column in which to drop the bad BCD value
     * @param  row    the index of the row in which to drop the bad BCD value
     *
     */
    @SuppressWarnings("unchecked")
    private static void setErrorValue(final AdcDataType value, final int col,
            final int row) {
        // If the value is null or not an array ignore the method
        if (value == null || !(value instanceof AdcArray)) {
            // Takes zero-based indices, so callers subtract 1. Null or non-array values are
            // ignored, and the value's list is changed in place.
            return;
        }
        ArrayList colList = (ArrayList) value.getValue();

        if (value instanceof AdcArray1D) {
            // If it's one dimensional just set the appropriate index
            // to be the bad BCD message
            colList.set(col, badBcdValue);
        } else if (value instanceof AdcArray2D) {
            // If it's two dimensional, locate the row, then set the
            // appropriate column to be the bad BCD message
            ArrayList rowList = (ArrayList) colList.get(row);
            rowList.set(col, badBcdValue);
        }
    }
    
    /**
     * Processes the poll responses of a direct monitor and writes the values
     * to the tags.
     * @param count the result count
     * @param messages the byte arrays for processing
     */
    private void parseDirectValues(int count, byte [] messages) {
        // Results are read one after another. An int tag takes 4 bytes and a string tag takes
        // valueSizes[i] bytes. For example, sizes {0, 8, 0} read at offsets 0, 4 and 12, using 16
        // bytes.
        if (count == 0) {
            return;
        }
        if (messages == null) {
            return;
        }
        
        int i;
        int n;
        int index;
        
        AdcTag tag;
        int value;
        int dataSize;
        byte [] subArray;
        
        index = 0;
        
        // Only min(count, number of tags) results are processed; extra results are ignored.
        if (valueSizes.length >= count) {
            n = count;
        }
        else {
            n = valueSizes.length;
        }
        
        for (i = 0; i < n; ++i) {
            tag = (AdcTag) responseTagList.getTag(i);
            dataSize = valueSizes[i];
            
            if (dataSize == 0) {
                value = ByteArrayUtils.readInt(messages, index);
                if (isValueValid(tag.getDataType(), value)) {
                    TagUtils.setCurrentValue(tag, value);
                } else {
                    tag.setCurnValue(badBcdValue);
                }
                index += 4;
            }
            else {
                // The string field is cut at its first NUL and decoded with the platform default
                // charset.
                subArray = ByteArrayUtils.copyRange(messages, index, dataSize);
                TagUtils.setCurrentStringValue(tag, new String(trimNul(subArray)));
                index += dataSize;
            }
        }
    }
    
    /**
     * Processes the poll responses of an indirect monitor and writes the
     * values to the array tags.
     * @param count the result count
     * @param messages the byte arrays for processing
     */
    private void parseValues(int count, byte [] messages) {
        if (count == 0) {
            return;
        }
        if (messages == null) {
            return;
        }
        
        int i;
        int n;
        int index;
        
        AdcArrayTag arrayTag;
        
        int value;
        long coded;
        int length;
        
        int row;
        int col;
        int dataSize;
        int dataLimit;
        
        byte [] subArray;
        
        index = 0;
        coded = 0;
        
        if (valueSizes.length >= count) {
            n = count;
        }
        else {
            n = valueSizes.length;
        }
        
        // Each entry starts with an 8-byte coded cell address, followed by a 4-byte int or a
        // string of valueSizes[i] bytes.
        for (i = 0; i < n; ++i) {
            coded = 0;
            if (messages != null) {
                // If fewer than 8 bytes remain, coded stays 0. The index still advances by 8.
                if (messages.length > index) {
                    length = messages.length - index;
                    if (length >= 8) {
                        // Big-endian: bytes 00 00 00 02 00 00 00 05 give 0x0000000200000005.
                        coded = 
                            ((long) (messages[index] & 0xFF) << 56) + 
                            ((long) (messages[index + 1] & 0xFF) << 48) + 
                            ((long) (messages[index + 2] & 0xFF) << 40) + 
                            ((long) (messages[index + 3] & 0xFF) << 32) + 
                            ((long) (messages[index + 4] & 0xFF) << 24) + 
                            ((long) (messages[index + 5] & 0xFF) << 16) + 
                            ((long) (messages[index + 6] & 0xFF) << 8) + 
                            ((messages[index + 7] & 0xFF));
                    }
                }
            }
            index += 8;
            
            row = AddressCodec.getHighWord(coded);
            col = AddressCodec.getLowWord(coded);
        
            arrayTag = (AdcArrayTag) responseTagList.getTag(i);
            
            dataLimit = valueSizes[i];
            
            if (dataLimit == 0) {
                // The int is read before the cell check, so the index advances by 4 whether or not
                // the cell is valid.
                value = ByteArrayUtils.readInt(messages, index);
                if (isCellValid(arrayTag, row, col)) {
                    AdcTag master = (AdcTag)
                        arrayTag.getArrayTagRef().getData();
                    if (isValueValid(master.getDataType(), value)) {
                        TagUtils.setArrayCurrentValue(arrayTag, row, col,
                                value);
                    } else {
                        // The array tag shows the bad BCD text, and the matching cell in the
                        // master's current value is overwritten with it.
                        arrayTag.setCurnValue(badBcdValue);
                        AdcDataType curnValue = master.getCurnValue();
                        if (curnValue != null) {
                            setErrorValue(curnValue, col - 1, row - 1);
                        } else {
                            // Writes 0 to the cell first, then re-reads the master's value.
                            // setErrorValue ignores it if it is still null.
                            TagUtils.setArrayCurrentValue(arrayTag, row, col,
                                    0);
                            setErrorValue(master.getCurnValue(), col - 1,
                                    row - 1);
                        }
                    }
                } else {
                    arrayTag.setCurnValue(indexOutOfRangeValue);
                }
                index += 4;
            }
            else {
                dataSize = dataLimit;
                subArray = ByteArrayUtils.copyRange(messages, index, dataSize);
                
                if (isCellValid(arrayTag, row, col)) {
                    TagUtils.setArrayCurrentString(arrayTag, row, col,
                            new String(trimNul(subArray)));
                } else {
                    arrayTag.setCurnValue(indexOutOfRangeValue);
                    // An out-of-range cell with both indices nonzero advances by 4 bytes instead
                    // of the string size. If either index is 0, it advances by the full string
                    // size.
                    if ((row != 0) && (col != 0)) {
                        dataSize = 4;
                    }
                }
                
                index += dataSize;
            }
        }
    }
    
    /**
     * Returns the tag data size by type.
     * @param tag the tag reference
     * @return the size as an integer
     */
    private static int getTagSize(AdcAbstractTag tag) {
        // Tags that are neither AdcTag nor AdcArrayTag get size 0 and are read as 4-byte ints.
        TagPartitioner partitioner = new TagPartitioner(
                TagValidationRegistry.getInstance());
        if (tag instanceof AdcTag) {
            return partitioner.getStringLength((AdcTag) tag);
        }
        if (tag instanceof AdcArrayTag) {
            return partitioner.getArrayStringLength((AdcArrayTag) tag);
        }
        return 0;
    }
    
    /**
     * Handles the monitor results.
     * @param responseMessage the response message
     * @param valueTransformed the value transformed
     */
    private void handleResponse(Vector<Object> responseMessage, boolean valueTransformed) {
        TagListListener tagListener = (TagListListener) listener;
        if (tagListener == null) {
            return;
        }
        // The response vector must hold the result count (Integer) at index 1 and the byte[]
        // results at index 2. Shorter vectors are ignored.
        if (responseMessage == null || responseMessage.size() < 3) {
            return;
        }
        
        Integer integer = (Integer) responseMessage.get(1);
        int count = integer.intValue();
        if (count <= 0) {
            return;
        }
        
        byte [] resultArray = (byte []) responseMessage.get(2);
        if (mode == 0) {
            parseDirectValues(count, resultArray);
        }
        else {
            parseValues(count, resultArray);
        }
        tagListener.handleTagList(responseTagList);
    }

    /** {@inheritDoc} */
    @Override
    public final void onChanged(Object owner, ValueHolder message) {
        // Responses after clear() are dropped.
        AdcTagList list = tagList;
        if (list == null) {
            // monitor already cleared
            return;
        }
        responseTagList = list;
        if (message.status == 0) {
            @SuppressWarnings("unchecked")
            Vector<Object> responseMessage = (Vector<Object>) message.value;
            handleResponse(responseMessage, false);
        }
        else if (((AdcProjectLink) owner).getFirmwareId() >= 
        		VersionInfo.fwFeatureVersionSecond.getIntValue()) {
            @SuppressWarnings("unchecked")
            Vector<Object> responseMessage = (Vector<Object>) message.value;
            handleResponse(responseMessage, true);
        }
    }
    
    /**
     * Truncates the given byte array at its first NUL.
     * @param items the byte array
     * @return the bytes before the first NUL
     */
    private static byte [] trimNul(byte [] items) {
        if (items == null) {
            return items;
        }
        
        int i;
        int n;
        
        // Returns the bytes before the first NUL, or a copy of the whole array if there is none.
        // For example, {'A','B',0,'C'} gives {'A','B'}. null gives null.
        for (i = 0, n = items.length; i < n; ++i) {
            if (items[i] == 0) {
                break;
            }
        }
        
        byte [] dest = new byte[i];
        System.arraycopy(items, 0, dest, 0, i);
        
        return dest;
    }
}
