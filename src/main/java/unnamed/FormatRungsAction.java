/*
 * Rebuilds the ladder rungs of each task's program from the node graph in its data model, then
 * brings the stored program in line with the result through undoable edits. formatProject lays out
 * each node's links into rows with the recursive placeRungElement, numbers the rows as sub-rungs,
 * pads instructions spanning several rows with AdcInst_NULL fillers and appends the original rungs
 * after the last formatted one. applyRungChanges diffs old and new programs and posts delete,
 * append and placement edits to UndoRedoManager. The two maps are filled per task by formatProject
 * and read by applyRungChanges, so they must be ready before the diff runs.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public final class FormatRungsAction extends BaseAction
{
    private static FormatRungsAction instance = null;
    /**
     * Maps a rung number to the set of instructions that span several rows in that rung.
     */
    private HashMap rungInstructions = new HashMap();
    /**
     * Maps each such instruction to the sorted set of rows it occupies.
     */
    private HashMap instructionSpans = new HashMap();

    public static synchronized FormatRungsAction getInstance()
    {
        if (instance == null)
        {
            instance = new FormatRungsAction();
        }
        return instance;
    }

    protected FormatRungsAction()
    {
        super("Format Rungs");
    }

    /**
     * The action event itself does no work; formatting happens only through formatProject.
     */
    @Override
    public final void perform(ActionEvent event)
    {
    }

    public final void formatProject(AdcProject project)
    {
        boolean wasUpdating;
        // An update group is opened only when none is running, so a caller's group is reused and
        // only a group opened here is closed at the end.
        if (!(wasUpdating = UndoRedoManager.isUpdating()))
        {
            UndoRedoManager.beginUpdate();
        }

        boolean changed = false;

        for (AdcTask task : (Vector<AdcTask>) project.getTasks())
        {
            AdcTask current;
            // Tasks with scan option 3 are skipped.
            if ((current = task).getScanOption() != 3)
            {
                // Both maps are cleared per task because rung numbers restart at 0 for each
                // program.
                this.rungInstructions.clear();
                this.instructionSpans.clear();
                AdcRllProgram program;
                List dataModel;
                // Programs without a data model are left untouched.
                if ((dataModel = (program = current.getProgram()).getDataModel()) != null)
                {
                    List nodes = dataModel;
                    FormatRungsAction self = this;
                    Vector rungs = new Vector();
                    int rungNumber = 0;

                    for (ProgramNode node : (List<ProgramNode>) nodes)
                    {
                        Vector subRungs = new Vector();
                        HashMap spans = new HashMap();

                        // Each outgoing link of the node is placed into subRungs; spans collects,
                        // per instruction, the packed row/column positions where several branches
                        // meet it.
                        for (ProgramLink link : (List<ProgramLink>) node.getRightItems())
                        {
                            self.placeRungElement(link, subRungs, spans);
                        }

                        int subRungNumber = 0;

                        for (LadderRung rung : (Vector<LadderRung>) subRungs)
                        {
                            LadderRung subRung;
                            (subRung = rung).setRungNumber(rungNumber);
                            // The rung's comment, held by its first row, stays on the first row.
                            if (subRungNumber == 0)
                            {
                                subRung.setComment(program.findRung(rungNumber).getComment());
                            }
                            // All rows built for one node share its rung number, get sub-rung
                            // numbers 0, 1, 2 and so on, and take the node's selected state as
                            // their disabled flag.
                            subRung.setSubRungNumber(subRungNumber++);
                            subRung.setDisabled(node.isSelected());
                        }

                        // A rung is recorded only when some instruction gathered more than one
                        // incoming branch.
                        if (!spans.isEmpty())
                        {
                            self.rungInstructions.put(rungNumber, spans.keySet());

                            for (AdcInstruction instruction : (Set<AdcInstruction>) spans.keySet())
                            {
                                TreeSet positions;
                                // Positions pack row << 16 | column, so the TreeSet sorts them by
                                // row first: the last entry gives the highest row and the first
                                // gives the lowest row and its column, e.g. 0x20005 decodes to row
                                // 2, column 5.
                                int row = ((Integer) (positions = (TreeSet) spans.get(instruction)).last())
                                        .intValue() >> 16 & '\uffff';
                                int first = (Integer) positions.first();
                                int column = first & '\uffff';

                                int firstRow;
                                // The loop walks from the highest row up to just below the first,
                                // inserting a filler at the first entry's column numbered by its
                                // distance from the first row; e.g. rows 1 to 3 give fillers at
                                // row 3 (position 2) and row 2 (position 1).
                                for (firstRow = first >> 16 & '\uffff'; row > firstRow; --row)
                                {
                                    AdcInst_NULL filler;
                                    (filler = new AdcInst_NULL()).setPosition(row - firstRow);
                                    ((LadderRung) subRungs.get(row)).insertInstruction(filler, column);
                                }

                                // Only the row halves are kept, for the placement edits replayed
                                // in applyRungChanges.
                                TreeSet rows = new TreeSet();

                                for (Integer position : (TreeSet<Integer>) positions)
                                {
                                    rows.add(position >> 16 & '\uffff');
                                }

                                self.instructionSpans.put(instruction, rows);
                            }
                        }

                        rungs.addAll(subRungs);
                        ++rungNumber;
                    }

                    GuiRllProgram guiProgram;
                    (guiProgram = new GuiRllProgram()).setRungs(rungs);
                    AdcRllProgram formatted = guiProgram;
                    LadderRung lastRung;
                    int rungIndex;
                    // Original rungs after the last formatted rung number are copied unchanged, so
                    // rungs beyond the data model survive; with no formatted rungs the lookup uses
                    // rung number 0, and a negative index appends nothing.
                    if ((rungIndex = program.findRungIndex(
                            ((lastRung = (LadderRung) formatted.getLastRung()) != null ? lastRung.getRungNumber() : -1) + 1))
                            >= 0)
                    {
                        int rungCount = program.sizeOfRungs();

                        for (; rungIndex < rungCount; ++rungIndex)
                        {
                            formatted.addRung(program.getRung(rungIndex));
                        }
                    }

                    // Any applied edit marks the whole project as changed.
                    if (applyRungChanges(program, formatted))
                    {
                        changed = true;
                    }

                    // The data model is cleared once its program has been formatted.
                    program.setDataModel(null);
                }
            }
        }

        // Only a group opened here is closed: ended when edits were posted, flushed otherwise.
        if (!wasUpdating)
        {
            if (changed)
            {
                UndoRedoManager.endUpdate();
            }
            else
            {
                UndoRedoManager.flushUpdate();
            }
        }
    }

    /**
     * Both programs must be GuiRllProgram instances, since they are cast without a check.
     */
    private boolean applyRungChanges(AdcRllProgram original, AdcRllProgram formatted)
    {
        boolean changed = false;
        GuiRllProgram source = (GuiRllProgram) original;
        GuiRllProgram target;
        if ((target = (GuiRllProgram) formatted) != null)
        {
            ProgramDiffer differ;
            // The diff yields operations plus lists of source and target rung numbers; each int[]
            // holds a kind followed by an index into each of those lists.
            ListTriple result = (differ = new ProgramDiffer()).diff(source, target);
            Vector operations = result.first;
            Vector sourceNumbers = result.second;
            Vector targetNumbers = result.third;

            for (int[] entry : (Vector<int[]>) operations)
            {
                int[] operation;
                // Operations with a negative index on either side are skipped.
                if ((operation = entry)[1] >= 0 && operation[2] >= 0)
                {
                    // The listed numbers are one above the rung numbers used for lookup, e.g. a
                    // stored 4 addresses rung 3.
                    int sourceRung = (Integer) sourceNumbers.get(operation[1]) - 1;
                    int targetRung = (Integer) targetNumbers.get(operation[2]) - 1;
                    // Kind 2 both deletes and appends; kind 1 only deletes and kind 0 only
                    // appends.
                    if (operation[0] == 2 || operation[0] == 1)
                    {
                        Vector removed = source.getSubRungs(source.findRungIndex(sourceRung));
                        DeleteSubrungEdit deleteEdit;
                        (deleteEdit = new DeleteSubrungEdit(source, removed)).apply();
                        UndoRedoManager.postEdit(deleteEdit);
                        changed = true;
                    }

                    if (operation[0] == 2 || operation[0] == 0)
                    {
                        Vector inserted = target.getSubRungs(target.findRungIndex(targetRung));
                        AppendRungsEdit insertEdit;
                        (insertEdit = new AppendRungsEdit(source, inserted)).apply();
                        UndoRedoManager.postEdit(insertEdit);
                        // Instructions that spanned rows in the formatted rung get a placement
                        // edit on the original program, using the row sets gathered by
                        // formatProject.
                        if (this.rungInstructions.containsKey(targetRung))
                        {
                            for (AdcInstruction instruction : (Set<AdcInstruction>) this.rungInstructions.get(targetRung))
                            {
                                TreeSet span = (TreeSet) this.instructionSpans.get(instruction);
                                RungPlacementEdit placementEdit;
                                (placementEdit = new RungPlacementEdit(this, (GuiRllProgram) original, targetRung,
                                        instruction, span)).apply();
                                UndoRedoManager.postEdit(placementEdit);
                            }
                        }

                        changed = true;
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Places one link between the levels of its start and end nodes into the row list, after first
     * placing every unplaced link leaving its end node. Chosen rows are stored back into the
     * nodes' index fields, and branches meeting at a terminal instruction add their packed
     * row/column to spans.
     */
    private void placeRungElement(ProgramLink link, Vector rungs, HashMap spans)
    {
        ProgramNode start = link.sourceA;
        ProgramNode end = link.sourceB;

        // Placing the links after the end node first sets the end node's index, which the row
        // search below starts from.
        for (ProgramLink next : (List<ProgramLink>) end.getRightItems())
        {
            if (!next.dirty)
            {
                this.placeRungElement(next, rungs, spans);
            }
        }

        // Marking the link here stops other paths through the graph from placing it again.
        link.dirty = true;
        int size = rungs.size();
        // An end node with no outgoing links and no index yet takes the next new row.
        if (end.rightItems.isEmpty() && end.index < 0)
        {
            end.index = size;
        }

        int startLevel = start.level;
        int endLevel = end.level;
        // A terminal end node searches from the row count, which forces a new row; otherwise the
        // search starts at the later of the two nodes' rows.
        int row = end.rightItems.isEmpty() ? size : Math.max(start.index, end.index);
        int column = -1;

        // look for the first rung that has free columns between both levels
        for (; row < size && column < endLevel; ++row)
        {
            // Because ++row runs once more after a fitting row is found, the loop leaves row one
            // past it; the decrement below undoes this.
            LadderRung candidate = (LadderRung) rungs.get(row);
            // For the first link out of the start node the row must also be empty from column 0
            // through the start level, otherwise it is skipped.
            if (link == start.getRightItems().get(0))
            {
                for (column = 0; column <= startLevel && candidate.getElement(column) == null; ++column)
                {
                }

                if (column <= startLevel && candidate.getElement(column) != null)
                {
                    continue;
                }
            }

            // A row fits when every column strictly between the two levels is empty, which leaves
            // column equal to endLevel and stops the search.
            for (column = startLevel + 1; column < endLevel && candidate.getElement(column) == null; ++column)
            {
            }
        }

        // When no row fits, a blank rung is appended, and row already equals its index because the
        // search ended at the row count.
        if (column < endLevel)
        {
            LadderRung added;
            (added = new LadderRung()).initElements();
            rungs.add(added);
        }
        else
        {
            --row;
        }

        // The first link out of a node fixes that node's row.
        if (link == start.getRightItems().get(0))
        {
            start.index = row;
        }

        InstructionGroup group = (InstructionGroup) link;
        LadderRung rung = (LadderRung) rungs.get(row);

        // Columns between the levels get type 7, then the group's labels are inserted at the
        // column held in the low 16 bits of each key.
        for (int col = startLevel + 1; col < endLevel; ++col)
        {
            rung.setInstructionType(7, col);
        }

        Map labels = group.getLabels();
        for (Integer key : (Set<Integer>) labels.keySet())
        {
            rung.insertInstruction((AdcInstruction) labels.get(key), key & '\uffff');
        }

        ProgramNode groupStart = group.sourceA;
        ProgramNode groupEnd = group.sourceB;
        List startItems = groupStart.getRightItems();
        List endItems = groupEnd.getLeftItems();
        // The start type depends on the group's place among its start node's outgoing links: 7
        // when that node has no incoming links, else 1 for the first, 3 for the last and 4
        // otherwise, e.g. the middle of three links gives 4.
        int startType = groupStart.leftItems.isEmpty() ? 7
                : group == startItems.get(0) ? 1
                : group == startItems.get(startItems.size() - 1) ? 3 : 4;
        // The end type is likewise 2, 5 or 6 for the first, last or any other incoming link of the
        // end node.
        int endType = group == endItems.get(0) ? 2
                : group == endItems.get(endItems.size() - 1) ? 5 : 6;

        LadderElement element;
        // The new type is OR-ed into the encoded subtype already in that cell, so connectors from
        // several links through one cell combine instead of replacing each other.
        int subType = ControlCodes.encodeSubType(
                (element = rung.getElement(startLevel)) == null ? 0 : element.getSubType());
        rung.setInstructionType(ControlCodes.decodeSubType(subType | ControlCodes.encodeSubType(startType)), startLevel);
        // At a terminal end node only the first incoming branch inserts the instruction; with
        // several branches each row is also recorded in spans for the later fillers.
        if (groupEnd.rightItems.isEmpty())
        {
            AdcInstruction instruction = groupEnd.instruction;
            if (group == endItems.get(0))
            {
                rung.insertInstruction(instruction, endLevel);
            }

            if (endItems.size() > 1)
            {
                TreeSet positions;
                if ((positions = (TreeSet) spans.get(instruction)) == null)
                {
                    positions = new TreeSet();
                    spans.put(instruction, positions);
                }

                // row in the high half, column in the low half
                positions.add(row << 16 | endLevel);
            }
        }
        else
        {
            LadderElement endElement;
            int endSubType = ControlCodes.encodeSubType(
                    (endElement = rung.getElement(endLevel)) == null ? 0 : endElement.getSubType());
            rung.setInstructionType(ControlCodes.decodeSubType(endSubType | ControlCodes.encodeSubType(endType)),
                    endLevel);
        }

        // For a start node with incoming links, empty cells at its level in the rows above this
        // one, back to just after the node's row, get type 8, stopping at the first occupied cell.
        if (!groupStart.leftItems.isEmpty())
        {
            int level = groupStart.level;
            int index = groupStart.index;
            LadderRung above;

            for (int i = row - 1; i > index && (above = (LadderRung) rungs.get(i)).getElement(level) == null; --i)
            {
                above.setInstructionType(8, level);
            }
        }

        // For an end node with outgoing links, the walk goes up from the row above to the node's
        // own row, setting empty cells to 8 and OR-ing 4 into the first occupied one, where the
        // method returns.
        if (!groupEnd.rightItems.isEmpty())
        {
            int level = groupEnd.level;
            int index = groupEnd.index;

            for (int i = row - 1; i >= index; --i)
            {
                LadderRung above = (LadderRung) rungs.get(i);
                LadderElement current;
                int type = (current = above.getElement(level)) == null ? 8 :
                        ControlCodes.decodeSubType(
                                ControlCodes.encodeSubType(current.getSubType()) | 4);
                above.setInstructionType(type, level);
                if (current != null)
                {
                    return;
                }
            }
        }
    }
}
