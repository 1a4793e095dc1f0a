/*
 * Compiler entry for a local tag that works out how many bytes the tag takes, gets its address
 * from scale, and then emits one word for it. String and array tags also get a ValueOperand
 * descriptor, which scale fills with the address and shape; emit then writes that descriptor's
 * encoded id instead of the flagged address. Entries sort by tag name.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;

public final class LocalTagEntry extends TagOperand implements Comparable, TimeSource {

    public String group;
    public String tagName;
    public HashMap refsByIndex = new HashMap();
    public HashMap refsByName = new HashMap();
    private int charCount = -1;
    private long baseAddress;
    private long typeFlags = 0;
    /**
     * Byte width; stays 4 for tags that are neither array nor string.
     */
    private int byteSize = 4;
    public ValueOperand buffer = null;

    public LocalTagEntry(AdcCompiler compiler, AdcLocalTag tag) {
        super(compiler, new AdcDataOperand(7, tag));
        this.group = compiler.subtaskTable.currentSubtask;
        this.tagName = tag.getTagName();
        int dataType = tag.getDataType();
        if (TagUtils.isArrayType(dataType)) {
            int charCount;
            int numRows = tag.getNumRows();
            int numCols = tag.getNumCols();
            // Rows and columns below 1 count as 1, so an empty dimension still reserves one
            // element.
            if (numRows <= 0) {
                numRows = 1;
            }
            if (numCols <= 0) {
                numCols = 1;
            }
            if (TagUtils.isStringType(dataType)) {
                charCount = tag.getNumChars();
            } else if (TagUtils.isBitType(dataType)) {
                charCount = 1;
            } else {
                charCount = 4;
            }
            this.charCount = charCount;
            // Element size times rows times columns: a 3 by 2 array of 4-byte elements takes 24
            // bytes.
            this.byteSize = (charCount * numRows) * numCols;
            this.buffer = new ValueOperand(compiler.context, 16, false);
        } else if (TagUtils.isStringType(dataType)) {
            this.byteSize = tag.getNumChars();
            this.buffer = new ValueOperand(compiler.context, 3, false);
        }
    }

    @Override
    public final String getTagName2() {
        return this.tagName;
    }

    @Override
    public final long scale(long address) {
        this.baseAddress = address;
        int dataType = getDataType2();
        this.typeFlags = Alignment.flagsFor(dataType);
        if (this.buffer != null) {
            int[] initValue;
            if (TagUtils.isArrayType(dataType)) {
                AdcLocalTag localTag = (AdcLocalTag) getTag();
                int rows = localTag.getNumRows();
                if (rows <= 0) {
                    rows = 1;
                }
                // Array descriptor: flagged address, getTypeFlags() shifted 16 bits above the
                // element size, column count, and rows clamped to at least 1.
                initValue = new int[]{(int) (address | this.typeFlags), (getTypeFlags() << 16) | charCount, localTag.getNumCols(), rows};
            } else {
                initValue = new int[]{(int) address, byteSize};
            }
            this.buffer.setObjectValue(initValue);
        }
        // Returns the next free address, rounding the tag's end up to a multiple of 4: address 100
        // with 5 bytes gives 108, with 4 bytes gives 104.
        return ((address + byteSize + 3) / 4) << 2;
    }

    @Override
    public final String getName() {
        return this.tagName;
    }

    @Override
    public final int getWidth() {
        return this.byteSize;
    }

    @Override
    public final long getLastUpdate() {
        // Zero until scale has run, since both fields start at 0.
        return this.baseAddress | this.typeFlags;
    }

    @Override
    public final void emit(IntWordList buf) {
        long value;
        if (this.buffer == null) {
            value = getLastUpdate();
        } else {
            value = this.buffer.getEncodedId();
        }
        // The value is cast to int, so only its low 32 bits are written.
        buf.appendWord(new Integer((int) value));
    }

    @Override
    public final int compareTo(Object o) {
        // Throws ClassCastException for any object that is not a LocalTagEntry.
        LocalTagEntry other = (LocalTagEntry) o;
        String otherName = other.tagName;
        return this.tagName.compareTo(otherName);
    }
}
