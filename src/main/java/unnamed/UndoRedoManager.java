/*
 * Single process-wide undo manager with a limit of 500 edits. Static calls post edits to an
 * UndoableCompoundSupport, which reports back through undoableEditHappened. That method records
 * each edit and updates the Undo and Redo actions' tooltip and enabled state. A static flag gates
 * posting, the update calls, flushUpdate, undo and redo. isUpdating, the edit listings,
 * refreshActions and discardAll do not check it. The two listing methods flatten UndoBatch edits
 * and keep only the edits of a requested class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

public final class UndoRedoManager extends UndoManager {
  private UndoableCompoundSupport editSupport = new UndoableCompoundSupport(this);
  
  private static UndoRedoManager instance;
  
  private static boolean enabled;
  
  static {
    enabled = true;
    // The constructor registers the instance as the support's listener, so posted edits reach this
    // manager.
    instance = new UndoRedoManager();
  }
  
  public static void postEdit(UndoableEdit edit) {
    if (enabled)
      instance.editSupport.postEdit(edit); 
  }
  
  public static void beginUpdate() {
    if (enabled)
      instance.editSupport.beginUpdate(); 
  }
  
  public static boolean isUpdating() {
    // Reads the support's update level even while the flag is off; any level above zero counts as
    // updating.
    if (instance.editSupport.getUpdateLevel() > 0)
      return true; 
    return false;
  }
  
  public static void endUpdate() {
    if (enabled)
      instance.editSupport.endUpdate(); 
  }
  
  public static void flushUpdate() {
    if (enabled) {
      UndoableCompoundSupport support;
      (support = instance.editSupport).endCompound();
    } 
  }
  
  public static void undoAction() {
    if (enabled) {
      instance.undo();
      refreshActions();
    } 
  }
  
  public static void redoAction() {
    if (enabled) {
      instance.redo();
      refreshActions();
    } 
  }
  
  public static void refreshActions() {
    UndoAction action;
    // The undo action is only updated when it exists and isEnabled2 returns true. Its tooltip
    // becomes the next undo's presentation name, and its enabled state follows canUndo.
    if ((action = UndoAction.getInstance()) != null && action.isEnabled2()) {
      String undoPresentationName = instance.getUndoPresentationName();
      UndoAction undoAction = action;
      action.putValue("ShortDescription", undoPresentationName);
      action.setEnabled(instance.canUndo());
    } 
    RedoAction redo;
    // The redo action is handled the same way, but gated by isRedoAvailable and using canRedo.
    if ((redo = RedoAction.getInstance()) != null && redo.isRedoAvailable()) {
      String redoPresentationName = instance.getRedoPresentationName();
      RedoAction redoAction = redo;
      redo.putValue("ShortDescription", redoPresentationName);
      redo.setEnabled(instance.canRedo());
    } 
  }
  
  private static Vector filterEdits(Vector edits, Class type, boolean reverse) {
    // Works on a copy, so the input Vector is never reordered. Batches are expanded with the same
    // direction, so [a, batch(b, c), d] reversed gives d, c, b, a. A batch is never itself in the
    // result.
    Vector vector1 = new Vector(edits);
    if (reverse)
      Collections.reverse(vector1); 
    Vector vector2 = new Vector();
    for (UndoableEdit edit : (Vector<UndoableEdit>)vector1) {
      UndoableEdit edit1;
      if ((edit1 = edit) instanceof UndoBatch) {
        UndoBatch batch = (UndoBatch)edit1;
        UndoBatch undoBatch = batch;
        vector2.addAll(filterEdits(batch.getEdits(), type, reverse));
        continue;
      } 
      // Keeps an edit when its class is the given type or a subclass of it.
      if (type.isAssignableFrom(edit1.getClass()))
        vector2.add(edit1); 
    } 
    return vector2;
  }
  
  public static List getUndoableEdits(Class type) {
    Vector<UndoableEdit> vector = new Vector();
    UndoableEdit edit = instance.editToBeUndone();
    if (edit == null)
      return filterEdits(vector, type, true); 
    // Collects edits from the oldest up to and including the next one to undo. The list is then
    // reversed, so the next undo comes first.
    for (UndoableEdit edit1 : instance.edits) {
      vector.add(edit1);
      if (edit1 == edit)
        break; 
    } 
    return filterEdits(vector, type, true);
  }
  
  public static List getRedoableEdits(Class type) {
    Vector<UndoableEdit> vector = new Vector();
    UndoableEdit edit = instance.editToBeRedone();
    boolean started = false;
    // Collects edits from the next one to redo through the end, oldest first. If editToBeRedone is
    // null, nothing is collected.
    for (UndoableEdit edit1 : instance.edits) {
      if (!started)
        started = (edit1 == edit); 
      if (started)
        vector.add(edit1); 
    } 
    return filterEdits(vector, type, false);
  }
  
  public static void discardAll() {
    UndoableCompoundSupport support;
    (support = instance.editSupport).resetCompound();
    instance.discardAllEdits();
    refreshActions();
  }
  
  public static void enable() {
    enabled = true;
  }
  
  public static void disable() {
    enabled = false;
  }
  
  private UndoRedoManager() {
    this.editSupport.addUndoableEditListener(this);
    setLimit(500);
  }
  
  public final void undoableEditHappened(UndoableEditEvent event) {
    // The superclass records the edit first, so the refresh sees the new undo state.
    super.undoableEditHappened(event);
    refreshActions();
  }
}
