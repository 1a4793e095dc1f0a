/*
 * Base for a tree of program links. Each link points to an AdcRllProgram and holds two ProgramNode
 * ends, a sorted map whose values are gathered as references, and an ordered list of children.
 * collectReferences flattens another link's whole subtree of map values and reference sets into
 * this link's set. copyFrom copies the ends and children through clone(), which this class only
 * logs as unsupported and answers with null, so concrete subclasses provide it.
 */
package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeMap;

public abstract class ProgramLink {
    
    /* Instance Variables */
    public ProgramNode sourceA  = null;
    public ProgramNode sourceB  = null;
    protected TreeMap values = new TreeMap();
    protected ArrayList<ProgramLink> children   = new ArrayList<ProgramLink>();
    public ProgramLink parent;
    public boolean dirty;
    public HashSet references;

    public ProgramLink() {
        dirty = false;
        references = new HashSet();
    }
    
    public ProgramLink(final AdcRllProgram program) {
        dirty = false;
        references = new HashSet();
        this.program = program;
    }
    
    public void copyFrom(final ProgramLink link) {
        program = link.program;
        sourceA = link.sourceA == null ? null : (ProgramNode)link.sourceA.clone();
        sourceB = link.sourceB == null ? null : (ProgramNode)link.sourceB.clone();
        values = (TreeMap)link.values.clone();
        // Clones are appended to this link's existing children, not put in their place. The values
        // map and the references set are shallow clones that share their entries.
        for (ProgramLink l : link.children) children.add((ProgramLink)l.clone());
        references = (HashSet)link.references.clone();
        dirty = false;
    }

    public final AdcRllProgram getProgram() { return program; }
    public final ProgramNode getSymbols() { return sourceB; }
    public final TreeMap getLabels() { return values; }
    public void addChild(final ProgramLink link) {
        children.add(link);
    }
    
    public final void addAllChildren(final Collection<ProgramLink> newChildren) { children.addAll(newChildren); }
    public final ArrayList<ProgramLink> getRungs() { return children; }
    
    public final void collectReferences(final ProgramLink other) {
        references.addAll(other.values.values());
        references.addAll(other.references);
        for (ProgramLink l : other.children) collectReferences(l);
    }
    
    public final void addReferences(final Collection otherReferences) { references.addAll(otherReferences); }
    
    public final boolean isEmpty() { return ((values.isEmpty() && children.isEmpty()) ? true : false); }
    /**
     * The end is matched by identity, not equals. A link counts as same-source only if it has no
     * labels and no children.
     */
    public final boolean isSameSource(final ProgramNode newEnd) { return ((sourceA == newEnd) && isEmpty() == true ? true : false); }
    
    @Override
    public Object clone() {
        AppLogger.logError(new CloneNotSupportedException("Cannot clone an abstract link"));
        return null;
    }

    private AdcRllProgram program;

}
