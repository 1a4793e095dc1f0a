/*
 * Undoable edit base that also restores the PLC's dirty flag, setting it to wasDirty on undo and
 * isDirty on redo before the superclass runs. Each record hook bases one flag on whether the
 * shared set already holds the PLC, then adds it.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;

import java.util.Set;

public abstract class DirtyFlagEdit extends ValidatedUndoEdit {
    private boolean wasDirty;
    private boolean isDirty;
    public AdcPlc plc = PlcManager.getPlc();

    public DirtyFlagEdit() {
        super(true);

        // Snapshots the flag at construction, used until a record hook replaces it.
        wasDirty = plc.getDirty();
        isDirty = true;
    }

    @Override
    protected final void recordDirty(Set set) {
        isDirty = set.contains(plc);
        wasDirty = true;
        set.add(plc);
        super.recordDirty(set);
    }

    @Override
    protected final void recordDirtyOnce(Set set) {
        wasDirty = set.contains(plc);
        isDirty = true;
        set.add(plc);
        super.recordDirtyOnce(set);
    }

    @Override
    public void undo() {
        plc.setDirty(wasDirty);
        super.undo();
    }

    @Override
    public void redo() {
        plc.setDirty(isDirty);
        super.redo();
    }
}
