/*
 * Base for exporters that write a module's data to a binary stream; begin must run before execute,
 * so that init has seen the module and project and output holds the stream.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;

public abstract class ModuleExporter extends InstructionBase
{
  protected DataOutputStream output;

  public ModuleExporter()
  {
    super();
  }

  public void begin(AdcModule source, AdcProject project, DataOutputStream out)
  {
    init(source, project);
    this.output= out;
  }

  public abstract void execute();

}
