package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcForceTagList;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

/** Sends the force setting of each entry in a force tag list to the controller. */
public final class ForceTagWriteTask extends TagWriteTask {
  /** The controller tag IDs of the tag to operate upon. */
  private long[] tagIds = new long[3];
  private Object forceValue = null;
  private int forceEnabled;
  private int tagCount = 0;
  private int completedCount = 0;
  private Vector forcedTags = new Vector();
  private AdcForceTagList tagList2;

  public ForceTagWriteTask() {
	super();
  }

  /**
   * Only the entry references are copied, so later adding or removing entries in the caller's list
   * does not affect this task, but the entries themselves are shared.
   */
  public ForceTagWriteTask(final TagPortCache context, final Object owner,
		  	final AdcForceTagList tagList, final TagListCallback callback) {
    super(context, owner, callback);

    // Copy the list of tags to be written.
    tagList2 = new AdcForceTagList();
    for (int i = 0; i < tagList.sizeOfTags(); i++) {
      final AdcForceTagEntry entry = tagList.getTag(i);
      tagList2.addTag(entry);
    }
  }

  @Override
  public final void run() {
    // Without a context there is no queue, so the task only clears and sends nothing.
    if (cache == null) {
      clear();
      return;
    }
    PendingOperation operation = null;
    final WorkQueue queue = cache.getStore();

    // The following code removes any entries from the list that are null.
    Vector tags = (Vector)tagList2.getTags().clone();
    // removeAll drops every null, not just the first.
    tags.removeAll(Arrays.asList(new Object[] {null}));
    // tagCount is the number of responses onChanged waits for before calling back.
    tagCount = tags.size();

    final Iterator iterator = tags.iterator();
    while (iterator.hasNext()) {
      AdcForceTagEntry forceTagEntry = (AdcForceTagEntry)iterator.next();
      AdcAbstractTag tag = forceTagEntry.getForceTag();
      // Figure out the force state for the entry.
      if (forceTagEntry.isEnabled()) {
        // The enable state is sent as an Integer flag, 1 or 0.
        forceEnabled = 1;
      }
      else {
        forceEnabled = 0;
      }
      final AdcConstTag constTag = forceTagEntry.getForceValue();
      // The force tag reference may be a constant, a non-array tag or an array tag;
      // no new operation is built for a constant.
      if (tag instanceof AdcConstTag) {
        tagCount--;
        continue;
      }
      else if (tag instanceof AdcTag) {
        final AdcTag requestTag = (AdcTag)tag;
        final AdcConstTag constantTag = constTag;
        // Map the tag to its associated system tag ID.
        tagIds[0] = AddressCodec.encodeAddress(requestTag.getSystemId());
        forceValue = TagUtils.toRawValue(constantTag.getConstValue());
        // Construct an operation to write the parameter.
        operation = new PendingOperation();
        operation.operation = 50;
        // The arguments are, in order, the encoded address, the enable flag and the raw force
        // value.
        final Vector args = new Vector();
        args.add(new Long(tagIds[0]));
        args.add(new Integer(forceEnabled));
        args.add(forceValue);
        operation.argument = args;
        operation.owner = owner;
        // Registered as listener so that each response is delivered to onChanged.
        operation.listener = this;
      }
      else if (tag instanceof AdcArrayTag) {
        final AdcArrayTag atag = (AdcArrayTag)tag;
        final AdcConstTag constantTag = constTag;
        AdcAbstractTag rawArrayTag = null;
        AdcTag arrayTag = null;
        AdcTag rowTag = null;
        int rowIndex = 0;
        AdcTag colTag = null;
        int colIndex = 0;
        final AdcDataOperand arrayTagOperand = atag.getArrayTagRef();
        rawArrayTag = (AdcAbstractTag)arrayTagOperand.getData();
        arrayTag = (AdcTag)rawArrayTag;
        // The row reference is either a tag or a constant index.
        final AdcDataOperand rowTagOperand = atag.getRowTagRef();
        // A missing row operand leaves the row index at 0. The same holds for the column.
        if (rowTagOperand != null) {
          final AdcAbstractTag row = (AdcAbstractTag)rowTagOperand.getData();
          if (row instanceof AdcTag) {
            rowTag = (AdcTag)row;
          }
          else if (row instanceof AdcConstTag) {
            final AdcConstTag constTag2 = (AdcConstTag)row;
            rowIndex = constTag2.getIntValue();
          }
        }
        // The column reference is either a tag or a constant index.
        final AdcDataOperand colTagOperand = atag.getColTagRef();
        if (colTagOperand != null) {
          final AdcAbstractTag col = (AdcAbstractTag)colTagOperand.getData();
          if (col instanceof AdcTag) {
            colTag = (AdcTag)col;
          }
          else if (col instanceof AdcConstTag) {
            final AdcConstTag constTag2 = (AdcConstTag)col;
            colIndex = constTag2.getIntValue();
          }
        }
        forceValue = TagUtils.toRawValue(constantTag.getConstValue());
        tagIds[0] = AddressCodec.encodeAddress(arrayTag.getSystemId());
        // tagIds[1] and tagIds[2] hold either the encoded address of an index tag or a constant
        // index.
        tagIds[1] = 0;
        if (rowTag != null) {
          tagIds[1] = AddressCodec.encodeAddress(rowTag.getSystemId());
        }
        else {
          tagIds[1] = rowIndex;
        }
        tagIds[2] = 0;
        if (colTag != null) {
          tagIds[2] = AddressCodec.encodeAddress(colTag.getSystemId());
        }
        else {
          tagIds[2] = colIndex;
        }
        // Construct an operation to write the parameter.
        operation = new PendingOperation();
        operation.operation = 50;

        final Vector args = new Vector();
        args.add(new Long(tagIds[0]));
        args.add(new Integer(forceEnabled));
        args.add(forceValue);
        operation.argument = args;
        operation.owner = owner;
        operation.listener = this;
      }
      // Queue the write operation.
      queue.add(operation);
    }
    // Runs after every operation is queued.
    clear();
  }

  @Override
  public final void onChanged(final Object holder, final ValueHolder value) {
    // Check the return status.
    final int returnCode = value.status;
    // Look up the entry this response belongs to.
    final AdcForceTagEntry forceTagEntry = tagList2.getTag(completedCount);
    // Any nonzero status records that entry's tag as not forced.
    if (returnCode != 0) {
      forcedTags.add(forceTagEntry.getForceTag());
    }
    completedCount++;
    // The callback fires once, when the response count reaches tagCount.
    if (completedCount == tagCount) {
      // All responses received; notify the caller.
      if (listener != null) {
        // Reports 0 with null when every write succeeded. Otherwise it reports 500 with the failed
        // tags.
        if (forcedTags.isEmpty()) {
          ((TagListCallback) listener).update(0, null);
        }
        else {
          ((TagListCallback) listener).update(500, forcedTags);
        }
      }
    }
  }

}
