package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An undoable edit that replaces rung elements from startIndex to endIndex. The first becomes a
 * resolved element and the rest become new code-7 elements.
 */
public final class RungTailWireEdit extends RungUndoableEdit  {

    // For changing rung.
    private LadderRung rung;
    private int startIndex;

	private ArrayList originalElements = new ArrayList();
	private ArrayList newElements = new ArrayList();

	public RungTailWireEdit(GuiRllProgram currProgram, int rungNumber, int aFirstElementIndex) {
		super(currProgram);
		int index;
		int endIndex;
		int elementCode;
		LadderElement element;
		LadderElement newElement;
				
		// Mark the start element index.
        startIndex = aFirstElementIndex;

        // Mark the rung and the end element index.
        rung = (LadderRung) program.getRung(rungNumber);
        // endIndex comes from the rung's last used index, while startIndex is the index passed in.
        endIndex = rung.getLastUsedIndex();

        //create a copy as records for these objects
        for (index = startIndex; index <= endIndex; ++index) {
            originalElements.add(rung.getElement(index));
        }
        
        //determine automatically which element code should be set
        element = rung.getElement(startIndex);
        // Only a non-instruction element with a non-zero subtype gets a resolved code. Anything
        // else, including null, gets 7.
        elementCode = element != null && !element.isInstructionElement() ? element.getSubType() : 0;

        elementCode = elementCode != 0 ? 
                      ControlCodes.resolveCodeAuto(program, rungNumber, startIndex) : 7;        
        
        // Add the new element at the start index; -1 (nothing to change) keeps the element there.
        newElements.add(
            elementCode > 0 ? 
                    LadderElement.createElement(elementCode) : element);
        
        // Fill the rest with new elements of code 7.
        for (index = startIndex + 1; index <= endIndex; ++index) {
            newElement = LadderElement.createElement(7);
            newElements.add(newElement);
        }

		// Both element lists must be complete before the rung is saved.
		saveRung (rung);
	}

	@Override
	public final void undo() {
		int elementIndex;
		LadderElement theElement;
		AdcInstruction rltInstruction;
		Iterator iter;
		
		// Restore the original elements
		for (elementIndex = startIndex, iter = originalElements.iterator(); iter.hasNext(); ) {
			theElement = (LadderElement) iter.next();
	        rung.setElement(theElement, elementIndex++);
		}

		// Add the references to the restored instructions
		for (iter = originalElements.iterator(); iter.hasNext(); ) {
			theElement = (LadderElement) iter.next();
	        if (theElement != null) {
                rltInstruction = theElement.getInstruction();
                if (rltInstruction != null) {
                    TagUtils.addInstructionReferences(rltInstruction);
	            } // if
	        } // if
		}
		findWindow().refresh();

		super.undo();
	}


	@Override
	public final void redo() {
		int elementIndex;
		LadderElement theElement;
		AdcInstruction rltInstruction;
		Iterator iter;
		
		// References are removed before the originals are overwritten, so the tags stop pointing
		// at instructions that have left the rung.
		for(iter=originalElements.iterator(); iter.hasNext(); ) {
			theElement = (LadderElement)iter.next();
			
			 if (theElement != null) {
				 rltInstruction = theElement.getInstruction();
				 // Remove the reference to the instruction
				 if (rltInstruction != null) {
					 TagUtils.removeInstructionReferences(rltInstruction);
				 }
			 }
		 }
		
		for (elementIndex = startIndex, iter=newElements.iterator(); iter.hasNext(); ) {
			theElement = (LadderElement)iter.next();
			rung.setElement(theElement, elementIndex++);
		}

		// Refreshes the window before the base edit state changes.
		findWindow().refresh();

		super.redo();
	}//redo

	
	@Override
	public final String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_SUBRUNG");
	}
}
