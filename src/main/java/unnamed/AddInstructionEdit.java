/*
 * Undoable edit that places an instruction on one or more consecutive rungs of a ladder program
 * and can take it back out. The constructor records, for each covered rung, the current cells
 * before, at and after the target column in undoElements, and the cells to write in redoElements.
 * Undo and redo swap one set for the other while keeping tag references, the shared loop map from
 * ProjectState and the instruction's in-use flag in step, then select the edited cell in the
 * component window. Both maps get the same keys under the same conditions, so the set in place is
 * removed exactly where the other set goes in.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * This UNDO/REDO edit class records the addition of an instruction to a rung.
 */
public final class AddInstructionEdit extends RungUndoableEdit
{
    private int rungIndex;
    private int column;
    private AdcInstruction instruction;

    /* Key is of [rungIndex, elementIndex] and element is for that index */
    private Comparator keyComparator = new IntPairComparator(this);
    private TreeMap undoElements = new TreeMap(keyComparator);
    private TreeMap redoElements = new TreeMap(keyComparator);

    private String instructionName = null;

    public AddInstructionEdit(GuiRllProgram program, int rungIndex, int column,
            AdcInstruction instruction)
    {
        super(program, (LadderRung) program.getRung(rungIndex));
        this.program = program;
        this.rungIndex = rungIndex;
        this.column = column;
        this.instruction = instruction;

        instructionName = instruction.getInstructionName();

        int[] rungPlacements = instruction.getRungPlacements();

        // The last entry of the placement array is used as the number of consecutive rungs
        // covered; for example, a last entry of 3 at rungIndex 5 covers rows 5, 6 and 7.
        int numRungs = rungPlacements[rungPlacements.length - 1];
        for (int i = 0; i < numRungs; i++)
        {
            int row = rungIndex + i;
            int beforeCol = column - 1;
            int afterCol = column + 1;

            int[] beforeIndex = new int[] {row, beforeCol};
            int[] rowIndex = new int[] {row, column};
            int[] afterIndex = new int[] {row, afterCol};

            LadderElement beforeElement = program.getElement(row, beforeCol);
            LadderElement rowElement = program.getElement(row, column);
            LadderElement afterElement = program.getElement(row, afterCol);

            // The target cell's old element is saved for undo on every covered row.
            undoElements.put(rowIndex, rowElement);

            AdcInstruction rowInstruction = instruction;
            // Only the first row carries the real instruction; each later row gets a NULL
            // placeholder whose position is its offset, so the third row (i = 2) gets position 2.
            if (i > 0)
            {
                /* Rows after the first hold a NULL placeholder instruction */
                AdcInst_NULL nullInstruction = new AdcInst_NULL();
                nullInstruction.setPosition(i);
                rowInstruction = nullInstruction;
            }

            /* The element before the cell is only replaced for a real instruction */
            if (!(rowInstruction instanceof AdcInst_NULL))
            {
                undoElements.put(beforeIndex, beforeElement);

                // A negative resolved code means the redo set keeps the existing element; any
                // other code builds a new element from that code.
                int beforeCode = ControlCodes.resolveCodeAuto(this.program, row, beforeCol);
                LadderElement beforeReplace = (beforeCode < 0)
                        ? beforeElement
                        : RungItem.createElement(beforeCode);

                redoElements.put(beforeIndex, beforeReplace);
            }

            redoElements.put(rowIndex, new RungItem(0, 0, rowInstruction));

            // Terminal instructions leave the cell after them out of both maps, so undo and redo
            // never touch it.
            if (!instruction.isTerminal())
            {
                undoElements.put(afterIndex, afterElement);

                // The same rule as the before cell applies here, but the code comes from
                // resolveCodeDefault instead of resolveCodeAuto.
                int afterCode = ControlCodes.resolveCodeDefault(this.program, row, afterCol);
                LadderElement afterReplace = (afterCode < 0)
                        ? afterElement
                        : RungItem.createElement(afterCode);

                redoElements.put(afterIndex, afterReplace);
            }
        }
    }

