package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcPortKey;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Base class for instructions that require port processing.
 */
public abstract class PortInstruction extends StatementBase {

    /**
     * Constructs a port instruction statement.
     * @param compiler Compiler on which the statement is constructed.
     * @param name Name of statement.
     * @param instruction Opcode to construct.
     */
    public PortInstruction(AdcCompiler compiler, String name, AdcInstruction instruction) {

        // Construct the base class
        this(compiler, name, instruction, null);

    }

    /**
     * Constructs a port instruction statement.
     * @param compiler Compiler on which the statement is constructed.
     * @param name Name of statement.
     * @param instruction Opcode to construct.
     * @param operand Datum to operate on
     */
    public PortInstruction(AdcCompiler compiler, String name, AdcInstruction instruction, AdcRllOperand operand) {

        // Construct the base class
        super(compiler, name, instruction);

        // Do we have a source datum?
        if (operand != null) {

            // A null operand leaves sourceOperand as the base class set it.
            sourceOperand = operand;

        }

    }

	 ////////////////////////////////////////////////////////////

	 // Sets port and port location of an instruction item according to specified name
     public final void setPorts(int arg, int arg2, String keyString) {

		 // Retrieve port name definitions from registry
		 PortNameRegistry registry = PortNameRegistry.getInstance(compiler.project);

		 // Did we identify the port based upon the name?
		 NameValuePair entry = null;
		 // An unregistered port name stops compilation with PORT_NOT_FOUND.
		 if ((entry = registry.find(keyString)) == null)
			 throw new CompilerException("PORT_NOT_FOUND", keyString);

		 // Update the full port location
		 AdcPortKey key = (AdcPortKey)entry.value;
		 // The argument at arg always receives the full firmware location.
		 writeValue(arg, key.getFwPortLocation());

		 // Override the port if we have been instructed
		 if (arg2 >= 0)
			 writeValue(arg2, key.getPort());

     }

	 ///////////////////////////////////////////////////////////

	 /// Returns the data associated with the argument of the specified key
	 public final Object getArgument(String pstrKey, Object defaultValue) {

		 // Process using exception handling
		 try {

			// Look up the argument
			Object object = null;
			// A null lookup result and any exception both return defaultValue, so callers cannot
			// tell them apart.
			if ((object = getInstructionOption(pstrKey, instruction, null)) == null)
				return defaultValue;

			return object;

		 } catch (Exception e) {

			 // Abort
			 return defaultValue;

		 }

	 } // End of method

	 //////////////////////////////////////////////////////////

	 // Retrieves the referee of the specified array datum
	 public static AdcDataOperand unwrapArray(AdcDataOperand datum) {

		 // Null and non-array operands are returned unchanged; only an array tag is swapped for
		 // its referee.
		 Object model = null;

		 // Process the one set of arrays we are interested in ...
		 if ((datum != null)
		 && ((model = datum.getData()) instanceof AdcArrayTag)) {

			 // Send back the array referee
			 datum = ((AdcArrayTag)model).getArrayTagRef();

		 }

		 return datum;

	 } // End of method

} // End of class PortInstruction
