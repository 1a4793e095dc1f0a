/*
 * Base class for Swing transfer handlers whose subclasses supply drop information, transferables,
 * drop acceptance, the import itself and an export-finished hook. A drag or clipboard export
 * stores the result of createDropInfo in the static dropInfo, writes the chosen action into the
 * static dragState and opens an undo update. exportDone then passes both to onExportDone, clears
 * them, and closes the update. Imports go through canImport and importData, which give subclasses
 * both the source drop info (when an export is under way) and the target location. Because the
 * state is static, every handler instance shares it, so only one export can be tracked at a time.
 */
package unnamed;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

// Handles import/export.
// boolean canImport() is to restrict drop points (applies to import only)
// boolean importData() hands the data to importTransfer()
// buildTransferable() is used to obtain the data related to the "export"
// exportDone() finishes the export and hands it to onExportDone().
public abstract class ComponentTransferHandler extends TransferHandler {

    /**
     * Drop info of the export in progress. It is static, so every handler shares it, and
     * importData passes it as the source location. It is null when no export is under way, because
     * exportDone resets it.
     */
    static PointDropLocation dropInfo = null;
    /**
     * Shared export/import state. Exports set it through StateHolder.finish, importData may update
     * it and records the import result in pending, and exportDone clears done.
     */
    private static StateHolder dragState = new StateHolder();

    public void exportAsDrag(JComponent comp, InputEvent evt, int action) {
        // Bit mask of the actions this component allows as a source. A suggested action is used
        // only if its bit is in this mask.
        int srcActions = getSourceActions(comp);
        int possibleAction = TransferHandler.NONE;
        // incoming action is only a suggestion....
        if (evt instanceof MouseEvent) {
            // Only a single COPY, MOVE or LINK counts. A combined value such as COPY_OR_MOVE
            // matches none of them, so possibleAction stays NONE and the export ends at once with
            // NONE.
            if (action == TransferHandler.COPY
                    || action == TransferHandler.MOVE
                    || action == TransferHandler.LINK) {
                if ((srcActions & action) != 0) {
                    possibleAction = action;
                }
            }
        }
        MouseEvent mouse = (MouseEvent) evt;
        // The press point, in comp's coordinates, becomes the location the subclass turns into
        // source drop info.
        TransferHandler.DropLocation dropLoc = new PointDropLocation(mouse.getPoint());
        // createDropInfo is the subclass entry point; its result is kept in a static field
        dropInfo = createDropInfo(comp, dropLoc);
        StateHolder.finish(dragState, possibleAction);
        // The undo update opened here must be closed by exportDone: endUpdate for a real action,
        // flushUpdate for NONE.
        UndoRedoManager.beginUpdate();
        // If no action is allowed, or there is no display for a drag, the export ends here and the
        // undo update is flushed.
        if (possibleAction == NONE || GraphicsEnvironment.isHeadless()) {
            exportDone(comp, null, NONE);
        }
        else {
            // Otherwise the drag is handed to a recognizer built around this handler, using the
            // component's source actions and the chosen action.
            DragRecognizer recognizer = new DragRecognizer(new ModuleDragSourceHandler(this), comp, srcActions);
            recognizer.onMouseDragged(possibleAction, mouse);
        }
    }

    public void exportToClipboard(JComponent comp, Clipboard clip, int action) {
        // A clipboard export has no pointer position, so createDropInfo receives a null location.
        dropInfo = createDropInfo(comp, null);
        StateHolder.finish(dragState, action);
        UndoRedoManager.beginUpdate();
        // Only COPY and MOVE can go to the clipboard. LINK, NONE, a disallowed action or a null
        // transferable all fall through to exportDone with NONE.
        if (action == COPY || action == MOVE) {
            if ((getSourceActions(comp) & action) != 0) {
                Transferable trans = buildTransferable(comp, dropInfo);
                if (trans != null) {
                    try {
                        clip.setContents(trans, null);
                        exportDone(comp, trans, action);
                    }
                    catch (IllegalStateException ise) {
                        // If the clipboard rejects the contents, the export is finished as NONE so
                        // the state is cleared and the update flushed, and then the exception is
                        // rethrown to the caller.
                        exportDone(comp, trans, NONE);
                        throw ise;
                    }
                    return;
                }
            }
        }
        exportDone(comp, null, NONE);
    }

    protected abstract Transferable buildTransferable(JComponent comp, PointDropLocation dropLoc);

