/*
 * Wraps a constant tag as a symbol reference. The constructor stores the tag in a data operand and
 * binds it to its symbol in the compiler's system area. The overrides then read the data type, the
 * tag and the printed value back from that operand's data.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

public class ConstTagStatement extends SymbolTagRef
{

    public ConstTagStatement(AdcCompiler compiler, AdcConstTag constTag)
    {
        super(compiler);
        // The operand data must stay an AdcConstTag, because getDataType2, getTag and toString all
        // cast it back to that type.
        operand3 = new AdcDataOperand(9, constTag);
        bindTag(compiler.memoryLayout.systemArea.getOrCreateSymbol(constTag), compiler.memoryLayout.systemArea);
    }

    @Override
    public final boolean isLabel()
    {
        return true;
    }

    @Override
    public final int getDataType2()
    {
        return ((AdcConstTag)operand3.getData()).getDataType();
    }

    @Override
    public final AdcAbstractTag getTag()
    {
        return (AdcAbstractTag)operand3.getData();
    }

    @Override
    public final AdcDataOperand getDataOperand()
    {
        return operand3;
    }

    @Override
    public final String toString()
    {
        return String.valueOf(((AdcConstTag)operand3.getData()).getConstValue());
    }

    public AdcDataOperand operand3;
}
