package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Map;

/**
 * Base class for instruction handlers built on a compiler, an instruction
 * name and an AdcInstruction.
 */
public abstract class InstructionEditorBase extends AbstractInstructionStatement  {
    
	/**
	 * Subclasses must implement apply(). refresh() is optional and does nothing unless overridden.
	 */
	public InstructionEditorBase(AdcCompiler compiler,
			String instructionName, AdcInstruction compilableInstruction) {
		super(compiler, instructionName, compilableInstruction);
	}
	
	public void refresh() {
		// Does nothing by default.
	}
	
	/**
     * Applies the given settings.
     * @param model the settings map
     */
    public abstract void apply(Map model);
    
}
