/*
 * Instruction with no behavior beyond what InstructionBase supplies.
 */
package unnamed;

public class InstructionPlaceholder extends InstructionBase
{

    public InstructionPlaceholder()
    {
    }
}
