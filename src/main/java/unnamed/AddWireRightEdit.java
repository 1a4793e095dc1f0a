package unnamed;

import java.util.Vector;

/**
 * Undoable edit that records the control sub-types before and after, for count consecutive
 * elements starting at startIndex.
 */
public final class AddWireRightEdit extends RungUndoableEdit
{
    /** the rung that was edited */
    private LadderRung rung;
    
    /** the index the operation started at */
    private int startIndex;
    
    /** the direction in which wires were added (37 left, 38 up, 39 right, 40 down) */
    private int direction;
    
    /** the number of elements the operation covers */
    private int count;
    
    /** the control element subtypes before (0 if empty, -1 if the element wasn't a control element) */
    private Vector oldSubTypes = new Vector();
    
    /** the control element subtypes after the operation (0 if empty, -1 if the element isn't a control element) */
    private Vector newSubTypes = new Vector();
    
    /** the kind of control element that is added (0 if none) */
    private int kind;
    
    /**
     * Create a new AddWireRightEdit using the specified rung element's current index
     * as the start index.
     *  
     * @param rung the rung which was edited
     * @param elementIndex the index in the rung the first element was/will be located at
     * @param kind not used
     * @param direction not used
     * @param count the number of elements covered
     */
    public AddWireRightEdit(LadderRung rung, int elementIndex, int kind, int direction, int count)
    {
        super(ProjectState.getActiveProgram(), rung);
        
        this.rung = rung;
        this.startIndex = elementIndex;
        // The kind and direction arguments are ignored. kind is always 7 and direction always 39,
        // so the presentation names always take the right-wire texts.
        this.kind = 7;
        this.direction = 39;
        this.count = count;
        // Exactly one entry is added to both vectors per element, so vector index k matches rung
        // index startIndex + k. A count of 0 leaves both empty.
        for (int i=elementIndex, end=i+count; i < end; i++)
        {
            LadderElement elem = rung.getElement(i);
            if (elem == null)
            {
                // An empty slot is cleared on undo and given this.kind on redo.
                this.oldSubTypes.add(0);
                this.newSubTypes.add(this.kind);
            } else if (elem.isControlElement())
            {
                // first, save off the original value
                int subType = elem.getSubType();
                this.oldSubTypes.add(subType);
                
                // now construct the new value
                int setVal = ControlCodes.encodeSubType(subType) | ControlCodes.encodeSubType(this.kind);
                // The combined encoded value is decoded and used at every rung index, so redo
                // applies the control change to each covered element.
                setVal = ControlCodes.decodeSubType(setVal);
                this.newSubTypes.add(setVal);
            } else
            {
                // -1 marks a non-control element. Undo and redo act only on 0 or positive values,
                // so such elements are never touched.
                this.oldSubTypes.add(-1);
                this.newSubTypes.add(-1);
            }
        }
    }
    
    /** 
     * Undo the edit (restore the original control element subtypes)
     */
    @Override
    public final void undo()
    {
        // clear the elements that were added
        for (int i=0, ii=startIndex, end=ii+count; ii < end; i++, ii++)
        {
            // 0 clears the slot, a positive value restores that sub-type, and -1 is skipped.
            int o = (Integer)this.oldSubTypes.get(i);
            if (o == 0)
            {
                this.rung.clearElement(ii);
            } else if (o > 0)
            {
                this.rung.setInstructionType(o, ii);
            }
        }
        
        // The rung is restored before the base undo runs.
        super.undo();
    }
    
    /**
     * Redo connectors/noops 
     */
    @Override
    public final void redo()
    {
        // re-apply the new control element subtypes
        for (int i=0, ii=startIndex, end=ii+count; ii < end; i++, ii++)
        {
            int o = (Integer)this.newSubTypes.get(i);
            if (o == 0)
            {
                this.rung.clearElement(ii);
            } else if (o > 0)
            {
                this.rung.setInstructionType(o, ii);
            }
        }
        
        // The new sub-types are applied to the rung before the base redo runs.
        super.redo();
    }

    /**
     * Get the name of the operation which may be translated for presentation
     * purposes.
     */
    @Override
    public final String getPresentationName()
    {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_CONTROL");
    }
    
    /**
     * Get the name of what happens on redo which may be translated for presentation
     * purposes.
     */
    @Override
    public final String getRedoPresentationName()
    {
        String presentationValue = "";
        // kind is only ever set to 7, so the DEL_CONTROL text is not reached. A direction other
        // than 37 to 40 gives an empty string.
        if (this.kind != 0)
        {
            switch (this.direction)
            {
                case 37:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_LEFT");
                    break;
                case 38:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_UP");
                    break;
                case 39:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_RIGHT");
                    break;
                case 40:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "WIRE_DOWN");
                    break;
                default:
                    break;
            }
        } else
        {
            presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_CONTROL");
        }
        return presentationValue;
    }   
    
    /**
     * Get the name of what happens on undo which may be translated for presentation
     * purposes.
     */
    @Override
    public final String getUndoPresentationName()
    {
        String presentationValue = "";
        // Same rule as the redo name: any direction outside 37 to 40 gives an empty string.
        if (this.kind != 0)
        {
            switch (this.direction)
            {
                case 37:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_LEFT");
                    break;
                case 38:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_UP");
                    break;
                case 39:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_RIGHT");
                    break;
                case 40:
                    presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_WIRE_DOWN");
                    break;
                default:
                    break;
            }
        } else
        {
            presentationValue = ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_CONTROL");
        }
        return presentationValue;
    }   
}
