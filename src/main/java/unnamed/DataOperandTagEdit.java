package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;

import java.util.ArrayList;

/**
* This class stores a tag edit for am operand.
*
*/
final class DataOperandTagEdit extends UndoableProjectEdit
{
    /** true when at least one operand's tag changes. */
    private boolean significant = false;
    
    /** the task for redrawing. */
    private SearchResult owner;

    /** the vs for the entire project. */
    private TagNameDictionary scope = ProjectState.getTagDictionary();
    
    /** references to operand model. */
    private ArrayList operands = new ArrayList();
    
    /** the tags for undo. */
    private ArrayList oldTags = new ArrayList();
    
    /** the tag. */
    private AdcAbstractTag tag;
    
    /** the tags for redo. */
    private ArrayList newTags = new ArrayList();

    /**
     * Constructor.
     *
     * @param task task to redraw.
     * @param tag the tag to store.
     */
    DataOperandTagEdit(SearchResult task, AdcAbstractTag tag)
    {
        // scope was taken from ProjectState when this edit was built, so undo and redo update that
        // dictionary.
        super();
        
        owner = task;
        this.tag = tag;

        // Null operands are skipped, so operands, oldTags and newTags stay the same length and
        // index-aligned; undo and redo depend on that pairing.
        for (Object o: owner.instruction.getDataOperands())
        {
            AdcDataOperand dop = (AdcDataOperand)o;
            if (dop == null)
            {
                continue;
            }
            
            // store the operand
            operands.add(dop);
            
            // old tag
            AdcAbstractTag old = dop.getTag();
            oldTags.add(old);
            
            // find and store new
            AdcAbstractTag newTag = owner.resolveTag(old, this.tag);
            newTags.add(newTag);

            // only significant if the tag changes
            if (old != newTag)
            {
                // Identity comparison: a distinct but equal tag object still counts as a change.
                this.significant = true;
            }
        }
    }


    /**
     * @return is this a real undo.
     */
    @Override
    public final boolean isSignificant()
    {
        // When no operand's tag changes, the edit reports itself as not significant.
        return this.significant;
    }

    /**
     * Undo the edit.
     */
    @Override
    public final void undo()
    {
        // remove from vs
        TagUtils.updateReferences(false, operands, scope, null);
        
        // References for the current tags were removed above; tags are swapped before they are
        // added back, so the dictionary holds only the tags actually in place.
        int numOperands = operands.size();
        for (int i = 0; i < numOperands; ++i)
        {
            AdcDataOperand dop = (AdcDataOperand)operands.get(i);
            AdcAbstractTag old = (AdcAbstractTag)oldTags.get(i);
            dop.setData(old);
            // The data type follows the restored tag: 6 for an array tag, 9 for a const tag, 0
            // otherwise; redo uses the same mapping.
            dop.setDataType(old instanceof AdcArrayTag ? 6
                    : old instanceof AdcConstTag ? 9
                            : 0);
        }

        // add back to vs
        TagUtils.updateReferences(true, operands, scope, null);
        
        // causes the task to be redrawn
        MainFrame mf = MainFrame.getInstance();
        // Redraws only after references are restored, then hands over to the base undo.
        mf.workspace.redrawTask(owner.task);
        
        // now continue with normal undo code
        super.undo();
    }

    /**
     * Redo the edit.
     */
    @Override
    public final void redo()
    {
        // Same order as undo: drop references to the current tags, set the new ones, re-add
        // references.
        TagUtils.updateReferences(false, operands, scope, null);
        
        int numOperands = operands.size();
        for (int i = 0; i < numOperands; ++i)
        {
            AdcDataOperand dop = (AdcDataOperand)operands.get(i);
            AdcAbstractTag newTag = (AdcAbstractTag)newTags.get(i);
            dop.setData(newTag);
            dop.setDataType(newTag instanceof AdcArrayTag ? 6
                    : newTag instanceof AdcConstTag ? 9
                            : 0);
        }
        
        // add back to vs
        TagUtils.updateReferences(true, operands, scope, null);
        
        // causes the task to be redrawn
        MainFrame mf = MainFrame.getInstance();
        mf.workspace.redrawTask(owner.task);
        
        // now continue with normal redo code
        super.redo();
    }
    
}
