package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

/**
 * A task that writes one or more tags to a PLC and then calls a supplied
 * callback.
 */
public final class CallbackTagWriteTask extends TagWriteTask {

  // PRIVATE MEMBERS
  private long[] systemIds = new long[3];
  private Object value = null;
  private int valueSize = 0;
  private AdcCompiler compiler = null;
  private int compiledIndex = 0;
  private int tagCount = 0;
  private int tagIndex = 0;
  private Vector pendingTags = new Vector();
  private Vector queuedTags = new Vector();

  // CONSTRUCTORS

  public CallbackTagWriteTask() {
  }

  /**
   * Creates a task to write the given tags.
   * 
   * @param memory the cache the task works with
   * @param sender the owner passed along with each request
   * @param tagHolder the set of tags to write to the PLC
   * @param updateTarget the callback to call when the write operation is complete
   */
  public CallbackTagWriteTask(final TagPortCache memory,
		       final Object sender,
		       final AdcTagList tagHolder,
		       final TagListCallback updateTarget) {
    super(memory, sender, tagHolder, updateTarget);

    // Copy the names of constant tags into this task's tag list
    int count = tagHolder.sizeOfTags();
    // Copies constant-tag names onto this.tagList, which must hold a constant tag at the same
    // index.
    for (int i = 0; i < count; ++i) {
      AdcAbstractTag tag = tagHolder.getTag(i);
      if ( tag instanceof AdcConstTag) {
	((AdcConstTag)this.tagList.getTag(i)).setTagName(((AdcConstTag)tag).getTagName());
      }
    }
  }

  // OVERRIDDEN MEMBERS

