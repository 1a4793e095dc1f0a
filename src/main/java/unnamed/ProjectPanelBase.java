/*
 * Subclass of InstructionBase that adds only a no-argument constructor.
 */
package unnamed;

public class ProjectPanelBase
    extends InstructionBase
{
    public ProjectPanelBase()
    {
        super();
    }
}
