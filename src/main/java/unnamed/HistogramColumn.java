package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A leaf in the tag tree, placed under sorted label nodes. Columns at one node are ordered by
 * compareTo, and labels by their toString text.
 */
public abstract class HistogramColumn extends TagTreeNode implements Comparable {

    /***********************************************************************
    Abstract Methods
    
    Methods which are defined as abstract and must be overridden by extensions
    of this class.
    ***********************************************************************/

    /*======================================================================
    PUBLIC APIs
    ======================================================================*/

    /*----------------------------------------------------------------------
    public String getDisplayText()
    
    Returns the text label of this column; also returned by toString().
    ----------------------------------------------------------------------*/
    public abstract String getDisplayText();

    /*======================================================================
    PACKAGE PROTECTED APIs
    ======================================================================*/

    abstract void refresh();
    
    /*----------------------------------------------------------------------
    public abstract String validateTag(AdcAbstractTag tag)
    
    Returns an error message for the given tag, or null if there is none.
    ----------------------------------------------------------------------*/
    public abstract String validateTag(AdcAbstractTag tag);

    public abstract void apply();

    /**
    The tag name of this column and the root node it is inserted under.
    */
    private String tagName = null;
    private LabelElement node = null;

    /*----------------------------------------------------------------------
    HistogramColumn(String tag, LabelElement root)
    
    Constructs a new column given the tag name and root node.
    ----------------------------------------------------------------------*/
    HistogramColumn(String tag, LabelElement root) {
        tagName = tag;
        node = root;
        // Columns are always leaves and never take children.
        setAllowsChildren(false);
    }
    
    /*----------------------------------------------------------------------
    final void insertPath(ChannelStatus status, String ... path)
    
    Walks down from the root node along "path", creating missing nodes in
    sorted order, inserts this column there if it is not yet present and
    sets its state.
    ----------------------------------------------------------------------*/
    final void insertPath(ChannelStatus status, String ... path) {
        // Precondition: the children of each label node are kept sorted by toString, because
        // binary search relies on that. The children of the last node must all be columns, or the
        // cast fails. An empty path inserts directly under the root node.
        LabelElement root = node;
        for (String key : path) {
        	ArrayList<String> names = new ArrayList<String>();
            Enumeration<?> e = root.children();
            while (e.hasMoreElements()) {
                Object child = e.nextElement();
                names.add(child.toString());
            }
            // Uses String natural order, which is case sensitive. If several children match the
            // key, any one of them may be returned.
            int ix = Collections.binarySearch(names, key);
            if (ix < 0) {
                // A negative result encodes the insertion point. For names ["A","C"] and key "B",
                // binarySearch gives -2, so the new node goes at index 1.
                root = new LabelElement(key, root, -ix-1);
            } else {
                root = (LabelElement) root.getChildAt(ix);
            }
        }
        ArrayList names = new ArrayList();
        Enumeration<?> e = root.children();
        while (e.hasMoreElements()) {
            HistogramColumn child = (HistogramColumn) e.nextElement();
            names.add(child);
        }
        // When a column comparing equal is already present, this instance is not inserted, but the
        // state below is set anyway.
        int ix = Collections.binarySearch(names, this);
        if (ix < 0) {
            root.insert(this, -ix-1);
        }
        this.state = status;
        this.updateParentState();
    }

    /*======================================================================
    PROTECTED APIs
    ======================================================================*/

    /*----------------------------------------------------------------------
    protected final String validateReplacement(AdcAbstractTag cand, 
    		AdcAbstractTag replace)
    
    Returns an error message if "cand" is an array tag whose column or row
    index is this column's tag and "replace" is an array element tag;
    otherwise null.
    ----------------------------------------------------------------------*/
    protected final String validateReplacement(AdcAbstractTag cand, AdcAbstractTag replace) {
        // Only array tags are checked, and names are compared ignoring case. The column reference
        // is read without a null check; the row reference may be null.
        if (cand instanceof AdcArrayTag) {
            AdcArrayTag array = (AdcArrayTag) cand;
            String ref = array.getColTagRef().getTagName();
            if (ref != null && ref.equalsIgnoreCase(tagName) && replace instanceof AdcArrayTag) {
                return "Cannot replace an array index with an array element tag";
            }
            AdcDataOperand oper = array.getRowTagRef();
            if (oper != null && (ref = oper.getTagName()) != null 
                    && ref.equalsIgnoreCase(tagName) && replace instanceof AdcArrayTag) {
                return "Cannot replace an array index with an array element tag";
            }
        }
        return null;
    }

