package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Clears the owner's operand when the tag it points to is deleted, and puts it back when that tag
 * is undeleted.
 */
final
class DeletedTagListener implements java.beans.PropertyChangeListener
{
    private TagAncestorListener tagAncestorListener;
    private AdcDataOperand deletedOperand;

    DeletedTagListener(TagAncestorListener tal)
    {
        super();
        this.tagAncestorListener = tal;
    }


    /* Abstract methods implementation
     */

    public final void propertyChange(java.beans.PropertyChangeEvent evt)
    {
        // Only "deleted" property events are handled. All others are ignored.
        if (evt.getPropertyName().equals("deleted"))
        {
            AdcAbstractTag deletedTag = (AdcAbstractTag) evt.getSource();
            AdcDataOperand op = this.tagAncestorListener.owner.getOperand();
            if (op == null)
            {
                op = this.deletedOperand;
            }
            if (op != null)
            {
                AdcAbstractTag tag = (AdcAbstractTag) op.getData();
                String tagName = tag.getTagName();
                // Tags are matched by name, not by identity. The operand's data must be an
                // AdcAbstractTag, or the cast above throws.
                if (deletedTag != null && tagName.equals(deletedTag.getTagName()))
                {
                    // The new value must be a non-null Boolean, or this line and the next one
                    // throw. On undelete, the operand held when the tag was deleted is set back.
                    Boolean deletedFlag = (Boolean) evt.getNewValue();
                    if (deletedFlag.booleanValue())
                    {
                        // The tag used by this expression was deleted, set its value to null.
                        this.deletedOperand = op;
                        this.tagAncestorListener.owner.setOperand(null);
                    }
                    else
                    {
                        // The tag used by this expression was undeleted, set its value to the same value as before.
                        this.tagAncestorListener.owner.setOperand(op);
                        this.deletedOperand = null;
                    }
                }
            }
        }
    }     
}
