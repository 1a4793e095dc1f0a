/*
 * Bundles, for one forced tag entry, the compiler, symbol references to its force flag and force
 * value, and an operand object for the forced tag.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcForceTagEntry;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;

public final class ForceEntryContext {
	public AdcCompiler compiler;
	public AdcForceTagEntry forceEntry;
	public TagOperand tagHandler;
	public SymbolTagRef forceFlag;
	public SymbolTagRef forceValue;

	public ForceEntryContext(AdcCompiler compiler, AdcForceTagEntry forceEntry) {
	  this.compiler = compiler;
	  this.forceEntry = forceEntry;
	  this.forceFlag = new SymbolTagRef(compiler, this.forceEntry.getForceFlag(), true);
	  AdcAbstractTag tag = this.forceEntry.getForceTag();
	  boolean IsIndirectOp = this.forceEntry.isString();
	  boolean IsArrayElem = this.forceEntry.isArrayElem();

	  // Array elements get an ArrayElementTag when isString is true and an ArrayElementOperand
	  // otherwise. Every other entry gets a TagOperand. The tag must be an AdcArrayTag for array
	  // elements and an AdcTag otherwise, or the cast fails.
	  this.tagHandler = IsIndirectOp && IsArrayElem ? new ArrayElementTag(compiler, (AdcArrayTag)tag) : (IsArrayElem ? new ArrayElementOperand(compiler, (AdcArrayTag)tag) : (IsIndirectOp ? new TagOperand(compiler, (AdcTag)tag) : new TagOperand(compiler, (AdcTag)tag)));
	  this.forceValue = new SymbolTagRef(compiler, this.forceEntry.getForceValue(), true);
	}
  }
