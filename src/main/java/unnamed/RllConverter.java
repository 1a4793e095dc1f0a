package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcXmlRllProgram;
import com.renlalio.common.model.rll.AdcXmlRllRung;

/**
 * This is the conversion class for converting program related
 * data from RLL ladder logic data to XML ladder logic data and
 * vice verse.
 */
public final class RllConverter
{
    /** the minimum rungs */
    private final static int minimumRungs = SystemSettings.getInitRungs();
	
    /** the program type */
    private int programType = 0;
    
    /**
     * Default constructor.
     */
    public RllConverter()
    {
    }
    
    /**
     * Constructor.
     * @param programType the program type.
     */
    public RllConverter(int programType)
    {
        this.programType = programType;
    }
    
    /**
     * converts a xml program into gui rll program
     *
     * @param xmlPgm xml ladder logic program
     * @return the gui ladder logic program
     */
    public final GuiRllProgram convertProgram(AdcXmlRllProgram xmlPgm)
    {
    	// if the program is not defined, creates empty program
        if((xmlPgm == null) || (xmlPgm.sizeOfRungs() == 0))
        {
            // An absent or empty program returns here and skips the minimum-rung padding below.
            return GuiRllProgram.create();
        }

        int rungCnt = xmlPgm.sizeOfRungs();
        int rungMax = rungCnt;
        	
        // For example, 3 XML rungs with a minimum of 10 gives 10 GUI rungs, of which only the
        // first 3 are filled.
        if(rungCnt < minimumRungs)
        {
            rungMax = minimumRungs;		// make sure there are at least the minimum rungs
        }

        int columnMax = xmlPgm.getLongestLastPosition();
        GuiRllProgram rllPgm = null;
		
        rllPgm = new GuiRllProgram(rungMax, columnMax);
        LadderRung guiRung = null;
        RungXmlTranslator translator = new RungXmlTranslator(xmlPgm.getPgmType());
        AdcXmlRllRung xmlRung = null;
        int i = 0;
		
        // This is declared outside the loop so placements carry over to later rungs. Rungs that
        // end in a non-instruction element or an AdcInst_NULL keep the previous placements. A
        // later rung that ends in any other single-rung instruction clears them.
        int[] rungPlacements = null;
		
        // converts the xml ladder logic program into gui one
        int realRungNumber = 0;
				
        // The loop stops at the first null XML or GUI rung, and any later rungs stay unwritten.
        for(i = 0; (i < rungCnt) && ((xmlRung = (AdcXmlRllRung)xmlPgm.getRung(i)) != null) &&
                ((guiRung = (LadderRung)rllPgm.getRung(i)) != null); i++)
        {
            LadderElement xmlElement = null;
            int lastIndex = xmlRung.getLastProgrammedElementPosition();
				
            // check last programmed element for multirung instruction
            if(((xmlElement = xmlRung.getElement(lastIndex)) != null) && xmlElement.isInstructionElement())
            {
                AdcInstruction instruction = null;
					
		// if element is an instruction element and that instruction
		// element is a multirung instruction, figure out which rungs
		//it is on.
                if(((instruction = xmlElement.getInstruction()) != null) && (instruction.getNumRungs() > 1))
                {
                    // The placements are cloned so that shifting them and marking them -1 never
                    // touches the instruction's own array.
                    rungPlacements = instruction.getRungPlacements().clone();

                    // adjust for closest rung being top rung
                    for(int j = 0; j < rungPlacements.length; j++)
                    {
                        // Placements are relative to the current rung, with 1 as the current rung.
                        // For example, {1, 2} found on rung 5 become {5, 6}.
                        rungPlacements[j] = rungPlacements[j] + i - 1;
                    }
                }
                else if(!(instruction instanceof AdcInst_NULL))
                {
                    rungPlacements = null;
                }
            }
				
            // if not an overlap element, convert directly to rung element
            if(rungPlacements == null)
            {
		translator.writeRung(guiRung, xmlRung);
            }
            else
            {
		// check to see if current rung is one for which rungPlacement record was created
		boolean found = false;
						
		for(int j = 0; j < rungPlacements.length; j++)
		{
                    if(rungPlacements[j] >= 0 && rungPlacements[j] == i)
                    {
			translator.writeRung(guiRung, xmlRung);
                        // A consumed placement can no longer match any rung index, since rung
                        // indices are never negative.
                        rungPlacements[j] = -1;	// never use this rung placement again
                        found = true;
                    }
		}
						
                if(!found)
                {
                    // Rungs inside a multirung span that match none of its placements go through
                    // the checked writer with false.
                    translator.writeRungChecked(guiRung, xmlRung, false);
                }
            }

            // preserve rung number
            realRungNumber = xmlRung.getRungNumber();
            // After the loop, realRungNumber holds the number of the last converted rung.
            guiRung.setRungNumber(realRungNumber);
            guiRung.setSubRungNumber(xmlRung.getSubRungNumber());
            guiRung.setComment(xmlRung.getComment());
            guiRung.setDisabled(xmlRung.getDisabled());
        }

        // scan for gaps in rung number
        guiRung = (LadderRung)rllPgm.getRung(rungCnt);
		
        if(guiRung != null)
        {
            // The shift is the gap between that rung and the first padded rung. For example, a
            // last real number of 7 and a next number of 10 gives 2.
            rllPgm.bumpDownRungNumber(rungCnt, guiRung.getRungNumber() - realRungNumber - 1);
        }
		
        return rllPgm;
    }

    /**
     * converts a gui rll program into xml rll program
     * 
     * @param pProgram The rll program to be converted
     * @return the xml rll program
     */
    public final AdcXmlRllProgram toProgram(GuiRllProgram pProgram)
    {
        // The type comes from the constructor (0 by default), whereas convertProgram uses the XML
        // program's own type.
        AdcXmlRllProgram xmlPgm = new AdcXmlRllProgram(programType);

        if((pProgram == null) || (pProgram.sizeOfRungs() == 0))
        {
            return xmlPgm;
        }

        // obtains translator for converting GUI program into XML program
        RungXmlTranslator translator = new RungXmlTranslator(programType);
        int rungIndex = pProgram.sizeOfRungs();
        pProgram.getRungs().iterator();

        // converts each rung of GUI program into XML program
        LadderRung rung = null;
        
        // Indices run up to and including sizeOfRungs(), and the loop ends at the first null rung.
        for(int i = 0; (i <= rungIndex) && ((rung = (LadderRung)pProgram.getRung(i)) != null); i++)
        {
            xmlPgm.addRung(translator.buildRung(rung));
        }

        // Return final XML program
        return xmlPgm;
    }
}
