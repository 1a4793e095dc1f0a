/*
 * Mutable graph node holding a program, an instruction, a level, source and target id sets, and
 * ordered lists of ProgramLink items on its left and right. The insert and remove methods maintain
 * those lists. Removal also clears the link's reference back to this side: sourceB for left items,
 * sourceA for right ones.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ProgramNode {
    public AdcRllProgram program;
    public HashSet sourceIds = new HashSet();
    public HashSet targetIds = new HashSet();
    public ArrayList leftItems = new ArrayList();
    public ArrayList rightItems = new ArrayList();
    public int index, level;

    public AdcInstruction instruction = null;
    private boolean selected = false;
    public ProgramNode parent;

    public ProgramNode() {
    }

    public ProgramNode(AdcRllProgram program, int level) {
        this.program = program;
        this.level = level;
    }

    /**
     * Id sets are shallow clones and each link is cloned individually. The links are appended to
     * this node's existing lists without clearing them. Program and instruction stay shared.
     */
    public void copyFrom(ProgramNode node) {
        program = node.program;

        sourceIds = (HashSet) node.sourceIds.clone();
        targetIds = (HashSet) node.targetIds.clone();

        Iterator <ProgramLink> it = node.leftItems.iterator();

        ProgramLink item;

        while (it.hasNext()) {
            item = it.next();

            leftItems.add((ProgramLink) item.clone());
        }

        it = node.rightItems.iterator();

        while (it.hasNext()) {
            item = it.next();

            rightItems.add((ProgramLink) item.clone());
        }

        // A copy starts with index -1 rather than the source's index.
        index = -1;
        level = node.level;
        instruction = node.instruction;
        selected = node.selected;
    }

    /**
     * The id is autoboxed and added to both sets; duplicates are absorbed by the sets.
     */
    public final void addId(int id) {
        sourceIds.add(id);

        targetIds.add(id);
    }

    /**
     * A negative index appends, and an index larger than the list size throws
     * IndexOutOfBoundsException.
     */
    public final void insertLeftItem(int index, ProgramLink item) {
        if (index < 0) {
            leftItems.add(item);
        } else {
            leftItems.add(index, item);
        }
    }

    public final int removeLeftItem(ProgramLink item) {
        int index;

        // indexOf matches by equals. A miss returns -1 and leaves the list untouched, so passing
        // that result to insertLeftItem appends the link.
        if ((index = leftItems.indexOf(item)) >= 0) {
            ((ProgramLink) leftItems.remove(index)).sourceB = null;
        }

        return index;
    }

    public final void insertRightItem(int index, ProgramLink item) {
        if (index < 0) {
            rightItems.add(item);
        } else {
            rightItems.add(index, item);
        }
    }

    public final int removeRightItem(ProgramLink item) {
        int index;

        if ((index = rightItems.indexOf(item)) >= 0) {
            ((ProgramLink) rightItems.remove(index)).sourceA = null;
        }

        return index;
    }

    /**
     * Returns a shallow copy, so callers can iterate while the node's list changes, but the links
     * themselves are shared.
     */
    public final List getLeftItems() {
        return (List) leftItems.clone();
    }

    public final List getRightItems() {
        return (List) rightItems.clone();
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public Object clone() {
        // Logs a CloneNotSupportedException and returns null instead of throwing, so copies must
        // go through copyFrom.
        AppLogger.logError(new CloneNotSupportedException(
                "Cannot clone an abstract node"));

        return null;
    }
}
