package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.InstructionCatalog;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;

import java.util.Iterator;

/**
 * Extension of the tag reference class that adds support for rungs and
 * instructions.
 */
public final class SearchResult extends TagReference {

    private int rungNumber;
    private String instructionName;
    private int elementIndex;
    AdcTask task;
    private Rung rung;
    AdcInstruction instruction;
    private int occurrences;

    /**
     * Constructs a new search result instance with the specified internal tree
     * structure.
     *
     * @param tagName     The name of the source string to look for.
     * @param task        the task containing this search result.
     * @param rung        The rung that the instruction can be found on.
     * @param instruction The instruction that contains the tag reference.
     * @param rungNumber  The rung number of the rung that contains the
     *                    instruction.
     * @param elementIndex   The index of the rung instruction.
     */
    SearchResult(String tagName, AdcTask task, Rung rung,
                 AdcInstruction instruction, int rungNumber, int elementIndex,
                 int occurrences, LabelElement source) {
        super(tagName, source);
        this.task = task;
        this.rung = rung;
        this.instruction = instruction;
        this.rungNumber = rungNumber;

        // extract the raw instruction name
        InstructionCatalog$Instruction instr = InstructionCatalog$Instruction
                .getInstruction(instruction.getClass());
        // The catalog entry is looked up by the instruction's class, so instruction must be
        // non-null.
        this.instructionName = instr.getName();
        this.elementIndex = elementIndex;
        this.occurrences = occurrences;
    }

    /**
     * Updates the local tree structure element for this search result.
     */
    @Override
    final void refresh() {
        // The result is placed under a node named after the task's current name.
        this.insertPath(ChannelStatus.none, task.getTaskName());
    }

    /**
     * Returns the text to be used to label this tree node.
     *
     * @return A concatenated string of rung number, column, instruction type
     * and occurrence count.
     */
    @Override
    public final String getDisplayText() {
        int subRung = this.rung.getSubRungNumber();
        // Rung numbers show 1-based, with a sub-rung suffix only above 0, and two element slots
        // share a column. Rung number 3, sub-rung 2 and elementIndex 5 give "Rung 4.2, Column 3".
        // A count of 0 or 1 reads "occurrence".
        return "Rung " + (this.rung.getRungNumber() + 1)
                + (subRung > 0 ? "." + subRung : "") + ", Column "
                + ((this.elementIndex / 2) + 1) + ", " + this.instructionName
                + " (" + this.occurrences
                + (this.occurrences > 1 ? " occurrences)" : " occurrence)");
    }

    /**
     * Opens a task window for the associated task and positions the selection
     * cursor at this leaf's instruction location.
     */
    @Override
    public final void apply() {
        // The current task is set before the dispatch. The payload holds the rung and element
        // positions recorded by the search.
        ProjectState.setCurrentTask(this.task);
        ListenerRegistry.dispatchOnEdt(new int[]{this.rungNumber,
                this.elementIndex}, 12, Integer.valueOf(17));
    }

    /**
     * Validates the replacement tag against each data operand of the
     * instruction.
     *
     * @param tag The replacement tag.
     *
     * @return An appropriate error message indicating why the given tag is
     * not eligible to be used, or null if it can be used with no
     * problem.
     */
    @Override
    public final String validateTag(AdcAbstractTag tag) {
        // Null operands are skipped, and the first error from any operand is returned. Null means
        // every operand accepted the tag, including when there are none.
        for (Iterator i = this.instruction.getDataOperands().iterator(); i.hasNext();) {
            AdcDataOperand dataOperand = (AdcDataOperand) i.next();
            if (dataOperand != null) {
                String ramArray = validateReplacement(dataOperand.getTag(), tag);
                if (ramArray != null) {
                    return ramArray;
                }
            }
        }
        return null;
    }

    /**
     * Updates the data operand containing this language element.
     *
     * @param tag The replacement tag.
     *
     * @return True if the update occurred, false if not.
     */
    @Override
    public final boolean matches(AdcAbstractTag tag) {
        // This performs the replacement. The edit is applied and posted for undo only when
        // significant; false means nothing changed or was posted.
        DataOperandTagEdit edit = new DataOperandTagEdit(this, tag);
        boolean performed = edit.isSignificant();
        if (performed) {
            edit.apply();
            UndoRedoManager.postEdit(edit);
        }
        return performed;
    }

    /**
     * The tag to put in place of cand: repl when cand is the searched tag (name compared without
     * case), a copy of an array tag whose array, column or row reference is the searched tag with
     * that reference replaced, else cand itself.
     */
    final AdcAbstractTag resolveTag(AdcAbstractTag cand, AdcAbstractTag repl) {
        if (cand == null || repl == null) {
            return cand;
        }
        if (text.equalsIgnoreCase(cand.getTagName())) {
            return repl;
        }
        if (cand instanceof AdcArrayTag) {
            AdcArrayTag source = (AdcArrayTag) cand;
            AdcArrayTag array = (AdcArrayTag) source.clone();
            boolean replaced = false;
            if (source.getArrayTagRef() != null && text.equalsIgnoreCase(source.getArrayTagRef().getTagName())) {
                array.setArrayTagRef(new AdcDataOperand(0, repl));
                replaced = true;
            }
            if (source.getColTagRef() != null && text.equalsIgnoreCase(source.getColTagRef().getTagName())) {
                array.setColTagRef(new AdcDataOperand(0, repl));
                replaced = true;
            }
            if (source.getRowTagRef() != null && text.equalsIgnoreCase(source.getRowTagRef().getTagName())) {
                array.setRowTagRef(new AdcDataOperand(0, repl));
                replaced = true;
            }
            if (replaced) {
                return array;
            }
        }
        return cand;
    }

    /**
     * Orders results by rung number, then by element index.
     *
     * @see Comparable#compareTo(Object)
     */
    @Override
    public final int compareTo(Object obj) {
        SearchResult result = (SearchResult) obj;
        // The task is not compared, so results at the same position in different tasks order as
        // equal. The argument must be a SearchResult.
        return compareAll(new Comparable[]{Integer.valueOf(this.rungNumber),
                Integer.valueOf(result.rungNumber),
                Integer.valueOf(this.elementIndex),
                Integer.valueOf(result.elementIndex)});
    }
}
