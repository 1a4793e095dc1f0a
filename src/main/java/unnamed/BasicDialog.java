/*
 * Empty subclass of InstructionBase that adds no members.
 */
package unnamed;

public class BasicDialog extends InstructionBase
{
}
