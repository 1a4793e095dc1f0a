/*
 * Compiler operand whose slot number selects an ItemCache from the encoder's stagesByKey map. Its
 * DataValue comes from that cache, looked up by the tag name of a data operand or by a hex value.
 * The index and value setters forward to the DataValue and do nothing when it is null, and emit
 * writes one word built from the value's address.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.operand.AdcRllOperand;

public final class ValueOperand extends AdcRllOperand
{
    private int slot;
    public DataValue value = null;
    private ItemCache slotType = null;

    public ValueOperand()
    {
    }

    public ValueOperand(PayloadEncoder encoder, int slot)
    {
        this(encoder, slot, null);
    }

    public ValueOperand(PayloadEncoder encoder, int slot, boolean hideInUi)
    {
        this(encoder, slot, null);
        this.value.visible = false;
    }

    /* The slot argument is ignored; slot 8 is always used */
    public ValueOperand(PayloadEncoder encoder, int slot, int hexValue)
    {
        this(encoder, 8, hexValue, null);
    }

    public ValueOperand(PayloadEncoder encoder, int slot, AdcDataOperand operand)
    {
        String tagName = resolveTagName(encoder, slot, operand);
        this.value = slotType.getOrCreate(-1, this, tagName);
    }

    private ValueOperand(PayloadEncoder encoder, int slot, int hexValue, AdcDataOperand operand)
    {
        String tagName = resolveTagName(encoder, slot, null);
        this.value = slotType.getOrCreate(hexValue, this, tagName);
    }

    /**
     * This method sets slot and slotType as a side effect, so every constructor calls it before it
     * uses slotType. With no operand the name is null; for example, the (encoder, slot) form asks
     * the cache for entry -1 with no name.
     */
    private String resolveTagName(PayloadEncoder encoder, int slot, AdcDataOperand operand)
    {
        this.slot = slot;
        this.slotType = (ItemCache) encoder.stagesByKey.get(new Integer(slot));
        if (operand == null)
            return null;
        return ((AdcAbstractTag) operand.getData()).getTagName();
    }

    @Override
    public final void setIndex(int index)
    {
        if (value != null)
        {
            value.setIndex(index);
        }
    }

    public final void setObjectValue(Object value)
    {
        if (this.value != null)
        {
            this.value.setValue(value);
        }
    }

    @Override
    public final int getSize()
    {
        return slot;
    }

    @Override
    public final int getWidth()
    {
        return value == null ? 0 : value.getByteLength();
    }

    /**
     * The high bits tell the cases apart: 0xF0000000 for no value, 0xA0000000 OR-ed with the
     * address for a SizedEntry, and the plain address otherwise. For example, a SizedEntry at
     * address 0x10 gives 0xA0000010.
     */
    public final long getEncodedId()
    {
        if (value == null)
        {
            return 0xF0000000L;
        }

        if (value.getClass() == SizedEntry.class)
        {
            return (0xA0000000L | value.getAddress());
        }

        return value.getAddress();
    }

    @Override
    public final void emit(IntWordList buffer)
    {
        buffer.appendWord(new Integer((int) getEncodedId()));
    }

    @Override
    public final String toString()
    {
        return value == null ? "N/A" : value.name;
    }
}
