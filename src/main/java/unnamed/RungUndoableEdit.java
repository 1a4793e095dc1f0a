/*
 * Snapshots each rung's energized and enabled flags plus the current task's dirty flag when an
 * edit is built, and writes the undo or redo set back on undo or redo. Rungs are captured through
 * saveRung or saveRungs, which widen a program rung to its whole sub-rung group; recordDirty and
 * recordDirtyOnce later rewrite the stored values from a shared dirty set. After restoring, undo
 * and redo recount programmed rungs and refresh the editor that shows the program.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Undoable edit that records and restores the states of rungs in a program.
 */
public abstract class RungUndoableEdit extends UndoableProjectEdit {
    protected GuiRllProgram program;

    /**
     * Maps rung to Boolean applied through setEnergized on undo; it is first filled from
     * isEnergized at capture and later rewritten by the dirty-recording methods.
     */
    private HashMap undoOwnStates = new HashMap();

    /**
     * Maps rung to Boolean applied through setEnergized on redo; it starts as true for every
     * captured rung.
     */
    private HashMap redoOwnStates = new HashMap();

    /**
     * Maps rung to Boolean applied through setEnabled on undo, captured from isEnabled; the redo
     * counterpart below starts as true.
     */
    public HashMap undoLocked = new HashMap();

    public HashMap redoLocked = new HashMap();

    /**
     * undoDirty2 is the task dirty flag set on undo, captured at construction; redoDirty2 starts
     * true, and both are rewritten by the dirty-recording methods.
     */
    private boolean undoDirty2;

    private boolean redoDirty2;

    public RungUndoableEdit(LadderRung createdElement) {
        this(ProjectState.getActiveProgram(), createdElement);
    }

    public RungUndoableEdit(GuiRllProgram aProgram, LadderRung saveMe) {
        this(aProgram);
        this.saveRung(saveMe);
    }

    public RungUndoableEdit(GuiRllProgram editedProgram, List source) {
        this(editedProgram);
        this.saveRungs(source);
    }

    public RungUndoableEdit(GuiRllProgram mProgram) {
        this.program = mProgram;
        this.undoDirty2 = ProjectState.getCurrentTask().getDirty();
        this.redoDirty2 = true;
    }

    /** Records the states of the rung, or of all rungs grouped with it in the program. */

    protected final void saveRung(LadderRung rung) {
        // A rung already in the program is widened to the group getSubRungs returns for its index;
        // a rung outside the program, having no index there, is recorded alone.
        if (this.program.getRungs().contains(rung)) {
            int idx = this.program.indexOfRung(rung);
            Collection subs = this.program.getSubRungs(idx);
            for (Iterator iter = subs.iterator(); iter.hasNext();) {
                LadderRung subRung = (LadderRung) iter.next();
                this.saveState(subRung);
            }
        } else {
            this.saveState(rung);
        }
    }

    /** Records the states of the rungs, or of all rungs grouped with them in the program. */

    protected final void saveRungs(List source) {
        Set subs = new HashSet();

        // Only the first rung decides whether the list is handled as program rungs; the set merges
        // groups that overlap so each rung is collected once.
        if ((source.size() > 0) && this.program.getRungs().contains(source.get(0))) {
            for (Iterator iter = source.iterator(); iter.hasNext();) {
                LadderRung rung = (LadderRung) iter.next();
                if (!subs.contains(rung)) {
                    int idx = this.program.indexOfRung(rung);
                    Collection subs2 = this.program.getSubRungs(idx);
                    for (Iterator iter2 = subs2.iterator(); iter2.hasNext();) {
                        LadderRung subRung = (LadderRung) iter2.next();
                        subs.add(subRung);
                    }
                }
            }
        } else {
            subs.addAll(source);
        }

        for (Iterator iter = subs.iterator(); iter.hasNext();) {
            LadderRung subRung = (LadderRung) iter.next();
            this.saveState(subRung);
        }
    }

    /**
     * Records the undo states of a rung once; the redo states default to true.
     */
    private void saveState(LadderRung owner) {
        // Each map keeps the first value seen, so capturing a rung again after it has changed does
        // not overwrite its snapshot.
        if (!this.undoOwnStates.containsKey(owner)) {
            this.undoOwnStates.put(owner, new Boolean(owner.isEnergized()));
        }

        if (!this.redoOwnStates.containsKey(owner)) {
            this.redoOwnStates.put(owner, new Boolean(true));
        }

        if (!this.undoLocked.containsKey(owner)) {
            this.undoLocked.put(owner, new Boolean(owner.isEnabled()));
        }

        if (!this.redoLocked.containsKey(owner)) {
            this.redoLocked.put(owner, new Boolean(true));
        }
    }

