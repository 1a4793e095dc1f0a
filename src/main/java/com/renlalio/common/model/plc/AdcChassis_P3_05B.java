/*
 * Chassis for part P3-05B. Its constructor fixes its base id and six slots, which init() creates
 * at offsets 0 to 5.
 */
package com.renlalio.common.model.plc;

public class AdcChassis_P3_05B 
  extends AdcBaseChassis {

  public AdcChassis_P3_05B() {
    super( -1476329723, 6);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("\nAdcChassis_P3_05B::");
    result.append(super.toString());
    return result.toString();
  }

}