    protected final Transferable createTransferable(JComponent comp) {
        // Subclasses build their data in buildTransferable instead, which also receives the stored
        // drop info.
        throw new UnsupportedOperationException("Not Supported");
    }

    protected abstract PointDropLocation createDropInfo(JComponent comp, TransferHandler.DropLocation dropLoc);

    protected final void exportDone(JComponent comp, Transferable trans, int action) {
        // The state is set before the hook runs, and dropInfo is cleared only afterwards, so
        // onExportDone sees both the final action and the source info.
        StateHolder.setState(dragState, action);

        // Process drag info even if exporting to clipboard.
        onExportDone(comp, trans, dropInfo, dragState);
        dropInfo = null;

        // Reset the state flag
        dragState.done = false;

        // A completed action commits the undo update opened at export start. NONE discards it
        // through flushUpdate.
        if (action != NONE) {
            UndoRedoManager.endUpdate();
        }
        else {
            UndoRedoManager.flushUpdate();
        }
    }

    // Helper
    protected abstract void onExportDone(JComponent comp, Transferable trans, PointDropLocation localInfo, StateHolder stateInfo);

    // Called first time mouse hits a component, and recurs during a drag
    public final boolean canImport(TransferHandler.TransferSupport supp) {
        Component component = supp.getComponent();
        if (component instanceof JComponent) {
            TransferHandler.DropLocation dropLoc = null;
            // For a paste (not a drop), dropLoc stays null and no position test is made.
            if (supp.isDrop()) {
                dropLoc = supp.getDropLocation();
                Point drop = dropLoc.getDropPoint();
                // Convert the point out to the container of this component.
                Window base = SwingUtilities.getWindowAncestor(component);
                // The drop point is converted to window coordinates so the deepest component under
                // it can be looked up from the window.
                Point globalPt = SwingUtilities.convertPoint(component, drop, base);
                // Test for the real destination
                Component zoneComp = SwingUtilities.getDeepestComponentAt(base, globalPt.x, globalPt.y);
                // The drop is refused unless this exact component is the deepest one under the
                // point. For example, a point over a child component of this one is rejected here,
                // and that child's own handler decides.
                if (zoneComp != component) {
                    return false;
                }
            }
            JComponent jComp = (JComponent) component;
            PointDropLocation info = null;
            info = createDropInfo(jComp, dropLoc);
            // The subclass decides from the data and the target drop info. Source info is not
            // passed here.
            return canAcceptDrop(jComp, supp.getTransferable(), info);
        }
        return false;
    }

    public abstract boolean canAcceptDrop(JComponent jComp, Transferable trans, PointDropLocation info);

    // actual data transfer happens here
    public final boolean importData(TransferHandler.TransferSupport supp) {
        boolean ret = false;
        Component component = supp.getComponent();
        UndoRedoManager.beginUpdate();
        if (component instanceof JComponent) {
            // The drop action is written into the shared state only when its done flag is set.
            if (dragState.done) {
                StateHolder.setState(dragState, supp.getDropAction());
            }
            JComponent jComponent = (JComponent) component;
            PointDropLocation dropLoc = null;
            dropLoc = createDropInfo(jComponent, supp.isDrop() ? supp.getDropLocation() : null);
            Transferable trans = supp.getTransferable();
            // from is the stored export-side info, which is null if no export from these handlers
            // is in progress. to is the target location, or null for a paste.
            ret = importTransfer(jComponent, trans, dropInfo, dropLoc, dragState);
            // The result is kept in the shared state as pending, and the undo update is committed
            // on success or flushed on failure.
            dragState.pending = ret;
        }
        if (ret) {
            UndoRedoManager.endUpdate();
        }
        else {
            UndoRedoManager.flushUpdate();
        }
        return ret;
    }

    public abstract boolean importTransfer(JComponent jComponent, Transferable trans, PointDropLocation from, PointDropLocation to, StateHolder state);

    public final boolean canImport(JComponent c, DataFlavor[] flavors) {
        // Flavor-only checks are not supported; callers use canTransfer or the TransferSupport
        // overload.
        throw new UnsupportedOperationException("Not Supported");
    }

    public final boolean canTransfer(JComponent comp, Transferable trans) {
        // A TransferSupport built this way is not a drop, so canImport skips the position test and
        // createDropInfo gets a null location.
        return canImport(new TransferHandler.TransferSupport(comp, trans));
    }

    public final boolean importData(JComponent comp, Transferable data) {
        // Same non-drop wrapping as canTransfer, so importData passes a null target location to
        // importTransfer.
        return importData(new TransferHandler.TransferSupport(comp, data));
    }
}
