package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A GUI aware extension of the <code>AdcRllProgram</code> class.
 * Ladder programs are structured collections of <code>LadderRung</code>s
 * containing the <code>LadderElement</code>s.
 * <code>GuiRllProgram</code>s also support the requirements for the graphical tag
 * based representation of rungs of a ladder program.
 * 
 */
public final class GuiRllProgram extends AdcRllProgram
{
    /** The default size to add new rungs */
    private static final int APPEND_LIMIT = SystemSettings.getRungIncrement();

    /** The maximum number of rungs allowed */
    public static final int MAX_RUNGS;

    /** The default last instruction position of a rung */
    private static final int DEFAULT_RUNG_MODE;

    /**
     * The element increment and maximum element results are discarded; only MAX_RUNGS and
     * DEFAULT_RUNG_MODE are kept.
     */
    static
    {
        SystemSettings.getElementIncrement();
        MAX_RUNGS = SystemSettings.getMaxRungs();
        SystemSettings.getMaxElements();
        DEFAULT_RUNG_MODE = SystemSettings.getInitLastInstructionPosition();
    }

    /** The count of rungs that have instructions defined in them */
    private int programmedCount = -1;

    // =========================================================================
    // Constructors.
    // =========================================================================

    /**
     * Creates a new program instance without any rungs.
     * 
     */
    public GuiRllProgram()
    {
    }

    /**
     * Creates a new program instance without any rungs; the requested
     * number of rungs is ignored.
     * 
     */
    public GuiRllProgram(int numRungs)
    {
    	// numRungs is ignored; delegating with zero rungs leaves the program empty.
    	this(0,DEFAULT_RUNG_MODE);
    }

    /**
     * Creates and initializes a new program instance.
     * <p>
     * Ladders cannot exceed the maximum number of rungs. The ladder is
     * initialized with the specified number of rungs, each using the
     * specified last instruction index.
     * 
     */
    public GuiRllProgram(int numRungs, int lastIndex)
    {
        // Make sure the requested number of rungs is in bounds
        if(numRungs > MAX_RUNGS)
        {
            // Requests above MAX_RUNGS are clamped; a zero or negative count adds no rungs.
            numRungs = MAX_RUNGS;
        }
        
        // Add the default rungs to the program
        Vector rungs = getRungs();
        for(int i = 0; i < numRungs; i++)
        {
        	// Rungs are numbered by position from 0, e.g. three rungs get numbers 0, 1 and 2.
        	rungs.add(new LadderRung(i, lastIndex));
        }
    }


    /**
     * Creates and initializes a new program instance.
     * <p>
     * Preset the ladder with an appropriate amount of empty rungs
     * according to the AppSettings
     * 
     */
    public static GuiRllProgram create()
    {
        return new GuiRllProgram(SystemSettings.getInitRungs(), DEFAULT_RUNG_MODE);
    }

    // =========================================================================
    // Accumulators.
    // =========================================================================

    /**
     * Appends the specified rung to the end of the ladder.
     *
     * @return <code>true</code> if the rung was appended; <code>false</code>
     * otherwise
     * 
     */
    public final boolean appendRung(LadderRung rung)
    {
        // The rung goes in at the index reported by indexOfRung; limit checks and renumbering
        // happen in insertRung.
        int position = indexOfRung(rung);
        return insertRung(rung, position);
    }
    
    private void refreshView()
    {
        RungCommentsFrame comments = (RungCommentsFrame)
        	RungCommentsFrame.getInstance();
        // Comments are refreshed only while the comments frame is showing.
        if (comments.isShowing()) {
            comments.reloadComments();
        }
    }
    
