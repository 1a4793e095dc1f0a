/*
 * Chassis for part P3-11B. Its constructor fixes its base id and twelve slots, which init()
 * creates at offsets 0 to 11.
 */
package com.renlalio.common.model.plc;

public class AdcChassis_P3_11B
  extends AdcBaseChassis {

  public AdcChassis_P3_11B() {
    super( -1476329717, 12);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("\nAdcChassis_P3_11B::");
    result.append(super.toString());
    return result.toString();
  }

}
