/*
 * Search filter that accepts an operand only when its tag name matches the search text through
 * TagFilter.matchesTagName. Operands without a tag never match, and the object must be an
 * AdcDataOperand.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;

final class TagOperandMatcher extends PropertyFilter
{
  private LadderTaskSearch owner;

  TagOperandMatcher(LadderTaskSearch paramLadderTaskSearch)
  {
    super(paramLadderTaskSearch);
    this.owner = paramLadderTaskSearch;
  }

  @Override
  protected final boolean accept(String paramString, Object paramObject)
  {
    AdcDataOperand localAdcDataOperand = (AdcDataOperand)paramObject;
    AdcAbstractTag localAdcAbstractTag;
    if ((localAdcAbstractTag = localAdcDataOperand.getTag()) == null)
      return false;
    return TagFilter.matchesTagName(paramString, localAdcAbstractTag);
  }
}
