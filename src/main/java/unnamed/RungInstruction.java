package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * RungInstruction is a <code>PortInstruction</code> that also carries a label.
 */
public class RungInstruction extends PortInstruction {

	/** Seq Label */
	public String label;

	/**
	 * Constructs the RungInstruction from the given <code>AdcCompiler</code>, data type, instruction, label and its  
	 * <code>AdcRllOperand</code>.
	 * 
	 * @param compiler    the <code>AdcCompiler</code> that compiled the instruction
	 * @param dataType   the data type that this instruction takes
	 * @param instruction the <code>AdcInstruction</code> - also serves to identify the instruction
	 * @param label       the label
	 * @param operand     the <code>AdcRllOperand</code> that the <code>AdcInstruction</code> takes
	 */
	public RungInstruction(AdcCompiler compiler, String dataType, AdcInstruction instruction, 
			String label, AdcRllOperand operand) {
		// Compiler, data type, instruction and operand are all kept by PortInstruction.
		super(compiler, dataType, instruction, operand);
		// The label is stored as given, and may be null.
		this.label = label;
	}

}
