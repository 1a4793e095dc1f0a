package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.ArrayList;
import java.util.TreeMap;

/*
*  This interface defines the subset of operations which must be
* implemented by tree node classes which contain or build an
* instruction list from RLL source code.
*/

public interface RllProgramSource
{
	// returns true if generation succeeded
	public boolean isValid();

	// returns parsed source representation
	public ProgramNode getSymbols();

	// returns a mapping of all label values to
	// corresponding list or rung index values
	public TreeMap getLabels();

	// returns program list of output rungs
	public ArrayList getRungs();

	// returns unencoded software operand
	public AdcRllOperand getOperand();

	// sets RLL program operand configuration data
	public void setOperand(AdcRllOperand oper);
	/**
	 * This sets the source's enable flag.
	 */
	public void setEnabled(boolean flag);
	// returns CompiledData output instruction
	public DatatypeInstruction compile
		(AdcCompiler compiler, AdcRllOperand oper);

	// return a specialized instance of the program
	public AdcRllProgram getProgram();
}
