package unnamed;

import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.core.compile.AdcCompiler;

public final class ConstantStringTag extends ConstTagOperand {

    private ValueOperand table;

    /**
     * Creates a new constant string operand backed by a value operand.
     */
    public ConstantStringTag(AdcCompiler compiler, AdcConstTag tag) {
        super(compiler, tag);
        table = new ValueOperand(compiler.context, 3);
    }

    public ConstantStringTag(AdcCompiler compiler, String str) {
        // str must be non-null; its length becomes the AdcString length.
        this(compiler, new AdcConstTag(new AdcString(str.length(), str)));
    }

    /**
     * Gets the width of the backing value operand.
     *
     * @return width
     */
    @Override
    public final int getWidth() {
        return table.getWidth();
    }

    @Override
    public final long getLastUpdate() {
        // ORs the fixed high bits 0xa0000000 into the table's encoded id; ids already carrying
        // those bits are unchanged.
        return table.getEncodedId() | 0xa0000000L;
    }

    @Override
    public final void emit(IntWordList wordList) {
        // Uses the superclass value, not this override, truncated to int and paired with the value
        // index.
        table.setObjectValue(new int[] { (int)super.getLastUpdate(), (int) value.getEncodedId() });
        table.emit(wordList);
    }

}
