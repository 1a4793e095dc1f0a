/*
 * Creates CPU modules from a module id or part number, building the class name in the same
 * dash-to-underscore way as the chassis factory.
 */
package com.renlalio.common.model.plc;

import unnamed.ClassInstantiator;

public class AdcCpuFactory {
  public static AdcCpuModule NewInstance(int moduleId) {
    AdcCpuModule cpu = null;
    switch (moduleId) {
      case 1744895745:
        cpu=NewInstance("P3-530");
        break;
      case 1744895746:
        cpu=NewInstance("P3-550");
        break;
      // Unknown ids leave cpu null, so init() is skipped and null is returned.
      default:
        break;
    }
    if (cpu != null) {
       cpu.init();
    }
    return cpu;
  }

  public static AdcCpuModule NewInstance(String partNumber) {
    StringBuffer className = new StringBuffer();
    className.append("com.renlalio.common.model.plc.AdcModule_");
    className.append(partNumber.replace('-', '_'));
     // Unlike the id overload, this one does not call init() on the result.
     return (AdcCpuModule)ClassInstantiator.newInstanceOf(className.toString());
  }
}
