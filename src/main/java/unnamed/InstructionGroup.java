/*
 * Program link node that groups instructions, keyed by packed row and column, and merges the nodes
 * added to it into its tree.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.ArrayList;

public class InstructionGroup extends ProgramLink {
    public InstructionGroup() {
        super();
    }

    public InstructionGroup(final AdcRllProgram source) {
        super(source);
    }

    @Override
    public void copyFrom(final ProgramLink other) {
        super.copyFrom(other);
    }

    @Override
    public final void addChild(final ProgramLink child) {
        this.addNode(child, true);
    }

    /**
     * Delegates to the first child that is a group and stops there, unless that child is the node
     * itself. Otherwise, when merging is allowed and the node is a group or holds at most one
     * value or child in total, its values, references and children are absorbed here; if not, it
     * is put first among the children when absent.
     */
    public final void addNode(final ProgramLink node, final boolean allowElim) {
        for (final ProgramLink child : this.children) {
            final ProgramLink link;
            if ((link = child) instanceof InstructionGroup) {
                if (link != node) {
                    ((InstructionGroup)link).addNode(node, allowElim);
                }
                return;
            }
        }
        if (allowElim
                && ((node instanceof InstructionGroup) || ((node.values.size() + node.children.size()) <= 1))) {
            this.values.putAll(node.values);
            this.addReferences(node.references);
            for (final ProgramLink child : node.children) {
                this.addNode(child, false);
            }
        }
        else if (!this.children.contains(node)) {
            this.children.add(0, node);
        }
    }

    public final void putInstruction(final int row, final int col, final AdcInstruction inst) {
        // The key packs the row into the high 16 bits and the column into the low bits: row 2,
        // column 5 gives (2 << 16) | 5 = 131077.
        this.values.put(new Integer((row << 16) | col), inst);
    }
}
