package unnamed;

import com.renlalio.core.compile.AdcCompiler;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Ordered list of compile nodes.
 */
public class ElementList {
    public Vector<RllStatement> elements = null;

    public ElementList() {
        new Vector<RllStatement>();
        this.elements = new Vector<RllStatement>();
    }

    public Vector<RllStatement> getElements() {
        return elements;
    }

    /**
     * Gives the nodes consecutive depths, beginning at the given one.
     *
     * @param start the depth of the first node
     *
     * @return the summed size of all nodes
     */
    public int layout(int start) {
        RllStatement node;
        int total = 0;

        // Each node's depth is start plus the sizes of the nodes before it: start 10 with sizes 3
        // and 5 gives depths 10 and 13 and returns 8. An empty list returns 0 and sets nothing.
        for (Iterator<RllStatement> it = elements.iterator(); it.hasNext(); total += node.countSize()) {
            node = it.next();
            node.setDepth(start + total);
        }

        return total;
    }

    public void clear() {
    }

    public int adjust(int value) {
        return value;
    }

    /**
     * Appends a node and marks it at the compiler.
     */
    public final void addElement(AdcCompiler compiler, RllStatement node) {
        elements.add(node);

        AdcCompiler owner = compiler;
        // The mark is made at the compiler's current position and scope after the node is already
        // in the list.
        owner.createMark(owner.programHandler, owner.scope, "A").apply();
    }

    public final void addAll2(ElementList other) {
        // A null list is ignored.
        if (other != null) {
            elements.addAll(other.getElements());
        }
    }

    public final void addElements(AdcCompiler compiler, Collection<RllStatement> aList) {
        for (Iterator<RllStatement> it = aList.iterator(); it.hasNext(); addElement(compiler, it.next())) {
            ;
        }
    }

    public final RllStatement elementAt(int index) {
        return elements.elementAt(index);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Nodes are joined with no separator between them.
        for (int i = 0; i < elements.size(); ++i) {
            buffer.append(elementAt(i));
        }

        return buffer.toString();
    }
}
