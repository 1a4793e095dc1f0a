/*
 * Polls the current values of constant tags from the device. Each pass of run resolves every tag
 * in the list to an address with the project compiler, remembers the first tag seen for each
 * address, and queues a read request sized for the tag's type. onChanged receives each reply,
 * finds the tag by its address, stores the decoded value and hands the whole tag list to the
 * listener. The pass repeats after each poll-cycle sleep while the system is online, and clear
 * releases the list and compiler once the loop ends.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;
import java.util.Vector;

public final class ConstantMonitor extends PollCycleThread {

    private AdcTagList tags;
    private int dataLength;
    private AdcCompiler compiler;
    private int tagIndex;
    /**
     * Maps the Integer address to its tag, so that replies, which carry only the address, can be
     * routed back; the first tag for an address wins.
     */
    private HashMap tagsByIndex;
    /**
     * Fixed when constructed, so tags added to the list later are not polled.
     */
    private int tagCount;
    private WorkQueue requestQueue;

    public ConstantMonitor() {
        this.dataLength = 0;
        this.tagIndex = 0;
        this.tagsByIndex = new HashMap();
        this.tagCount = 0;
    }

    public ConstantMonitor(TagPortCache tpc, Object owner, TagListListener listener, AdcTagList tags) {
        super(tpc, owner, listener, "Constant Monitor");
        this.dataLength = 0;
        this.tagIndex = 0;
        this.tagsByIndex = new HashMap();
        this.tagCount = 0;
        this.requestQueue = this.cache.getStore();
        this.tags = tags;
        this.tagCount = tags.sizeOfTags();
    }

    @Override
    public final void run() {
        if (this.cache == null) {
            this.clear();
        }
        else {
            // A do-while, so one pass is queued even if the system is already offline;
            // stopRequested is only checked at the top of each pass.
            do {
                if (this.stopRequested) {
                    break;
                }

                for (int i = 0; i < this.tagCount; ++i) {
                    AdcAbstractTag tag;
                    if ((tag = this.tags.getTag(i)) != null) {
                        AdcConstTag tagConst;
                        // Every tag in the list is cast to AdcConstTag, so any other tag type
                        // throws here.
                        if ((tagConst = (AdcConstTag)tag).getTagName() != null) {
                            if (this.compiler == null) {
                                this.compiler = CompilerProvider.getCompiler(SystemSettings.getProject());
                            }

                            this.tagIndex = this.compiler.getTagAddress(tagConst);
                            Integer tidx = new Integer(this.tagIndex);
                            if (this.tagsByIndex.get(tidx) == null) {
                                this.tagsByIndex.put(tidx, tagConst);
                            }

                            if (TagUtils.isBitTag(tagConst)) {
                                this.dataLength = 1;
                            }
                            else if (TagUtils.isStringTag(tagConst)) {
                                // Strings request one byte per character, so a 12-character string
                                // asks for 12; bit tags ask for 1 and all others for 4.
                                this.dataLength = ((AdcString)tagConst.getConvertedValue()).getNumChars();
                            }
                            else {
                                this.dataLength = 4;
                            }

                            // request 87 with arguments: 1, tag index, byte length
                            PendingOperation command = new PendingOperation();
                            command.operation = 87;
                            Vector args = new Vector();
                            args.add(new Integer(1));
                            args.add(new Integer(this.tagIndex));
                            args.add(new Integer(this.dataLength));
                            command.argument = args;
                            command.owner = this.owner;
                            command.listener = this;
                            // Skipped when the queue's contains reports an equal request already
                            // waiting.
                            if (!this.requestQueue.contains(command)) {
                                this.requestQueue.add(command);
                            }
                        }
                    }
                }

                try {
                    Thread.sleep((long)this.pollCycleMillis);
                }
                catch (InterruptedException e) { }
                catch (Exception e) {
                    AppLogger.logError(e);
                }
            } while (SystemState.isOnline());

            this.clear();
        }
    }

    @Override
    public final void clear() {
        super.clear();
        this.tags = null;
        this.compiler = null;
    }

    @Override
    public final void onChanged(Object source, ValueHolder msg) {
        int result = msg.status;
        // The reply holds an unused Integer at index 0, the address at 1, the value size at 2 and
        // the byte buffer at 3.
        Vector returnArgs = (Vector)msg.value;
        if (result == 0 && returnArgs != null) {
            Integer resultInt = (Integer)returnArgs.get(0);
            int pollId = resultInt;
            Integer pollIndex = (Integer)returnArgs.get(1);
            int tagIndex = pollIndex;
            Integer valueSize = (Integer)returnArgs.get(2);
            int length = valueSize;
            byte[] buffer = (byte[])returnArgs.get(3);
            AdcConstTag tag = (AdcConstTag)this.tagsByIndex.get(new Integer(tagIndex));
            if (tag == null) {
                return;
            }

            if (TagUtils.isBitTag(tag)) {
                int bitValue = 0;
                if (length >= 1) {
                    // Only the first byte counts, masked to 0..255 so a byte of -1 becomes 255; an
                    // empty or null buffer gives 0.
                    bitValue = (buffer != null && buffer.length > 0 ? buffer[0] : 0) & 255;
                }

                tag.putCurrValue(bitValue);
            }
            else if (TagUtils.isStringTag(tag)) {
                tag.putCurrValue(buffer);
            }
            else if (length >= 4) {
                tag.putCurrValue(ByteArrayUtils.readInt(buffer, 0));
            }

            TagListListener tagListener = (TagListListener)this.listener;
            if (result == 0 && tagListener != null) {
                tagListener.handleTagList(this.tags);
            }

        }
    }
}
