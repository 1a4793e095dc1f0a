/*
 * Renames a persisted symbol tag by changing its prefix, and keeps the matching constant tag's
 * name and the compiler's symbol table in step across undo and redo.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.HashMap;

/**
 * Reversible edit for renaming a tag via the symbol resolver.
 */
public final class RenameTagEdit extends CompilerGuardedEdit {

   private AdcPersistSymTag symTag;
	private AdcConstTag constTag;
   private String oldPrefix;
   private String newPrefix;
   private String oldTagName;
   private String newTagName;

   protected RenameTagEdit(AdcCompiler compiler, AdcPersistSymTag symTag, HashMap constTags, String newPrefix) {
      super(compiler);

      this.symTag = symTag;
      this.oldPrefix = this.symTag.getPrefix();
      this.newPrefix = newPrefix;
      // The new prefix is applied here, so constructing the edit performs the rename; newTagName
      // is read afterwards from the tag's updated name.
      this.symTag.setPrefix(this.newPrefix);
      this.constTag = (AdcConstTag) constTags.get(this.symTag);
      this.oldTagName = this.constTag.getTagName();
      this.newTagName = this.symTag.getName();
      this.significant = !oldTagName.equals(newTagName);
   }

   @Override
   public final void undo() {
      // The tag is taken out of the compiler before its prefix changes and added back after, so it
      // is re-added with the prefix now in force.
      compiler.removeSymbolTag(this.symTag);
      this.symTag.setPrefix(this.oldPrefix);
      compiler.addSymbolTag(this.symTag);
      this.constTag.setTagName(this.oldTagName);
      super.undo();
   }

   @Override
   public final void redo() {
      compiler.removeSymbolTag(this.symTag);
      this.symTag.setPrefix(this.newPrefix);
      compiler.addSymbolTag(this.symTag);
		this.constTag.setTagName(this.newTagName);
      super.redo();
   }
}
