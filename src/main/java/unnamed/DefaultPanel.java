/*
 * Concrete InstructionBase subclass that adds no members of its own.
 */
package unnamed;

public class DefaultPanel extends InstructionBase {
        
}
