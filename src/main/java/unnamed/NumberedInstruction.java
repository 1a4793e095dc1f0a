package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

/**
 * Instruction that receives a sequential number per instruction class.
 */
public abstract class NumberedInstruction extends PortInstruction {
	
	/** Instance number of this instruction within its class. */
	public int instanceIndex;

	/** Name the instance number is appended to in the label. */
	public String baseName;

	/** Whether the instruction is enabled; cleared once it is numbered. */
	protected boolean enabled;
	
	/** Create a new numbered instruction.
	 *  
	 *  @param compiler the compiler that keeps the per-class counters.
	 */
    public NumberedInstruction(
    		AdcCompiler compiler, String mnemonic, 
    		AdcInstruction inst) {
    	
		super(compiler, mnemonic, inst);
		
		// Counters are keyed by runtime class, so each concrete subclass numbers its instances
		// from 1 independently.
		Class key = getClass();

		// grab a numbered ID for this instruction
		Integer instKey = (Integer) compiler.instanceCounts.get(key);
		if (instKey == null) {
		    instKey = new Integer(0);
		}

		// The first instance of a class gets 1. The new count is stored back before initialize()
		// runs.
		instKey = new Integer(instKey.intValue() + 1);
		compiler.instanceCounts.put(key, instKey);

		instanceIndex = instKey.intValue();
		
		initialize();

		// This is set after initialize(), so whatever initialize() sets for enabled is overridden.
		enabled = false;
	}

    /** Called once the instance is numbered; the label is built on the statement's name. */
    protected void initialize() {
    	baseName = name;
    }

    public String getLabel() {
    	StringBuilder sb = new StringBuilder();
    	
    	// For example, baseName "T" with index 3 gives "T3".
    	sb.append(baseName).append(instanceIndex); 
    	
   		return sb.toString();
    }
     
    /** Get the operation item linked to this instruction.
     *  
     *  @return  the linked operation item.
     */ 
    public abstract NumberedCompilerItem getOperation();
}