    @Override
    protected final void recordDirty(Set dirties) {
        // get the redo own states
        List y = new ArrayList(this.redoOwnStates.keySet());
        // Redo values become membership in the incoming dirty set, read before this method adds
        // anything to it. Example: with rungs A and B and dirties {A}, redo gives A true and B
        // false and redoDirty2 false; dirties then grows to {A, program, B} and both undo values
        // become true.
        for (ListIterator xs = y.listIterator(); xs.hasNext();) {
            LadderRung owner = (LadderRung) xs.next();
            this.redoOwnStates.put(owner, new Boolean(dirties.contains(owner)));
        }

        this.redoDirty2 = dirties.contains(this.program);

        dirties.add(this.program);

        // get the undo own states
        y = new ArrayList(this.undoOwnStates.keySet());
        for (ListIterator xs = y.listIterator(); xs.hasNext();) {
            LadderRung owner = (LadderRung) xs.next();
            this.undoOwnStates.put(owner, new Boolean(true));
            dirties.add(owner);
        }

        this.undoDirty2 = true;

        super.recordDirty(dirties);
    }

    @Override
    protected final void recordDirtyOnce(Set dirties) {
        // get the undo own states
        List y = new ArrayList(this.undoOwnStates.keySet());
        // Mirror of recordDirty: undo values and undoDirty2 come from membership in the incoming
        // set, while redo values and redoDirty2 are forced to true.
        for (ListIterator xs = y.listIterator(); xs.hasNext();) {
            LadderRung owner = (LadderRung) xs.next();
            this.undoOwnStates.put(owner, new Boolean(dirties.contains(owner)));
        }

        this.undoDirty2 = dirties.contains(this.program);

        dirties.add(this.program);

        // get the redo own states
        y = new ArrayList(this.redoOwnStates.keySet());
        for (ListIterator xs = y.listIterator(); xs.hasNext();) {
            LadderRung owner = (LadderRung) xs.next();
            this.redoOwnStates.put(owner, new Boolean(true));
            dirties.add(owner);
        }

        this.redoDirty2 = true;

        super.recordDirtyOnce(dirties);
    }

    /**
     * Used during undo / redo to find the ComponentPanel that is displaying the
     * program that was edited.
     */

    protected final ComponentPanel findWindow() {
        MainFrame frame = MainFrame.getInstance();

        // Editors are matched by identity of their displayed program; the first match is returned,
        // and null means no open editor shows it, so no refresh happens.
        for (Iterator it = frame.workspace.getEditors().iterator(); it.hasNext();) {
            TaskEditorPanel taskPanel = (TaskEditorPanel) it.next();
            ComponentPanel componentPanel = taskPanel.getView2();

            if (componentPanel.getProgram() == this.program) {
                return componentPanel;
            }
        }

        return null;
    }

    @Override
    public void undo() {
        // undo the own states
        Iterator itr = this.undoOwnStates.keySet().iterator();
        while (itr.hasNext()) {
            LadderRung owner = (LadderRung) itr.next();
            // saveState adds each rung to all four maps at once; a rung missing from undoLocked
            // would make the unboxing throw.
            owner.setEnergized(((Boolean) this.undoOwnStates.get(owner)).booleanValue());
            owner.setEnabled(((Boolean) this.undoLocked.get(owner)).booleanValue());
        }

        ProjectState.getCurrentTask().setDirty(this.undoDirty2);
        this.program.updateProgrammedCount();

        // repaint the Program view
        ComponentPanel ownerEditDesktop = findWindow();
        if (ownerEditDesktop != null) {
            ownerEditDesktop.refresh();
        }

        super.undo();
    }

    @Override
    public void redo() {
        // restore the own states
        Iterator itr = this.redoOwnStates.keySet().iterator();
        while (itr.hasNext()) {
            LadderRung owner = (LadderRung) itr.next();
            owner.setEnergized(((Boolean) this.redoOwnStates.get(owner)).booleanValue());
            owner.setEnabled(((Boolean) this.redoLocked.get(owner)).booleanValue());
        }

        ProjectState.getCurrentTask().setDirty(this.redoDirty2);
        this.program.updateProgrammedCount();

        // repaint the Program view
        ComponentPanel ownerEditDesktop = findWindow();
        if (ownerEditDesktop != null) {
            ownerEditDesktop.refresh();
        }

        super.redo();
    }
}