  /**
   * Writes the tags representing the object state to the PLC.
   */
  @Override
  public final void run() {
    
	// With no context nothing is sent and the task is cleared.
	if (this.cache == null) {
		this.clear();
		return;
	}
    WorkQueue plcRequests = this.cache.getStore();
    PendingOperation op = null;
    // Set before queuing; onChanged uses it to tell when the last reply has arrived.
    int size = this.tagList.sizeOfTags();
    Vector ops = new Vector();

    for (int index = 0; index < size; ++index) {
      AdcAbstractTag tagEntry = this.tagList.getTag(index);
      op = null;
      if (tagEntry != null) {
        // Each tag becomes a queued operation: 87 for a constant, 84 for a plain tag, 85 for an
        // array element.
        if (tagEntry  instanceof AdcConstTag) {
	  AdcConstTag constTag = (AdcConstTag)tagEntry;

	  // The compiler is fetched once per task, on the first constant.
	  if (this.compiler == null)
	    this.compiler = CompilerProvider.getCompiler(SystemSettings.getProject());
	  this.compiledIndex = this.compiler.getTagAddress(constTag);
	  AdcDataType constValue = constTag.getConvertedValue();
	  this.value = TagUtils.toRawValue((AdcDataType)constValue.clone());
	  
	  // Constant sizes: 1 for a bit, the character count for a string, 4 otherwise.
	  if (TagUtils.isBitTag(constTag)) {
	    this.valueSize = 1;
	  }
	  else if (TagUtils.isStringTag(constTag)) {
	    this.valueSize = ((AdcString)constValue).getNumChars();
	  }
	  else {
	    this.valueSize = 4;
	  }

          // Request layout is [0, constant index, size, raw value].
          op = new PendingOperation();
          op.operation = 87;
          Vector requestData = new Vector();
          requestData.add(new Integer(0));
          requestData.add(new Integer(this.compiledIndex));
          requestData.add(new Integer(this.valueSize));
	  requestData.add(this.value);
          op.argument = requestData;
          op.owner = this.owner;
          op.listener = this;
        } else if ((tagEntry instanceof AdcTag)) {
          AdcTag tag = (AdcTag)tagEntry;
          if (tag.getDataType() == 141 ||
	      tag.getDataType() == 151) {
	    // Tags of these data types are not written
            continue;
          }

	  // Encode the tag's system ID as an address.
          this.systemIds[0] = AddressCodec.encodeAddress(tag.getSystemId());
	  // Bits are widened to an unsigned int and sent as 4 bytes; e.g. byte -1 becomes 255. Strings
	  // use size 0.
	  if (TagUtils.isBitTag(tag)) {
	    this.valueSize = 4;
	    Byte tmp = (Byte)TagUtils.getValueObject(tag, true);
	    this.value = new Integer(tmp.intValue() & 0xFF);
	  }
	  else if (!TagUtils.isStringTag(tag)) {
	    this.valueSize = 4;
	    this.value = TagUtils.getValueObject(tag, true);
	  }
	  else {
	    this.valueSize = 0;
	    this.value = TagUtils.getValueObject(tag, true);
	  }
          op = new PendingOperation();
          op.operation = 84;
          Vector requestData = new Vector();
          // Request layout is [Long encoded id, value].
          requestData.add(new Long(this.systemIds[0]));
	  requestData.add(this.value);
          op.argument = requestData;
          op.owner = this.owner;
          op.listener = this;
	}
	else if (tagEntry instanceof AdcArrayTag) {
	  AdcArrayTag arrayTag = (AdcArrayTag)tagEntry;
	  AdcTag arrayBaseTag = (AdcTag)arrayTag.getArrayTagRef().getData();

	  AdcTag indexRowTag = null;
	  int indexRowConst = 0;
	  AdcDataOperand operand = arrayTag.getRowTagRef();
	  // A missing index, or one that is neither a tag nor a constant, counts as constant 0.
	  if (operand != null) {
	    AdcAbstractTag indexRow = (AdcAbstractTag)operand.getData();
	    if (indexRow instanceof AdcTag) {
	      indexRowTag = (AdcTag)indexRow;
	    }
	    else if (indexRow  instanceof AdcConstTag) {
	      indexRowConst = ((AdcConstTag)indexRow).getIntValue();
	    }
	  }

	  AdcTag indexColTag = null;
	  int indexColConst = 0;
	  operand = arrayTag.getColTagRef();
	  if (operand != null) {
	    AdcAbstractTag indexCol = (AdcAbstractTag)operand.getData();
	    if (indexCol instanceof AdcTag) {
	      indexColTag = (AdcTag)indexCol;
	    }
	    else if (indexCol  instanceof AdcConstTag) {
	      indexColConst = ((AdcConstTag)indexCol).getIntValue();
	    }
	  }

	  if (TagUtils.isBitTag(arrayBaseTag)) {
	    this.valueSize = 4;
	    // The value is read at the constant indexes; an index taken from a tag leaves its constant
	    // at 0.
	    Byte tmp = (Byte)TagUtils.getArrayElementValue(arrayTag, indexRowConst,  indexColConst, true);
	    this.value = new Integer(tmp.intValue() & 0xFF);
	  }
	  else if (!TagUtils.isStringTag(arrayBaseTag)) {
	    this.valueSize = 4;
	    this.value = TagUtils.getArrayElementValue(arrayTag, indexRowConst,  indexColConst, true);
	  }
	  else {
	    this.valueSize = 0;
	    this.value = TagUtils.getArrayElementValue(arrayTag, indexRowConst,  indexColConst, true);
	  }

	  // Encode the array's system ID and the row/column indexes; an index is
	  // either a tag's encoded system ID or a constant value.
          this.systemIds[0] = AddressCodec.encodeAddress(arrayBaseTag.getSystemId());
	 
	  // A tag index sends its encoded system ID and a constant index sends the number; e.g.
	  // constant row 3 sends 3.
	  this.systemIds[1] = (indexRowTag != null) ? AddressCodec.encodeAddress(indexRowTag.getSystemId()) : indexRowConst;
	  this.systemIds[2] = (indexColTag != null) ? AddressCodec.encodeAddress(indexColTag.getSystemId()) : indexColConst;
	
          op = new PendingOperation();
          op.operation = 85;
          Vector requestData = new Vector();
          // Cloned because systemIds is reused for the next tag.
          requestData.add(this.systemIds.clone());
	  requestData.add(this.value);
          op.argument = requestData;
          op.owner = this.owner;
          op.listener = this;
	}

        // A tag of any other kind gets no request.
        if (op == null)
          continue;
        ops.add(op);
        this.queuedTags.add(tagEntry);
      }
    }
    this.tagCount = ops.size();
    if (this.tagCount == 0 && this.listener != null) {
      ((TagListCallback)this.listener).update(0, null);
    }
    for (int i = 0; i < ops.size(); ++i) {
      plcRequests.add((PendingOperation)ops.get(i));
    }
  }

  /**
   * Clears the tag write task and allow all information associated with it to
   * be garbage collected
   */
  @Override
  public final void clear() {
    // Clear tag write task
    super.clear();
    
    
    // Clear members
    this.systemIds = null;
  }

  @Override
  public final void onChanged(final Object sender, final ValueHolder response) {
    int status = response.status;


    // Replies are matched to tags by arrival order. Failed tags are collected, and after tagCount
    // replies the callback gets 1 with them, or 0 and null.
    AdcAbstractTag tag = (AdcAbstractTag)this.queuedTags.get(tagIndex++);
    if (this.tagIndex < this.tagCount) {
      if (status != 0) {
        this.pendingTags.add(tag);
      }
      return;
    }

    // Now we can provide a response to the client since all is complete.
    if (status != 0) {
      this.pendingTags.add(tag);
    }
    if (this.listener != null) {
      if (this.pendingTags.size() > 0) {
        ((TagListCallback)this.listener).update(1, this.pendingTags);
      }
      else {
        ((TagListCallback)this.listener).update(0, null);
      }
    }
  }

  
}
