package unnamed;

import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

/**
 * Undoable tag name change.
 */
public final class TagNameUndoEdit 
  extends CompilerGuardedEdit
{
  private AdcConstTag tagRef;
  private String previousName;
  
  /**
   * Constructs a TagNameUndoEdit.
   * @param compiler AdcCompiler instance
   * @param tag AdcConstTag instance
   */
  public TagNameUndoEdit(AdcCompiler compiler, AdcConstTag tag)
  {
    super(compiler);
    this.tagRef = tag;
    // The name is captured at construction. The edit counts as significant only when the tag had a
    // name to restore.
    this.previousName = this.tagRef.getTagName();
    this.significant = (this.previousName != null);
  }
  
  /**
   * Undoes the edit.
   */
  @Override
  public final void undo()
  {
    this.tagRef.setTagName(this.previousName);
    super.undo();
  }
  
  /**
   * Redoes the edit.
   */
  @Override
  public final void redo()
  {
    // Redo clears the name rather than applying a new one, so this edit records a name removal.
    this.tagRef.setTagName(null);
    super.redo();
  }
}