    @Override
    public final void undo()
    {
        ArrayList indices = new ArrayList(redoElements.keySet());
        // Starting the iterator at the list's size walks the added cells from the last key back to
        // the first.
        ListIterator iterator = indices.listIterator(redoElements.size());

        while (iterator.hasPrevious())
        {
            int[] index = (int[]) iterator.previous();
            int row = index[0];
            int col = index[1];
            program.getRung(row).removeElement(col);
        }

        /* Add in undo elements and setup references for undo element set */
        TagUtils.removeInstructionReferences(instruction);

        // Restoring runs in ascending key order, the reverse of the removal above.
        Iterator keyIterator = undoElements.keySet().iterator();

        while (keyIterator.hasNext())
        {
            int[] index = (int[]) keyIterator.next();
            int row = index[0];
            int col = index[1];
            LadderElement element = (LadderElement) undoElements.get(index);

            program.getRung(row).addElement(col, element);

            // Each restored element that holds an instruction gets its tag references back, so the
            // references match the cells now in the rung.
            if (element != null && element.containInstruction())
            {
                AdcInstruction undoInstruction = element.getInstruction();

                TagUtils
                        .addInstructionReferences(undoInstruction);
            }
        }

        // The loop name of a FOR instruction is removed from the project loop map once the
        // instruction is taken out.
        if (instruction instanceof AdcInst_FOR)
        {
            Map loopMap = ProjectState.getLoops();
            String loopName = ((AdcInst_FOR) instruction).getLoopName();
            loopMap.remove(loopName);
        }

        ComponentPanel frame = findWindow();
        frame.selectAt(this.rungIndex, this.column);
        frame.refresh();

        this.instruction.inUse(false);

        super.undo();
    }

    @Override
    public final void redo()
    {
        ArrayList indices = new ArrayList(undoElements.keySet());
        ListIterator iterator = indices.listIterator(undoElements.size());

        while (iterator.hasPrevious())
        {
            int[] index = (int[]) iterator.previous();
            int row = index[0];
            int col = index[1];
            program.getRung(row).removeElement(col);
            LadderElement element = (LadderElement) undoElements.get(index);
            // Instructions in the displaced original cells lose their tag references before the
            // redo set goes in.
            if (element != null && element.containInstruction())
            {
                AdcInstruction undoInstruction = element.getInstruction();
                TagUtils.removeInstructionReferences(undoInstruction);
            }
        }

        /* Add in redo elements and setup references for redo element set */
        Iterator keyIterator = redoElements.keySet().iterator();

        while (keyIterator.hasNext())
        {
            int[] index = (int[]) keyIterator.next();
            int row = index[0];
            int col = index[1];
            LadderElement element = (LadderElement) redoElements.get(index);

            program.getRung(row).addElement(col, element);
        }

        // Only the added instruction is registered here; NULL placeholders and rebuilt neighbour
        // elements get no references in this step.
        TagUtils.addInstructionReferences(instruction);

        if (instruction instanceof AdcInst_FOR)
        {
            Map loopMap = ProjectState.getLoops();
            String loopName = ((AdcInst_FOR) instruction).getLoopName();

            // The loop name is registered only when it is non-empty and no loop of that name is
            // already in the map, so an existing entry is never overwritten.
            if (loopName != null)
            {
                if (loopName.length() > 0)
                {
                    if (!loopMap.containsKey(loopName))
                    {
                        /* Only re-add name if loop is not still present */
                        loopMap.put(loopName, instruction);
                    }
                }
            }
        }

        ComponentPanel frame = findWindow();
        frame.selectAt(this.rungIndex, this.column);
        frame.refresh();

        this.instruction.inUse(true);

        super.redo();
    }

    @Override
    public final String getPresentationName()
    {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits",
                "ADD_INSTRUCTION", instructionName);
    }

    @Override
    public final String getUndoPresentationName()
    {
        // The undo label uses REMOVE_INSTRUCTION because undoing an add takes the instruction out;
        // the other two labels use ADD_INSTRUCTION with the name captured in the constructor.
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits",
                "REMOVE_INSTRUCTION", instructionName);
    }

    @Override
    public final String getRedoPresentationName()
    {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits",
                "ADD_INSTRUCTION", instructionName);
    }
}
