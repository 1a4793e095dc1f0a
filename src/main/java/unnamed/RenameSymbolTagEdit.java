package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

/**
 * <p>Compiler-guarded edit that adds a symbol tag to the compiler and,
 * if a constant tag is given, gives that tag the symbol's name.</p>
 */

public final class RenameSymbolTagEdit extends CompilerGuardedEdit
{
    /** the symbol tag being modified */
    private AdcPersistSymTag symbolTag;

    /** an optional constant tag that generated the symbol tag */
    private AdcConstTag constTag;

    /** the old tag name */
    private String oldTagName;

    /** the new tag name */
    private String newTagName;

    /**
     * <p>Constructor</p>
     *
     * @param compiler current compiler state
     * @param symbolTag new symbol tag
     * @param constTag const tag that generated the symbol, if applicable
     */
    protected RenameSymbolTagEdit(
        AdcCompiler compiler
      , AdcPersistSymTag symbolTag
      , AdcConstTag constTag)
    {
        super(compiler);

        this.symbolTag = symbolTag;
        this.constTag = constTag;

        if (constTag != null)
        {
            // Both names are captured once, here, so undo and redo switch between the names
            // present at construction. Without a const tag they stay null and are never used.
            oldTagName = this.constTag.getTagName();
            newTagName = this.symbolTag.getName();
        }
    }

    /**
     * <p>This edit is undone.</p>
     */
    @Override
    public final void undo()
    {
        compiler.removeSymbolTag(symbolTag);

        if (constTag != null)
        {
            constTag.setTagName(oldTagName);
        }

        // Local state is restored before the base class undo runs; redo follows the same order.
        super.undo();
    }

    /**
     * <p>This edit is redone.</p>
     */
    @Override
    public final void redo()
    {
        compiler.addSymbolTag(symbolTag);

        if (constTag != null)
        {
            constTag.setTagName(newTagName);
        }

        super.redo();
    }
}
