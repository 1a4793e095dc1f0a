package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Two-level table: an Integer key maps to an inner TreeMap from instruction id to AdcInstruction,
 * both sorted by id.
 */
public class ClipboardInstructionTable implements Serializable
{
	// Our instruction table, setup by the constructor.
	public SortedMap instructions;

	//========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================

	/**
  * <P>Constructs a new instruction table.</P>
	* @param src
  */
  private ClipboardInstructionTable(Map src, byte dummy)
	{
	  // Create the table.
	  instructions = new TreeMap();

    // Load the table from instructions in the module.
	  for (Iterator idIter = src.keySet().iterator(); idIter.hasNext(); )
    {
      // Create inner table.
      Integer id = (Integer)idIter.next();
      // Each inner table holds clones; init() runs on the clone, never on the source instruction.
      TreeMap table = new TreeMap();
      // Get specified tables.
		  Map instrMap = (Map)src.get(id);
		  // Save each instruction in the table.
		  for (Iterator instrIter = instrMap.keySet().iterator(); instrIter.hasNext(); )
		  {
	 	    // Keys must be Integer and values AdcInstruction, or the casts throw
	 	    // ClassCastException.
	 	    Integer instrId = (Integer)instrIter.next();
		    // Create a new instruction instance
	  		// and save it to our local table.
	  		AdcInstruction instruction = (AdcInstruction)instrMap.get(instrId);
  			AdcInstruction newInstr = (AdcInstruction)instruction.clone();
	  		// Initialize it.
		  	newInstr.init();
		  	// Save away for future use.
		  	table.put(instrId, newInstr);
		  }
      // Add this table to the master list.
      instructions.put(id, table);
    }
	}

  ClipboardInstructionTable(Map src)
  {
    // The byte argument only selects the private constructor.
    this(src, (byte)0);
  }
}
