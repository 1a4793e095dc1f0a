/*
 * Supplies one shared DataFlavor for transferring AdcModule objects, whose human-presentable name
 * is application/adc-module-obj.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.awt.datatransfer.DataFlavor;

public final class ModuleDataFlavor extends DataFlavor {
  public final static DataFlavor MODULE_FLAVOR = new ModuleDataFlavor();

  protected ModuleDataFlavor() {
    super(AdcModule.class, "application/adc-module-obj");
  }
}
