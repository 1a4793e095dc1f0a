/*
 * Concrete subclass of InstructionBase that adds no members of its own.
 */
package unnamed;

public class InstructionBaseImpl extends InstructionBase
{
}