    private boolean insertRung(LadderRung rung, int index)
    {
    	// A null rung or a ladder already holding MAX_RUNGS rungs is rejected without change.
    	if (rung != null && (sizeOfRungs() < MAX_RUNGS)) {
    		addRung(index, rung);
    		programmedCount = -1;
            if(rung.isMainRung()) 
            {
            	// After a main rung, numbering is bumped from the next index; after a sub rung,
            	// only a directly following sub rung triggers sub rung renumbering.
            	bumpUpRungNumber(index + 1);
            }
            else {
            	Rung nextRung = getRung(index + 1);
            	if (nextRung != null && nextRung.isSubRung()) {
                	bumpUpSubRungNumber(index + 1);
                }
            }
            return true;
    	}
    	return false; 
    }

    /**
     * Append the program to the end of the ladder.
     *
     * @return <code>true</code> if program rung was appended; <code>false</code>
     * otherwise
     * 
     */
    public final boolean appendRungs(Vector vector)
    {
        int rungs = vector.size();
        // The whole batch is checked against MAX_RUNGS first, so nothing is appended if it does
        // not fit, e.g. 95 rungs plus 6 with a limit of 100.
        if (sizeOfRungs() + rungs <= MAX_RUNGS) {
            for(int i = 0; i < rungs; i++)
            {
            	appendRung((LadderRung)vector.get(i));
            }
            refreshView();
        	return true;
        }
        return false;
    }

    /**
     * Inserts this program in the rll at the specified location.
     *
     * @return <code>true</code> if program rung was inserted; <code>false</code>
     * otherwise
     * 
     */
    public final boolean insertRungs(Vector vector, int position)
    {
        int rungs = vector.size();
        if (sizeOfRungs() + rungs <= MAX_RUNGS) {
            for(int i = 0; i < rungs; i++)
            {
                LadderRung newrung = (LadderRung)vector.get(i);
                // Each rung goes at position + i, so the batch keeps its original order.
                insertRung(newrung, position + i);
            }
            // The view is refreshed once for the whole batch, not per rung.
            refreshView();
        	return true;
        }
        return false;
    }

    // =========================================================================
    // Deletion operations.
    // =========================================================================

