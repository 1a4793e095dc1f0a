/*
 * DataFlavor for instructions, built on the serialized-object MIME type with a class parameter.
 * The optional terminal parameter lets terminal and non-terminal instruction flavors be told
 * apart.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.datatransfer.DataFlavor;

/**
*  A data flavor for instructions.
*  @see java.awt.datatransfer.DataFlavor
*
*
*/
public final class InstructionDataFlavor extends DataFlavor
{
	public static final DataFlavor INSTANCE = new InstructionDataFlavor();

	public InstructionDataFlavor()
	{
		this("");
	}

	public InstructionDataFlavor(boolean terminal)
	{
		// For example, true appends ";terminal=true" to the MIME type.
		this(";terminal=" + terminal);
	}

	private InstructionDataFlavor(String param)
	{
		// The first argument is the full MIME type; the second is only the presentable name.
		super("application/x-java-serialized-object;class=" + AdcInstruction.class.getName() + param, "application/adc-instruction-obj");
	}
}
