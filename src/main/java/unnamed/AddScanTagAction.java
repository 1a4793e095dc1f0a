package unnamed;

import com.renlalio.common.model.instruction.AdcInst_CALL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Arrays;
import java.util.Vector;

/**
 * Undoable and redoable add tag name action.
 *
 */
public final class AddScanTagAction extends CompilerGuardedEdit {

    /**
     * Constructor
     *
     * @param compiler - the compiler instance
     * @param call - the call
     * @param scan - the scan set instruction
     * @param scanIndex - the index to the scan set
     * @param tagName - the tag name to add
     */
    protected AddScanTagAction(AdcCompiler compiler, AdcInst_CALL call, AdcInstruction scan, Integer scanIndex, String tagName) {
        super(compiler);

        this.call = call;
        this.instruction = scan;
        // scanIndex is unboxed here, so it must not be null.
        this.index = scanIndex;
        Vector scanTags = scan.getScanTagNames(scanIndex);
        if (scanTags != null && scanTags.contains(tagName)) {
            this.tagName = null; // don't add if tag name already exists
        } else {
            this.tagName = tagName;
        }

        // A tag that already exists makes the action a no-op and marks it not significant.
        significant = (this.tagName != null);
    }

    public final void undo() {
        // Nothing to undo when the tag already existed; super.undo is skipped too.
        if (tagName != null) {
            Vector l = instruction.getScanTagNames(index);
            l.remove(tagName);

            if (call != null) {
                // remove tag name from call
                call.removeTagNames(Arrays.asList(new String[] { tagName }));
            }

            // Base undo runs last, after the scan set and the call are updated.
            super.undo();
        }
    }

    public final void redo() {
        if (tagName != null) {
            // Mirrors undo: scan set first, then the call, then the base redo.
            instruction.addScanTagName(index, tagName);

            if (call != null) {
                // add tag name to call
                call.addScanTagName(tagName);
            }

            super.redo();
        }
    }

    // call instruction associated with scan set instruction
    private AdcInst_CALL call = null;

    // scan set instruction associated with call instruction
    private AdcInstruction instruction;

    // scan set index expected to get added by this action
    private int index;

    // tag name expected to get added by this action
    private String tagName;
}
