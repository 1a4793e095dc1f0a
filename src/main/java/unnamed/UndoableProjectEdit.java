/*
 * Undo-history entry that snapshots a project's dirty flag and magic number, and on undo or redo
 * marks or clears the project's changed state and sets its magic number. The static methods act on
 * all such edits in the undo and redo lists together: advanceVersions bumps every edit's numbers,
 * refreshAll recomputes their dirty flags.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public abstract class UndoableProjectEdit
  extends ProjectUndoBase
{
  protected long undoMagic;
  protected long redoMagic;
  public AdcProject project = ProjectState.getProject();
  private boolean undoDirty;
  private boolean redoDirty;
  
  public static void advanceVersions()
  {
    List undoEdits = UndoRedoManager.getUndoableEdits(UndoableProjectEdit.class);
    List redoEdits = UndoRedoManager.getRedoableEdits(UndoableProjectEdit.class);
    List allEdits = new Vector(undoEdits);
    allEdits.addAll(redoEdits);
    for (UndoableProjectEdit edit : (List<UndoableProjectEdit>) allEdits)
    {
      edit.redoDirty = true;
      edit.undoDirty = true;
      // increment the low 32 bits, keep the high 32 bits
      edit.undoMagic = (edit.undoMagic & ~0xFFFFFFFFL | 0xFFFFFFFFL & edit.undoMagic + 1L);
      edit.redoMagic = (edit.redoMagic & ~0xFFFFFFFFL | 0xFFFFFFFFL & edit.redoMagic + 1L);
    }
    if (!undoEdits.isEmpty())
    {
      // Index 0 of each list decides the project's new magic number; an undo edit contributes its
      // redoMagic, and only when there are no undo edits does a redo edit contribute its
      // undoMagic.
      UndoableProjectEdit lastUndo = (UndoableProjectEdit)undoEdits.get(0);
      if (lastUndo.project != null) {
        lastUndo.project.setMagicNum(lastUndo.redoMagic);
      }
    }
    else if (!redoEdits.isEmpty())
    {
      UndoableProjectEdit nextRedo = (UndoableProjectEdit)redoEdits.get(0);
      if (nextRedo.project != null) {
        nextRedo.project.setMagicNum(nextRedo.undoMagic);
      }
    }
    ProjectState.markProjectChanged();
  }
  
  public static void refreshAll()
  {
    // Within each list, an edit's opposite-direction flag is true only if an earlier edit in that
    // list shares its project; the set is cleared between lists so they are judged separately.
    Set projects = new HashSet();
    
    List undoEdits = UndoRedoManager.getUndoableEdits(UndoableProjectEdit.class);
    for (UndoableProjectEdit edit : (List<UndoableProjectEdit>) undoEdits) {
      edit.recordDirty(projects);
    }
    projects.clear();
    for (UndoableProjectEdit edit : (List<UndoableProjectEdit>) UndoRedoManager.getRedoableEdits(UndoableProjectEdit.class)) {
      edit.recordDirtyOnce(projects);
    }
  }
  
  public UndoableProjectEdit()
  {
    this(false);
  }
  
  public UndoableProjectEdit(boolean stampHighBits)
  {
    // With no project every field keeps its default of 0 or false.
    if (this.project != null)
    {
      this.undoDirty = this.project.getDirty();
      this.redoDirty = true;
      this.undoMagic = this.project.getMagicNum();
      long now = System.currentTimeMillis();
      long stamp = 0xFFFFFFFFL & now;
      // the low 32 bits of the redo magic number come from the current time
      if (!stampHighBits)
      {
        // Example: undoMagic 0x0000000500000009 and a stamp of 0x12345678 give 0x0000000512345678;
        // with stampHighBits the result is 0x1234567812345678.
        this.redoMagic = (this.undoMagic & ~0xFFFFFFFFL | stamp);
      }
      else
      {
        this.redoMagic = (stamp << 32 | stamp);
      }
    }
  }
  
  /**
   * Unlike recordDirtyOnce this adds the project even when it is null, so edits without a project
   * are counted together.
   */
  protected void recordDirty(Set projects)
  {
    this.redoDirty = projects.contains(this.project);
    this.undoDirty = true;
    projects.add(this.project);
  }
  
  protected void recordDirtyOnce(Set projects)
  {
    if (this.project != null)
    {
      this.undoDirty = projects.contains(this.project);
      this.redoDirty = true;
      projects.add(this.project);
    }
  }
  
  public void undo()
  {
    if (this.undoDirty) {
      ProjectState.markProjectChanged();
    } else {
      ProjectState.clearProjectChanges();
    }
    if (this.project != null) {
      this.project.setMagicNum(this.undoMagic);
    }
    if (SystemState.isOnline()) {
      // The dispatched value is 2 when the restored magic number equals the PLC's and 1 otherwise.
      ListenerRegistry.dispatchOnEdt(this, 53, Integer.valueOf(
        this.undoMagic != PlcManager.getMagicNumber() ? 1 : 2));
    }
  }
  
  public void redo()
  {
    if (this.redoDirty) {
      ProjectState.markProjectChanged();
    } else {
      ProjectState.clearProjectChanges();
    }
    if (this.project != null) {
      this.project.setMagicNum(this.redoMagic);
    }
    if (SystemState.isOnline()) {
      ListenerRegistry.dispatchOnEdt(this, 53, Integer.valueOf(
        this.redoMagic != PlcManager.getMagicNumber() ? 1 : 2));
    }
  }
}