    /*----------------------------------------------------------------------
    protected final String validateReplacementText(String text, AdcAbstractTag repl)
    
    Same as validateReplacement() for the tag named by "text"; null if the
    name does not resolve to a tag.
    ----------------------------------------------------------------------*/
    protected final String validateReplacementText(String text, AdcAbstractTag repl) {
    	Object[] objs = TagUtils.resolveTagRef(text, false);
    	// Only the first element of the resolved array is used. It is null when the name resolves
    	// to no tag.
    	AdcAbstractTag tag = (AdcAbstractTag) objs[0];
        if (tag == null) return null;
        
        return validateReplacement(tag, repl);
    }

    /*----------------------------------------------------------------------
    protected final AdcAbstractTag substituteTag(AdcAbstractTag cand, AdcAbstractTag repl)
    
    Replaces references to this column's tag in the candidate tag ("cand")
    with the replacement tag ("repl"). Returns "cand" if nothing was
    replaced; otherwise the state of this column is set to disabled.
    ----------------------------------------------------------------------*/
    protected final AdcAbstractTag substituteTag(AdcAbstractTag cand, AdcAbstractTag repl) {
        // A name match ignores case, but an exact-case equal replacement name is skipped. With tag
        // "Temp", cand "TEMP" and repl "Temp", the tag is replaced. With cand "Temp" and repl
        // "Temp", it is returned unchanged.
        AdcAbstractTag that = cand;
        if (cand != null && repl != null) {
            String fromName = cand.getTagName(), toName = repl.getTagName();
            if (fromName == null || toName == null) return that;
            
            if (!fromName.equals(toName) && fromName.equalsIgnoreCase(tagName)) {
                that = repl;
            } else if (cand instanceof AdcArrayTag) {
                // The clone is edited so that cand itself is never modified. The array, column and
                // row references are each replaced independently. Array and column references are
                // read without a null check; the row reference is optional.
                AdcArrayTag array = (AdcArrayTag) ((AdcArrayTag)cand).clone();
                AdcArrayTag arrayCand = (AdcArrayTag) cand;
                AdcDataOperand oper = arrayCand.getArrayTagRef();
                String name = oper.getTagName();
                if (name != null)
                {
	                if (!name.equals(toName) && name.equalsIgnoreCase(tagName)) {
	                    array.setArrayTagRef(new AdcDataOperand(0, repl));
	                    that = array;
	                }
                }
                oper = arrayCand.getColTagRef();
                name = oper.getTagName();
                if (name != null)
                {
	                if (!name.equals(toName) && name.equalsIgnoreCase(tagName)) {
	                    array.setColTagRef(new AdcDataOperand(0, repl));
	                    that = array;
	                }
                }
                oper = arrayCand.getRowTagRef();
                if (oper != null) {
                    name = oper.getTagName();
                    if (name != null && !name.equals(toName) && name.equalsIgnoreCase(tagName)) {
                        array.setRowTagRef(new AdcDataOperand(0, repl));
                        that = array;
                    }
                }
            }
            // Reference comparison: any replacement disables this column and updates its parent.
            if (that != cand) {
                state = ChannelStatus.disabled;
                this.updateParentState();
            }
        }
        return that;
    }

    /*----------------------------------------------------------------------
    protected final String substituteText(String text, AdcAbstractTag repl)
    
    Same as substituteTag() for the tag named by "text". Returns "text"
    unchanged if nothing was replaced, otherwise the display name of the
    resulting tag.
    ----------------------------------------------------------------------*/
    protected final String substituteText(String text, AdcAbstractTag repl) {
    	Object[] objs = TagUtils.resolveTagRef(text, false);
    	AdcAbstractTag cand = (AdcAbstractTag) objs[0];
        if (cand == null) return text;
        
        AdcAbstractTag that = substituteTag(cand, repl);
        // substituteTag returns the same object when nothing changed, so identity is the test.
        if (that == cand) return text;
        
        return that.getDisplayTagName();
    }

    /*----------------------------------------------------------------------
    protected static int compareAll(Comparable[] compare)
    
    Compares the elements pairwise (0 with 1, 2 with 3, ...) and returns
    the first non-zero result, or 0 if all pairs are equal.
    ----------------------------------------------------------------------*/
    protected static int compareAll(Comparable[] compare) 
    {
        int test = 0;
        // The array length must be even, or the last compare[i+1] is out of bounds. An empty array
        // gives 0. For {a1,b1,a2,b2} with a1 equal to b1 and a2 less than b2, the result is the
        // negative value from the second pair.
        for (int i=0; i<compare.length && test == 0; i+=2) 
        {
            test = compare[i].compareTo(compare[i+1]);
        }
        return test;
    }

    /*----------------------------------------------------------------------
    public String toString()
    
    Returns the text label.
    ----------------------------------------------------------------------*/
    public final String toString() 
    {
        return getDisplayText();
    }
}
