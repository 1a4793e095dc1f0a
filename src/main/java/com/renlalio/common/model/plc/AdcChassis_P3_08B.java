/*
 * Chassis for part P3-08B. Its constructor fixes its base id and nine slots, which init() creates
 * at offsets 0 to 8.
 */
package com.renlalio.common.model.plc;

public class AdcChassis_P3_08B
  extends AdcBaseChassis {

  public AdcChassis_P3_08B() {
    super( -1476329720, 9);
  }

  @Override
  public final String toString() {
    StringBuffer result = new StringBuffer();
    result.append("\nAdcChassis_P3_08B::");
    result.append(super.toString());
    return result.toString();
  }

}
