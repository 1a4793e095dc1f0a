/*
 * Turns a chassis id or part number into an initialised chassis object. An id first maps to a part
 * number, and the part number maps to a class name in this package. The class is then
 * instantiated, and init() builds its slot vector from the slot count its constructor set.
 */
package com.renlalio.common.model.plc;

import unnamed.ClassInstantiator;

public class AdcChassisFactory {
  public static AdcBaseChassis NewInstance(int chassisId) {
    AdcBaseChassis chassis = null;
    String partNumber = GetPartNumber(chassisId);
    if (partNumber!=null && partNumber.length()>0) {
      chassis = NewInstance(partNumber);
    }
    return chassis;
  }

  public static AdcBaseChassis NewInstance(String partNumber) {
    StringBuffer className = new StringBuffer();
    className.append("com.renlalio.common.model.plc.AdcChassis_");
    // Builds the class name by replacing dashes, so "P3-05B" gives AdcChassis_P3_05B, whose init()
    // creates six slots.
    className.append(partNumber.replace('-', '_'));
    AdcBaseChassis chassis =
      (AdcBaseChassis)ClassInstantiator.newInstanceOf(className.toString());
    chassis.init();
    return chassis;
  }

  public static String GetPartNumber(int chassisId) {
    String partNumber = null;
    switch (chassisId) {
      case -1476329725:
	partNumber = "P3-03B";
	break;
      case -1476329723:
	partNumber = "P3-05B";
	break;
      case -1476329720:
	partNumber = "P3-08B";
	break;
      case -1476329717:
	partNumber = "P3-11B";
	break;
      default:
       // Unlisted ids fall back here, so this method never returns null.
       partNumber = "P3-00B";
	break;
    }
    return partNumber;
  }
}