    /**
     * Deletes the specified rung from the ladder.
     *
     * @return <code>true</code> if the rung was deleted; <code>false</code>
     * otherwise
     * 
     */
    public final boolean deleteRung(LadderRung rung)
    {
    	int position = findRung(rung);
        // The following rung is read before removal, because removing shifts it down into
        // position.
        Rung nextRung = getRung(position + 1);

        // A rung that is not found, position -1, leaves the ladder unchanged and returns false.
        if(position > -1)
        {
            super.removeRung(position);
            programmedCount = -1;
            int rungnumber = rung.getRungNumber();
            // Rungs with a negative number are removed without any renumbering.
            if(rungnumber > -1)
            {
               if(rung.isMainRung())
               {
                   if(nextRung != null)
                   {
                       if(nextRung.isSubRung()) 
                       {
                            // A main rung followed by sub rungs renumbers those sub rungs;
                            // otherwise the later main rung numbers shift down.
                            bumpDownSubRungNumber(position);
                       } 
                       else {
                    	   bumpDownRungNumber(position);
                       }
                   }
               }
               else {
                   // Delete subrung
                   if(nextRung != null && nextRung.isSubRung())
                   {
                       bumpDownSubRungNumber(position);
                   }
               }
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes this program from the rll.
     *
     * @return <code>true</code> if program rung was deleted; <code>false</code>
     * otherwise
     * 
     */
    public final boolean deleteRungs(Vector vector)
    {
        // Note: Descending order preserves position index integrity
        for(int i = vector.size() - 1; i >= 0; i--)
        {
            deleteRung((LadderRung)vector.get(i));
        }
        refreshView();
        return true;
    }

    // =========================================================================

    /**
     * Returns the highest rung count that has data in it.
     * 
     */
    public final int getProgrammedCount()
    {
        // A negative count means the cache has not been computed yet; it starts at -1.
        if(programmedCount < 0)
        {
            updateProgrammedCount();
        }
        
        return programmedCount;
    }

    /**
     * Updates the count of rungs that are used by program.
     * 
     */
    public final void updateProgrammedCount()
    {
        // Counts leading rungs up to the first null or end rung, e.g. rungs A, B, END, C give 2.
        programmedCount = 0;        
        for(int i = 0; i < sizeOfRungs(); i++)
        {
            LadderRung rung = (LadderRung)getRungs().get(i);
            if(rung == null)
            {
                break;
            }
            else if(rung.isEndRung())
            {
                break;
            }
            programmedCount++;
        }
    }

    /**
     * Returns the instruction at the specified location in the program.
     * 
     */
    public final AdcInstruction getInstruction2(int rung, int elementIndex)
    {
        AdcInstruction instruction = null;
        LadderElement element = getElement(rung, elementIndex);
        if(element != null)
        {
            instruction = element.getInstruction();
        }
        
        return instruction;
    }

    // =========================================================================
    
    /**
     * Returns a vector of all the PID block instructions in the program.
     * 
     */
    public final List getPidInstructions()
    {
        Class classType = AdcInst_PID.class;
        return getInstructions(classType); 
    }

    /**
     * Returns a vector of all the instructions of the specified 
     * type found in the program.
     * 
     */
    public final List getInstructions(Class classType)
    {
    	// Each rung adds its matches in ladder order; an empty program yields an empty list.
    	List<AdcInstruction> foundInstructions = new ArrayList<AdcInstruction>();

    	//get the rungs of this program.
    	for (LadderRung rung : (Vector<LadderRung>) getRungs()) {
    		foundInstructions.addAll(rung.getInstructionsOfType(classType));
    	}
        
        return foundInstructions;
    }

    /**
     * Returns a vector of all the instructions that have the specified 
     * name and parameter 1 value found in the program.
     * 
     */
    public final List findInstructions(String name, String function, String param1)
    {
    	List foundInstructions = new ArrayList();
    	for (LadderRung rung : (Vector<LadderRung>) getRungs()) {
    		foundInstructions.addAll(rung.findInstructionsByMethod(name, function, param1));
    	}

        return foundInstructions;
    }

    // =========================================================================
    
    /**
     * Append blank rungs as specified in AppSettings.
     *
     * @return the number of rungs that were appended.
     * 
     */
    public final int appendBlankRungs()
    {
        int number = 0;
        // An empty ladder starts numbering at 0.
        LadderRung fin = (LadderRung) getFirstRung();
        if (fin != null) {
        	// Continue numbering after the last rung of the ladder
        	number = getLastRung().getRungNumber() + 1;
        }
        int lastInstructionIndex = DEFAULT_RUNG_MODE;
        
        // The room is measured above all rungs in the ladder, e.g. APPEND_LIMIT
        // 10, MAX_RUNGS 100 and 95 rungs add 5.
        int numNewRungs = Math.min(APPEND_LIMIT, MAX_RUNGS - sizeOfRungs());
        
        // Add the default rungs to the program
        for (int i = 0; i < numNewRungs; i++) {
        	addRung(new LadderRung(number++, lastInstructionIndex));
		}
        programmedCount = -1;
        
        return numNewRungs;
    }

    // =========================================================================

    /**
     * Returns the last used index of the first defined rung, or
     * DEFAULT_RUNG_MODE if no rung is defined.
     */
    public final int getFirstDefinedRungNumber() {
    	LadderRung rung = (LadderRung)getFirstDefinedRung();
    	if (rung != null) {
    		return rung.getLastUsedIndex();
    	}
    	return DEFAULT_RUNG_MODE;
    }
    
    /**
     * Finds the rung.  If there is no instruction on the last index of the rung
     * then it will use the rung modifier to find the instruction that has the 
     * rung placements.
     */
    public final Vector getInstructionRungs(int rungNumber) {
    	
    	Vector rungs = new Vector();
    	LadderRung rung = (LadderRung)getRung(rungNumber);
    	
		// rungNumber must name an existing rung with an element at its last used index.
		int last_index = rung.getLastUsedIndex();
		LadderElement element = rung.getElement(last_index);
		AdcInstruction instruction = element.getInstruction();
		
		// An AdcInst_NULL there has its position subtracted to step back to the rung holding the
		// real instruction, e.g. rung 7 with position 2 moves to rung 5.
		if (instruction instanceof AdcInst_NULL) {
			AdcInst_NULL psuedoInstruction = (AdcInst_NULL)instruction;
			rungNumber -= psuedoInstruction.getPosition();
			rung = (LadderRung)getRung(rungNumber);
			element = rung.getElement(last_index);
			instruction = element.getInstruction();
		}
		
		if (instruction != null) {
			int[] rungPlacements = instruction.getRungPlacements();
			// The last rung placement sets how many consecutive rungs are collected from the
			// owning rung, e.g. placements {1, 3} from rung 5 collect rungs 5, 6 and 7.
			int lastRungInstruction = rungPlacements[rungPlacements.length - 1];
			int i = 0;
			while (i < lastRungInstruction) {
				LadderRung basicRung = (LadderRung)getRung(rungNumber++);
				rungs.add(basicRung);
				i++;
			}
		}					
    	return rungs;
    }
    
    /**
     * Returns the numbers of the main rung and its sub rungs around the
     * given rung.
     */
    public final Vector getSubRungNumbers(int fromRung) {
    	Vector rungs = new Vector();
    	if (getRung(fromRung) == null) {
    		return rungs;
    	}
    	int currentRung = fromRung;
    	// Walks back over sub rungs to their main rung, then forward over following sub rungs,
    	// giving ascending numbers; rung 0 is always taken as the head.
    	while (currentRung > 0 && getRung(currentRung).isSubRung()) {
    		rungs.add(0, new Integer(currentRung--));
    	}
   		rungs.add(0, new Integer(currentRung--));
    	
   		int size = sizeOfRungs();
   		currentRung = fromRung + 1;
    	while (currentRung < size && getRung(currentRung).isSubRung()) {
    		rungs.add(new Integer(currentRung++));
    	}
    	return rungs;
    }
    
    public final Vector getSubRungs(int fromRung) {
    	Vector rungs = new Vector();
    	Rung rung = getRung(fromRung);
    	if (rung == null) {
    		return rungs;
    	}
    	int currentRungNumber = fromRung;
    	// Same walk as getSubRungNumbers, but collecting rungs; the rung that stops the backward
    	// walk becomes the first element.
    	while ((rung = getRung(currentRungNumber)).isSubRung() && currentRungNumber > 0) {
    		rungs.add(0, rung);
    		currentRungNumber--;
    	}
   		rungs.add(0, rung);
    	
   		int size = sizeOfRungs();
   		currentRungNumber = fromRung + 1;
    	while (currentRungNumber < size && (rung = getRung(currentRungNumber)).isSubRung()) {
    		rungs.add(rung);
    		currentRungNumber++;
    	}
    	return rungs;
    }
    
    /**
     * Returns a copy of this program.
     *
     * @return a copy of this program
     * 
     */
    private GuiRllProgram copyProgram()
    {
        GuiRllProgram theCopy = new GuiRllProgram();

        // super.copy fills the new program, and the cached programmed count is carried over so it
        // need not be recomputed.
        super.copy(theCopy);

        theCopy.programmedCount = programmedCount;
        
        return theCopy;
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("\nAdcGuiRllProgram::");
        buffer.append("numRungs=");
        buffer.append(sizeOfRungs());
        buffer.append(",programmedRungs=");
        buffer.append(getProgrammedCount());
        buffer.append("rungs=");
        // Only the programmed rungs are listed, leaving out the end rung and anything after it.
        buffer.append(getRungs().subList(0, getProgrammedCount()));
        
        return buffer.toString();
    }

    //used with clone
    public AdcRllProgram clone() {
    	// Returns a GuiRllProgram built by copyProgram, not an Object.clone field copy.
    	return copyProgram();
    }
}
