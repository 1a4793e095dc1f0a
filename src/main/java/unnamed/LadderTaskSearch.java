package unnamed;

import com.renlalio.common.model.instruction.AdcCoil;
import com.renlalio.common.model.instruction.AdcContact;
import com.renlalio.common.model.instruction.AdcFunctionBlock;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A specialty project search that looks through all of the ladder task rungs
 * looking for instruction names and function block types. Results objects for
 * this search model custom objects tracking the task, rung and instruction
 * found.
 */
public final class LadderTaskSearch extends ProjectSearch {

    /**
     * Snapshot taken in beforeLookup. Tasks added later are seen only after beforeLookup runs
     * again.
     */
    private ArrayList tasks;

    /**
     * Constructs a new ladder task project search instance. The search space
     * is restricted to ladder task rungs.
     *
     * @param project A reference to the active project object.
     */
    public LadderTaskSearch(AdcProject project) {
        super(project, new LabelElement("Ladder Tasks"));
    }

    /**
     * Initializes the task search tree.
     */
    @Override
    protected final void beforeLookup() {
        this.tasks = new ArrayList();
        // With no project the list stays empty, and lookup returns no results.
        if (this.project != null) {
            Iterator it = this.project.getTasks().iterator();
            while (it.hasNext()) {
                this.tasks.add((AdcTask) it.next());
            }
        }
    }

    /**
     * Looks for instances of the search string in the task catalog structure.
     *
     * @param searchString The text to search for.
     *
     * @return The set of search results.
     */
    @Override
    protected final List lookup(String searchString) {

        PropertyFilter filter = new OperandFilter(this, new TagOperandMatcher(
                this));
        ArrayList results = new ArrayList();

        // Iterate through the tasks.
        Iterator tasks = this.tasks.iterator();
        // loaded is tested at every loop level. Clearing it stops the walk and returns the results
        // found so far.
        while (this.loaded && tasks.hasNext()) {
            AdcTask task = (AdcTask) tasks.next();
            AdcRllProgram program = task.getProgram();
            Vector p = program.getRungs();
            // i and x are the rung and element positions passed to SearchResult as rung number and
            // element index.
            for (int i = 0; this.loaded && i < p.size(); i++) {
                Rung rung = (Rung) p.elementAt(i);
                Vector rungElements = rung.getElements();
                for (int x = 0; this.loaded && x < rungElements.size(); x++) {
                    LadderElement element = (LadderElement) rungElements
                            .elementAt(x);
                    if (element != null) {
                        AdcInstruction instruction = element.getInstruction();
                        if (instruction != null) {
                            // NONE accepts contacts, coils and function blocks; each other status
                            // narrows to one kind. Other instruction types never match.
                            if ((this.status == RungElementType.NONE && (instruction instanceof AdcContact
                                    || instruction instanceof AdcCoil || instruction instanceof AdcFunctionBlock))
                                    || (this.status == RungElementType.CONTACT && instruction instanceof AdcContact)
                                    || (this.status == RungElementType.COIL && instruction instanceof AdcCoil)
                                    || (this.status == RungElementType.FBLOCK && instruction instanceof AdcFunctionBlock)) {
                                if (filter.accept(searchString, instruction)) {
                                    // The cast holds because filter is the OperandFilter built
                                    // above. The count becomes the result's occurrence count.
                                    int count = ((OperandFilter) filter)
                                            .countMatchingOperands(
                                                    searchString, instruction);
                                    results.add(new SearchResult(searchString,
                                            task, rung, instruction, i, x,
                                            count, this.source));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Results are in task, then rung, then element order.
        return results;
    }

}
